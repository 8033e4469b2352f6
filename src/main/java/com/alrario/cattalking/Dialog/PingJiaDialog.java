/*
 * Shows a rating prompt with three text options in the asset font and a back image. The back image
 * and the second text only dismiss the dialog. The third text opens a non-cancellable
 * RateCommentDialog and then dismisses this one, so this dialog hands off to that next step. The
 * first text has no click handler.
 */
package com.alrario.cattalking.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrario.cattalking.R;

public class PingJiaDialog extends Dialog {


    private ImageView mBack;
    private TextView mPopCommentTest1;
    private TextView mPopCommentTest2;
    private TextView mPopCommentTest3;

    public PingJiaDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * 上下文对象
     */
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.pop_comment1_purple);
        mBack = findViewById(R.id.back);
        mPopCommentTest1 = findViewById(R.id.pop_comment_test1);
        mPopCommentTest2 = findViewById(R.id.pop_comment_test2);
        mPopCommentTest3 = findViewById(R.id.pop_comment_test3);

        // The asset font is applied to all three option texts before initView attaches the click
        // handlers.
        Typeface fontFace = Typeface.createFromAsset(this.getContext().getAssets(), "ziti.ttf");
        mPopCommentTest1.setTypeface(fontFace);
        mPopCommentTest2.setTypeface(fontFace);
        mPopCommentTest3.setTypeface(fontFace);
        initView();
    }

    private void initView() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The second option behaves exactly like the back image: it closes the dialog without any
        // further action.
        mPopCommentTest2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mPopCommentTest3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() supplies the context because this dialog keeps only a plain
                // Context. The next dialog is shown before this one is dismissed.
                RateCommentDialog dialog2 = new RateCommentDialog(getContext());
                dialog2.setCancelable(false);
                dialog2.show();
                dismiss();
            }
        });
    }
}
