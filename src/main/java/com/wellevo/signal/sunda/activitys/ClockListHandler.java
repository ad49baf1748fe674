/*
 * Passes each message to ClockListActivity.handleMessage on this handler's looper thread, unless
 * that thread has been interrupted.
 */
package com.wellevo.signal.sunda.activitys;

import android.os.Handler;
import android.os.Message;

class ClockListHandler extends Handler{

	final ClockListActivity activity;
	
	ClockListHandler(ClockListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(!Thread.currentThread().isInterrupted()){
			this.activity.handleMessage(msg);
		}
	}

}
