// Stand-in for the Facebook SDK sample's login button (sign-in service, not rebuilt): it shows
// the given image, and a click reports the login as failed; nothing leaves the machine.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

public class LoginButton2 extends ImageButton {
	public LoginButton2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(Activity activity, int activityCode, Facebook fb, String[] permissions,
			int loginDrawable, int logoutDrawable) {
		setImageResource(loginDrawable);
		setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SessionEvents.onLoginError(" (Facebook sign-in is not available)");
			}
		});
	}
}
