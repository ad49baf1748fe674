/*
 * Applies a flash mode chosen in the camera dialog by saving the position on the activity and
 * calling the CameraActivity flash method that matches it.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.views.dialog.CameraDialog;

class CameraModeListener implements CameraDialog.CameraItemListener {

	final CameraActivity activity;
	
	CameraModeListener(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position) {
		// The position is saved before the switch runs, so a value outside 0..3 is still stored
		// even though no flash method is called.
		activity.flashMode = position;
		switch (position) {
        	case 0:
        		this.activity.turnOnFlash();
        		break;
        	case 1:
        		this.activity.turnOffFlash();
        		break;
        	case 2:
        		this.activity.turnAutoFlash();
        		break;
        	case 3:
        		this.activity.turnRedEyeFlash();
        		break;
        	default:
        		break;
        }
		
	}
}
