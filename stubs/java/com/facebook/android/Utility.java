// Stand-in for the Facebook SDK sample helper Utility: the shared Facebook objects.
package com.facebook.android;

public class Utility {
	public static Facebook mFacebook;
	public static AsyncFacebookRunner mAsyncRunner;
	public static String userUID;
}
