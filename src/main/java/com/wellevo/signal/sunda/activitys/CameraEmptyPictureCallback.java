/*
 * Picture callback that ignores the bytes it receives, so any data routed to it is dropped.
 */
package com.wellevo.signal.sunda.activitys;

import android.hardware.Camera;

class CameraEmptyPictureCallback implements Camera.PictureCallback{

	final CameraActivity activity;
	
	CameraEmptyPictureCallback(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
	}
	
}
