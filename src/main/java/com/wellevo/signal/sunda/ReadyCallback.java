/*
 * When the BLE layer reports ready, installs the owner's scan, connection and state callbacks on
 * bleManager, routes data and RSSI through the shared DeviceMessageHandler, and then reconnects
 * the last device.
 */
package com.wellevo.signal.sunda;

import com.wellevo.signal.sunda.command.DeviceMessageHandler;
import com.obnobex.wellevo.callback.ReadyListener;

class ReadyCallback implements ReadyListener {
    final DeviceManager owner;

    ReadyCallback(DeviceManager target) {
        owner = target;
    }

    /**
     * Listeners are registered before reConnectDevice, so the scan and connection events it
     * triggers are received. Data and RSSI go to DeviceMessageHandler, which reports to
     * deviceEventListener.
     */
    @Override
    public void onReady() {
        owner.bleManager.setScanListener(owner.scanCallback,"");
        owner.bleManager.setConnectionListener(owner.connectionCallback);
        owner.bleManager.setStateListener(owner.serviceCallback);
        // The listener is set on DeviceMessageHandler before that handler becomes the data and
        // RSSI listener, so its first message already has a target.
        DeviceMessageHandler.getInstance().setListener(owner.deviceEventListener);
        owner.bleManager.setDataListener(DeviceMessageHandler.getInstance());
        owner.bleManager.setRssiListener(DeviceMessageHandler.getInstance());

        // 重连上次连接的设备
        owner.reConnectDevice();
    }
}
