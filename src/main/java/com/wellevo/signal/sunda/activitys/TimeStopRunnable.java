/*
 * Stops the rotation on TimeSettingActivity. It cancels the resend loop, sets rotation 2 and
 * isStop, and sends that state. It then schedules activity.stopRunnable again after 1000 ms, so
 * the stop repeats until CircleListener's movement branch removes it.
 */
package com.wellevo.signal.sunda.activitys;

class TimeStopRunnable implements Runnable {
    final TimeSettingActivity activity;

    TimeStopRunnable(TimeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.removeCallbacks(activity.resendRunnable);
        activity.rotation = 2;
        activity.isStop = true;
        activity.sendRotation();
        activity.handler.postDelayed(activity.stopRunnable, 1000);
    }
}
