/*
 * Wraps a caller's list of fragments as ViewPager pages. The list reference is stored, not copied,
 * so the page count follows the list's current size.
 */
package com.alrario.cattalking.Adaper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page for each fragment of the list, in list order.
 */
public class MyFragmentAdaper extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public MyFragmentAdaper(FragmentManager fm, ArrayList<Fragment> fragments) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
