/*
 * Middle step of the translator flow, showing the pop_step2_purple panel in the bundled font.
 * Tapping the btns layout opens a non-cancelable Translator3Dialog on the same Activity and
 * dismisses this one; the btn image only dismisses, which ends the flow.
 */
package com.alrario.cattalking.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrario.cattalking.R;

public class Translator2Dialog extends Dialog {
    /**
     * This Activity is passed unchanged to Translator3Dialog.
     */
    public Activity mContext;
    private TextView mStep2Text1;
    private ImageView mBtn;
    private TextView mStep2Text2;
    private TextView mStep2Text3;
    private TextView mStep2Text4;
    private RelativeLayout mBtns;

    public Translator2Dialog(Activity context) {
        super(context);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.pop_step2_purple);
        mStep2Text1 = findViewById(R.id.step2_text1);
        mBtn = findViewById(R.id.btn);
        mStep2Text2 = findViewById(R.id.step2_text2);
        mStep2Text3 = findViewById(R.id.step2_text3);
        mStep2Text4 = findViewById(R.id.step2_text4);
        mBtns = findViewById(R.id.btns);

        initView();
    }

    private void initView() {

        Typeface fang = Typeface.createFromAsset(getContext().getAssets(), "ziti.ttf");

        mStep2Text1.setTypeface(fang);
        mStep2Text2.setTypeface(fang);
        mStep2Text3.setTypeface(fang);
        mStep2Text4.setTypeface(fang);

        mBtns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next dialog is shown before this one is dismissed; setCancelable(false)
                // stops the back key from closing it, so its own buttons are the only way out.
                Translator3Dialog translator3Dialog = new Translator3Dialog(mContext);
                translator3Dialog.setCancelable(false);
                translator3Dialog.show();
                Translator2Dialog.this.dismiss();
            }
        });
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Translator2Dialog.this.dismiss();

            }
        });
    }
}
