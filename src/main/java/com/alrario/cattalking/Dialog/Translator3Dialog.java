/*
 * Final step of the translator flow, offering the subscription purchase. onCreate creates and
 * initializes a GooglePayHelper before initView wires the pay view. A tap looks up a fixed product
 * id, logs it when found, and shows a LoadingDialog that a Timer closes after six seconds. The btn
 * image dismisses the dialog.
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

public class Translator3Dialog extends Dialog {
    public Activity mContext;
    private TextView mStep3Text1;
    private ImageView mBtn;
    private TextView mStep3Text2;
    private ShaderButtonDemoView mPays;
    private GooglePayHelper payHelper;
    private LoadingDialog loadingDialog;

    public Translator3Dialog(Activity context) {
        super(context);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.pop_step3_purple);
        mStep3Text1 = findViewById(R.id.step3_text1);
        mBtn = findViewById(R.id.btn);
        mStep3Text2 = findViewById(R.id.step3_text2);
        mPays = findViewById(R.id.pays);


        // Set up in onCreate, so the helper exists before the pay view can be tapped.
        payHelper = new GooglePayHelper(mContext);
        payHelper.initBillingClient();
        initView();
    }

    private void initView() {

        Typeface fang = Typeface.createFromAsset(getContext().getAssets(), "ziti.ttf");

        mStep3Text1.setTypeface(fang);
        mStep3Text2.setTypeface(fang);
        mPays.setTypeface(fang);
        mPays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same product id as in SubscribeBootDialog and UrgentReminderDialog; a null
                // lookup only skips the log.
                SkuDetails sku = payHelper.getSkuList("dogvv.1y.free");

                if (sku!=null){
                    Log.i("qx", "谷歌支付" + sku.getSku() + "价格" + sku.getPrice());
                }
                loadingDialog = new LoadingDialog(getContext());
                loadingDialog.setCancelable(true);
                loadingDialog.show();
                Timer timer = new Timer();
                // Runs on the Timer thread after 6000 ms and dismisses whichever LoadingDialog the
                // field holds at that moment; cancel() then stops this tap's Timer thread.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        timer.cancel();
                    }
                },6000);

            }
        });


        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Translator3Dialog.this.dismiss();
            }
        });
    }
}
