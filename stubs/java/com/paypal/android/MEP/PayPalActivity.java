// Stand-in for the PayPal MEP library's checkout screen (billing service, not rebuilt): it pays
// nothing, tells the checkout's delegate the payment was canceled and finishes with RESULT_CANCELED.
package com.paypal.android.MEP;

import android.app.Activity;
import android.os.Bundle;

public class PayPalActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PayPalResultDelegate resultDelegate = PayPal.delegate;
		PayPal.delegate = null;
		if (resultDelegate != null) {
			resultDelegate.onPaymentCanceled("CANCELED");
		}
		setResult(RESULT_CANCELED);
		finish();
	}
}
