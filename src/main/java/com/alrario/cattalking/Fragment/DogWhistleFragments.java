/*
 * A bare fragment that inflates the same purple dog whistle layout, adjusts screen density through
 * AutoSize, and returns the view without wiring any listeners. Through CustomAdapt it reports a
 * height-based design of 667 dp.
 */
package com.alrario.cattalking.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alrario.cattalking.R;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

public class DogWhistleFragments extends Fragment implements CustomAdapt {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dog_whis_fragment_purple, null);
        // The height-based conversion (667) runs first and the width-based one (375) second, so
        // the width-based density is the one that remains in effect.
        AutoSize.autoConvertDensity(getActivity(), 667, false);
        AutoSize.autoConvertDensity(getActivity(), 375, true);
        initView();
        return view;
    }

    private void initView() {
    }


    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }
}
