/*
 * First step of the translator flow. It reuses RecordCompleteDialog's pop_complete_record_purple
 * layout and also looks up its okDone control. okDone opens a non-cancelable Translator1Dialog,
 * which starts the chain through Translator2Dialog to Translator3Dialog; record_text4 instead
 * dismisses without going on.
 */
package com.alrario.cattalking.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrario.cattalking.R;

public class TranslatorDialog extends Dialog{
    public Activity mContext;
    private TextView mRecordText1;
    private TextView mRecordText2;
    private TextView mRecordText3;
    private TextView mRecordText4;
    /**
     * Only this dialog looks up okDone; RecordCompleteDialog uses the same layout without it.
     */
    private RelativeLayout mOkDone;

    public TranslatorDialog(Activity context) {
            super(context);
            this.mContext=context;
        }


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getWindow().setBackgroundDrawable(new BitmapDrawable());
            setContentView(R.layout.pop_complete_record_purple);
            mRecordText1 = findViewById(R.id.record_text1);
            mRecordText2 = findViewById(R.id.record_text2);
            mRecordText3 = findViewById(R.id.record_text3);
            mRecordText4 = findViewById(R.id.record_text4);
            mOkDone = findViewById(R.id.okDone);
            initView();
        }

        private void initView() {
            Typeface fang = Typeface.createFromAsset(getContext().getAssets(), "ziti.ttf");
            mRecordText1.setTypeface(fang);
            mRecordText2.setTypeface(fang);
            mRecordText3.setTypeface(fang);
            mRecordText4.setTypeface(fang);

            mOkDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Constructing Translator1Dialog does not touch its threeNum counter; the
                        // counter drops only when show() triggers its onCreate.
                        Translator1Dialog translator1Dialog = new Translator1Dialog(mContext);
                        translator1Dialog.setCancelable(false);
                        translator1Dialog.show();
                        TranslatorDialog.this.dismiss();
                    }
                });
            // record_text4 works as a skip control here, so closing this way leaves the counter in
            // Translator1Dialog unchanged.
            mRecordText4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TranslatorDialog.this.dismiss();
                    }
                });
            }
        }
