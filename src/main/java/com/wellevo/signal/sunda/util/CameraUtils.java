/*
 * Starts the system still-image camera activity from the given activity, without asking for a
 * result.
 */
package com.wellevo.signal.sunda.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * 打开系统相机（拍照）
 */
public class CameraUtils {

    public static void openCamera(Activity activity) {
        // startActivity throws ActivityNotFoundException when no app handles this action.
        activity.startActivity(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
    }
}
