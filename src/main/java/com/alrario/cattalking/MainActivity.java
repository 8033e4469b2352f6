/*
 * Hosts four fragments in a MyViewPager and drives them from a custom bar of four tabs, each an
 * icon inside a LinearLayout. initView builds the fragment list and marks the first tab as
 * selected. initListener gives each icon a click handler that moves the pager to its page and
 * redraws all four tabs. The @BindView fields are filled by MainActivity_ViewBinding and must be
 * set before either method touches them. The Back key is intercepted so that the app goes to the
 * background instead of finishing.
 */
package com.alrario.cattalking;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alrario.cattalking.Adaper.MyFragmentAdaper;
import com.alrario.cattalking.Base.BaseActivity;
import com.alrario.cattalking.Fragment.CatFragment;
import com.alrario.cattalking.Fragment.DogFragment;
import com.alrario.cattalking.Fragment.DogWhistleFragment;
import com.alrario.cattalking.Fragment.PeopleFragment;
import com.alrario.cattalking.presenter.MainPresenter;
import com.alrario.cattalking.utils.ImmersionModeUtil;
import com.alrario.cattalking.utils.MyViewPager;
import com.alrario.cattalking.utils.StatusBarUtil;
import com.alrario.cattalking.view.MainView;

import java.util.ArrayList;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView, CustomAdapt {
    /**
     * Field names do not match the pages: home shows page 0 (DogFragment), classlfy page 1
     * (CatFragment), shop page 2 (PeopleFragment) and my page 3 (DogWhistleFragment).
     */
    @BindView(R.id.main_vp)
    MyViewPager mainVp;
    @BindView(R.id.home)
    ImageView home;
    @BindView(R.id.classlfy)
    ImageView classlfy;
    @BindView(R.id.shop)
    ImageView shop;
    @BindView(R.id.my)
    ImageView my;
    @BindView(R.id.tab1)
    LinearLayout tab1;
    @BindView(R.id.tab2)
    LinearLayout tab2;
    @BindView(R.id.tab3)
    LinearLayout tab3;
    @BindView(R.id.tab4)
    LinearLayout tab4;

    private MyFragmentAdaper fragmentAdaper;
    /**
     * The list order sets the page indexes used by the click handlers, so reordering it means
     * changing the setCurrentItem numbers as well.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {


    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter();
    }


    @Override
    public void initView() {
        // The bottom padding keeps the tab bar above a visible navigation bar; when none is shown
        // the content keeps its layout padding.
        if (StatusBarUtil.hasNavigationBarShow(this)) {
            getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, 0, 0, StatusBarUtil.getNavigationBarHeight(this));
        }
        // Both calls reset the density, and the width-based call with 375 dp runs second, so its
        // setting is the one in force when initView returns.
        AutoSize.autoConvertDensity(this, 667, false);
        AutoSize.autoConvertDensity(this, 375, true);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        ImmersionModeUtil.setStatusBar(this, false);
        fragments = new ArrayList<>();
        fragments.add(new DogFragment());
        fragments.add(new CatFragment());
        fragments.add(new PeopleFragment());
        fragments.add(new DogWhistleFragment());
        fragmentAdaper = new MyFragmentAdaper(getSupportFragmentManager(), fragments);
        mainVp.setAdapter(fragmentAdaper);
        // The selected look is set here by hand to match page 0. The other tabs are not reset, so
        // they keep the look from their layout.
        mainVp.setCurrentItem(0);
        tab1.setBackgroundResource(R.drawable.tab_base_pressed_purple);
        home.setImageResource(R.drawable.tab_icon_woof_pressed);
    }

    @Override
    public void initListener() {

        // Every handler follows one pattern: switch the page, clear the other three tab
        // backgrounds, highlight its own tab, then show its icon as pressed and the other three as
        // normal. A new tab needs a new index and changes in all four handlers.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only taps on the icons change the tab look. A page change made any other way,
                // such as a swipe if MyViewPager allows it, leaves the tab bar out of step.
                mainVp.setCurrentItem(0);
                tab2.setBackground(null);
                tab3.setBackground(null);
                tab4.setBackground(null);
                tab1.setBackgroundResource(R.drawable.tab_base_pressed_purple);
                home.setImageResource(R.drawable.tab_icon_woof_pressed);
                classlfy.setImageResource(R.drawable.tab_icon_meow_normal);
                shop.setImageResource(R.drawable.tab_icon_translator_normal);
                my.setImageResource(R.drawable.tab_icon_whistle_normal);
            }
        });
        classlfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainVp.setCurrentItem(1);
                tab1.setBackground(null);
                tab3.setBackground(null);
                tab4.setBackground(null);
                tab2.setBackgroundResource(R.drawable.tab_base_pressed_purple);
                classlfy.setImageResource(R.drawable.tab_icon_meow_pressed);
                home.setImageResource(R.drawable.tab_icon_woof_normal);
                shop.setImageResource(R.drawable.tab_icon_translator_normal);
                my.setImageResource(R.drawable.tab_icon_whistle_normal);
            }
        });
        shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainVp.setCurrentItem(2);
                tab1.setBackground(null);
                tab2.setBackground(null);
                tab4.setBackground(null);
                tab3.setBackgroundResource(R.drawable.tab_base_pressed_purple);
                shop.setImageResource(R.drawable.tab_icon_translator_pressed);
                home.setImageResource(R.drawable.tab_icon_woof_normal);
                classlfy.setImageResource(R.drawable.tab_icon_meow_normal);
                my.setImageResource(R.drawable.tab_icon_whistle_normal);
            }
        });
        my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainVp.setCurrentItem(3);
                tab1.setBackground(null);
                // The other backgrounds are cleared in a different order than in the other
                // handlers, but this has no effect because every step is independent.
                tab3.setBackground(null);
                tab2.setBackground(null);
                tab4.setBackgroundResource(R.drawable.tab_base_pressed_purple);
                my.setImageResource(R.drawable.tab_icon_whistle_pressed);
                home.setImageResource(R.drawable.tab_icon_woof_normal);
                classlfy.setImageResource(R.drawable.tab_icon_meow_normal);
                shop.setImageResource(R.drawable.tab_icon_translator_normal);
            }
        });


    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back sends the app to the home screen instead of closing it
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                // Returning true consumes the event, so super.onKeyDown never sees Back. Every
                // other key code falls through to the default handling below.
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * This returns the same height-based 667 dp setting as the splash screen, for
     * AndroidAutoSize's automatic adaptation.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

}
