/*
 * Saves a captured picture. It stops the preview, writes the bytes through saveImage under a name
 * built from the millisecond clock, restarts the preview and clears activity.capturing so another
 * capture can begin.
 */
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
		Log.i(CameraActivity.logTag, "onPictureTaken........"+(data==null ? 0 : data.length));
		// Empty data saves nothing; the preview goes on and the next picture may be taken.
		if(data==null || data.length==0){
			if(this.activity.camera!=null)this.activity.camera.startPreview();
			this.activity.capturing = false;
			return;
		}
		if(this.activity.camera!=null)this.activity.camera.stopPreview();
		// For example, a currentTimeMillis of 1234 gives the name "1234.jpg".
		String fileName = System.currentTimeMillis()+".jpg";
		this.activity.saveImage(fileName, data);
		this.activity.camera.startPreview();
		this.activity.capturing = false;
	}
}
