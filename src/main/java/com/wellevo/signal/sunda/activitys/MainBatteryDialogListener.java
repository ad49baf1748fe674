/*
 * Implements ThreeActionCallback for use with a MainActivity, holding that activity from
 * construction in a final field.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.views.dialog.ThreeActionCallback;

/**
 * None of the three dialog actions does anything here.
 */
class MainBatteryDialogListener implements ThreeActionCallback {
    final MainActivity activity;

    MainBatteryDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {

    }

    @Override
    public void onSecond() {

    }

    @Override
    public void onThird() {

    }
}
