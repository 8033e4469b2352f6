/*
 * Opened from TranslatorDialog's okDone, it shows a counter read from shared preferences and leads
 * on to Translator2Dialog. Each onCreate lowers the stored threeNum value by one; initView then
 * re-reads it, applies the bundled font, and displays it with a floor of 1. Tapping the bens
 * layout replaces this dialog with a non-cancelable Translator2Dialog, and the btn image just
 * closes it.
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
import com.alrario.cattalking.utils.GradientColorTextView;

public class Translator1Dialog  extends Dialog{
    public Activity mContext;
    private TextView mStep1Text1;
    private TextView mStep1Text;
    private TextView mStep1Text2;
    private GradientColorTextView mStep1Text3;
    private TextView mStep1Text4;
    private TextView mStep1Num;
    private TextView mStep1Text5;
    private RelativeLayout mBens;
    private RelativeLayout mPop1;
    private ImageView mBtn;
    private SharedPreferences preferences;
    private SharedPreferences.Editor edit;
    public int count=100;

    public Translator1Dialog(Activity context) {
        super(context);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.pop_accurate_purple);
        mStep1Text1 = findViewById(R.id.step1_text1);
        mStep1Text = findViewById(R.id.step1_text);
        mBtn = findViewById(R.id.btn);
        mStep1Text2 = findViewById(R.id.step1_text2);
        mStep1Text3 = findViewById(R.id.step1_text3);
        mStep1Text4 = findViewById(R.id.step1_text4);
        mStep1Num = findViewById(R.id.steps_num);
        mStep1Text5 = findViewById(R.id.step1_text5);
        mBens = findViewById(R.id.bens);
        mPop1 = findViewById(R.id.pop1);

        // onCreate runs once per dialog instance, so each newly shown Translator1Dialog lowers the
        // count by one: the first read ever uses the default 31 and stores 30.
        preferences = mContext.getSharedPreferences("threeNum", Context.MODE_PRIVATE);
        int threeNum = preferences.getInt("threeNum", 31);
        edit = preferences.edit();
        edit.putInt("threeNum",threeNum-1);
        // commit writes synchronously, so initView, called next, reads the lowered value; moving
        // initView above this block would display the old number.
        edit.commit();

        initView();

    }

    private void initView() {
        int threeNum = mContext.getSharedPreferences("threeNum", Context.MODE_PRIVATE).getInt("threeNum", 31);
        Log.i("qx","弹出次数"+threeNum);
        Typeface fang = Typeface.createFromAsset(getContext().getAssets(), "ziti.ttf");

        mStep1Text1.setTypeface(fang);
        mStep1Text2.setTypeface(fang);
        mStep1Text3.setTypeface(fang);
        mStep1Text4.setTypeface(fang);
        mStep1Text.setTypeface(fang);
        mStep1Num.setTypeface(fang);
        mStep1Text5.setTypeface(fang);

        // On later shows the stored value keeps dropping below 1 (0, -1, and so on), but the
        // display stays at 1.
        if(threeNum <= 1){
            mStep1Num.setText("1");
        }else {
            // Concatenating with an empty string turns the int into text; passing the int directly
            // would make setText treat it as a string resource id.
            mStep1Num.setText(""+threeNum);
        }

        mBens.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next dialog is shown before this one dismisses, so the user moves straight
                // to the next step with nothing in between.
                Translator2Dialog translator2Dialog = new Translator2Dialog(mContext);
                translator2Dialog.setCancelable(false);
                translator2Dialog.show();
                Translator1Dialog.this.dismiss();
            }
        });
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Translator1Dialog.this.dismiss();
            }
        });
    }
}
