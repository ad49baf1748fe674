package com.wellevo.signal.sunda.activitys;

import android.os.Handler;
import android.os.Message;

class MainHandler2 extends Handler {

	final MainActivity activity;
	
	MainHandler2(MainActivity ac) {
		this.activity = ac;
	}

	@Override
	public void handleMessage(Message msg) {
		if(!Thread.currentThread().isInterrupted()){
			this.activity.handleMessage(msg);
		}
	}
}
