/*
 * Handles the three actions of a dialog shown from RemindActivity. Only the second action does
 * anything: it opens a system settings screen through the NotificationSettings singleton. The
 * first and third actions are empty.
 */
package com.wellevo.signal.sunda.activitys;

import android.os.Build;

import com.wellevo.signal.sunda.notify.NotificationSettings;
import com.wellevo.signal.sunda.views.dialog.ThreeActionCallback;

class NotifyDialogListener implements ThreeActionCallback {
    final RemindActivity activity;

    NotifyDialogListener(RemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirst() {

    }

    @Override
    public void onSecond() {
        // Notification listener access exists from Jelly Bean MR2. Older versions fall back to
        // accessibility settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            NotificationSettings.getInstance().openNotificationListenerSettings();
        } else {
            NotificationSettings.getInstance().openAccessibilitySettings();
        }
    }

    @Override
    public void onThird() {

    }
}
