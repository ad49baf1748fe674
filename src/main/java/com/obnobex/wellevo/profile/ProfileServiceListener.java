package com.obnobex.wellevo.profile;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

/**
 * Stores each delivered proxy on the owner according to its profile id. Other profile ids are
 * ignored.
 */
class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    final ProfileManager owner;

    ProfileServiceListener(ProfileManager owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(int i, BluetoothProfile bluetoothProfile) {
        Log.i(owner.TAG, "BluetoothProfile.ServiceListener --> onServiceConnected");
        if (i == BluetoothProfile.HEADSET) {
            owner.headset = (BluetoothHeadset) bluetoothProfile;
        } else if (i == BluetoothProfile.A2DP) {
            owner.a2dp = (BluetoothA2dp) bluetoothProfile;   // A2DP
        }
    }

    /**
     * Stored proxies are not cleared here. ProfileManager only checks them for null.
     */
    @Override
    public void onServiceDisconnected(int i) {

    }
}
