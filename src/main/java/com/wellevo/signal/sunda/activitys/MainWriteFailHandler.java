/*
 * Handler owned by a MainActivity that ignores the message content; built with the no-argument
 * constructor, it runs on the Looper of the thread that creates it.
 */
package com.wellevo.signal.sunda.activitys;

import android.os.Handler;
import android.os.Message;

/**
 * Any message ends the refresh with status 1, the same as MainTimeUnsetHandler.
 */
class MainWriteFailHandler extends Handler {
    final MainActivity activity;

    MainWriteFailHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.refreshLayout.finishRefresh(1);
    }
}
