package com.obnobex.wellevo.model;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import java.util.Arrays;

/**
 * Turns Android GATT callbacks into updates on the owning controller: its state, its broadcasts
 * and its listeners.
 */
class BleGattCallback extends BluetoothGattCallback {
    final BleGattController service;

    BleGattCallback(BleGattController service) {
        this.service = service;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Log.i(this.service.TAG, "onConnectionStateChange  status = " + status + " newState = " + newState);
        // 2 is BluetoothProfile.STATE_CONNECTED. The state is set and listeners are told before
        // discovery starts, so they learn of the link even if discoverServices returns false.
        if (newState == 2) {
            Log.i(this.service.TAG, "Connected to GATT server.");
            this.service.connectionState = 2;
            this.service.broadcast("com.obnobex.wellevo.ACTION_GATT_CONNECTED");
            if (this.service.connectionListener != null) {
                this.service.connectionListener.onConnectionChanged(true, gatt.getDevice());
            }
            // The discovery result arrives later in onServicesDiscovered. A false return here is
            // only logged and never retried.
            boolean isDiscover = gatt.discoverServices();
            Log.i(this.service.TAG, "gatt.discoverServices() isDiscover= " + isDiscover);
            if (this.service.profileReady) {
                this.service.profileManager.requestProfileProxies();
                return;
            }
            return;
        }
        // 0 is BluetoothProfile.STATE_DISCONNECTED. Connecting and disconnecting states fall
        // through with no action.
        if (newState == 0) {
            Log.i(this.service.TAG, "Disconnected from GATT server.");
            this.service.closeGatt();
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // 0 is BluetoothGatt.GATT_SUCCESS. Characteristic discovery follows only when
        // autoReconnect is set.
        if (status == 0) {
            this.service.broadcast("com.obnobex.wellevo.ACTION_GATT_SERVICES_DISCOVERED");
            if (this.service.stateListener != null) {
                this.service.stateListener.onStateChanged(true);
            }
            if (this.service.autoReconnect) {
                this.service.discoverCharacteristics();
                return;
            }
            return;
        }
        Log.e(this.service.TAG, "onServicesDiscovered : status=" + status);
        if (this.service.stateListener != null) {
            this.service.stateListener.onStateChanged(false);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (status == 0) {
            Log.i(this.service.TAG, "onCharacteristicRead : status=" + status + "-->value=" + Arrays.toString(characteristic.getValue()));
            this.service.broadcastCharacteristic("com.obnobex.wellevo.ACTION_DATA_AVAILABLE", characteristic, gatt.getDevice().getAddress());
            return;
        }
        // A failed read is logged with the characteristic UUID and is not broadcast.
        Log.i(this.service.TAG, "onCharacteristicRead false" + status + "-->" + characteristic.getUuid().toString());
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Notifications use the same action as reads, so receivers cannot tell the two apart.
        this.service.broadcastCharacteristic("com.obnobex.wellevo.ACTION_DATA_AVAILABLE", characteristic, gatt.getDevice().getAddress());
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Log.i(this.service.TAG, "读取描述符onDescriptorWrite : status=" + status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        if (status == 0) {
            this.service.broadcast("com.obnobex.wellevo.ACTION_WRITE_DESCRIPTOR");
            gatt.readCharacteristic(descriptor.getCharacteristic());
        }
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        // The RSSI is forwarded whatever the status.
        this.service.notifyRssi(rssi);
    }
}
