/*
 * Stores each connected profile proxy on the ProfileManager according to its type, HEADSET or
 * A2DP; other types are ignored.
 */
package com.obnobex.wellevo.profile;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    final ProfileManager owner;

    ProfileServiceListener(ProfileManager owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(int profile, BluetoothProfile proxy) {
        Log.i(owner.TAG, "BluetoothProfile.ServiceListener --> onServiceConnected");
        if (profile == BluetoothProfile.HEADSET) {
            owner.headset = (BluetoothHeadset) proxy;
        } else if (profile == BluetoothProfile.A2DP) {
            owner.a2dp = (BluetoothA2dp) proxy;   // A2DP
        }
    }

    /**
     * Left empty, so a proxy that disconnects stays in the manager's field.
     */
    @Override
    public void onServiceDisconnected(int profile) {

    }
}
