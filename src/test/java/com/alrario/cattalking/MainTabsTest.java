/*
 * Drives MainActivity's four tabs, its back key and its loading dialog in one test. For each tab,
 * a click on its icon must select that page in the swipe-less MyViewPager. It must also place that
 * page's own view in the hierarchy and leave a background only on the chosen tab.
 */
package com.alrario.cattalking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alrario.cattalking.utils.MyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Test
    public void tabsSwitchPagesBackGoesHomeAndLoadingShows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle(0);
        MyViewPager pager = main.findViewById(R.id.main_vp);
        // The three arrays are parallel: index i gives tab i's icon, its highlight view, and a
        // view that only its page holds.
        int[] icons = {R.id.home, R.id.classlfy, R.id.shop, R.id.my};
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
        int[] pages = {R.id.Dog_rec, R.id.Cat_rec, R.id.btn_pep, R.id.seekbar};
        assertEquals(4, pager.getAdapter().getCount());
        // The pages are visited in the order 1, 2, 3, 0, so each page is reached from another one,
        // including page 0 after leaving it.
        for (int page : new int[]{1, 2, 3, 0}) {
            main.findViewById(icons[page]).performClick();
            TestSupport.idle(0);
            assertEquals(page, pager.getCurrentItem());
            assertNotNull(main.findViewById(pages[page]));
            for (int tab = 0; tab < 4; tab++) {
                View background = main.findViewById(tabs[tab]);
                // The highlight check runs for all four tabs, so a stale background on a previous
                // tab fails the test.
                assertEquals(tab == page, background.getBackground() != null);
            }
        }

        // Back must be consumed and must send an ACTION_MAIN intent with CATEGORY_HOME while the
        // activity keeps running. The app goes to the background instead of closing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());

        // The loading dialog must show on showLoading and be dismissed by hideLoading.
        main.showLoading();
        Dialog loading = TestSupport.latestDialog();
        assertTrue(loading.isShowing());
        main.hideLoading();
        assertFalse(loading.isShowing());
    }
}
