// Stand-in for the PayPal MEP library's PayPal class (billing service, not rebuilt): it answers
// unpaid. checkout's Intent opens PayPalActivity, which cancels at once; nothing is ever paid.
package com.paypal.android.MEP;

import android.content.Context;
import android.content.Intent;

public class PayPal {
	public static final int ENV_LIVE = 0;
	public static final int ENV_SANDBOX = 1;

	private static volatile PayPal instance;
	/** The delegate of the last checkout, told of its end by PayPalActivity. */
	static PayPalResultDelegate delegate;

	private String language;
	private int feesPayer;
	private boolean dynamicAmountCalculation;

	public static PayPal getInstance() {
		return instance;
	}

	public static PayPal initWithAppID(Context context, String appId, int environment) {
		instance = new PayPal();
		return instance;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setFeesPayer(int feesPayer) {
		this.feesPayer = feesPayer;
	}

	public void setDynamicAmountCalculationEnabled(boolean enabled) {
		dynamicAmountCalculation = enabled;
	}

	public CheckoutButton getCheckoutButton(Context context, int style, int textType) {
		return new CheckoutButton(context);
	}

	public Intent checkout(PayPalPayment payment, Context context, PayPalResultDelegate resultDelegate) {
		delegate = resultDelegate;
		return new Intent(context, PayPalActivity.class);
	}
}
