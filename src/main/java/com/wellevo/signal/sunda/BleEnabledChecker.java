package com.wellevo.signal.sunda;

import android.util.Log;

/**
 * Polls every 10 s until Bluetooth is on, then starts one scan. If a scan is already running
 * nothing is reposted, which ends the loop.
 */
class BleEnabledChecker implements Runnable {

    final DeviceManager owner;

    BleEnabledChecker(DeviceManager target) {
        owner = target;
    }

    @Override
    public void run() {
        Log.i(owner.tag, "mRunnableBleEnabled:检测蓝牙");
        if (owner.bleManager.getBleState() == 0) {
            if (!owner.bleManager.isScanning()) {
                Log.e(owner.tag, "mRunnableBleEnabled:检测到蓝牙开启，开始搜索");
                owner.bleManager.scan(true);
                owner.handler.removeCallbacks(owner.bleEnabledChecker);
            }
        } else {
            owner.handler.postDelayed(owner.bleEnabledChecker, 10000);
        }
    }
}
