/*
 * Shows an urgent-reminder dialog over an Activity. onCreate clears the window background,
 * inflates the layout, binds four views and creates a GooglePayHelper with its billing client
 * before initView runs. The main button looks up product details for a fixed product id and logs
 * the id and price when they are found. The back image starts MainActivity and dismisses the
 * dialog.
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

public class CloseIsFeedNewDialog extends Dialog {


    private ImageView mBack;
    private TextView mUrgentText1;
    private TextView mUrgentText2;
    private ShaderButtonDemoView mBtnUrgent;

    public CloseIsFeedNewDialog(Activity context) {
        super(context);
        mContext = context;
    }

    /**
     * The Activity passed to the constructor; it is needed both for GooglePayHelper and for
     * starting MainActivity.
     */
    public Activity mContext;
    private GooglePayHelper payHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.urgent_reminder);
        mUrgentText1 = findViewById(R.id.urgentText1);
        mUrgentText2 = findViewById(R.id.urgentText2);
        mBack = findViewById(R.id.back);
        mBtnUrgent = findViewById(R.id.btn_urgent);

        // The helper is created before initView, so it already exists when the button's click
        // handler calls getSkuList.
        payHelper = new GooglePayHelper(mContext);
        payHelper.initBillingClient();

        initView();
    }

    private void initView() {

        // The asset font is applied to both reminder texts and the button before the handlers are
        // attached.
        Typeface fontFace = Typeface.createFromAsset(this.getContext().getAssets(), "ziti.ttf");
        mUrgentText1.setTypeface(fontFace);
        mUrgentText2.setTypeface(fontFace);
        mBtnUrgent.setTypeface(fontFace);
        mBtnUrgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When getSkuList returns null, this handler does nothing else; no loading dialog
                // or other feedback is shown.
                SkuDetails sku =
                        payHelper.getSkuList("dogvv.1y.free");
                if (sku != null) {
                    Log.i("qx", "谷歌支付"+sku.getSku()+"价格"+sku.getPrice());
                }
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity from the stored Activity, then closes this dialog.
                mContext.startActivity(new Intent(mContext,MainActivity.class));
                dismiss();
            }
        });
    }
}
