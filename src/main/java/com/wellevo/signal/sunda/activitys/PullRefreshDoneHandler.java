/*
 * A Handler tied to the looper of the thread that constructs it. Every message it gets, whatever
 * its what code, ends the given PullToRefreshLayout's refresh state by calling finishRefresh(1).
 */
package com.wellevo.signal.sunda.activitys;

import android.os.Handler;
import android.os.Message;

import com.wellevo.signal.sunda.views.pull.PullToRefreshLayout;

class PullRefreshDoneHandler extends Handler {
    final MainRefreshListener listener;
    private final PullToRefreshLayout layout;

    PullRefreshDoneHandler(MainRefreshListener listener, PullToRefreshLayout layout) {
        super();
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        this.layout.finishRefresh(1);
    }
}
