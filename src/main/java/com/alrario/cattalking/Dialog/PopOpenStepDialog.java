/*
 * Shows the second step of the sequence that PopOpenStep1Dialog opens. onCreate inflates the
 * layout and binds five texts, a step button and a back image. initView applies the asset font to
 * the texts and wires the two handlers. The back image only dismisses the dialog. The step button
 * opens a non-cancellable Translator3Dialog with the same Activity and then dismisses this one.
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

public class PopOpenStepDialog extends Dialog {


    private ImageView mBack;
    private TextView mStepText1;
    private TextView mStepText2;
    private TextView mStepText3;
    private TextView mStepText4;
    private TextView mStepText5;
    private RelativeLayout mStepBtn;

    public PopOpenStepDialog(Activity context) {
        super(context);
        // The Activity is kept so it can be passed on when the step button opens the next dialog.
        mContext = context;

    }

    /**
     * 上下文对象
     */
    public Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty BitmapDrawable clears the default window background before the layout is
        // inflated.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.pop_open_step2_purple);
        mStepText1 = findViewById(R.id.step_text1);
        mStepText2 = findViewById(R.id.step_text2);
        mStepText3 = findViewById(R.id.step_text3);
        mStepText4 = findViewById(R.id.step_text4);
        mStepText5 = findViewById(R.id.step_text5);
        mStepBtn = findViewById(R.id.step_btn);

        mBack = findViewById(R.id.back);
        initView();
    }

    private void initView() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Only the five step texts receive the asset font; the button layout and the back image
        // are left as inflated.
        Typeface fontFace = Typeface.createFromAsset(this.getContext().getAssets(), "ziti.ttf");
        mStepText1.setTypeface(fontFace);
        mStepText2.setTypeface(fontFace);
        mStepText3.setTypeface(fontFace);
        mStepText4.setTypeface(fontFace);
        mStepText5.setTypeface(fontFace);

        mStepBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next dialog is shown before this one is dismissed, and setCancelable(false)
                // stops the back key from closing it.
                Translator3Dialog dialog3 = new Translator3Dialog(mContext);
                dialog3.setCancelable(false);
                dialog3.show();
                dismiss();
            }
        });

    }
}
