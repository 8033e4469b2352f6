/*
 * Reads navigation bar facts from the display metrics and the system dimension resources.
 */
package com.alrario.cattalking.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

public class StatusBarUtil {
    /**
     * True when the real screen is larger than the window's area, the difference being the
     * navigation bar.
     */
    public static boolean hasNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics shown = new DisplayMetrics();
        display.getMetrics(shown);
        // getMetrics can report less than getRealMetrics, so a gap in either dimension counts. For
        // example, a real height of 2340 against 2208 returns true.
        return real.heightPixels > shown.heightPixels || real.widthPixels > shown.widthPixels;
    }

    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // The system dimension is found by name. When no such resource exists the id is 0 and the
        // method returns 0. The result is the resource size whether or not the bar is showing.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
