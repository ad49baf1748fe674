package com.wellevo.signal.sunda;

import android.bluetooth.BluetoothDevice;
import android.os.Message;
import android.util.Log;

import com.wellevo.signal.sunda.app.MyApplication;
import com.obnobex.wellevo.callback.ConnectionListener;

class ConnectionCallback implements ConnectionListener {
    final DeviceManager owner;

    ConnectionCallback(DeviceManager target) {
        owner = target;
    }

    @Override
    public void onConnectionChanged(boolean isConnect, BluetoothDevice device) {
        // The flag is updated before messages go out. 2004 carries the Boolean result in obj for
        // both outcomes.
        owner.connected = isConnect;
        Message msg = new Message();
        msg.what = 2004;
        msg.obj = isConnect;
        MyApplication.getInstance().handler.sendMessage(msg);
        if (isConnect) {
            Log.e(owner.tag, "isConnect = " + isConnect + "，device = " + device.getAddress());
            // 连接成功
            owner.timeSet = false;
            // Together with the timeSet reset above, this makes the time sync run again on this
            // connection, and any later drop reconnect.
            owner.userDisconnected = false;
            owner.syncDayIndex = 0;
            // A device with no name removes the saved name.
            owner.setDeviceName(device.getName());
            owner.setDeviceAddress(device.getAddress());

            MyApplication.getInstance().handler.sendEmptyMessage(1003);
            owner.handler.removeCallbacks(owner.bleEnabledChecker);
        } else {
            // 连接断开
            if (!owner.userDisconnected) {
                // Only unexpected drops start a reconnect. A user disconnect was already reported
                // with 1004 by disconnect().
                MyApplication.getInstance().handler.sendEmptyMessage(1004);
                Log.i(owner.tag, "断线重连开始");
                owner.reConnectDevice();
            } else {
                Log.i(owner.tag, "用户主动断开");

            }
        }
    }
}
