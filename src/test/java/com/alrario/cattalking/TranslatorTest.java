/*
 * Drives MainActivity's translator panel under Robolectric. Unpaid, the four speech buttons open
 * the subscribe dialog. Paid, they start a speech recognizer, and the tests feed its answer back.
 * The upsell dialogs lead on to payment. Each test runs in order, since each step works on the
 * state the last click left.
 */
package com.alrario.cattalking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import com.alrario.cattalking.Dialog.LoadingDialog;
import com.alrario.cattalking.Dialog.Translator1Dialog;
import com.alrario.cattalking.Dialog.Translator2Dialog;
import com.alrario.cattalking.Dialog.Translator3Dialog;
import com.alrario.cattalking.Dialog.TranslatorDialog;
import com.alrario.cattalking.Pay.GooglePayHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
    /**
     * The paid flag sits on the instance held in GooglePayHelper's static mInstance, so nulling it
     * stops one test's isOk = true from reaching the next.
     */
    @After
    public void tearDown() {
        TestSupport.forgetPayment();
    }

    private MainActivity openTranslator() {
        // setup() takes the activity through create, start and resume; the shop tap then opens the
        // translator, and idle(0) runs what that tap posted to the paused main looper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.shop).performClick();
        TestSupport.idle(0);
        return main;
    }

    /** Taps a speech button and answers the recognizer it starts with these words. */
    private static void speak(MainActivity main, int button, int resultCode, String words) {
        main.findViewById(button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        // The reply carries the words as a one-item EXTRA_RESULTS list, and the result code lets a
        // caller send a cancel instead of a hit.
        Intent data = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList(words)));
        shadowOf(main).receiveResult(request.intent, resultCode, data);
        TestSupport.idle(0);
    }

    @Test
    public void speechButtonsAskToSubscribeThenNeedARecognizer() {
        MainActivity main = openTranslator();
        for (int button : new int[]{R.id.btn_pep, R.id.btn_dog, R.id.catSpeek, R.id.btn_pepcat}) {
            main.findViewById(button).performClick();
            // latestDialog idles first, so a dialog shown from a posted task still counts; while
            // unpaid, each of the four buttons must open a TranslatorDialog.
            assertTrue(TestSupport.latestDialog() instanceof TranslatorDialog);
        }
        // Once paid, the tap looks for a recognizer, and since none is registered here it ends in
        // this toast.
        GooglePayHelper.getInstance().isOk = true;
        main.findViewById(R.id.btn_dog).performClick();
        assertEquals("No speech recognition devices", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recognizedSpeechIsTranslatedOnEachPanel() {
        List<ShadowMediaPlayer> players = TestSupport.recordPlayers();
        GooglePayHelper.getInstance().isOk = true;
        MainActivity main = openTranslator();
        // Registering a ResolveInfo for the speech intent makes the package manager report a
        // recognizer.
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "speech.recognizer";
        recognizer.activityInfo.name = "Recognizer";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);

        // A cancelled result leaves speekPeo showing: nothing is translated.
        speak(main, R.id.btn_pep, Activity.RESULT_CANCELED, "ignored");
        assertEquals(View.VISIBLE, main.findViewById(R.id.speekPeo).getVisibility());
        speak(main, R.id.btn_pep, Activity.RESULT_OK, "good dog");
        assertEquals("good dog", TestSupport.text(main, R.id.dogText3));
        assertEquals(View.VISIBLE, main.findViewById(R.id.finishspeekPeo).getVisibility());
        // 600 ms passes the 500 ms length set by recordPlayers, so the player completes and
        // reaches END, the state after release.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        TestSupport.idle(600);
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());

        speak(main, R.id.btn_dog, Activity.RESULT_OK, "woof");
        // Only the shape is checked: "Dog" and two digits, whatever was said.
        assertTrue(TestSupport.text(main, R.id.dogText5).matches("Dog \\d\\d"));

        main.findViewById(R.id.dogText2).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.catRela).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.dogRela).getVisibility());
        speak(main, R.id.catSpeek, Activity.RESULT_OK, "meow");
        assertTrue(TestSupport.text(main, R.id.catText1).matches("Cat \\d\\d"));
        // Counting first proves the next answer makes exactly one player, found at index played.
        int played = players.size();
        speak(main, R.id.btn_pepcat, Activity.RESULT_OK, "hello kitty");
        assertEquals("hello kitty", TestSupport.text(main, R.id.catText3));
        assertEquals(played + 1, players.size());
        TestSupport.idle(600);
        assertEquals(ShadowMediaPlayer.State.END, players.get(played).getState());

        main.findViewById(R.id.dog).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.dogRela).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.catPeo).getVisibility());
    }

    @Test
    public void upsellChainLeadsToPayment() {
        MainActivity main = openTranslator();
        main.findViewById(R.id.btn_pep).performClick();
        // Translator1Dialog shows 30 with no stored count, as a stored 31 does in the trial test
        // below.
        TranslatorDialog first = TestSupport.latestDialog();
        first.findViewById(R.id.okDone).performClick();
        Translator1Dialog second = TestSupport.latestDialog();
        assertFalse(first.isShowing());
        assertEquals("30", ((TextView) second.findViewById(R.id.steps_num)).getText().toString());
        second.findViewById(R.id.bens).performClick();
        Translator2Dialog third = TestSupport.latestDialog();
        third.findViewById(R.id.btns).performClick();
        Translator3Dialog last = TestSupport.latestDialog();
        // Paying shows a LoadingDialog while Translator3Dialog stays open until btn closes it.
        last.findViewById(R.id.pays).performClick();
        LoadingDialog loading = TestSupport.latestDialog();
        assertTrue(loading.isShowing());
        last.findViewById(R.id.btn).performClick();
        assertFalse(last.isShowing());
    }

    @Test
    public void freeTrialCountFallsFrom31AndShowsNoLessThan1() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row is stored count, shown count and stored count after one show. For example,
        // stored 0 is saved as -1 while the dialog shows 1, and stored 31 shows and saves 30.
        int[][] storedShownStored = {{31, 30, 30}, {3, 2, 2}, {2, 1, 1}, {0, 1, -1}};
        for (int[] row : storedShownStored) {
            // commit() writes before the dialog is built, so the dialog reads this row's value.
            activity.getSharedPreferences("threeNum", Context.MODE_PRIVATE).edit().putInt("threeNum", row[0]).commit();
            Translator1Dialog dialog = new Translator1Dialog(activity);
            dialog.show();
            assertEquals(String.valueOf(row[1]), ((TextView) dialog.findViewById(R.id.steps_num)).getText().toString());
            assertEquals(row[2], activity.getSharedPreferences("threeNum", Context.MODE_PRIVATE).getInt("threeNum", 0));
            dialog.dismiss();
        }
    }
}
