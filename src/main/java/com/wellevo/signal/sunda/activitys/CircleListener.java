/*
 * Turns angle samples from a CirclerView touch into rotation commands for TimeSettingActivity.
 * Each sample is compared with the previous one stored in activity.angle. A rise or fall of more
 * than one unit counts as movement in one direction, and anything smaller counts as still.
 * Movement cancels any pending stopRunnable and may start resendRunnable on the activity's
 * handler. Stillness, or lifting the finger, schedules stopRunnable. The counters and the
 * rotation, isStop and touching fields are shared with TimeTickRunnable and TimeStopRunnable.
 */
package com.wellevo.signal.sunda.activitys;

import android.util.Log;

import com.wellevo.signal.sunda.views.CirclerView;

class CircleListener implements CirclerView.OnTouchAngleListener {
    final TimeSettingActivity activity;

    CircleListener(TimeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAngleChanged(double difAngle) {
        // The view follows the raw angle in every branch, even when the change is inside the dead
        // band.
        activity.rotateView.setRotation((float) difAngle);
        // This is a one-unit dead band. With a previous angle of 30, a sample of 31.5 counts as a
        // rise, while 30.8 falls through to the still branch.
        if (difAngle > (activity.angle + 1)) {
            activity.stillCount = 0;
            activity.handler.removeCallbacks(activity.stopRunnable);
            activity.anticlockwiseCount = 0;
            // Starts sending only on the second rise in a row, and only if the direction changed.
            // Repeated samples do not restart resendRunnable.
            if (activity.clockwiseCount == 1 && activity.rotation != 0) {
                Log.e(activity.tag, "顺时针滑动，1次且不为0，开始发命令");
                activity.isStop = false;
                activity.rotation = 0;
                activity.handler.postDelayed(activity.resendRunnable, 10);
            }
            activity.clockwiseCount++;
        } else if (difAngle < (activity.angle - 1)) {
            activity.stillCount = 0;
            activity.handler.removeCallbacks(activity.stopRunnable);
            activity.clockwiseCount = 0;
            // The same rule for falling angles, with anticlockwiseCount as the counter and rotation 1.
            if (activity.anticlockwiseCount == 1 && activity.rotation != 1) {
                Log.e(activity.tag, "逆时针滑动，1次且不为1，开始发命令");
                activity.isStop = false;
                activity.rotation = 1;
                activity.handler.postDelayed(activity.resendRunnable, 10);
            }
            activity.anticlockwiseCount++;
        } else {
            // A still sample breaks both direction runs, so the next movement needs two samples in
            // a row again before sending starts.
            activity.clockwiseCount = 0;
            activity.anticlockwiseCount = 0;
            // stopRunnable is posted once, 500 ms after the first still sample, and only while not
            // already stopped. Later still samples only raise stillCount until movement resets it.
            if (activity.stillCount == 0 && !activity.isStop) {
                Log.e(activity.tag, "停止滑动，0次开始计时");
                activity.handler.postDelayed(activity.stopRunnable, 500);
            }
            activity.stillCount++;
        }
        // The angle is stored last, so the next sample is compared against this one.
        activity.angle = difAngle;
    }

    @Override
    public void onTouchDown(double downAngle) {
        Log.e(activity.tag, "touchDown");
        activity.touching = true;
    }

    @Override
    public void onTouchUp(double upAngle) {
        Log.e(activity.tag, "touchUP isStop = " + activity.isStop);
        activity.touching = false;
        // Lifting the finger ends the resend loop at once.
        activity.handler.removeCallbacks(activity.resendRunnable);
        if (!activity.isStop) {
            activity.handler.removeCallbacks(activity.stopRunnable);
            // If rotation was not already stopped, any pending 500 ms stop is replaced by one that
            // runs after 10 ms.
            activity.handler.postDelayed(activity.stopRunnable, 10);
        }
    }
}
