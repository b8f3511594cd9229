/*
 * Shows the installed version name in the about line, and its button starts a manual update check
 * through the base class's checkUpdate.
 */
package com.ixrolor.m;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import greendroid.widget.ItemAdapter;

/**
 * The app's name, version and about text, and a button for a manual update check.
 */
public class OAboutAct extends _ABaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarContentView(R.layout.o_about);
		setTitle(R.string.m_title_aboutus);
		// If the package lookup fails, the about line keeps the text from the layout.
		try {
			String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			((TextView) findViewById(R.id.about_line)).setText(version);
		} catch (PackageManager.NameNotFoundException e) {
		}
		findViewById(R.id.selfcheck_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// false marks the check as manual, so the update service reports when there is no
				// newer version or the request fails.
				checkUpdate(getApplicationContext(), false);
			}
		});
	}

	@Override
	protected ItemAdapter getAdapter() {
		return null;
	}

	@Override
	protected void pyOtherDo(Bundle bundle) {
	}

	@Override
	protected void loadDashBoard() {
	}
}
