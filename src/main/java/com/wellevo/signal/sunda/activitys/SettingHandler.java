/*
 * Passes each message to SettingActivity.handleMessage on the looper of the thread that constructs
 * it. A message is skipped when that thread is flagged as interrupted.
 */
package com.wellevo.signal.sunda.activitys;

import android.os.Handler;
import android.os.Message;

class SettingHandler extends Handler {
    final SettingActivity activity;

    SettingHandler(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if(!Thread.currentThread().isInterrupted()){
            activity.handleMessage(msg);
        }
    }
}
