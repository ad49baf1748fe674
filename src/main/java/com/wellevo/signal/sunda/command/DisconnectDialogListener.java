/*
 * Handles the three button callbacks of the disconnect dialog. The first two only log, and the
 * third opens DeviceActivity from the context given when isConnected built the listener.
 */
package com.wellevo.signal.sunda.command;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.wellevo.signal.sunda.activitys.DeviceActivity;
import com.wellevo.signal.sunda.views.dialog.ThreeActionCallback;

class DisconnectDialogListener implements ThreeActionCallback {
    /**
     * Holds the Activity passed to isConnected, which has already been cast to Activity there.
     */
    private final Context context;

    DisconnectDialogListener(CommandBuilder commandBuilder, Context context) {

        this.context = context;
    }

    @Override
    public void onFirst() {
        Log.i(CommandBuilder.TAG, "onRightClick");
    }

    @Override
    public void onSecond() {
        Log.i(CommandBuilder.TAG, "onLeftClick");
    }

    @Override
    public void onThird() {
        Log.i(CommandBuilder.TAG, "onBtnClick");
        // Starting the screen needs the stored context, so the listener must not outlive that
        // Activity.
        context.startActivity(new Intent(context, DeviceActivity.class));

    }
}
