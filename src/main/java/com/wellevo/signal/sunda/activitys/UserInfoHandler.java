/*
 * Passes each message to UserInfoActivity.handleMessage on the looper of the thread that
 * constructs it. A message is skipped when that thread is flagged as interrupted.
 */
package com.wellevo.signal.sunda.activitys;

import android.os.Handler;
import android.os.Message;

class UserInfoHandler extends Handler {
    final UserInfoActivity activity;

    UserInfoHandler(UserInfoActivity activity) {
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
