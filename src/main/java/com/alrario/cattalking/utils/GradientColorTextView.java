/*
 * Paints its text with a horizontal two-colour gradient that spans the view's width.
 */
package com.alrario.cattalking.utils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text is painted with a left-to-right LinearGradient.
 */
public class GradientColorTextView extends TextView {
    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is rebuilt on every size change so that it runs from x 0 to the new width.
        // CLAMP repeats the edge colours beyond that range.
        getPaint().setShader(new LinearGradient(0, 0, w, 0, 0xFFFF6FA8, 0xFF7B3FE4, Shader.TileMode.CLAMP));
    }
}
