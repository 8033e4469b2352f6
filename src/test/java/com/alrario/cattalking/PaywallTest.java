/*
 * Tests the paywall screen and GooglePayHelper without a Play Store. The first test walks through
 * the paywall: its video source, the loading dialog around a purchase attempt, the restore
 * message, and the exit through the close dialog to MainActivity. The second test feeds billing
 * results straight into onPurchasesUpdateds and checks that the paid and connected flags end up
 * false. tearDown runs TestSupport.forgetPayment after each test.
 */
package com.alrario.cattalking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.VideoView;

import com.alrario.cattalking.Dialog.CloseIsFeedNewDialog;
import com.alrario.cattalking.Dialog.LoadingDialog;
import com.alrario.cattalking.Pay.GooglePayHelper;
import com.alrario.cattalking.Pay.IsFeedPurpleActivity;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    @After
    public void tearDown() {
        TestSupport.forgetPayment();
    }

    /**
     * Builds a BillingResult that carries only a response code, which is all the callbacks here
     * read.
     */
    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    @Test
    public void paywallPlaysAsksBillingRestoresAndCloses() throws Exception {
        ActivityController<IsFeedPurpleActivity> controller = Robolectric.buildActivity(IsFeedPurpleActivity.class).setup();
        IsFeedPurpleActivity paywall = controller.get();
        // Passes an empty Intent through onNewIntent before the checks, so the steps below run
        // after it.
        controller.newIntent(new Intent());
        VideoView video = paywall.findViewById(R.id.videoView1);
        // The video must come from the raw isfeed resource, through an android.resource URI built
        // from the package name and the resource id.
        assertEquals("android.resource://com.alrario.cattalking/" + R.raw.isfeed,
                shadowOf(video).getVideoURIString());

        paywall.findViewById(R.id.love4).performClick();
        LoadingDialog loading = TestSupport.latestDialog();
        assertTrue(loading.isShowing());
        // This is a real sleep, not an idle. After 6.5 s of wall time and one idle pass, the
        // loading dialog must be gone.
        Thread.sleep(6500);
        TestSupport.idle(0);
        assertFalse(loading.isShowing());

        paywall.findViewById(R.id.huifu).performClick();
        // With no purchases, restore must toast this exact text, including the spaces.
        assertEquals(" You have no orders to restore ", ShadowToast.getTextOfLatestToast());

        paywall.findViewById(R.id.back).performClick();
        CloseIsFeedNewDialog close = TestSupport.latestDialog();
        // btn_urgent and then back on the close dialog must start MainActivity from the paywall
        // and dismiss the dialog.
        close.findViewById(R.id.btn_urgent).performClick();
        close.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(paywall).getNextStartedActivity().getComponent().getClassName());
        assertFalse(close.isShowing());
    }

    @Test
    public void billingWithoutPlayStoreStaysUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GooglePayHelper helper = new GooglePayHelper(activity);
        // Under Robolectric no billing service connects, so isConnect stays false.
        // launchBillingFlow with null as its second argument must then return without throwing.
        helper.initBillingClient();
        TestSupport.idle(0);
        assertFalse(helper.isConnect);
        helper.launchBillingFlow(activity, null);

        // A purchased but unacknowledged purchase, built from raw JSON. An OK result carrying it
        // must leave isOk false.
        Purchase unacknowledged = new Purchase(
                "{\"purchaseState\":1,\"acknowledged\":false,\"purchaseToken\":\"token\"}", "signature");
        helper.onPurchasesUpdateds(result(BillingResponseCode.OK), Collections.singletonList(unacknowledged));
        TestSupport.idle(0);
        assertFalse(helper.isOk);

        // isOk is forced to true, and USER_CANCELED with no purchases must set it back to false.
        helper.isOk = true;
        helper.onPurchasesUpdateds(result(BillingResponseCode.USER_CANCELED), null);
        assertFalse(helper.isOk);

        // isConnect is forced to true, and SERVICE_DISCONNECTED must clear it.
        helper.isConnect = true;
        helper.onPurchasesUpdateds(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        TestSupport.idle(0);
        assertFalse(helper.isConnect);
    }
}
