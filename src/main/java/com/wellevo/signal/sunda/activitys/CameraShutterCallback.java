/*
 * Each time the shutter fires, turns off the shutter sound of the activity's camera through
 * enableShutterSound(false).
 */
package com.wellevo.signal.sunda.activitys;

import android.hardware.Camera;

class CameraShutterCallback implements Camera.ShutterCallback {

	final CameraActivity activity;
	
	CameraShutterCallback(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onShutter() {
		this.activity.camera.enableShutterSound(false);
	}
}
