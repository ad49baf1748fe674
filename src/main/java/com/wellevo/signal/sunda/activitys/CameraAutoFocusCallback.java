/*
 * When autofocus succeeds, clears any one-shot preview callback on the activity's camera; a failed
 * focus leaves that callback in place.
 */
package com.wellevo.signal.sunda.activitys;

import android.hardware.Camera;

class CameraAutoFocusCallback implements Camera.AutoFocusCallback {

	final CameraActivity activity;
	
	CameraAutoFocusCallback(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		if (success) {
            this.activity.camera.setOneShotPreviewCallback(null);
        }
	}
	
}
