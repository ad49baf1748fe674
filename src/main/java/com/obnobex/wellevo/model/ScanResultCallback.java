/*
 * Receives each LE scan result and passes it to the scanner when the name filter allows it.
 */
package com.obnobex.wellevo.model;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;

class ScanResultCallback implements BluetoothAdapter.LeScanCallback {
    final BleScanner owner;

    ScanResultCallback(BleScanner owner) {
        this.owner = owner;
    }

    @Override
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        Log.i(owner.TAG, "initScanCallback -- device = " + bluetoothDevice.getName() + "："
                + bluetoothDevice.getAddress() + ",    rssi = " + rssi);
        // An empty or null filter passes every device. Otherwise the name must match exactly, case
        // included, so unnamed devices are skipped; no deduplication is done here.
        if (TextUtils.isEmpty(owner.deviceNameFilter)) {
            owner.notifyDeviceFound(bluetoothDevice, rssi);
        } else {
            if (TextUtils.equals(owner.deviceNameFilter, bluetoothDevice.getName())) {
                owner.notifyDeviceFound(bluetoothDevice, rssi);
            }
        }
    }
}
