/*
 * Checks the sweep angle that MyCircleProgress draws when the target is zero and when the progress
 * exceeds the target. drawnSweep draws the ring onto a bitmap canvas and reads the last arc from
 * the canvas history.
 */
package com.wellevo.signal.sunda.views;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MyCircleProgressTest {

    /** With no target (max 0) the ring is drawn empty; past the target it is full. */
    @Test
    public void ringAtMaxZeroIsEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        MyCircleProgress ring = new MyCircleProgress(activity, null);
        ring.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // The ring must be measured and laid out before drawnSweep can draw it.
        ring.layout(0, 0, 200, 200);

        // With max 0, 3000 gives a sweep of 0 rather than any fraction of a circle.
        ring.setProgress(3000, 0);
        assertEquals(0f, drawnSweep(ring), 0f);
        // 12000 of 10000 is capped at a full 360 degrees.
        ring.setProgress(12000, 10000);
        assertEquals(360f, drawnSweep(ring), 0f);
    }

    private static float drawnSweep(View ring) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        ring.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        // Only the last arc is read, so this relies on the progress arc being the final arc drawn.
        return shadow.getDrawnArc(shadow.getArcPaintHistoryCount() - 1).sweepAngle;
    }
}
