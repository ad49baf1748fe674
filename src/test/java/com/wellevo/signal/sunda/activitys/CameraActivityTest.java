/*
 * Exercises the camera screen under Robolectric with a shadow camera that hands the activity's
 * JPEG callback whatever the static picture holds. The tests start the app through TestSupport and
 * register a camera info so the activity can open a camera. They then drive the shutter view, the
 * flash dialog and the band's button, and check the files written to the external pictures
 * directory. The static picture is shared by the shadow and the tests, so a test that sets it to
 * null must restore it in a finally block or later captures get no bytes. The third test clears
 * the camera info so opening fails, then hands the camera screen's result to the main screen.
 */
package com.wellevo.signal.sunda.activitys;

import android.hardware.Camera;
import android.os.Environment;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.TestSupport;
import com.wellevo.signal.sunda.band.Band;
import com.wellevo.signal.sunda.views.dialog.DialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shadow is registered for every test in the class, so each Camera the activity uses is backed
 * by JpegCamera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraActivityTest.JpegCamera.class)
public class CameraActivityTest {

    /**
     * These are the exact contents every saved picture must hold: the shadow delivers this array
     * through picture, and the first test compares each file with it byte for byte.
     */
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0, (byte) 0xFF, (byte) 0xD9};

    /** What the next picture carries: JPEG bytes, or null for a capture that failed. */
    static byte[] picture = JPEG;

    /** Robolectric's camera, whose pictures carry JPEG bytes instead of none. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * The shutter and raw callbacks go to the base shadow, while the JPEG callback is served
         * here with the current picture.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The base shadow gets null in place of the JPEG callback, so the call on the next
            // line is the only JPEG delivery and each capture yields exactly one.
            super.takePicture(shutter, raw, null);
            // The camera argument is null; the activity must pass a non-null JPEG callback, or
            // this line throws NullPointerException.
            jpeg.onPictureTaken(picture, null);
        }
    }

    /** Takes a picture from the shutter and from the band's button, with the flash picked in the dialog. */
    @Test
    public void picksAFlashModeAndTakesPictures() throws Exception {
        // The returned Band records what the app sends and can press its own button later in the
        // test.
        Band band = TestSupport.startApp(true);
        // Time is advanced so the band started above is connected before the button press relies
        // on it.
        TestSupport.idle(6000);
        // Without a camera info the activity has no camera to open; the third test clears it to
        // get exactly that failure.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // The screen opens with the flash off, before any dialog choice.
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.camera.getParameters().getFlashMode());

        // The first picture comes from the on-screen shutter view.
        TestSupport.click(activity.findViewById(R.id.camera_bottom_center));
        TestSupport.idle(1000);
        TestSupport.click(activity.findViewById(R.id.camera_top_left));
        // This option maps to flashMode 2, which the camera's parameters must show as auto.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_camera_bottom_left_ll).performClick();
        assertEquals(2, activity.flashMode);
        assertEquals(Camera.Parameters.FLASH_MODE_AUTO, activity.camera.getParameters().getFlashMode());
        // pictures are named by the wall-clock millisecond
        Thread.sleep(5);
        // The second picture is triggered from the band side; the idle lets the app handle the
        // band's frame and save the file.
        band.pressButton();
        TestSupport.idle(1000);

        File[] pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // Two files show that the band's picture didn't overwrite the shutter's.
        assertEquals(2, pictures.length);
        for (File picture : pictures) {
            assertTrue(picture.getName().endsWith(".jpg"));
            assertArrayEquals(JPEG, Files.readAllBytes(picture.toPath()));
        }
    }

    @Test
    public void aFailedCaptureSavesNothingAndTheNextPictureIsTaken() throws Exception {
        TestSupport.startApp(true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // A null picture makes the next capture fail; the finally block restores the bytes even if
        // the click throws, so other tests aren't affected.
        picture = null;
        try {
            TestSupport.click(activity.findViewById(R.id.camera_bottom_center));
        } finally {
            picture = JPEG;
        }
        TestSupport.click(activity.findViewById(R.id.camera_bottom_center));
        // One file means the failed capture wrote nothing and the shutter still worked afterwards.
        assertEquals(1, activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles().length);
    }

    /** A camera that can't be opened closes its screen with RESULT_OK, and the main screen asks for the permission. */
    @Test
    public void aCameraThatCantOpenBringsTheMainScreensDialog() throws Exception {
        // The app starts without a band; this test needs only the main screen and the camera
        // screen.
        TestSupport.startApp(false);
        // With no camera info, the camera screen can't open a camera and finishes right away.
        ShadowCamera.clearCameraInfo();
        // DialogHelper's static last dialog is cleared so one left over from an earlier test can't
        // keep the main screen's dialog from showing.
        TestSupport.setStatic(DialogHelper.class, "currentDialog", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.main_sub_camera));
        // The main screen starts the camera for a result, and that request's intent builds the
        // camera activity.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request.intent).setup().get();
        assertTrue(camera.isFinishing());

        // The camera's result code and intent are fed back by hand, since nothing here delivers
        // them on finish.
        shadowOf(main).receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content);
        assertEquals(main.getString(R.string.dialog_camera_authority_management), content.getText().toString());
    }
}
