/*
 * Tests PNoADAct, the PayPal purchase screen for a locked channel, which is identified by the key
 * passed in CONTENT_URL1. open() builds the screen, waits until its PayPal setup dialog has
 * closed, and gives the poller time to post the pay button. The checkout test shows that the
 * description and price come from the NAction settings paydesc_<key> and payprice_<key>, and that
 * a cancelled checkout leaves the item unpaid with the button still shown. The paid test records a
 * success through PPResultDelegate before the result arrives, then checks that this screen and a
 * newly opened one both show the item as owned.
 */
package com.ixrolor.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.paypal.android.MEP.PayPalActivity;
import com.taldeza.lib.PPResultDelegate;
import com.taldeza.util.NAction;

import contentserver.AppHost;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	Context ctx = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		AppHost.begin();
	}

	@After
	public void tearDown() {
		AppHost.stop();
	}

	/** The screen as the home screen starts it for a locked channel, once PayPal is set up off the UI thread. */
	static PNoADAct open() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PNoADAct.class);
		// The same channel key is used in the NAction setting names and in PPResultDelegate below.
		intent.putExtra("com.ixrolor.yd2.extra.CONTENT_URL1", "youporn");
		PNoADAct screen = Robolectric.buildActivity(PNoADAct.class, intent).setup().get();
		// The latest dialog at this point is the wait dialog shown during PayPal setup; the wait
		// ends once it is no longer showing.
		final Dialog wait = ShadowDialog.getLatestDialog();
		AppHost.idleUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !wait.isShowing();
			}
		});
		// the poller sees the library ready within 500 ms and then posts the button
		Thread.sleep(600);
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	@Test
	public void checkoutShowsThePriceAndLeavesTheItemUnpaid() throws Exception {
		// Both settings are read when the screen opens, so they must be set before open().
		NAction.setExtP(ctx, "payprice_youporn", "2.50");
		NAction.setExtP(ctx, "paydesc_youporn", "Unlock the channel.");
		PNoADAct screen = open();
		assertEquals("Remove ads", screen.getTitle().toString());
		// The description is followed by a blank line and then "Price: " with the set price.
		assertEquals("Unlock the channel.\n\nPrice: 2.50", ((TextView) screen.findViewById(R.id.description)).getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.noad_own).getVisibility());

		screen.findViewById(PNoADAct.PAYPAL_BUTTON_ID).performClick();
		Intent checkout = shadowOf(screen).getNextStartedActivity();
		assertEquals(PayPalActivity.class.getName(), checkout.getComponent().getClassName());
		// In this environment the PayPal activity ends with RESULT_CANCELED, which is then handed
		// back to the screen.
		ActivityController<PayPalActivity> paypal = Robolectric.buildActivity(PayPalActivity.class, checkout).setup();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(paypal.get()).getResultCode());
		shadowOf(screen).receiveResult(checkout, Activity.RESULT_CANCELED, null);

		assertFalse(NAction.checkIfPayIAP(ctx, "youporn"));
		// A cancel shows no toast and records no purchase.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, screen.findViewById(R.id.noad_own).getVisibility());
		assertTrue(screen.findViewById(PNoADAct.PAYPAL_BUTTON_ID).isShown());
	}

	@Test
	public void anItemPaidByTheTestShowsAsOwned() throws Exception {
		PNoADAct screen = open();
		screen.findViewById(PNoADAct.PAYPAL_BUTTON_ID).performClick();
		Intent checkout = shadowOf(screen).getNextStartedActivity();
		// the test's own call, as PayPal would make it on a success
		new PPResultDelegate(null, "youporn").onPaymentSucceeded("KEY-1", "COMPLETED");
		shadowOf(screen).receiveResult(checkout, Activity.RESULT_OK, null);
		assertEquals("Thank you, ads are now removed", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.noad_own).getVisibility());
		// The pay button is taken out of the layout, not just hidden, so the id lookup returns
		// null.
		assertNull(screen.findViewById(PNoADAct.PAYPAL_BUTTON_ID));

		// A fresh screen for the same key reads the stored payment and opens already owned.
		PNoADAct again = open();
		assertEquals(View.VISIBLE, again.findViewById(R.id.noad_own).getVisibility());
		assertNull(again.findViewById(PNoADAct.PAYPAL_BUTTON_ID));
	}
}
