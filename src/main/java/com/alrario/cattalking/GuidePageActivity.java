/*
 * Shows a looping frame animation as a splash screen and, after three seconds, opens either the
 * purchase screen or the main screen before finishing itself. The choice reads the isOk flag of
 * the GooglePayHelper singleton at the moment the delayed task runs, not when the screen is
 * created.
 */
package com.alrario.cattalking;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrario.cattalking.Pay.GooglePayHelper;
import com.alrario.cattalking.Pay.IsFeedPurpleActivity;

import me.jessyan.autosize.internal.CustomAdapt;

public class GuidePageActivity extends AppCompatActivity implements CustomAdapt {
    private ImageView mIcons;
    private ImageView mIconText;
    private AnimationDrawable animaition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page_purple);
        //获取控件
        mIcons = findViewById(R.id.icons);
        mIconText = findViewById(R.id.icon_text);
        mIconText.setBackgroundResource(R.drawable.guidepagepurple);
        // The cast needs guidepagepurple to be an animation-list drawable; any other drawable type
        // makes this line throw ClassCastException.
        animaition = (AnimationDrawable) mIconText.getBackground();
        //设置循环播放
        animaition.setOneShot(false);
        //判断是否播放
        if (animaition.isRunning()) {
            animaition.stop();
        }else
        {
                animaition.start();
        }
        // The task is posted to the main thread and runs 3000 ms later. finish() removes the
        // splash screen, so Back cannot return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //判断是否是会员，是会将不会进入内购页面，
                if(!GooglePayHelper.getInstance().isOk) {
                    startActivity(new Intent(GuidePageActivity.this, IsFeedPurpleActivity.class));
                    finish();
                }else
                {
                    startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
                    finish();
                }
            }
        }, 3000);
    }

    /**
     * Returning false with 667 makes AndroidAutoSize scale this screen by height, against a 667 dp
     * design height.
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
