/*
 * Plain dialog that shows the loading layout on a transparent window. Its callers decide when it
 * is dismissed and whether it is cancellable.
 */
package com.alrario.cattalking.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.alrario.cattalking.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replacing the window background with an empty drawable keeps the default dialog frame
        // from showing around the layout.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.loading_dialog);
    }
}
