/*
 * Checks and opens the system screens for notification access and accessibility, and turns an
 * incoming call or app notification into a reminder write to the connected device. The listener
 * services and the call listener all reach it through the synchronized singleton: a package name
 * is first mapped to its slot index, then that slot is tested against the binary "remind"
 * preference before anything is written.
 */
package com.wellevo.signal.sunda.notify;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.database.PrefsStore;

import org.xutils.x;

/**
 * 消息提醒设置：通知使用权、辅助功能的开启与跳转，以及按 "remind" 开关向手环推送提醒
 */
public class NotificationSettings {

    private static NotificationSettings instance;

    private String tag = NotificationSettings.class.getSimpleName();

    /**
     * 各提醒位对应的应用包名，下标即提醒开关中的位：0 来电 1 短信 2 qq 3 微信 4 twitter 5 facebook
     * 6 whatsapp 7 skype
     */
    private String[] remindPackages = {null, "com.android.mms", "com.tencent.mobileqq", "com.tencent.mm",
            "com.twitter.android", "com.facebook.katana", "com.whatsapp", "com.skype.raider"};

    public static synchronized NotificationSettings getInstance() {
        if (instance == null) {
            instance = new NotificationSettings();
        }
        return instance;
    }

    public boolean isNotificationListenerEnabled() {
        // The secure setting lists enabled listener components as text; a substring match on the
        // package name accepts any listener of this app, and a null setting means none is enabled.
        String flat = Settings.Secure.getString(x.app().getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(x.app().getPackageName());
    }

    public boolean isAccessibilityEnabled() {
        String flat = Settings.Secure.getString(x.app().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return flat != null && flat.contains(x.app().getPackageName());
    }

    public void openNotificationListenerSettings() {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        // The activity is started from the application context rather than an Activity, which
        // Android allows only with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        x.app().startActivity(intent);
    }

    public void openAccessibilitySettings() {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        x.app().startActivity(intent);
    }

    /**
     * 收到某应用的通知时推送提醒，不在提醒列表中的应用不推送
     */
    void sendRemind(Context context, String packageName) {
        // Starts at 1 because slot 0, the call slot, has no package and is sent by
        // CallStateListener with the slot number directly; the loop does not stop at a match, so a
        // package listed twice would push twice.
        for (int i = 1; i < remindPackages.length; i++) {
            if (TextUtils.equals(remindPackages[i], packageName)) {
                sendRemind(context, i);
            }
        }
    }

    /**
     * 该位在 "remind" 开关中打开且手环已连接时，向手环写 0x04 提醒
     */
    void sendRemind(Context context, int type) {
        String remind = PrefsStore.getInstance(context).getString("remind", "");
        // The preference is read as a base-2 number whose lowest bit is slot 0: "101" gives 5, so
        // slots 0 and 2 pass and slot 1 is skipped. An empty string turns every slot off.
        if (TextUtils.isEmpty(remind) || ((Integer.valueOf(remind, 2) >> type) & 1) == 0) {
            Log.i(tag, "remind off: " + type);
            return;
        }
        // A reminder whose slot is on but finds no connection is dropped, not kept for later.
        if (CommandBuilder.getInstance().isConnected(null)) {
            DeviceManager.getInstance().getBleManager().writeCommand(CommandBuilder.getInstance().buildRemind(type));
        }
    }
}
