/*
 * Passes each message to ClockInfoActivity.handleMessage on this handler's looper thread, and
 * skips it when that thread is interrupted.
 */
package com.wellevo.signal.sunda.activitys;

import android.os.Handler;
import android.os.Message;

class ClockInfoHandler extends Handler {

	final ClockInfoActivity activity;
	
	ClockInfoHandler(ClockInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if(!Thread.currentThread().isInterrupted()){
			this.activity.handleMessage(msg);
		}
	}
}
