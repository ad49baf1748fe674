/*
 * Three-action dialog callback bound to a DeviceActivity, whose unbinding field it sets before
 * asking the shared DeviceManager to disconnect.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.views.dialog.ThreeActionCallback;

class UnbindDialogListener implements ThreeActionCallback {

	final DeviceActivity activity;
	
	UnbindDialogListener(DeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFirst() {
		
	}

	@Override
	public void onSecond() {
		// Marks the activity as unbinding before the disconnect starts; only this action does
		// anything.
		this.activity.unbinding = true;
		DeviceManager.getInstance().disconnect();
	}

	@Override
	public void onThird() {
		
	}
}
