/*
 * Remote-shutter camera screen. onCreate opens the camera, or finishes at once with RESULT_OK when
 * that fails, then applies the current flash mode and hooks the preview surface, whose callbacks
 * start and stop the preview. A picture is taken from the shutter button or from message 76, and
 * the capturing flag turns further requests into no-ops while it is set. On resume a CameraHandler
 * for this activity becomes the application's handler, and onDestroy releases the camera.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.views.dialog.CameraDialog;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 遥控拍照：快门键或手环按键拍照
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback {

	static String logTag = CameraActivity.class.getSimpleName();

	@ViewInject(R.id.camera_preview_view)
	private SurfaceView previewView;

	/**
	 * Null until openCamera succeeds and again after onDestroy; each method that uses it checks
	 * for null first.
	 */
	Camera camera;
	/** 闪光灯：0 开，1 关，2 自动，3 防红眼 */
	int flashMode = 1;
	/**
	 * Set by takePicture before any camera call; while it is true, takePicture returns at once.
	 */
	boolean capturing;

	/**
	 * Returns false when there is no camera or it can't be opened (no permission, in use).
	 */
	private boolean openCamera() {
		try {
			if (Camera.getNumberOfCameras() > 0) {
				// Camera.open() with no argument opens the first back-facing camera and returns
				// null when there is none, so camera can stay null even with a count above zero.
				camera = Camera.open();
			}
		} catch (RuntimeException e) {
			Log.e(logTag, "open camera failed", e);
		}
		return camera != null;
	}

	private void setFlashMode(String mode) {
		if (camera != null) {
			// getParameters hands back a copy, so the new mode only takes effect once the whole
			// set is passed back to setParameters.
			Camera.Parameters parameters = camera.getParameters();
			parameters.setFlashMode(mode);
			camera.setParameters(parameters);
		}
	}

	void turnOnFlash() {
		setFlashMode(Camera.Parameters.FLASH_MODE_ON);
	}

	void turnOffFlash() {
		setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
	}

	void turnAutoFlash() {
		setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
	}

	void turnRedEyeFlash() {
		setFlashMode(Camera.Parameters.FLASH_MODE_RED_EYE);
	}

	/**
	 * 拍照，上一张未保存完时不拍
	 */
	private void takePicture() {
		if (camera == null || capturing) {
			return;
		}
		capturing = true;
		camera.autoFocus(new CameraAutoFocusCallback(this));
		camera.takePicture(new CameraShutterCallback(this),
				new CameraEmptyPictureCallback(this), new CameraPictureCallback(this));
	}

	/**
	 * 保存到应用的图片目录
	 */
	void saveImage(String fileName, byte[] data) {
		// The file goes in this app's external Pictures folder; an existing file of the same name
		// is truncated and overwritten.
		File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			out.write(data);
		} catch (IOException e) {
			Log.e(logTag, "save image failed", e);
		} finally {
			// out stays null when the stream could not be opened, so only an opened stream is
			// closed.
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Event(value = { R.id.camera_top_left, R.id.camera_bottom_center })
	private void onXutilsClick(View view) {
		switch (view.getId()) {
		case R.id.camera_top_left: // 闪光灯
			// The dialog gets flashMode to mark the current choice; the selection comes back
			// through CameraModeListener.
			CameraDialog.show(this, flashMode, new CameraModeListener(this));
			break;
		case R.id.camera_bottom_center: // 快门
			takePicture();
			break;
		}
	}

	/**
	 * 76: the band's button, taken as the shutter.
	 */
	protected void handleMessage(Message msg) {
		if (msg.what == 76) {
			takePicture();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Preview only starts when a camera is open; onCreate adds this callback only after
		// openCamera has succeeded.
		if (camera != null) {
			try {
				camera.setPreviewDisplay(holder);
				camera.startPreview();
			} catch (IOException e) {
				Log.e(logTag, "preview failed", e);
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only the preview stops here; the camera stays open until onDestroy.
		if (camera != null) {
			camera.stopPreview();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_camera);
		// Fills @ViewInject fields such as previewView and binds the @Event method; it needs the
		// layout set just above.
		x.view().inject(this);
		// RESULT_OK tells the main screen to ask for the camera permission.
		if (!openCamera()) {
			setResult(RESULT_OK);
			finish();
			return;
		}
		// the flash mode that the dialog marks
		new CameraModeListener(this).onItemSelected(flashMode);
		previewView.getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new handler is installed on every resume, replacing whatever screen set it last, so
		// the application handler belongs to this screen while it is in front.
		MyApplication.getInstance().handler = new CameraHandler(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (camera != null) {
			// Set to null after release so no later callback touches a released camera.
			camera.release();
			camera = null;
		}
	}

}
