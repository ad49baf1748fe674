/*
 * Opens WheelDatePicker's dialog in its date, mode-numbered and Time forms, sets or drags its
 * wheels, presses the confirm button and checks the string handed to the listener. Every confirmed
 * string is appended to results. confirm returns the newest one after asserting that the dialog
 * closed.
 */
package com.wellevo.signal.sunda.views.wheel;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.wellevo.signal.sunda.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WheelDatePickerTest {

    private WheelDatePicker picker;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = new WheelDatePicker(activity, "");
        picker.setOnDateSelectListener(new WheelDatePicker.OnDateSelectListener() {
            public void onDateChanged(String time) {
                results.add(time);
            }
        });
    }

    private WheelView wheel(int id) {
        return (WheelView) picker.dialog.findViewById(id);
    }

    /**
     * No looper idling is done, so the listener must run during the click itself.
     */
    private String confirm() {
        picker.dialog.findViewById(R.id.btn_datetime_sure).performClick();
        assertFalse(picker.dialog.isShowing());
        return results.get(results.size() - 1);
    }

    @Test
    public void birthdayKeepsTheDayInsideTheNewMonth() {
        picker.show("2023-01-31 08:00:00");
        assertEquals("2023-01-31", confirm());
        picker.show("2023-01-31 08:00:00");
        // Year items count from startYear and month items from 0, so index 1 is February; the day,
        // still 31, must come back as 29 in the leap year 2024.
        wheel(R.id.year).setCurrentItem(2024 - WheelDatePicker.startYear);
        wheel(R.id.month).setCurrentItem(1);
        assertEquals("2024-02-29", confirm());
    }

    @Test
    public void eachModeGivesItsPeriod() {
        // Unpadded input is accepted and the output is zero-padded; the number picks which wheels
        // show and what period comes back.
        picker.show(0, "2024-5-9");
        assertEquals(View.GONE, wheel(R.id.hour).getVisibility());
        assertEquals("2024-05-09", confirm());

        picker.show(1, "2024-7-3");
        assertEquals(View.GONE, wheel(R.id.month).getVisibility());
        assertEquals(View.VISIBLE, wheel(R.id.hour).getVisibility());
        assertEquals("2024-07", confirm());

        picker.show(2, "2024-11-30");
        assertEquals(View.GONE, wheel(R.id.day).getVisibility());
        assertEquals("2024-11", confirm());
    }

    @Test
    public void timeIsReadOnATwelveHourDial() {
        picker.show("Time", "00:35:00");
        // The 00 hour reads as 12 on a twelve-hour dial.
        assertEquals("12:35", confirm());
        picker.show("Time", "13:05:00");
        // Minute items equal the minute, and item -1 comes back as 59; hour 13 comes back as 01.
        wheel(R.id.mins).setCurrentItem(-1);
        assertEquals("01:59", confirm());
    }

    @Test
    public void draggingMovesTheWheelByWholeItems() {
        picker.show("Time", "10:20:00");
        WheelView mins = wheel(R.id.mins);
        final List<String> changes = new ArrayList<>();
        mins.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                changes.add(oldValue + ">" + newValue);
            }
        });
        int h = mins.getItemHeight();
        // Slow steps, so the release is no fling: two items up, then the release leaves it there.
        long down = SystemClock.uptimeMillis();
        int y = 4 * h;
        mins.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Each of four moves, 500 ms apart, goes up half an item, two items in all; the
            // release adds no further movement.
            mins.onTouchEvent(MotionEvent.obtain(down, down + 500 * i, MotionEvent.ACTION_MOVE, 10, y - i * h / 2, 0));
        }
        mins.onTouchEvent(MotionEvent.obtain(down, down + 3000, MotionEvent.ACTION_UP, 10, y - 2 * h, 0));
        // From minute 20, two items up gives 22, with one change event per item, and the wheel has
        // stopped scrolling without any looper idling.
        assertEquals(22, mins.getCurrentItem());
        assertEquals("[20>21, 21>22]", changes.toString());
        assertFalse(mins.isScrolling);
    }
}
