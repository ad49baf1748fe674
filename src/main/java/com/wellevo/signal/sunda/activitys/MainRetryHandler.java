package com.wellevo.signal.sunda.activitys;

import android.os.Handler;
import android.os.Message;

/**
 * Any message ends the refresh with status 1, the same as MainHandler.
 */
class MainRetryHandler extends Handler {
    final MainActivity activity;

    MainRetryHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.refreshLayout.finishRefresh(1);
    }
}
