/*
 * Tests RatingBar's tap handling and the rating dialogs built on it. tap lays the bar out and
 * sends a down and an up at a chosen point inside one star. rate opens a RateCommentDialog,
 * optionally taps, then clicks comment2_text3. The tests check three things: a store link for a
 * high rating, a thanks dialog for a rating of 3, and that the prompt stays away once it has been
 * answered.
 */
package com.alrario.cattalking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alrario.cattalking.Dialog.FinshConmmentDialog;
import com.alrario.cattalking.Dialog.PingJiaDialog;
import com.alrario.cattalking.Dialog.RateCommentDialog;
import com.alrario.cattalking.utils.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    /** Taps the bar at this fraction of its star (0-based), after laying it out. */
    private static void tap(View bar, int star, float fraction) {
        // Measuring and laying out give the stars real bounds. Without this, each star has left
        // equal to right, so no x could land inside one.
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        View child = ((RatingBar) bar).getChildAt(star);
        // x lies fraction of the way across the star. Index 2 with fraction 0.25 lands in the left
        // quarter of the third star.
        float x = child.getLeft() + child.getWidth() * fraction;
        // Both events share the same x, and only the up event sets a rating in
        // RatingBar.onTouchEvent.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
    }

    private static RateCommentDialog rate(Activity activity, int star, float fraction) {
        RateCommentDialog dialog = new RateCommentDialog(activity);
        dialog.show();
        // A negative star skips the tap, so the dialog is submitted with whatever rating it starts
        // with.
        if (star >= 0) {
            tap(dialog.findViewById(R.id.Rating), star, fraction);
        }
        dialog.findViewById(R.id.comment2_text3).performClick();
        return dialog;
    }

    @Test
    public void fiveStarRatingOpensTheStoreAndEndsThePrompt() {
        // Opening MainActivity must show the PingJiaDialog prompt at once. pop_comment_test3
        // replaces it with the RateCommentDialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PingJiaDialog prompt = TestSupport.latestDialog();
        prompt.findViewById(R.id.pop_comment_test3).performClick();
        RateCommentDialog rating = TestSupport.latestDialog();
        assertFalse(prompt.isShowing());
        // Submitted with no tap, the rating dialog must open this package's Play Store page
        // through ACTION_VIEW and close.
        rating.findViewById(R.id.comment2_text3).performClick();

        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.alrario.cattalking", store.getDataString());
        assertFalse(rating.isShowing());
        // The Dialog preference must then hold 2. A second MainActivity shows no new dialog, so
        // this value ends the prompt.
        assertEquals(2, main.getSharedPreferences("Dialog", Context.MODE_PRIVATE).getInt("Dialog", 0));

        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle(0);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void tapsSetWholeOrHalfStarsAndThreeOrLessThanksInstead() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Float> ratings = new ArrayList<>();
        RatingBar bar = new RatingBar(activity, null);
        bar.setOnRatingChangeListener(ratings::add);
        // Before setClickable(true), a tap is ignored and no rating reaches the list.
        tap(bar, 2, 0.25f);
        assertTrue(ratings.isEmpty());
        bar.setClickable(true);
        tap(bar, 2, 0.25f);
        tap(bar, 2, 0.75f);
        bar.setStepSize(RatingBar.StepSize.Half);
        tap(bar, 2, 0.25f);
        tap(bar, 0, 0.75f);
        // Trace: star 2 gives 3 at either quarter under Full stepping. Under Half, the left
        // quarter of star 2 gives 3 - 0.5 = 2.5, and the right quarter of star 0 gives 1.
        assertEquals(Arrays.asList(3f, 3f, 2.5f, 1f), ratings);

        // Star index 2 at 0.75 is 3 under either step size, and it must lead to
        // FinshConmmentDialog, which closes from its back view.
        rate(activity, 2, 0.75f);
        assertTrue(TestSupport.latestDialog() instanceof FinshConmmentDialog);
        FinshConmmentDialog thanks = TestSupport.latestDialog();
        thanks.findViewById(R.id.back).performClick();
        assertFalse(thanks.isShowing());

        // Star index 3 at 0.25 gives 4 under Full stepping or 3.5 under Half, above 3 either way.
        // It must start an ACTION_VIEW intent instead of thanking.
        rate(activity, 3, 0.25f);
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
