/*
 * Shows a single-layout dialog with one text view in the asset font and a back image whose only
 * action is to dismiss it. Nothing in this class starts another screen or stores any state.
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

public class FinshConmmentDialog extends Dialog {


    private ImageView mBack;
    private TextView mCommit3Text;

    public FinshConmmentDialog(Context context) {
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
        // An empty BitmapDrawable removes the default window background, so only the inflated
        // layout is drawn.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.pop_comment3_purple);
        mBack = findViewById(R.id.back);
        mCommit3Text = findViewById(R.id.commit3_text);
        // The font is created from assets on each onCreate and applied only to the commit3_text
        // view.
        Typeface fontFace = Typeface.createFromAsset(this.getContext().getAssets(), "ziti.ttf");
        mCommit3Text.setTypeface(fontFace);
        initView();
    }

    /**
     * Only the back image gets a handler; tapping it closes the dialog and nothing else happens.
     */
    private void initView() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
