/*
 * Turns Android GATT client callbacks into actions on one shared controller: it updates that
 * controller's connection field, sends its broadcasts and calls its listeners. A connect starts
 * service discovery, and a successful discovery may go on to characteristic discovery when
 * autoReconnect is set. A successful descriptor write triggers a read of the characteristic that
 * owns the descriptor. That read result, and each notification, is broadcast with the device
 * address.
 */
package com.obnobex.wellevo.model;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import java.util.Arrays;

class BleGattCallback extends BluetoothGattCallback {
    /**
     * The controller is shared state: this callback writes its connectionState and reads its flags
     * and listeners, and it is fixed at construction.
     */
    final BleGattController controller;

    BleGattCallback(BleGattController controller) {
        this.controller = controller;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Log.i(controller.TAG, "onConnectionStateChange  status = " + status + " newState = " + newState);
        // The state is set and listeners are told before discovery starts, so they learn of the
        // link even if discoverServices returns false.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            Log.i(controller.TAG, "Connected to GATT server.");
            controller.connectionState = BluetoothProfile.STATE_CONNECTED;
            controller.broadcast("com.obnobex.wellevo.ACTION_GATT_CONNECTED");
            if (controller.connectionListener != null) {
                controller.connectionListener.onConnectionChanged(true, gatt.getDevice());
            }
            // The result is only logged and nothing retries here, so a false return means no
            // onServicesDiscovered call follows.
            boolean isDiscover = gatt.discoverServices();
            Log.i(controller.TAG, "gatt.discoverServices() isDiscover= " + isDiscover);
            // Profile proxies are requested only when the controller already reports profileReady.
            if (controller.profileReady) {
                controller.profileManager.requestProfileProxies();
            }
            return;
        }
        // Connecting and disconnecting states fall through with no action.
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            Log.i(controller.TAG, "Disconnected from GATT server.");
            // Teardown is left to closeGatt; this method does not reset connectionState itself.
            controller.closeGatt();
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Characteristic discovery follows only when autoReconnect is set.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            controller.broadcast("com.obnobex.wellevo.ACTION_GATT_SERVICES_DISCOVERED");
            if (controller.stateListener != null) {
                controller.stateListener.onStateChanged(true);
            }
            if (controller.autoReconnect) {
                controller.discoverCharacteristics();
            }
            return;
        }
        // A failed discovery still reaches the state listener, with false, so it is not left
        // waiting.
        Log.e(controller.TAG, "onServicesDiscovered : status=" + status);
        if (controller.stateListener != null) {
            controller.stateListener.onStateChanged(false);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.i(controller.TAG, "onCharacteristicRead : status=" + status + "-->value=" + Arrays.toString(characteristic.getValue()));
            // The device address goes with the value so receivers can tell which peripheral sent
            // it.
            controller.broadcastCharacteristic("com.obnobex.wellevo.ACTION_DATA_AVAILABLE", characteristic, gatt.getDevice().getAddress());
            return;
        }
        // Failed reads are only logged and produce no broadcast.
        Log.i(controller.TAG, "onCharacteristicRead false" + status + "-->" + characteristic.getUuid().toString());
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Notifications use the same action as reads, so a receiver cannot tell them apart by
        // action alone.
        controller.broadcastCharacteristic("com.obnobex.wellevo.ACTION_DATA_AVAILABLE", characteristic, gatt.getDevice().getAddress());
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        Log.i(controller.TAG, "读取描述符onDescriptorRead : status=" + status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            controller.broadcast("com.obnobex.wellevo.ACTION_WRITE_DESCRIPTOR");
            // After a successful descriptor write, the owning characteristic is read and its value
            // arrives through onCharacteristicRead. A failed write does nothing.
            gatt.readCharacteristic(descriptor.getCharacteristic());
        }
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        // The RSSI is passed on whatever the status is.
        controller.notifyRssi(rssi);
    }
}
