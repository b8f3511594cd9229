// Stand-in for the Facebook stream sample's StreamHandler: see FBHandler.
package com.facebook.android;

public class StreamHandler extends FBHandler {
}
