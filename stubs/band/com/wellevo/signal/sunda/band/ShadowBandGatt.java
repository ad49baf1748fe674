/*
 * Only a write that the Robolectric shadow accepts reaches the band; while band is unset, writes
 * behave as they do in ShadowBluetoothGatt.
 */
package com.wellevo.signal.sunda.band;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * The GATT link to the band stand-in: each characteristic write reaches the band, which answers on
 * its notify characteristic. Robolectric's disconnect() calls back before it clears its connected
 * flag, and a callback that disconnects again would recurse, so the disconnect runs on the next
 * turn of the main looper.
 */
@Implements(BluetoothGatt.class)
public class ShadowBandGatt extends ShadowBluetoothGatt {

    Band band;

    @Implementation
    @Override
    protected boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        boolean written = super.writeCharacteristic(characteristic);
        if (written && band != null) {
            band.receive(characteristic.getValue());
        }
        return written;
    }

    @Implementation
    @Override
    protected void disconnect() {
        new Handler(Looper.getMainLooper()).post(() -> super.disconnect());
    }
}
