/*
 * Puts the wheel's picked string straight into birthdayText. onRightClick later stores that text
 * as the birthday and derives the age from it.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.views.wheel.WheelDatePicker;

class UserInfoWheelListener implements WheelDatePicker.OnDateSelectListener {
    final UserInfoActivity activity;

    UserInfoWheelListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateChanged(String time) {
        activity.birthdayText.setText(time);
    }
}
