/*
 * Runs after the client's start delay and binds to ActionBleService unless a controller is already
 * attached. The bindService result goes into owner.bound so that shutdown knows whether to unbind;
 * a failed bind is only logged.
 */
package com.obnobex.wellevo.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obnobex.wellevo.ActionBleService;
import com.obnobex.wellevo.callback.BleController;

class BindServiceTask implements Runnable {
    final BleServiceClient owner;

    BindServiceTask(final BleServiceClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!(owner.bleController instanceof BleController)) {
            Intent intent = new Intent(owner.context, ActionBleService.class);
            boolean result = owner.context.bindService(intent, owner.connection, Context.BIND_AUTO_CREATE);
            owner.bound = result;
            if (!result) {
                Log.e(BleServiceClient.TAG, "BLE Model Bind Failed");
            }
        }
    }
}
