package com.taldeza.lib;

import android.content.Context;

import com.paypal.android.MEP.PayPalResultDelegate;
import com.taldeza.base.MyApp;
import com.taldeza.util.NAction;

/**
 * Records the item iap as paid when its PayPal checkout succeeds. Given no context, it uses the
 * app's, from the screens MyApp holds.
 */
public class PPResultDelegate implements PayPalResultDelegate {
	private final Context context;
	private final String iap;

	public PPResultDelegate(Context context, String iap) {
		this.context = context;
		this.iap = iap;
	}

	@Override
	public void onPaymentSucceeded(String payKey, String paymentStatus) {
		NAction.setPayIAP(context != null ? context : MyApp.getInstance().getAppContext(), iap);
	}

	@Override
	public void onPaymentFailed(String paymentStatus, String correlationID, String payKey, String errorID,
			String errorMessage) {
	}

	@Override
	public void onPaymentCanceled(String paymentStatus) {
	}
}
