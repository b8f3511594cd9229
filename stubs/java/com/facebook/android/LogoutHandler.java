// Stand-in for the Facebook stream sample's LogoutHandler: see FBHandler.
package com.facebook.android;

public class LogoutHandler extends FBHandler {
}
