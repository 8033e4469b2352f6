/*
 * Shows a star-rating prompt and routes the user by score when they submit. onCreate inflates the
 * layout, applies the bundled ziti.ttf font, and sets the rating bar to five stars with half
 * steps; initView then wires the close controls and keeps the latest rating in counts. Submitting
 * raises a persistent submit counter, then either opens the app's store page for a rating above 3
 * or opens FinshConmmentDialog for 3 or below, closing this dialog in both cases.
 */
package com.alrario.cattalking.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrario.cattalking.R;
import com.alrario.cattalking.utils.RatingBar;

public class RateCommentDialog extends Dialog {

    public Context mContext;
    private ImageView mBack;
    private TextView mComment2Text1;
    private RatingBar mRating;
    private TextView mComment2Text2;
    private TextView mComment2Text3;
    private Uri uri;
    private Intent intent;
    /**
     * Last rating reported by the bar; it starts at 5 to match setStar(5f), so submitting without
     * touching the stars takes the store path.
     */
    private float counts=5;
    private SharedPreferences preferences;

    public RateCommentDialog(Context context) {
        super(context);
        this.mContext=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pop_comment2_purple);
        // A BitmapDrawable with no bitmap draws nothing, so it replaces the default window
        // background and only the layout's own shapes show.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        mBack = findViewById(R.id.back);
        mComment2Text1 = findViewById(R.id.comment2_text1);
        mRating = findViewById(R.id.Rating);
        mComment2Text2 = findViewById(R.id.comment2_text2);
        mComment2Text3 = findViewById(R.id.comment2_text3);
        Typeface fang = Typeface.createFromAsset(getContext().getAssets(), "ziti.ttf");
        mComment2Text1.setTypeface(fang);
        mComment2Text2.setTypeface(fang);
        mComment2Text3.setTypeface(fang);
        mRating.setClickable(true);
        mRating.setStar(5f);
        mRating.setStepSize(RatingBar.StepSize.Half);
        initView();
    }

    private void initView() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mRating.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {

                Log.i("RatingBar", "RatingBar-Count=" + RatingCount);
                // Half steps mean values such as 3.5 arrive here; the submit handler compares this
                // value against 3.
                counts=RatingCount;

            }
        });
        mComment2Text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RateCommentDialog.this.dismiss();
            }
        });
        mComment2Text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                preferences = getContext().getSharedPreferences("Dialog", Context.MODE_PRIVATE);
                // With the default of 1, the first submit reads 1 and stores 2; commit writes
                // synchronously before the store page or follow-up dialog opens.
                int dialog = preferences.getInt("Dialog", 1);
                Log.i("qx","评价次数："+dialog+"次");
                SharedPreferences.Editor edit = preferences.edit();
                edit.putInt("Dialog",dialog+1);
                edit.commit();
                // The test is strictly above 3: a rating of 3.5 opens the store page, while 3.0
                // falls through to the follow-up dialog.
                if(counts > 3){
                    uri= Uri.parse("https://play.google.com/store/apps/details?id=com.alrario.cattalking");
                    intent = new Intent("android.intent.action.VIEW",uri);
                    // getContext() here may be a non-Activity context, and starting an activity
                    // from one requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.android.vending");//这里对应的是谷歌商店，跳转别的商店改成对应的即可
                    getContext().startActivity(intent);
                    RateCommentDialog.this.dismiss();
                }else if(counts <= 3){
                    // Shown non-cancelable, so the back key cannot close it and only its own
                    // controls can.
                    FinshConmmentDialog finshConmmentDialog = new FinshConmmentDialog(getContext());
                    finshConmmentDialog.setCancelable(false);
                    finshConmmentDialog.show();
                    RateCommentDialog.this.dismiss();
                }
            }
        });
    }
}
