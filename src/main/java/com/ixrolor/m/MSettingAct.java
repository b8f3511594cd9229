/*
 * Lets the user edit the proxy host and port: both fields start with the values NAction holds, and
 * the submit button stores the text through NAction.setProxy and then closes the screen.
 */
package com.ixrolor.m;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taldeza.util.NAction;

import greendroid.widget.ItemAdapter;

/**
 * The proxy host and port, read back by NAction.getProxyHost and getProxyPort.
 */
public class MSettingAct extends _ABaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarContentView(R.layout.m_setting);
		setTitle(R.string.m_title_4);
		final EditText host = (EditText) findViewById(R.id.editText_prompt1);
		final EditText port = (EditText) findViewById(R.id.editText_prompt2);
		host.setText(NAction.getProxyHost(this));
		port.setText(NAction.getProxyPort(this));
		findViewById(R.id.submit_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Trimming drops spaces typed around the values; an empty field is passed on as an
				// empty string.
				NAction.setProxy(getApplicationContext(), host.getText().toString().trim(), port.getText().toString().trim());
				finish();
			}
		});
	}

	@Override
	protected ItemAdapter getAdapter() {
		// This screen is a form with no list of items.
		return null;
	}

	@Override
	protected void pyOtherDo(Bundle bundle) {
	}

	@Override
	protected void loadDashBoard() {
	}
}
