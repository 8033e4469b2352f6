/*
 * Tests the dog and cat sound grids on the main screen and the cat adapter's unlock schedule. Each
 * test starts with an install time of now and the player list from TestSupport.recordPlayers.
 * Until isOk is set on the shared pay helper, tapping a cell must bring up UrgentReminderDialog.
 * Once isOk is set, assertTapPlays checks three things: the tapped cell's sound, its mask while
 * playing, and the player's release.
 */
package com.alrario.cattalking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrario.cattalking.Adaper.CatRecyAdaper;
import com.alrario.cattalking.Bean.CatBean;
import com.alrario.cattalking.Dialog.PingJiaDialog;
import com.alrario.cattalking.Dialog.UrgentReminderDialog;
import com.alrario.cattalking.Pay.GooglePayHelper;
import com.blankj.utilcode.util.SPStaticUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundGridsTest {
    /**
     * One day in milliseconds, 86,400,000. The long literal makes products with day counts long
     * arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private List<ShadowMediaPlayer> players;

    @Before
    public void freshInstall() {
        // An install time of now puts both adapters on day 0 of the unlock schedule.
        SPStaticUtils.put("first_install_time", System.currentTimeMillis());
        players = TestSupport.recordPlayers();
    }

    @After
    public void tearDown() {
        TestSupport.forgetPayment();
    }

    private MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(0);
        return main;
    }

    /** Taps a grid cell and checks that its sound plays with the mask shown until it ends, then is released. */
    private void assertTapPlays(RecyclerView grid, int position, int mask, int soundField) throws Exception {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // each position used must be on screen.
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        cell.performClick();
        // The newest recorded player is taken as the one this tap created.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        // The data source must equal the raw sound that TestSupport.rawSound gives for soundField,
        // and playback must already be started.
        assertEquals(TestSupport.rawSound(soundField), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // The mask shows while the sound plays. After idle(600) it must be gone and the player in
        // END, the state MediaPlayer enters on release.
        assertEquals(View.VISIBLE, cell.findViewById(mask).getVisibility());
        TestSupport.idle(600);
        assertEquals(View.GONE, cell.findViewById(mask).getVisibility());
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    public void dogGridPromptsForRatingAndPlaysWhenPaid() throws Exception {
        MainActivity main = openMain();
        assertTrue(TestSupport.latestDialog() instanceof PingJiaDialog);
        RecyclerView grid = main.findViewById(R.id.Dog_rec);
        // On day 0 of a fresh install the dog grid holds 6 cells.
        assertEquals(6, grid.getAdapter().getItemCount());

        // An unpaid tap must open the urgent reminder instead of playing a sound.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(TestSupport.latestDialog() instanceof UrgentReminderDialog);

        GooglePayHelper.getInstance().isOk = true;
        assertTapPlays(grid, 0, R.id.dogMask, 82);
        assertTapPlays(grid, 5, R.id.dogNewMask, 87);

        // The first of two overlapping sounds ends without stopping the second cell's animation.
        View first = grid.findViewHolderForAdapterPosition(4).itemView;
        View second = grid.findViewHolderForAdapterPosition(5).itemView;
        // Cell 4 starts, then cell 5 starts 250 later. After 300 more, cell 4's mask is gone while
        // cell 5's animation still runs, and that animation stops after another 300.
        first.performClick();
        TestSupport.idle(250);
        second.performClick();
        TestSupport.idle(300);
        assertEquals(View.GONE, first.findViewById(R.id.dogNewMask).getVisibility());
        AnimationDrawable playing = (AnimationDrawable) second.findViewById(R.id.dogNewPlay).getBackground();
        assertTrue(playing.isRunning());
        TestSupport.idle(300);
        assertFalse(playing.isRunning());
    }

    @Test
    public void catGridPlaysTheTappedCatWhenPaid() throws Exception {
        MainActivity main = openMain();
        // classlfy is the second icon, and its click moves the pager to the cat page holding
        // Cat_rec.
        main.findViewById(R.id.classlfy).performClick();
        TestSupport.idle(0);
        RecyclerView grid = main.findViewById(R.id.Cat_rec);
        assertEquals(6, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(TestSupport.latestDialog() instanceof UrgentReminderDialog);

        GooglePayHelper.getInstance().isOk = true;
        assertTapPlays(grid, 3, R.id.catNewMask, 3);
        assertTapPlays(grid, 0, R.id.catMask, 0);
    }

    @Test
    public void sixMoreUnlockEveryFourDaysUpToTheWholeList() {
        List<CatBean> cats = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            cats.add(new CatBean());
        }
        CatRecyAdaper adapter = new CatRecyAdaper(cats, RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // Pairs of days since install and the expected count over 20 cats. Days 0 and 3 give 6,
        // day 4 gives 12, day 8 gives 18, and day 100 is capped at the list size of 20.
        long[][] daysAndCounts = {{0, 6}, {3, 6}, {4, 12}, {8, 18}, {100, 20}};
        for (long[] daysAndCount : daysAndCounts) {
            // The extra second puts the install strictly past each day boundary, so day 4 counts
            // as four full days.
            SPStaticUtils.put("first_install_time", now - daysAndCount[0] * DAY - 1000);
            assertEquals(daysAndCount[1], adapter.getItemCount());
        }
    }
}
