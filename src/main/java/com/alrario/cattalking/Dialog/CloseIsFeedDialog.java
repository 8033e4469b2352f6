/*
 * Shows a purchase prompt dialog over an Activity. onCreate clears the window background, inflates
 * the layout, binds its views and creates a GooglePayHelper with its billing client before
 * initView wires the handlers. The pay button looks up product details for a fixed product id and
 * logs them if found. It then shows a loading dialog that a Timer closes six seconds later. The
 * close image starts MainActivity and dismisses this dialog.
 */
package com.alrario.cattalking.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.SkuDetails;
import com.alrario.cattalking.MainActivity;
import com.alrario.cattalking.Pay.GooglePayHelper;
import com.alrario.cattalking.R;
import com.alrario.cattalking.utils.ShaderButtonDemoView;

import java.util.Timer;
import java.util.TimerTask;

public class CloseIsFeedDialog extends Dialog {


    private ImageView mBtnClose;
    private TextView mCloseText1;
    private TextView mCloseText2;
    private TextView mCloseText3;
    private TextView mCloseText4;
    private TextView mCloseText5;
    private ShaderButtonDemoView mFeedPay;

    /**
     * A new LoadingDialog is assigned here on every pay-button click; the timer task reads this
     * field when it fires.
     */
    private LoadingDialog loadingDialog;

    public CloseIsFeedDialog(Activity context) {
        super(context);
        mContext = context;

    }

    /**
     * The Activity passed to the constructor; it builds the payment helper and starts MainActivity
     * from the close button.
     */
    public Activity mContext;

    private GooglePayHelper payHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty BitmapDrawable replaces the default window background, so only the layout's own
        // drawing is visible.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.item_close_is_feed_purple);
        mCloseText1 = findViewById(R.id.close_text1);
        mCloseText2 = findViewById(R.id.close_text2);
        mCloseText3 = findViewById(R.id.close_text3);
        mCloseText4 = findViewById(R.id.close_text4);
        mCloseText5 = findViewById(R.id.close_text5);
        mFeedPay = findViewById(R.id.feedPay);
        mBtnClose = findViewById(R.id.btn_close);

        // The helper and its billing client are created here, before initView attaches the click
        // handler that queries them.
        payHelper = new GooglePayHelper(mContext);
        payHelper.initBillingClient();


        initView();
    }

    private void initView() {
        mFeedPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result only skips the log line; the loading dialog below is shown in
                // either case.
                SkuDetails sku =
                        payHelper.getSkuList("dogvv.1y.free");
                if (sku != null) {
                    Log.i("qx", "谷歌支付"+sku.getSku()+"价格"+sku.getPrice());
                }

                loadingDialog = new LoadingDialog(getContext());
                // Being cancellable lets the user close the loading dialog before the timer does.
                loadingDialog.setCancelable(true);
                loadingDialog.show();
                //六秒后关闭加载框
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the Timer's thread six seconds after the click, and then
                        // ends that thread.
                        loadingDialog.dismiss();
                        timer.cancel();
                    }
                }, 6000);
            }
        });

        // Loads ziti.ttf from the app assets on each initView call and applies it to four text
        // views and the pay button.
        Typeface fontFace = Typeface.createFromAsset(this.getContext().getAssets(), "ziti.ttf");
        mCloseText1.setTypeface(fontFace);
        mCloseText2.setTypeface(fontFace);
        mCloseText3.setTypeface(fontFace);
        mCloseText4.setTypeface(fontFace);
        mFeedPay.setTypeface(fontFace);

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity from the host Activity first and only then dismisses this
                // dialog.
                mContext.startActivity(new Intent(mContext,MainActivity.class));
                dismiss();
            }
        });

    }
}
