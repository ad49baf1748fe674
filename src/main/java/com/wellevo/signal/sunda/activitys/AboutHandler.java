/*
 * Passes each message to AboutActivity.handleMessage on the thread whose looper runs this handler,
 * and drops it if that thread has been interrupted.
 */
package com.wellevo.signal.sunda.activitys;

import android.os.Handler;
import android.os.Message;

class AboutHandler extends Handler {

	final AboutActivity activity;
	
	AboutHandler(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if(!Thread.currentThread().isInterrupted()){
			this.activity.handleMessage(msg);
		}
	}
}
