/*
 * Checks that LineView points start at the top and move down over time to their target rows once
 * the view is laid out. The main looper is advanced by hand, first briefly to catch a point still
 * moving, then long enough for every point to arrive.
 */
package com.wellevo.signal.sunda.views;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RefreshTaskTest {

    @Test
    public void pointsGlideFromTheTopToTheirRows() {
        // setup() takes the activity through to resumed, so the content view set below is laid
        // out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LineView view = new LineView(activity);
        view.setBottomTextList(new ArrayList<>(Arrays.asList("Mon", "Tue", "Wed")));
        view.setDataList(new ArrayList<>(Arrays.asList(3, 9, 0)));
        // Before layout, the point for value 0 still sits at y 0.
        assertEquals(0, view.points.get(2).y);
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        // After 25 ms, the point for value 0 has started moving down but has not yet reached its
        // target.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        assertTrue(view.points.get(2).y > 0 && !view.points.get(2).isAtTarget());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (LineView.DataPoint dp : view.points) {
            assertTrue(dp.isAtTarget());
        }
        // The lowest value sits lowest.
        assertTrue(view.points.get(2).y > view.points.get(0).y && view.points.get(0).y > view.points.get(1).y);
    }
}
