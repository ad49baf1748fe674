package com.wellevo.signal.sunda;

import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.util.DateUtils;

class TimeSyncRunnable implements Runnable {
    final DeviceManager owner;

    TimeSyncRunnable(DeviceManager target) {
        owner = target;
    }

    @Override
    public void run() {
        // Resends the date and time every 3 s until the device acknowledges (timeSet) or the link
        // drops.
        if (!owner.timeSet && owner.connected) {
            owner.bleManager.writeCommand(CommandBuilder.getInstance().buildDateTime(DateUtils.getCurrentDateTime()));
            MyApplication.getInstance().handler.postDelayed(owner.timeSyncRunner, 3000);
        } else {
            // timeSyncRunner is this same instance, so this clears any queued repeat.
            MyApplication.getInstance().handler.removeCallbacks(this);
        }
    }
}
