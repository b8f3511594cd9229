// Stand-in for the PayPal MEP library's result delegate: told how a checkout ended.
package com.paypal.android.MEP;

public interface PayPalResultDelegate {
	public void onPaymentSucceeded(String payKey, String paymentStatus);

	public void onPaymentFailed(String paymentStatus, String correlationID, String payKey,
			String errorID, String errorMessage);

	public void onPaymentCanceled(String paymentStatus);
}
