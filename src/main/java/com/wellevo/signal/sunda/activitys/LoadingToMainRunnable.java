/*
 * When run, starts MainActivity and then finishes the loading activity, so returning from
 * MainActivity does not come back to it.
 */
package com.wellevo.signal.sunda.activitys;

import android.content.Intent;

class LoadingToMainRunnable implements Runnable {
    final loadingActivity activity;

    LoadingToMainRunnable(loadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
