/*
 * Receives phone state changes and, each time the state is ringing, asks the shared
 * NotificationSettings to push reminder slot 0; that call checks the user's switch and the
 * connection itself.
 */
package com.wellevo.signal.sunda.notify;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 来电监听：来电响铃时向手环推送来电提醒（提醒位 0）
 */
public class CallStateListener extends PhoneStateListener {
    private final Context context;

    public CallStateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        // Idle and off-hook states send nothing; only a ringing state triggers a push.
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            NotificationSettings.getInstance().sendRemind(context, 0);
        }
    }
}
