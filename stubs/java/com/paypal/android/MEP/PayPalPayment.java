// Stand-in for the PayPal MEP library's PayPalPayment: holds what is to be paid.
package com.paypal.android.MEP;

import java.math.BigDecimal;

public class PayPalPayment {
	private BigDecimal subtotal;
	private String currencyType;
	private String recipient;
	private String merchantName;

	public void setSubtotal(BigDecimal subtotal) {
		this.subtotal = subtotal;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public void setRecipient(String recipient) {
		this.recipient = recipient;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
}
