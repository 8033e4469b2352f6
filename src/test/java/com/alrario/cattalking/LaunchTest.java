/*
 * Tests app startup. The application must store the first install time only once. The splash must
 * animate and, after its delay, open the paywall or the main screen depending on the isOk flag.
 * splashOpensTheMainScreenWhenPaid sets isOk on the shared GooglePayHelper instance, so every test
 * ends with TestSupport.forgetPayment.
 */
package com.alrario.cattalking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;


import com.alrario.cattalking.Base.BaseApp;
import com.alrario.cattalking.Pay.GooglePayHelper;
import com.alrario.cattalking.Pay.IsFeedPurpleActivity;
import com.alrario.cattalking.utils.ShaderButtonDemoView;
import com.blankj.utilcode.util.SPStaticUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @After
    public void tearDown() {
        TestSupport.forgetPayment();
    }

    @Test
    public void appStoresTheFirstInstallTimeOnce() {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        // Removing the key first makes onCreate see a fresh install, after which the key must
        // exist.
        SPStaticUtils.remove("first_install_time");
        app.onCreate();
        assertTrue(SPStaticUtils.contains("first_install_time"));
        // Overwriting the value with 42 and running onCreate again checks that an existing value
        // is kept rather than rewritten.
        SPStaticUtils.put("first_install_time", 42L);
        app.onCreate();
        assertEquals(42L, SPStaticUtils.getLong("first_install_time"));
    }

    @Test
    public void splashAnimatesThenOpensThePaywallWhenUnpaid() {
        GuidePageActivity splash = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        ImageView iconText = splash.findViewById(R.id.icon_text);
        // Once setup ends, the icon_text background must be an AnimationDrawable that is already
        // running.
        assertTrue(((AnimationDrawable) iconText.getBackground()).isRunning());

        // With isOk left false, after idle(3000) the splash must have started IsFeedPurpleActivity
        // and be finishing.
        TestSupport.idle(3000);
        assertEquals(IsFeedPurpleActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        IsFeedPurpleActivity paywall = Robolectric.buildActivity(IsFeedPurpleActivity.class).setup().get();
        // The paywall's love4 view must be the gradient pill ShaderButtonDemoView.
        assertTrue(paywall.findViewById(R.id.love4) instanceof ShaderButtonDemoView);
    }

    @Test
    public void splashOpensTheMainScreenWhenPaid() {
        // Setting isOk on the shared helper before the splash is built switches the destination to
        // MainActivity.
        GooglePayHelper.getInstance().isOk = true;
        GuidePageActivity splash = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        TestSupport.idle(3000);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
