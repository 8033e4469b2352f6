/*
 * Draws a pill-shaped gradient background and then the usual TextView text over it.
 */
package com.alrario.cattalking.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text button on a rounded background filled with a left-to-right LinearGradient.
 */
public class ShaderButtonDemoView extends TextView {
    /**
     * Anti-aliasing smooths the curved ends of the rounded rectangle.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShaderButtonDemoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient is rebuilt for each new width so it always spans the view from left to
        // right.
        paint.setShader(new LinearGradient(0, 0, w, 0, 0xFF9B59F5, 0xFF5B2ED1, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height turns both ends into full semicircles whenever the width is
        // at least the height.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        // The text is drawn after the background so it lands on top of the fill.
        super.onDraw(canvas);
    }
}
