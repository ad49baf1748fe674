/*
 * Sets up the app at process start: stores itself for getInstance, creates the Handler that device
 * messages are posted to, and initializes SdkInitializer and xUtils before starting
 * MControlService.
 */
package com.wellevo.signal.sunda.app;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import com.wellevo.signal.sunda.MControlService;
import com.wellevo.signal.sunda.log.SdkInitializer;

import org.xutils.BuildConfig;
import org.xutils.x;

public class MyApplication extends Application {

    public Handler handler;

    /**
     * Null until onCreate runs.
     */
    private static MyApplication mInstance;

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Created inside onCreate on the main thread, so it is bound to the main looper.
        handler = new Handler();

        SdkInitializer.getInstance().init(this);

        /*** 初始化XUtils框架 */
        x.Ext.init(this);
        x.Ext.setDebug(BuildConfig.DEBUG); // 是否输出debug日志

        /*** 初始化Service */
        startService(new Intent(this, MControlService.class));
    }
}
