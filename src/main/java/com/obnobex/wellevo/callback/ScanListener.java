package com.obnobex.wellevo.callback;

import android.bluetooth.BluetoothDevice;

/**
 * onScanStopped fires on an explicit stop, on a restart, and on the scan timeout.
 */
public interface ScanListener {
    //1.开始扫描时回调
    void onScanStarted();

    //2.发现了一个设备
    //param:
    //[01]  device
    //发现的设备
    //[02]  rssi
    //设备的信号强度实时
    void onDeviceFound(BluetoothDevice device, int rssi);

    //3.停止扫描时回调
    void onScanStopped();
}
