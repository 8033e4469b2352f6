/*
 * Opens a named asset file as a stream that the caller reads and closes.
 */
package com.alrario.cattalking.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class XmlUtil {
    public static InputStream getFileInputStream(String fileName, Context mContext){
        AssetManager am=mContext.getResources().getAssets();
        InputStream inputstream= null;
        try {
            inputstream = am.open(fileName);
        } catch (IOException e) {
            // A missing or unreadable asset is only logged, so the caller gets null back.
            e.printStackTrace();
        }
        return inputstream;
    }
}
