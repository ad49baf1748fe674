/*
 * Receives every posted status-bar notification from the system and hands its package name to
 * NotificationSettings, which ignores packages outside its list.
 */
package com.wellevo.signal.sunda.notify;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * 通知监听（API 18 及以上）：提醒列表中的应用发出通知时向手环推送提醒
 */
public class NotificationService extends NotificationListenerService {

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        NotificationSettings.getInstance().sendRemind(this, sbn.getPackageName());
    }

    /**
     * A removed notification sends nothing to the device.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }
}
