/*
 * Listens for accessibility events and passes the package of each notification-state change to
 * NotificationSettings, so reminders follow the same path as the notification listener service.
 */
package com.wellevo.signal.sunda.notify;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * 辅助功能方式的通知捕获（API 18 以下）：通知栏变化来自提醒列表中的应用时向手环推送提醒
 */
public class NotifyAccessibilityService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Other event types and events without a package name are ignored, since the slot lookup
        // needs a package to match.
        if (event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED && event.getPackageName() != null) {
            NotificationSettings.getInstance().sendRemind(this, event.getPackageName().toString());
        }
    }

    @Override
    public void onInterrupt() {
    }
}
