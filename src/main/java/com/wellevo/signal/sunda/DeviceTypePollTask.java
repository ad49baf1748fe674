/*
 * Polls the device for its type: each run, while the owner's typeLoaded is false, writes the
 * query-device-type command through the owner's bleManager and posts itself again 3 s later on the
 * application handler.
 */
package com.wellevo.signal.sunda;

import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.command.CommandBuilder;

// resends the command every 3 seconds until the device type is loaded
class DeviceTypePollTask implements Runnable {
    /**
     * Read on every run, so the loop always follows the owner's current typeLoaded flag and
     * bleManager.
     */
    final DeviceManager owner;

    DeviceTypePollTask(DeviceManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.typeLoaded) {
            owner.bleManager.writeCommand(CommandBuilder.getInstance().buildQueryDeviceType());
            // Posting itself again keeps the loop going. It stops on the first run after
            // typeLoaded becomes true.
            MyApplication.getInstance().handler.postDelayed(this, 3000);
        } else {
            // Also drops any copy of this task still pending, so the loop cannot restart from a
            // stale post.
            MyApplication.getInstance().handler.removeCallbacks(this);
        }
    }
}
