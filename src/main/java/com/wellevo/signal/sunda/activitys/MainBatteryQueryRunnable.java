/*
 * Runnable that sends the battery-level query through the shared DeviceManager's BLE manager,
 * using the activity only to end its pull-to-refresh.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.command.CommandBuilder;

/**
 * Asks the device for its battery level. If the write reports failure, the refresh spinner stops
 * at once.
 */
class MainBatteryQueryRunnable implements Runnable {
    final MainActivity activity;

    MainBatteryQueryRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!DeviceManager.getInstance().getBleManager().writeCommand(CommandBuilder.getInstance().buildQueryBatteryLevel())) {
            // Status 1 here is the same value that the write-fail and time-unset handlers pass.
            activity.refreshLayout.finishRefresh(1);
        }
    }
}
