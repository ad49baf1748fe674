/*
 * Splits the picked time into four digit views by fixed positions 0, 1, 3 and 4, skipping the
 * separator at index 2. For example, "09:45" gives 0, 9, 4 and 5. A string shorter than five
 * characters makes substring throw.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.views.wheel.WheelDatePicker;

class TimeWheelListener implements WheelDatePicker.OnDateSelectListener {
    final TimeSettingActivity activity;

    TimeWheelListener(TimeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(String time) {
        activity.hour1.setText(time.substring(0, 1));
        activity.hour2.setText(time.substring(1, 2));
        activity.minute1.setText(time.substring(3, 4));
        activity.minute2.setText(time.substring(4, 5));

    }
}
