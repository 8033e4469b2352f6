/*
 * Shows short or long toasts without needing a caller context, through the static
 * BaseApp.sContext, which must be set first.
 */
package com.alrario.cattalking.utils;

import android.widget.Toast;

import com.alrario.cattalking.Base.BaseApp;

public class ToastUtil {
    public static void showShort(String message){
        Toast.makeText(BaseApp.sContext,message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message){
        Toast.makeText(BaseApp.sContext,message, Toast.LENGTH_LONG).show();
    }
}
