package com.obnobex.wellevo.callback;

import android.bluetooth.BluetoothDevice;

/**
 * Disconnect notifications from BleGattController always pass a null device.
 */
public interface ConnectionListener {
    //连接状态变化时回调
    //param:
    //[01]  state
    //boolean false标识连接断开
    //[02] device
    //连接的设备信息
    void onConnectionChanged(boolean state, BluetoothDevice device);
}
