/*
 * Sets up process-wide state once when the app starts. It publishes itself through a static field,
 * configures AutoSize screen adaptation and the Branch SDK, and records a first-install timestamp
 * in shared preferences if none is stored. getRes reads that static field, so it only works after
 * onCreate has run.
 */
package com.alrario.cattalking.Base;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.branch.referral.Branch;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class BaseApp extends Application {

    /**
     * Set at the start of onCreate and never cleared. It stays null until then, and getRes
     * dereferences it.
     */
    public static Application sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;

        // Enables AutoSize's per-Fragment adaptation settings before AutoSize is initialised for
        // multi-process use.
        AutoSizeConfig.getInstance().setCustomFragment(true);
        AutoSize.initCompatMultiProcess(this);

        Branch.enableLogging();
        // Branch object initialization
        Branch.getAutoInstance(this);

        //存储首次安装时间，获取失败时存当前时间
        if (!SPStaticUtils.contains("first_install_time")) {
            // Runs only while the key is absent, so the first launch writes the value and later
            // launches leave it untouched here.
            PackageManager packageManager = sContext.getPackageManager();
            try {
                long firstInstallTime =
                        packageManager.getPackageInfo(getPackageName(), 0).firstInstallTime;
                Log.i("qx", "应用第一次安装的时间" + firstInstallTime);
                SPStaticUtils.put("first_install_time", firstInstallTime);
            } catch (Exception e) {
                SPStaticUtils.put("first_install_time", TimeUtils.getNowMills());
                e.printStackTrace();
            }
        }
    }

    /**
     * Throws NullPointerException if called before BaseApp.onCreate has assigned sContext.
     */
    public static Resources getRes(){
        return  sContext.getResources();
    }
}
