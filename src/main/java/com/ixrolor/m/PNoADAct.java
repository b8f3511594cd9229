/*
 * Sells the in-app item whose key arrives in the CONTENT_URL1 extra, using the PayPal library. The
 * title, price, description, currency and merchant text are read from extra parameters keyed by
 * that item, each with a default. onCreate opens a wait window and starts two threads: one sets up
 * the library and raises _paypalLibraryInit, the other polls that flag and then adds the checkout
 * button on the UI thread. The button is shown only while the item is unpaid, and it is rebuilt
 * after checkout returns.
 */
package com.ixrolor.m;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.paypal.android.MEP.CheckoutButton;
import com.paypal.android.MEP.PayPal;
import com.paypal.android.MEP.PayPalPayment;
import com.taldeza.base.MyApp;
import com.taldeza.lib.PPResultDelegate;
import com.taldeza.util.NAction;
import com.taldeza.widget.AsyncImageView;

import greendroid.widget.ItemAdapter;

import java.math.BigDecimal;
import java.text.MessageFormat;

public class PNoADAct  extends _ABaseAct implements View.OnClickListener {
	private static final String TAG = "PNoADAct";

	private AsyncImageView mImageView;
	/**
	 * Item key used for every paytitle_/payprice_/paydesc_ lookup and for the
	 * NAction.checkIfPayIAP checks.
	 */
	private String iap; 

	/**
	 * Id given to the checkout button so onClick can find it again with findViewById.
	 */
	public static final int PAYPAL_BUTTON_ID = 10001;

	private CheckoutButton launchPayPalButton;

	// Flags for Paypal checkout (note request codes should be > 0)
	private static final int REQUEST_PAYPAL_CHECKOUT = 2;

	Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setActionBarContentView(R.layout.p_no_ad);
		
	    iap = getIntent().getStringExtra("com.ixrolor.yd2.extra.CONTENT_URL1");
	    
		String payTitle = NAction.getExtP(getApplicationContext(), "paytitle_"+iap);
		if (payTitle.equals("")) {
			payTitle = getString(R.string.plugin_noadd_1);
		}
		setTitle(payTitle);
		
		initWidgetTabItem(5);
		
		// An empty price falls back to "0.99", and the price is appended to the description
		// through the noad_desc_price pattern.
		String Payprice = NAction.getExtP(getApplicationContext(),	"payprice_"+iap);
		if (Payprice.equals(""))
			Payprice = "0.99";

		String payDesc = NAction.getExtP(getApplicationContext(), "paydesc_"+iap);
		if (payDesc.equals(""))
			payDesc = getString(R.string.noad_desc);

		payDesc = payDesc + "\n\n"+ MessageFormat.format(getString(R.string.noad_desc_price),
								String.valueOf(Payprice));
		
		TextView v = (TextView) findViewById(R.id.description);
		v.setText(payDesc);

		LinearLayout botBar = (LinearLayout) findViewById(R.id.return_bar_box);
		botBar.setVisibility(View.VISIBLE);

		// The wait window opens before the threads start; initLibrary closes it once the library
		// is ready.
		openWaitWindow();
		Thread thread = new Thread(initLibraryRunnable);
		thread.start();
		Thread newThread = new Thread(checkforPayPalInitRunnable);
		newThread.start();

		disIfPay();

		MNApp nApp = (MNApp) this.getApplication();
		nApp.trackPageView("/" + NAction.getCode(getApplicationContext())
					+ "/pnoad");

