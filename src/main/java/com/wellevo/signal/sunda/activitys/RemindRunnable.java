/*
 * Wraps RemindActivity.checkNotificationEnabled as a Runnable, so the check can be posted or
 * delayed on a handler.
 */
package com.wellevo.signal.sunda.activitys;

class RemindRunnable implements Runnable {
    final RemindActivity activity;

    RemindRunnable(RemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkNotificationEnabled();
    }
}
