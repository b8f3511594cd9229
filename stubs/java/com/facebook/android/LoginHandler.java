// Stand-in for the Facebook stream sample's LoginHandler: see FBHandler.
package com.facebook.android;

public class LoginHandler extends FBHandler {
}
