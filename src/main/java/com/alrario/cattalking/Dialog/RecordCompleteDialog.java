/*
 * Shows the record-complete panel from pop_complete_record_purple with its four text views set in
 * the bundled ziti.ttf font. It wires no click handlers, so closing is left to the dialog's
 * default cancel handling.
 */
package com.alrario.cattalking.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.alrario.cattalking.R;

/**
 * 结束录音完成翻译
 */
public class RecordCompleteDialog extends Dialog {

    private TextView mRecordText1;
    private TextView mRecordText2;
    private TextView mRecordText3;
    private TextView mRecordText4;
    public Context mContext;

    public RecordCompleteDialog(Context context) {
        super(context);
        this.mContext=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty drawable clears the default window background; it affects only the window, so
        // placing it before setContentView is fine.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.pop_complete_record_purple);
        mRecordText1 = findViewById(R.id.record_text1);
        mRecordText2 = findViewById(R.id.record_text2);
        mRecordText3 = findViewById(R.id.record_text3);
        mRecordText4 = findViewById(R.id.record_text4);
        initView();
    }

    private void initView() {
        // Loaded from assets on every onCreate, so each dialog instance builds its own Typeface.
        Typeface fang = Typeface.createFromAsset(getContext().getAssets(), "ziti.ttf");
        mRecordText1.setTypeface(fang);
        mRecordText2.setTypeface(fang);
        mRecordText3.setTypeface(fang);
        mRecordText4.setTypeface(fang);

    }
}