		MyApp.getInstance().addActivity(this);
	} // onCreate

	/**
	 * Shows the "owned" label only when checkIfPayIAP reports the item as paid.
	 */
	public void disIfPay() {
		TextView ifPay = (TextView) findViewById(R.id.noad_own);

		boolean checkIfPayIAP = NAction.checkIfPayIAP(getApplicationContext(),iap);
		if (!checkIfPayIAP) {
			ifPay.setVisibility(View.GONE);
		} else {
			ifPay.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		AlertDialog alertDialog;
		alertDialog = new AlertDialog.Builder(this).create();

		// After checkout, the purchase state is read again. On success the toast and label update,
		// and showPayPalButton then leaves no button because the item is paid.
		if (requestCode == REQUEST_PAYPAL_CHECKOUT) {
			// inform user of transaction complete
			boolean checkIfPayIAP = NAction.checkIfPayIAP(
					getApplicationContext(), iap);
			if (checkIfPayIAP){
				Toast.makeText(getApplicationContext(), R.string.plugin_noad_ok,
						Toast.LENGTH_SHORT).show();
				disIfPay();
			}
			
			showPayPalButton();
		} else {
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

	/**
	 * This method should be called when the activity is ready to display the
	 * payPalButton;
	 */
	public void showPayPalButton() {
		// We need to first remove any paypal button that is already being
		// displayed
		removePayPalButton();

		boolean checkIfPayIAP = NAction.checkIfPayIAP(
				getApplicationContext(), iap);
		// ad removed ,no need to show button
		if (!checkIfPayIAP) {
			// The button is added to the checkout_btn container only while the item is unpaid.
			launchPayPalButton = PayPal.getInstance().getCheckoutButton(this,1, 0);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.bottomMargin = 5;
			launchPayPalButton.setLayoutParams(params);
			// This id is what onClick compares against to recognise the button.
			launchPayPalButton.setId(PAYPAL_BUTTON_ID);
			launchPayPalButton.setOnClickListener(this);

			LinearLayout bot = (LinearLayout) findViewById(R.id.checkout_btn);
			bot.addView(launchPayPalButton);
		}
	}

	/**
	 * Removes the PayPalButton if one is being displayed
	 */
	private void removePayPalButton() {
		// The reference is never cleared, so a later call removes the same view again, which has
		// no effect once it is detached.
		if (launchPayPalButton != null) {
			LinearLayout bot = (LinearLayout) findViewById(R.id.checkout_btn);
			bot.removeView(launchPayPalButton);
		}
	}

	/**
	 * Only logs the tap; the purchase itself starts from the checkout button.
	 */
	public void onPayForNoAd(View v) {
		Log.d(TAG, "onPayForNoAd");
		NAction.recordUseLog(getApplicationContext(), "plugin",
				"get_noad");

	}

	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		return super.onKeyDown(keyCode, msg);
	}

	public void onClick(View v) {
		// Matches the clicked view against the view found under PAYPAL_BUTTON_ID.
		if (v == (CheckoutButton) findViewById(PAYPAL_BUTTON_ID)) {
			PayPalButtonClick(v);
		}

	}

	/*
	 * This should be called when user taps on the PayPal button.
	 */
	public void PayPalButtonClick(View v) {
		// The price is read again at tap time, so a changed extra parameter takes effect. A
		// non-numeric value makes Double.parseDouble throw NumberFormatException.
		String Payprice = NAction.getExtP(getApplicationContext(), "payprice_"+iap);
		if (Payprice.equals(""))
			Payprice = "0.99";
				
		Double dPrice = Double.parseDouble(Payprice);
		PayPalPayment newPayment = new PayPalPayment();
		newPayment.setSubtotal(new BigDecimal(
				dPrice.doubleValue()));
		
		// Currency defaults to "USD", the recipient to a fixed address and the merchant name to a
		// fixed title when their extra parameters are empty.
		String PaypalCurrency = NAction.getExtP(getApplicationContext(), "paypal_currency_"+iap);
		if (PaypalCurrency.equals(""))
			PaypalCurrency = "USD";
		newPayment.setCurrencyType(PaypalCurrency);
		
		String PaypalRecipient = NAction.getExtP(getApplicationContext(), "paypal_recipient");
		if (PaypalRecipient.equals(""))
			PaypalRecipient = "seller@shop.example";
		newPayment.setRecipient(PaypalRecipient);
		
		String Payfor = NAction.getExtP(getApplicationContext(), "paytitle_"+iap);
		if (Payfor.equals(""))
			Payfor = "Pay for NO AD Plugin";
		newPayment.setMerchantName(Payfor);
		
		// The checkout intent is built first, but it is started only if the item is still unpaid;
		// otherwise a "done" message is shown.
		Intent checkoutIntent = PayPal.getInstance()
				.checkout(newPayment, this,
						new PPResultDelegate(null, iap));

		boolean checkIfPayIAP = NAction.checkIfPayIAP(this, iap);
		if (checkIfPayIAP){
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle(getString(R.string.message_title));
			alertDialog.setMessage(getString(R.string.pay_done));
			alertDialog.show();
		}else{
			this.startActivityForResult(checkoutIntent, REQUEST_PAYPAL_CHECKOUT);
		}
	}

	/**
	 * Set by the init thread and polled by the waiting thread every 500 ms.
	 */
	private boolean _paypalLibraryInit = false;

	/*
	 * Uses a "busy-wait" loop to wait for the library before showing the PayPal button
	 */
	final Runnable checkforPayPalInitRunnable = new Runnable() {
		public void run() {
			checkForPayPalLibraryInit();
		}
	};

	/**
	 * Posted through runOnUiThread because the button views may be changed only on the UI thread.
	 */
	final Runnable showPayPalButtonRunnable = new Runnable() {
		public void run() {
			showPayPalButton();
		}
	};

	final Runnable initLibraryRunnable = new Runnable() {
		public void run() {
			initLibrary();
		}
	};

	/**
	 * Sleeps in 500 ms steps until the flag is set. An interrupt shows the init error dialog but
	 * does not end the loop.
	 */
	private void checkForPayPalLibraryInit() {
		while (!_paypalLibraryInit) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
				alertBuilder.setMessage(getString(R.string.init_error))
						.setCancelable(false)
						.setPositiveButton(getString(R.string.promote_ok),
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
									}
								});
				AlertDialog alert = alertBuilder.create();
				alert.show();
			}
		}
		// we get here when the library has been successfully initialized.
		runOnUiThread(showPayPalButtonRunnable);
	}

	/**
	 * Sets up the library only when PayPal.getInstance() is null. paypal_live "1" selects the live
	 * environment; anything else selects the sandbox. The language defaults to "en_US". Both
	 * branches raise the flag and close the wait window, which releases the polling thread.
	 */
	public void initLibrary() {
		Log.d(TAG, "initLibrary");
		PayPal pp = PayPal.getInstance();
		if (pp == null) { // IF Paypal Library is not initialize

			String PaypalAPPID = NAction.getExtP(getApplicationContext(), "paypal_appid");
			if (PaypalAPPID.equals(""))
				PaypalAPPID = "PAYPAL_APP_ID_PLACEHOLDER";
			
			String paypal_live = NAction.getExtP(getApplicationContext(), "paypal_live");
			if (paypal_live.equals("1"))
				pp = PayPal.initWithAppID(this, PaypalAPPID,PayPal.ENV_LIVE);
			else
				pp = PayPal.initWithAppID(this, PaypalAPPID,PayPal.ENV_SANDBOX);
			
			String PaypalLang = NAction.getExtP(getApplicationContext(), "paypal_lang");
			if (PaypalLang.equals(""))
				PaypalLang = "en_US";
			pp.setLanguage(PaypalLang); // Sets the language for the library.

			// Sets who pays any transaction fees.
			pp.setFeesPayer(0);
			pp.setDynamicAmountCalculationEnabled(false);

			_paypalLibraryInit = true;
			closeWaitWindow();
		} else {
			_paypalLibraryInit = true;
			closeWaitWindow();
		}
	}
	@Override
	protected ItemAdapter getAdapter() {
		return null;
	}
	public void onNotify(View v) {
		// Hands notification handling to the base class under this screen's tag.
		super.onNotify("PNoADAct");
	}
	@Override
	protected void pyOtherDo(Bundle data) {
	}
	@Override
	protected void loadDashBoard() {
	}
	@Override
	protected void parseAndAct(String format, String content) {
	}
}
