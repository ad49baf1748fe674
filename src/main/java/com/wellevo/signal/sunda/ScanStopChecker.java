package com.wellevo.signal.sunda;

import android.util.Log;

class ScanStopChecker implements Runnable {
    final ScanCallback owner;

    ScanStopChecker(ScanCallback target) {
        owner = target;
    }

    @Override
    public void run() {
        if (owner.owner.bleManager.getBleState() == 0) {
            Log.e(owner.owner.tag, "stop: 蓝牙开启，继续搜索");
            owner.owner.bleManager.scan(true);
            owner.owner.handler.removeCallbacks(owner.owner.bleEnabledChecker);
        } else {
            Log.e(owner.owner.tag, "stop: 蓝牙关闭，检测蓝牙");
            // Removing the poll before posting it keeps at most one Bluetooth-on check pending.
            owner.owner.handler.removeCallbacks(owner.owner.bleEnabledChecker);
            owner.owner.handler.postDelayed(owner.owner.bleEnabledChecker, 3000);
        }
    }
}
