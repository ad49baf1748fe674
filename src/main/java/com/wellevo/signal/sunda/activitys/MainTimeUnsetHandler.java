/*
 * Handler owned by a MainActivity that touches only its refreshLayout and never reads what or obj.
 */
package com.wellevo.signal.sunda.activitys;

import android.os.Handler;
import android.os.Message;

/**
 * Any message just ends the refresh with status 1.
 */
class MainTimeUnsetHandler extends Handler {
    final MainActivity activity;

    MainTimeUnsetHandler(MainActivity activity) {
        // The no-argument Handler constructor binds to the creating thread's Looper, so this must
        // be built on a thread that has one.
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.refreshLayout.finishRefresh(1);
    }
}
