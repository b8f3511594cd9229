// Stand-in for the Facebook SDK sample's UploadPhotoResultDialog: a dialog showing a title and message.
package com.facebook.android;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

public class UploadPhotoResultDialog extends Dialog {
	public UploadPhotoResultDialog(Activity activity, String title, String message) {
		super(activity);
		setTitle(title);
		TextView text = new TextView(activity);
		text.setText(message);
		setContentView(text);
	}
}
