/*
 * Checks that dragging PickerView moves the selection by whole rows and wraps at both ends of the
 * list. Each drag sends a down, one move and an up event. The listener collects every value it
 * reports, and the final list is compared with the values expected after each drag.
 */
package com.wellevo.signal.sunda.views;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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
public class PickerViewTest {

    /** A drag up by one row picks the next value, and the values wrap around at both ends. */
    @Test
    public void dragReportsThePickedValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        PickerView picker = new PickerView(activity, null);
        List<String> hours = new ArrayList<String>();
        for (int i = 0; i < 24; i++) {
            hours.add(String.valueOf(i));
        }
        // The 24 values are "0" to "23", so index and value match.
        picker.setData(hours);
        final List<String> picked = new ArrayList<String>();
        picker.setOnPickerListener(new PickerView.PickerListener() {
            @Override
            public void onPicked(String value) {
                picked.add(value);
            }
        });
        // five rows of 50 px
        picker.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 100, 250);

        picker.setSelected(5);
        // A 50 px drag upward is one row: from "5" to "6".
        drag(picker, 125, 75);
        picker.setSelected(23);
        // Moving up one row from "23" wraps around to "0".
        drag(picker, 125, 75);
        // Starting from "0", a 100 px drag downward moves back two rows and wraps around to "22".
        drag(picker, 125, 225);

        assertEquals(Arrays.asList("6", "0", "22"), picked);
    }

    private static void drag(View view, float fromY, float toY) {
        // All three events carry the same time, and the single move covers the whole distance.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50, toY, 0));
    }
}
