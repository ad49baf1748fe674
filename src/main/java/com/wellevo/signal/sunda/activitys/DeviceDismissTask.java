/*
 * Closes the shared prompt dialog for DeviceActivity through PromptDialog.dismiss when run.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.views.dialog.PromptDialog;

class DeviceDismissTask implements Runnable {

	final DeviceActivity activity;
	
	DeviceDismissTask(DeviceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		PromptDialog.dismiss();
	}
	
}
