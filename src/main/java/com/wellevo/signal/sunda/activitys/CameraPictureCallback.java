package com.wellevo.signal.sunda.activitys;

import android.hardware.Camera;
import android.util.Log;

class CameraPictureCallback implements Camera.PictureCallback{

	final CameraActivity activity;
	
	CameraPictureCallback(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		Log.i(CameraActivity.logTag, "onPictureTaken........"+data.length);
		// Empty data returns before anything is saved.
		if(data==null || data.length==0)return;
		if(this.activity.camera!=null)this.activity.camera.stopPreview();
		// Files are named by capture time in milliseconds, as "<millis>.jpg".
		String fileName = System.currentTimeMillis()+".jpg";
		this.activity.saveImage(fileName, data);
		this.activity.camera.startPreview();
		// The flag is cleared only after preview restarts.
		this.activity.capturing = false;
	}
}
