package com.wellevo.signal.sunda;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.wellevo.signal.sunda.app.MyApplication;
import com.obnobex.wellevo.callback.ScanListener;

class ScanCallback implements ScanListener {
    final DeviceManager owner;

    ScanCallback(DeviceManager target) {
        owner = target;
    }

    @Override
    public void onScanStarted() {
        Log.e(owner.tag, "scan start  isReConnectDevice = " + owner.isReconnecting);
        // Scans started for reconnecting are not reported to the UI.
        if (!owner.isReconnecting) {
            MyApplication.getInstance().handler.sendEmptyMessage(1000);
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device, int rssi) {
        if (owner.isReconnecting) {
            if (TextUtils.equals(owner.deviceAddress, device.getAddress())) {
                // Repeat results for the same device are ignored, so connect is called only once
                // per reconnect attempt.
                if (owner.reconnectScanned) {
                    Log.d(owner.tag, "isScanDevice = " + owner.reconnectScanned);
                }else{
                    Log.i(owner.tag, "reConnect scanResult OK!");
                    owner.reconnectScanned = true;
                    // The scan is stopped before connecting.
                    owner.bleManager.scan(false);
                    owner.bleManager.connect(owner.deviceAddress);
                }
            }
        }else {
            // When not reconnecting, every result goes to the UI: 1002, with the device in obj and
            // the RSSI in arg1.
            Message msg = new Message();
            msg.what = 1002;
            msg.obj = device;
            msg.arg1 = rssi;
            MyApplication.getInstance().handler.sendMessage(msg);
        }
    }

    @Override
    public void onScanStopped() {
        Log.e(owner.tag, "scan stop  isReConnectDevice = " + owner.isReconnecting);
        // A reconnect scan that ended without finding the device is retried after 3 s, unless the
        // user disconnected.
        if (owner.isReconnecting && !owner.connected) {
            if (!owner.userDisconnected && !owner.reconnectScanned) {
                // new Handler() binds to the calling thread's Looper.
                new Handler().postDelayed(new ScanStopChecker(this), 3000);
            }
        } else {
            MyApplication.getInstance().handler.sendEmptyMessage(1001);
        }
    }
}
