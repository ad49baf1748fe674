/*
 * Wraps one SharedPreferences file, opened in multi-process mode, behind a lazily created
 * singleton with typed getters and putters. Each call fetches the file again through the most
 * recently supplied Context.
 */
package com.wellevo.signal.sunda.database;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    private static PrefsStore instance = null;
    private static Context appContext;
    private final String prefName = "BleSound_Setting";

    public PrefsStore() {
    }

    private SharedPreferences.Editor editor() {
        return appContext.getSharedPreferences(prefName, Context.MODE_MULTI_PROCESS).edit();
    }

    public static PrefsStore getInstance(Context context) {
        // The static context is replaced on every call, even after the instance exists, and all
        // later reads and writes go through it.
        appContext = context;
        if (instance == null) {
            synchronized (PrefsStore.class) {
                // Checked again under the class lock so two threads passing the first check
                // construct only one instance.
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }

        }
        return instance;
    }

    private SharedPreferences preferences() {
        return appContext.getSharedPreferences(prefName, Context.MODE_MULTI_PROCESS);
    }

    /**
     * 获取sp中存储的数据
     */
    public int getInt(final String key, final int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    /**
     * 获取sp中存储的数据
     */
    public String getString(final String key) {
        // A missing key yields an empty string.
        return preferences().getString(key, "");
    }


    /**
     * 获取sp中存储的数据
     */
    public String getString(final String key, final String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    /**
     * 删除preference中的指定key对应的value
     */
    public void remove(String key) {
        // commit writes synchronously; its returned success flag is ignored here and in the
        // putters.
        editor().remove(key).commit();
    }

    /**
     * 写键值对，保存int值
     */
    public void putInt(String key, int value) {
        editor().remove(key).putInt(key, value).commit();

    }

    /**
     * 写键值对, 保存String值
     */
    public void putString(String key, String value) {
        editor().remove(key).putString(key, value).commit();
    }

}
