/*
 * Offers a subscription inside a dialog tied to an Activity. onCreate binds the views and creates
 * and initializes a GooglePayHelper before initView wires the buttons, so the helper exists before
 * any click. Tapping the pay view looks up a fixed product id, logs its id and price when found,
 * and shows a cancelable LoadingDialog that a java.util.Timer closes after six seconds. The close
 * image only dismisses.
 */
package com.alrario.cattalking.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.alrario.cattalking.Pay.GooglePayHelper;
import com.alrario.cattalking.R;
import com.alrario.cattalking.utils.ShaderButtonDemoView;

import java.util.Timer;
import java.util.TimerTask;

public class SubscribeBootDialog extends Dialog {

    public Activity mContext;
    private TextView mSubscribeText1;
    private TextView mSubscribeText2;
    private TextView mSubscribeText3;
    private ImageView mSubscribeBtn;
    private ShaderButtonDemoView mFeedPay;
    private GooglePayHelper payHelper;
    private LoadingDialog loadingDialog;

    public SubscribeBootDialog(Activity context) {
        super(context);
        this.mContext=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.item_subscribe_boot_purple);

        mSubscribeText1 = findViewById(R.id.subscribe_text1);
        mSubscribeText2 = findViewById(R.id.subscribe_text2);
        mSubscribeText3 = findViewById(R.id.subscribe_text3);

        mSubscribeBtn = findViewById(R.id.subscribe_btn);
        mFeedPay = findViewById(R.id.feedPay);

        // Created and initialized here, ahead of initView, so the pay handler always has a helper
        // to query.
        payHelper = new GooglePayHelper(mContext);
        payHelper.initBillingClient();
        initView();


    }

    private void initView() {
        mFeedPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SkuDetails sku = payHelper.getSkuList("dogvv.1y.free");
                // getSkuList may return null; that only skips the log, and the loading dialog
                // still shows.
                if (sku!=null){
                    Log.i("qx", "谷歌支付" + sku.getSku() + "价格" + sku.getPrice());
                }
                // Each tap creates a new LoadingDialog and overwrites this field.
                loadingDialog = new LoadingDialog(getContext());
                loadingDialog.setCancelable(true);
                loadingDialog.show();
                Timer timer = new Timer();
                // The task runs on the Timer's background thread after 6000 ms; cancel() then ends
                // that thread, because each tap creates its own Timer.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        timer.cancel();
                    }
                },6000);

            }
        });

        Typeface fang = Typeface.createFromAsset(getContext().getAssets(), "ziti.ttf");

        mSubscribeText1.setTypeface(fang);
        mSubscribeText2.setTypeface(fang);
        mFeedPay.setTypeface(fang);

        // Dismisses without any billing call.
        mSubscribeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


    }
}
