/*
 * Tests the dog-whistle panel of MainActivity and the DogWhistleFragments it shows. Moving the
 * seekbar sets a frequency band, and releasing it snaps the progress. Paid, the play button starts
 * that band's raw sound. Unpaid, it opens the upsell dialogs that lead to Translator3Dialog.
 */
package com.alrario.cattalking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alrario.cattalking.Dialog.PopOpenStep1Dialog;
import com.alrario.cattalking.Dialog.PopOpenStepDialog;
import com.alrario.cattalking.Dialog.Translator3Dialog;
import com.alrario.cattalking.Fragment.DogWhistleFragments;
import com.alrario.cattalking.Pay.GooglePayHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WhistleTest {
    @After
    public void tearDown() {
        TestSupport.forgetPayment();
    }

    private MainActivity openWhistle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.my).performClick();
        TestSupport.idle(0);
        return main;
    }

    /** Moves the seekbar to progress and lets it go. */
    private static void release(SeekBar seekbar, int progress) {
        seekbar.setProgress(progress);
        // No touch took place, so the stop-tracking callback is called directly; that is where the
        // snap happens, while setProgress alone only updates the labels.
        shadowOf(seekbar).getOnSeekBarChangeListener().onStopTrackingTouch(seekbar);
    }

    @Test
    public void whistlePlaysTheChosenFrequencyWhenPaid() {
        List<ShadowMediaPlayer> players = TestSupport.recordPlayers();
        MainActivity main = openWhistle();
        SeekBar seekbar = main.findViewById(R.id.seekbar);
        release(seekbar, 330);
        // 330 snaps to the nearest 100, which is 300 and falls in the 16000 Hz band.
        assertEquals(300, seekbar.getProgress());
        assertEquals("16000Hz", TestSupport.text(main, R.id.hz));
        assertEquals("Whistle 16000Hz", TestSupport.text(main, R.id.whis_name));

        main.findViewById(R.id.videoBtn).performClick();
        assertTrue(TestSupport.latestDialog() instanceof PopOpenStep1Dialog);

        // After payment the same tap plays instead of upselling, and the newest player holds the
        // 16000 Hz sound.
        GooglePayHelper.getInstance().isOk = true;
        main.findViewById(R.id.videoBtn).performClick();
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(R.raw.zdogwhistlesound16000hz, player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        TestSupport.idle(600);
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void seekbarBandsAndSnapPoints() {
        MainActivity main = openWhistle();
        SeekBar seekbar = main.findViewById(R.id.seekbar);
        // Bands on progress: 51–150 is 11200, 151–250 is 12200, 251–350 is 16000 and 351–400 is
        // 20000.
        int[][] progressHz = {{51, 11200}, {150, 11200}, {151, 12200}, {250, 12200}, {251, 16000},
                {350, 16000}, {351, 20000}, {400, 20000}};
        for (int[] row : progressHz) {
            seekbar.setProgress(row[0]);
            assertEquals(row[1] + "Hz", TestSupport.text(main, R.id.hz));
        }
        // Release rounds to the nearest 100, with a half going up. For example, 149 gives 100 and
        // 150 gives 200. So 150, which shows 11200 while dragged, lands in the 12200 band.
        int[][] releasedSnapped = {{49, 0}, {50, 100}, {149, 100}, {150, 200}, {249, 200}, {250, 300},
                {349, 300}, {350, 400}};
        for (int[] row : releasedSnapped) {
            release(seekbar, row[0]);
            assertEquals(row[1], seekbar.getProgress());
        }
    }

    @Test
    public void whistleUpsellLeadsToPayment() {
        MainActivity main = openWhistle();
        main.findViewById(R.id.videoBtn).performClick();
        PopOpenStep1Dialog first = TestSupport.latestDialog();
        assertEquals("30", ((TextView) first.findViewById(R.id.steps_num)).getText().toString());
        first.findViewById(R.id.bens).performClick();
        PopOpenStepDialog second = TestSupport.latestDialog();
        second.findViewById(R.id.step_btn).performClick();
        // The whistle upsell ends in the same pay dialog as the translator's.
        assertTrue(TestSupport.latestDialog() instanceof Translator3Dialog);
    }

    @Test
    public void hostedWhistleFragmentShowsTheWhistle() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view can be found on the next line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DogWhistleFragments()).commitNow();
        assertNotNull(host.findViewById(R.id.seekbar));
    }
}
