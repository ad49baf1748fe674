/*
 * While activity.touching is set, sends the current rotation and schedules resendRunnable again
 * after one second. Once touching is false, the loop ends on its next run.
 */
package com.wellevo.signal.sunda.activitys;

class TimeTickRunnable implements Runnable {
    final TimeSettingActivity activity;

    TimeTickRunnable(TimeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.touching) {
            activity.sendRotation();
            activity.handler.postDelayed(activity.resendRunnable, 1000);
        }
    }
}
