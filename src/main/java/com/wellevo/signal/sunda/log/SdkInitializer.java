/*
 * Gives one shared instance, created on first request, whose init call only writes an info log
 * line with the package name of the given context.
 */
package com.wellevo.signal.sunda.log;

import android.content.Context;
import android.util.Log;

/**
 * 第三方 SDK 初始化，在 xUtils 之前由 MyApplication 调用
 */
public class SdkInitializer {

    private static SdkInitializer instance;

    private String tag = SdkInitializer.class.getSimpleName();

    /**
     * Synchronized so two threads asking at once cannot each create their own instance.
     */
    public static synchronized SdkInitializer getInstance() {
        if (instance == null) {
            instance = new SdkInitializer();
        }
        return instance;
    }

    public void init(Context context) {
        Log.i(tag, "init " + context.getPackageName());
    }
}
