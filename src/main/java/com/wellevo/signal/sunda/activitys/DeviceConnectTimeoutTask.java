/*
 * Posted by DeviceItemClickListener, this task dismisses the connecting prompt once the connection
 * wait has run out.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.views.dialog.PromptDialog;

class DeviceConnectTimeoutTask implements Runnable {

	final DeviceItemClickListener listener;
	
	DeviceConnectTimeoutTask(DeviceItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		PromptDialog.dismiss();
	}
	
}
