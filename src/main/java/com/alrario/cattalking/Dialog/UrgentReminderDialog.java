/*
 * Shows an unlock offer with a two-stage countdown and a purchase button. onCreate binds the
 * views, displays the starting num of 5, and initializes a GooglePayHelper. initView sets fonts,
 * wires the unlock button to a product lookup, and starts a 5-second CountDownTimer whose finish
 * starts a 10-second one. The back image gets its click listener only when the second countdown
 * finishes, so tapping it does nothing for about the first 15 seconds.
 */
package com.alrario.cattalking.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.alrario.cattalking.Pay.GooglePayHelper;
import com.alrario.cattalking.R;
import com.alrario.cattalking.utils.ShaderButtonDemoView;

/**
 * 点击解锁当即弹出
 */

public class UrgentReminderDialog extends Dialog {



    public Activity mContext;
    private ImageView mBack;
    private TextView mUnlockText1;
    private TextView mUnlockText2;
    private TextView mUnlockText3;
    private TextView mUnlockText4;
    private ShaderButtonDemoView mBtnUnlock;
    private TextView mTime1;
    private TextView mTime2;
    private GooglePayHelper payHelper;
    /**
     * Shown in time2 before the first tick; the first countdown's onFinish sets it to 0.
     */
    public int num=5;
    private CountDownTimer timer;
    private CountDownTimer timers;

    public UrgentReminderDialog(Activity context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.unlock_instant_now);

        mBack = findViewById(R.id.back);
        mUnlockText1 = findViewById(R.id.unlockText1);
        mUnlockText2 = findViewById(R.id.unlockText2);
        mUnlockText3 = findViewById(R.id.unlockText3);
        mUnlockText4 = findViewById(R.id.unlockText4);
        mBtnUnlock = findViewById(R.id.btn_unlock);
        mTime1 = findViewById(R.id.time1);
        mTime2 = findViewById(R.id.time2);
        // String concatenation stops setText from treating the int as a resource id.
        mTime2.setText(""+num);
        payHelper = new GooglePayHelper(mContext);
        payHelper.initBillingClient();
        initView();

    }

    private void initView() {

        Typeface fang = Typeface.createFromAsset(getContext().getAssets(), "ziti.ttf");
        mUnlockText1.setTypeface(fang);
        mUnlockText3.setTypeface(fang);
        mUnlockText2.setTypeface(fang);
        mUnlockText4.setTypeface(fang);
        mBtnUnlock.setTypeface(fang);

        mBtnUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only looks up the fixed product id and logs it when found; a null result is
                // ignored.
                SkuDetails sku = payHelper.getSkuList("dogvv.1y.free");
                if (sku!=null){
                    Log.i("qx", "谷歌支付" + sku.getSku() + "价格" + sku.getPrice());
                }
            }
        });
        // Ticks every 100 ms and shows whole seconds left by integer division: 4900 ms shows 4 and
        // 950 ms shows 0, so the initial 5 changes on the first tick.
        timer =new CountDownTimer(5000,100) {
            @Override
            public void onTick(long l) {
                mTime2.setText(""+l/1000);
            }

            @Override
            public void onFinish() {
                num = 0;
                Log.i("qx", "num+++" + num);
                // num was just set to 0, so this branch is always taken.
                if (num == 0) {
                    mTime1.setText("0");
                    // Second countdown: time2 runs from 9 down to 0 while time1 stays at 0.
                    timers = new CountDownTimer(10000,100) {
                        @Override
                        public void onTick(long l) {
                            mTime2.setText(""+l/1000);
                        }

                        @Override
                        public void onFinish() {
                            // The listener is attached only now, about 15 seconds after initView,
                            // so earlier taps on the back image do nothing.
                            mBack.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dismiss();
                                }
                            });
                        }
                    };

                    timers.start();
                }

            }
        };
        timer.start();
        // Runs right after start(), before any timer callback, so it logs 5.
        Log.i("qx", "num+++" + num);

    }
}
