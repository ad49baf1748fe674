/*
 * ThreeActionCallback tied to a MainActivity, which it passes to CameraUtils.openCamera when the
 * second action is chosen; the first and third actions change nothing.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.util.CameraUtils;
import com.wellevo.signal.sunda.views.dialog.ThreeActionCallback;

class MainCameraDialogListener implements ThreeActionCallback {

	final MainActivity activity;
	
	MainCameraDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFirst() {
	}

	/**
	 * Only the second dialog action does anything: it opens the camera.
	 */
	@Override
	public void onSecond() {
		CameraUtils.openCamera(this.activity);
	}

	@Override
	public void onThird() {
		
	}
}
