/*
 * Builds a DragLayout with two empty children at 1000 by 1600 px and drives it with raw touch
 * events. It checks the fractions its listener reports, the Open and Close states, and where the
 * main pane ends up.
 */
package com.wellevo.signal.sunda.views.leftmenu;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DragLayoutTest {

    /** A drag reports its fraction; released past half it opens the pane, and close() brings it back. */
    @Test
    public void dragOpensAndReportsProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        DragLayout drag = new DragLayout(activity, null);
        drag.addView(new RelativeLayout(activity));
        drag.addView(new RelativeLayout(activity));
        final List<String> calls = new ArrayList<String>();
        drag.setDragListener(new DragLayout.OnDragListener() {
            @Override
            public void onOpen() {
                calls.add("open");
            }

            @Override
            public void onDrag(float percent) {
                calls.add(String.valueOf(percent));
            }

            @Override
            public void onClose() {
                calls.add("close");
            }
        });
        // A measure and layout pass before the first touch, so the 1000 px width that the range is
        // taken from is already set.
        layout(drag);

        touch(drag, MotionEvent.ACTION_DOWN, 10);
        // A single move from x 10 to 400 is a 390 px drag.
        touch(drag, MotionEvent.ACTION_MOVE, 400);
        touch(drag, MotionEvent.ACTION_UP, 400);
        // Another layout after release; by then the pane is expected to be fully open, with onDrag
        // reporting 1.0 before onOpen.
        layout(drag);

        // range = 0.6 of 1000 px: 390 px is 0.65
        assertEquals(Arrays.asList("0.65", "1.0", "open"), calls);
        assertEquals(DragLayout.DragStatus.Open, drag.getStatus());
        // Open puts the main pane's left edge at the full range, 0.6 × 1000 = 600.
        assertEquals(600, drag.getVg_main().getLeft());

        drag.close();
        layout(drag);
        assertEquals(DragLayout.DragStatus.Close, drag.getStatus());
        assertEquals(0, drag.getVg_main().getLeft());
    }

    private static void layout(View view) {
        // Exact specs fix the size at 1000 by 1600 whatever the children ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1600);
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 500, 0));
    }
}
