/*
 * Sends the init command every 3 s for as long as the owner reports connected.
 */
package com.wellevo.signal.sunda;

import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.command.CommandBuilder;

class InitPollRunnable implements Runnable {
    final DeviceManager owner;

    InitPollRunnable(DeviceManager target) {
        owner = target;
    }

    @Override
    public void run() {
        // Resends the init command every 3 s while connected. It stops on disconnect, or when
        // onResultReceived removes it.
        if (owner.connected) {
            owner.bleManager.writeCommand(CommandBuilder.getInstance().buildInitCommand());
            // What gets scheduled is owner.initPoller, not this object, so removeCallbacks on that
            // same reference is what cancels the pending run.
            MyApplication.getInstance().handler.postDelayed(owner.initPoller, 3000);
        }
    }
}
