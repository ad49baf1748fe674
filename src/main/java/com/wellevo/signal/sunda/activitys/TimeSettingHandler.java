/*
 * Passes each message to TimeSettingActivity.handleMessage on the looper of the thread that
 * constructs it. A message is skipped when that thread is flagged as interrupted.
 */
package com.wellevo.signal.sunda.activitys;

import android.os.Handler;
import android.os.Message;

class TimeSettingHandler extends Handler {
    final TimeSettingActivity activity;

    TimeSettingHandler(TimeSettingActivity activity) {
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
