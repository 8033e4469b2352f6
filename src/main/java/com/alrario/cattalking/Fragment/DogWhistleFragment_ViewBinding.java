/*
 * Links each annotated view field of DogWhistleFragment to its view in the inflated layout, and
 * clears those links again. The constructor looks up every id in source and casts it to the
 * field's type. unbind then sets every field and its own target reference to null.
 */
package com.alrario.cattalking.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrario.cattalking.R;

public class DogWhistleFragment_ViewBinding implements Unbinder {
    private DogWhistleFragment target;

    public DogWhistleFragment_ViewBinding(DogWhistleFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // field name is used only in that error message.
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.hz = Utils.findRequiredViewAsType(source, R.id.hz, "field 'hz'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.whisName = Utils.findRequiredViewAsType(source, R.id.whis_name, "field 'whisName'", TextView.class);
        target.textWhisPlay = Utils.findRequiredViewAsType(source, R.id.text_whis_play, "field 'textWhisPlay'", TextView.class);
        target.videoBtn = Utils.findRequiredViewAsType(source, R.id.videoBtn, "field 'videoBtn'", RelativeLayout.class);
        target.SizeNum = Utils.findRequiredViewAsType(source, R.id.sizeNum, "field 'SizeNum'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DogWhistleFragment target = this.target;
        // A second call to unbind fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.hz = null;
        target.seekbar = null;
        target.whisName = null;
        target.textWhisPlay = null;
        target.videoBtn = null;
        target.SizeNum = null;
    }
}
