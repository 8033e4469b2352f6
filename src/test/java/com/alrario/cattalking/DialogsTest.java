/*
 * Robolectric tests that open the app's dialogs on a bare Activity and check their behaviour
 * through their views. They cover the urgent reminder's countdowns and when its back view may
 * close it. They also cover the pay dialogs' loading dialog and closing, and whether the plain
 * dialogs show their layouts. setUp gives each test a fresh activity.
 */
package com.alrario.cattalking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrario.cattalking.Dialog.CloseIsFeedDialog;
import com.alrario.cattalking.Dialog.LoadingDialog;
import com.alrario.cattalking.Dialog.RecordCompleteDialog;
import com.alrario.cattalking.Dialog.SubscribeBootDialog;
import com.alrario.cattalking.Dialog.UrgentReminderDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Reads a TextView's text from the dialog. It throws ClassCastException when the view is not a
     * TextView and NullPointerException when the id is absent.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void urgentReminderClosesOnlyAfterBothCountdowns() {
        UrgentReminderDialog dialog = new UrgentReminderDialog(activity);
        // Turns off closing by the back key and by outside touches, so only the back view's
        // handling can change isShowing.
        dialog.setCancelable(false);
        dialog.show();
        dialog.findViewById(R.id.btn_unlock).performClick();
        // The expected readings pin the timing. time2 shows 2 after the first wait, time1 reaches
        // 0 after the next 3000, and time2 reads 6 after another 3000.
        TestSupport.idle(2100);
        assertEquals("2", text(dialog, R.id.time2));
        TestSupport.idle(3000);
        assertEquals("0", text(dialog, R.id.time1));
        TestSupport.idle(3000);
        assertEquals("6", text(dialog, R.id.time2));
        // A back click while the countdowns are still running must leave the dialog showing. The
        // same click after the further 7100 wait must dismiss it.
        dialog.findViewById(R.id.back).performClick();
        assertTrue(dialog.isShowing());
        TestSupport.idle(7100);
        dialog.findViewById(R.id.back).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void payDialogsAskBillingAndClose() {
        CloseIsFeedDialog close = new CloseIsFeedDialog(activity);
        close.show();
        // Starting payment must leave the latest dialog, a LoadingDialog, showing.
        close.findViewById(R.id.feedPay).performClick();
        assertTrue(TestSupport.<LoadingDialog>latestDialog().isShowing());
        // Closing must start MainActivity from the host activity and dismiss the dialog.
        close.findViewById(R.id.btn_close).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(close.isShowing());

        SubscribeBootDialog boot = new SubscribeBootDialog(activity);
        boot.show();
        boot.findViewById(R.id.feedPay).performClick();
        assertTrue(TestSupport.<LoadingDialog>latestDialog().isShowing());
        // Here subscribe_btn is only checked for dismissing the dialog; no activity start is
        // asserted.
        boot.findViewById(R.id.subscribe_btn).performClick();
        assertFalse(boot.isShowing());
    }

    @Test
    public void plainDialogsShowTheirLayouts() {
        RecordCompleteDialog record = new RecordCompleteDialog(activity);
        record.show();
        for (int id : new int[]{R.id.record_text1, R.id.record_text2, R.id.record_text3, R.id.record_text4}) {
            assertFalse(text(record, id).isEmpty());
        }
        // LoadingDialog classes from two packages get the same checks: each must show and put
        // content into its window.
        Dialog[] loadings = {new LoadingDialog(activity), new com.alrario.cattalking.widget.LoadingDialog(activity)};
        for (Dialog loading : loadings) {
            loading.show();
            assertTrue(loading.isShowing());
            // android.R.id.content is the window's content frame, so a child there means a layout
            // was set.
            assertTrue(((ViewGroup) loading.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }
}
