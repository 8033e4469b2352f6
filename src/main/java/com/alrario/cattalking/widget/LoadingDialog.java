/*
 * Shows the loading_dialog layout in a dialog; the one-argument constructor applies the
 * LoadingTheme style, and the others pass their theme or cancel settings to Dialog.
 */
package com.alrario.cattalking.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.alrario.cattalking.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.LoadingTheme);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated here, on first show or create(), not at construction.
        setContentView(R.layout.loading_dialog);
    }
}
