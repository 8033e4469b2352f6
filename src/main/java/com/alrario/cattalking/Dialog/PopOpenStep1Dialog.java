/*
 * Shows the first step of a two-dialog sequence and keeps a running count in the shared
 * preferences file "threeNum". Each time a new instance is created, onCreate reads the count (31
 * if absent), stores it minus one, and initView reads it back to display. The bens layout opens a
 * non-cancellable PopOpenStepDialog and then dismisses this one. The btn image only dismisses it.
 */
package com.alrario.cattalking.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrario.cattalking.R;

public class PopOpenStep1Dialog extends Dialog {

    private TextView mStep1Text1;
    private TextView mStep1Text5;
    private TextView mStep1Text;
    private ImageView mBtn;
    private TextView mStep1Text2;
    private TextView mStepsNum;
    private TextView mStep1Text3;
    private RelativeLayout mBens;
    private RelativeLayout mPop1;
    /**
     * Handles to the "threeNum" preferences file, opened in onCreate and used only there to write
     * the decremented count.
     */
    private SharedPreferences preferences;
    private TextView mStep1Text4;
    private SharedPreferences.Editor edit;

    public PopOpenStep1Dialog(Activity context) {
        super(context);
        mContext = context;

    }

    /**
     * 上下文对象
     */
    public Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.pop_accurate_purple);
        mStep1Text1 = findViewById(R.id.step1_text1);
        mStep1Text5 = findViewById(R.id.step1_text5);
        mStep1Text = findViewById(R.id.step1_text);
        mBtn = findViewById(R.id.btn);
        mStep1Text2 = findViewById(R.id.step1_text2);
        mStepsNum = findViewById(R.id.steps_num);
        mStep1Text3 = findViewById(R.id.step1_text3);
        mStep1Text4 = findViewById(R.id.step1_text4);
        mBens = findViewById(R.id.bens);
        mPop1 = findViewById(R.id.pop1);
        // 每次弹出时剩余次数减一
        preferences = mContext.getSharedPreferences("threeNum", Context.MODE_PRIVATE);
        // With nothing stored, the count starts at 31, so the first dialog writes and displays 30.
        int threeNum1 = preferences.getInt("threeNum",31);

        edit = preferences.edit();
        edit.putInt("threeNum",threeNum1 - 1);
        // commit writes synchronously, so the read in initView, which runs right after, sees the
        // decremented value.
        edit.commit();



        initView();
    }

    private void initView() {

         // A second handle to the same file; it returns the value just committed in onCreate,
         // still defaulting to 31.
         SharedPreferences preferences1 = mContext.getSharedPreferences("threeNum", Context.MODE_PRIVATE);
        int num = preferences1.getInt("threeNum",31);
        Log.i("qx","弹出次数"+num);
        Typeface fontFace = Typeface.createFromAsset(this.getContext().getAssets(), "ziti.ttf");
        mStep1Text1.setTypeface(fontFace);
        mStep1Text2.setTypeface(fontFace);
        mStep1Text3.setTypeface(fontFace);
        mStep1Text4.setTypeface(fontFace);
        mStep1Text.setTypeface(fontFace);
        mStep1Text5.setTypeface(fontFace);
        mStepsNum.setTypeface(fontFace);

        // The display never goes below 1. A stored 0 or negative count still shows "1", while the
        // stored value keeps dropping by one per dialog, with no lower bound.
        if (num <= 1){
            mStepsNum.setText("1");
        }else {
            mStepsNum.setText("" + num);
        }

        mBens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next step receives the same Activity, is made non-cancellable and is shown
                // before this dialog closes.
                PopOpenStepDialog dialog = new PopOpenStepDialog(mContext);
                dialog.setCancelable(false);
                dialog.show();
                dismiss();
            }
        });

        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
