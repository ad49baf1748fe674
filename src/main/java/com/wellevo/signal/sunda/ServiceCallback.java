package com.wellevo.signal.sunda;

import android.util.Log;

import com.wellevo.signal.sunda.app.MyApplication;
import com.obnobex.wellevo.callback.GattStateListener;

class ServiceCallback implements GattStateListener {
    final DeviceManager owner;

    ServiceCallback(DeviceManager target) {
        owner = target;
    }

    @Override
    public void onNotifyEnabled() {
        Log.i(owner.tag, "onServicesDiscovered   isTimeSetOK = " + owner.timeSet + "，deviceAddress = " + owner.deviceAddress);
        // Starts polling the init command 500 ms after notifications are enabled.
        MyApplication.getInstance().handler.postDelayed(owner.initPoller, 500);
    }

    @Override
    public void onStateChanged(boolean success) {
        // On failure the BLE client is shut down and started again after 1 s.
        if (!success) {
            Log.e(owner.tag, "服务迭代失败，重启服务");
            owner.bleManager.shutdown();
            owner.handler.postDelayed(new RestartRunnable(this), 1000);
        }
    }
}
