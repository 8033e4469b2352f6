/*
 * Shows five ImageView stars in a horizontal row and turns a finger lift into a rating. setStar
 * chooses each star's drawable from the rating value. onTouchEvent maps the lift's x position to a
 * star, lowers the rating by a half under Half stepping, redraws the stars and notifies the
 * listener.
 */
package com.alrario.cattalking.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alrario.cattalking.R;

/**
 * A row of five stars. While clickable, a tap on a star sets the rating to it, or to half of it
 * when the step is Half and the tap is on its left half, and tells the listener.
 */
public class RatingBar extends LinearLayout {
    public enum StepSize {Half, Full}

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private static final int STARS = 5;
    private StepSize stepSize = StepSize.Full;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            addView(new ImageView(context));
        }
        setStar(0);
    }

    public void setStar(float star) {
        for (int i = 0; i < STARS; i++) {
            // Star i is full when i+1 <= star, half when i+0.5 <= star, and empty otherwise. For
            // 2.5, stars 0 and 1 are full, star 2 is half, and stars 3 and 4 are empty.
            int image = i + 1 <= star ? R.drawable.star_full
                    : i + 0.5f <= star ? R.drawable.star_half : R.drawable.star_empty;
            ((ImageView) getChildAt(i)).setImageResource(image);
        }
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the bar is not clickable, LinearLayout's default handling runs and the rating never
        // changes.
        if (!isClickable()) {
            return super.onTouchEvent(event);
        }
        // Only ACTION_UP sets a rating. Returning true consumes every event, including
        // ACTION_DOWN, which keeps the rest of the gesture coming to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            for (int i = 0; i < STARS; i++) {
                View star = getChildAt(i);
                // x is in this view's coordinates, the same frame as each child's left and right.
                // A lift outside every star's span changes nothing.
                if (x >= star.getLeft() && x < star.getRight()) {
                    float rating = i + 1;
                    // With Half stepping, the left half rounds down. For star index 2 with left
                    // 200 and width 100, x 225 is below 250 and gives 2.5, while x 275 gives 3.
                    if (stepSize == StepSize.Half && x < star.getLeft() + star.getWidth() / 2f) {
                        rating -= 0.5f;
                    }
                    setStar(rating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(rating);
                    }
                }
            }
        }
        return true;
    }
}
