/*
 * Checks that a CirclerView built in code, with no attributes, can be measured, laid out and drawn
 * under Robolectric without throwing.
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

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CirclerViewTest {

    /** A dial made in code, with no attributes, has its paints and draws. */
    @Test
    public void dialMadeInCodeDraws() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        CirclerView dial = new CirclerView(activity);
        // EXACTLY specs fix the size at 400 by 400, so layout and draw work on a known size.
        dial.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        dial.layout(0, 0, 400, 400);
        // Nothing about the pixels is asserted; the test passes if drawing returns.
        dial.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }
}
