/*
 * Holds one GATT connection to a BLE device, together with the service, notify and write
 * characteristic UUIDs used on it. init takes the UUIDs from the native BleSoManager after a
 * package-name check, and setUuids can replace all of them except the descriptor UUID. connect
 * opens the link, with BleGattCallback receiving its events. discoverCharacteristics enables
 * notifications on the notify characteristic, and write sends bytes to the write characteristic.
 * Received values and RSSI readings reach the listeners and also go out as package-scoped
 * broadcasts. The BluetoothGatt handle is static, so all instances share it; closeGatt and
 * disconnectGatt both end the link but differ in cache refresh and notification.
 */
package com.obnobex.wellevo.model;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.obnobex.wellevo.profile.ProfileManager;
import com.obnobex.wellevo.callback.ConnectionListener;
import com.obnobex.wellevo.callback.DataListener;
import com.obnobex.wellevo.callback.GattStateListener;
import com.obnobex.wellevo.callback.RssiListener;

import java.lang.reflect.Method;
import java.util.UUID;

/**
 * 连接控制器
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BleGattController {

    /**
     * 调试tag标签
     */
    String TAG = BleGattController.class.getSimpleName();

    /**
     * BLE设备连接状态[0]断开连接 [1]连接中 [2]已连接
     */
    int connectionState = BluetoothProfile.STATE_DISCONNECTED;

    /**
     * 自动重新连接标识
     */
    boolean autoReconnect = true;

    /**
     * 设备连接监听器
     */
    ConnectionListener connectionListener;

    /**
     * 状态监听器
     */
    GattStateListener stateListener;

    /**
     * Gatt配置文件：描述Gatt配置唯一ID
     */
    private UUID descriptorUuid;

    /**
     * 服务唯一ID
     */
    private UUID serviceUuid;

    /**
     * 通知UUID
     */
    private UUID notifyUuid;

    /**
     * 写UUID
     */
    private UUID writeUuid;

    /**
     * gatt配置文件是否准备就绪
     */
    boolean profileReady;

    /**
     * Gatt句柄
     */
    private static BluetoothGatt gatt = null;

    /**
     * Gatt回调
     */
    private BluetoothGattCallback gattCallback = new BleGattCallback(this);

    /**
     * 蓝牙配置文件连接设备控制器
     */
    ProfileManager profileManager;

    /**
     * 数据监听器
     */
    private DataListener dataListener;

    /**
     * 信号强度监听器
     */
    private RssiListener rssiListener;

    /**
     * 蓝牙适配器
     */
    private BluetoothAdapter adapter;

    /**
     * 上下文
     */
    private Context context;

    /**
     * 通知信号强度
     *
     * @param rssi 信号强度
     */
    void notifyRssi(int rssi) {
        // Each reading goes out twice: as a broadcast limited to this app's package and, when one
        // is registered, to the RssiListener.
        final Intent intent = new Intent("com.obnobex.wellevo.ACTION_READ_REMOVE_RSSI");
        intent.setPackage(context.getPackageName());
        intent.putExtra("com.obnobex.wellevo.EXTRA_RSSI_VALUE", rssi);
        context.sendBroadcast(intent);

        if (rssiListener != null) {
            rssiListener.onRssiRead(rssi);
        }
    }

    /**
     * Gatt缓存刷新
     *
     * @param gatt 需要刷新的Gatt
     */
    private void refreshGattCache(BluetoothGatt gatt) {
        Method refresh;
        try {
            // getMethod throws NoSuchMethodException rather than returning null, so a platform
            // without refresh ends in the empty catch, as does any failure of the invoke.
            refresh = gatt.getClass().getMethod("refresh");
            if (refresh != null) {
                boolean refreshDevice = (Boolean) refresh.invoke(gatt);
                Log.e(TAG, "回收蓝牙" + refreshDevice);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 广播收到的特征值数据
     *
     * @param action         意图标识
     * @param characteristic 特征值
     * @param mac            远端设备MAC地址
     */
    void broadcastCharacteristic(final String action, final BluetoothGattCharacteristic characteristic, String mac) {
        final Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        byte[] receiveArray = characteristic.getValue();

        // Extras are attached only for a non-null, non-empty value. An empty value still
        // broadcasts the bare action, and the listener below receives the value as it is, which
        // may be null or empty.
        if (receiveArray != null && receiveArray.length > 0) {
            intent.putExtra("com.obnobex.wellevo.EXTRA_DATA_AVAILABLE", characteristic.getValue());
            intent.putExtra("com.obnobex.wellevo.EXTRA_CHARACTERISTIC_ID", characteristic.getUuid()
                    .toString());
            intent.putExtra("com.obnobex.wellevo.EXTRA_MAC", mac);
        }
        context.sendBroadcast(intent);

        if (dataListener != null) {
            dataListener.onDataReceived(characteristic.getValue(), characteristic.getUuid()
                    .toString(), mac);
        }
    }

    final void broadcast(String action) {
        final Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Refreshes the cache before disconnect and close, then clears the shared handle. Unlike
     * disconnectGatt, it always sets STATE_DISCONNECTED, broadcasts ACTION_GATT_DISCONNECTED and
     * calls the connection listener with (false, null), even when no handle existed.
     */
    final void closeGatt() {
        if (gatt != null) {
            refreshGattCache(gatt);
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        connectionState = BluetoothProfile.STATE_DISCONNECTED;
        broadcast("com.obnobex.wellevo.ACTION_GATT_DISCONNECTED");
        if (connectionListener != null) {
            connectionListener.onConnectionChanged(false, null);
        }
    }

    final void discoverCharacteristics() {
        // Without a handle there is nothing to discover, so it returns without closing or
        // notifying.
        if (gatt == null) {
            Log.w(TAG, "discoverCharacteristicsFromService  mBluetoothGatt is null ");
            return;
        }

        Log.i(TAG, "UUID_SERVICE=" + serviceUuid);
        Log.i(TAG, "UUID_NOTIFY=" + notifyUuid);
        Log.i(TAG, "UUID_READ_WRITE=" + writeUuid);

        BluetoothGattService Rxservice = gatt.getService(serviceUuid);

        // A missing service or notify characteristic ends the connection through closeGatt, so
        // listeners see a disconnect rather than a link that never delivers data.
        if (Rxservice == null) {
            closeGatt();
            Log.e(TAG, "enableTXNotification:RxService=null 关闭蓝牙连接");
            return;
        }

        BluetoothGattCharacteristic TxChar = Rxservice.getCharacteristic(notifyUuid);

        if (TxChar == null) {
            Log.e(TAG, "enableTXNotification:TxChar=null 关闭蓝牙连接");
            closeGatt();
            return;
        }

        // The characteristic is read once the descriptor write is confirmed (onDescriptorWrite):
        // a request issued while another is pending is rejected.
        gatt.setCharacteristicNotification(TxChar, true);

        BluetoothGattDescriptor descriptor = TxChar.getDescriptor(descriptorUuid);

        // Without the descriptor, notifications cannot be enabled. It returns with the connection
        // still open and without calling onNotifyEnabled.
        if (descriptor == null) {
            Log.e(TAG, "enableTXNotification:descriptor=null 关闭");
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        boolean issued = gatt.writeDescriptor(descriptor);

        Log.e(TAG, "enableTXNotification:使能通知 " + issued);

        // issued only says the descriptor write was queued, so onNotifyEnabled fires before the
        // device confirms that write.
        if (issued && stateListener != null) {
            stateListener.onNotifyEnabled();
        }

    }

    /**
     * 销毁连接控制器：
     * 1.释放蓝牙A2DP服务
     * 2.断开Gatt连接
     */

    public void destroy() {
        // disconnectA2dp goes first because it needs the shared handle and STATE_CONNECTED, and
        // disconnectGatt clears both. The native onDestory call runs last.
        disconnectA2dp();
        disconnectGatt();
        // 销毁本地so
        BleSoManager.onDestory();
    }

    /**
     * 初始化连接控制器
     *
     * @param actx     上下文
     * @param adapter2 蓝牙适配器
     */
    public void init(Context actx, BluetoothAdapter adapter2) {
        Log.i(TAG, "ConnectionController Initialization");
        context = actx;
        adapter = adapter2;

        // 校验包名
        String cid = BleSoManager.getCompanyId();
        // Continues only when the app's package name equals the native company id; otherwise the
        // UUIDs and profileManager remain unset.
        boolean ok = TextUtils.equals(context.getPackageName(), cid);
        if (!ok) {
            Log.e(TAG, "The package is error.");
            return;
        }

        // All four UUIDs come from the native library. UUID.fromString throws if a returned string
        // is null or is not a valid UUID.
        descriptorUuid = UUID.fromString(BleSoManager.getDescriptorUUID());
        serviceUuid = UUID.fromString(BleSoManager.getUUID("fff0"));
        notifyUuid = UUID.fromString(BleSoManager.getUUID("FFF7"));
        writeUuid = UUID.fromString(BleSoManager.getUUID("FFF6"));
        profileManager = new ProfileManager();
        profileManager.setContext(context);
    }

    /**
     * 设置数据监听器
     *
     * @param data 数据
     */
    public void setDataListener(DataListener data) {
        // Listeners may be replaced or cleared with null at any time, because each one is read
        // only when its event arrives.
        this.dataListener = data;
    }

    /**
     * 设置连接监听器
     *
     * @param connection 连接
     */
    public void setConnectionListener(ConnectionListener connection) {
        this.connectionListener = connection;
    }

    /**
     * 设置状态监听器
     *
     * @param listener 监听器
     */
    public void setStateListener(GattStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * 设置信号强度监听器
     *
     * @param rssi 信号强度
     */
    public void setRssiListener(RssiListener rssi) {
        this.rssiListener = rssi;
    }

    /**
     * 设置唯一标识
     *
     * @param service    服务唯一ID
     * @param notifyUuid 通知UUID
     * @param writeUuid  写UUID
     */
    public void setUuids(String service, String notifyUuid, String writeUuid) {
        // Replaces the service, notify and write UUIDs, while the descriptor UUID keeps its init
        // value. Each string must parse as a UUID; if one fails, fromString throws and that field
        // and the ones after it stay unchanged.
        serviceUuid = UUID.fromString(service);
        this.notifyUuid = UUID.fromString(notifyUuid);
        this.writeUuid = UUID.fromString(writeUuid);
    }

    /**
     * @param address the device address destination
     * @return if the connection are succeed
     * @attention Connects to the GATT server hosted on the Bluetooth LE device.
     */
    public boolean connect(final String address) {
        if (adapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        if (device == null) {
            Log.w(TAG, "Device not found.  Unable to connect.");
            return false;
        }

        // Only the first call creates the handle, with autoConnect false, and marks
        // STATE_CONNECTING. Later calls reuse the shared handle through gatt.connect without
        // touching connectionState. True is returned even when that reconnect call reports false.
        if (gatt == null) {
            Log.i(TAG, "mBluetoothGatt = null");
            gatt = device.connectGatt(context, false, gattCallback);
            connectionState = BluetoothProfile.STATE_CONNECTING;

        } else {
            boolean isConnect = gatt.connect();
            Log.i(TAG, "mBluetoothGatt != null" + "   isConnect = " + isConnect);
        }

        return true;
    }

    /**
     * @param data the data to be sent to the bluetoothDevice
     * @return the result of the write operation
     * @attention Sends data to the client (Gatt server)
     */
    public boolean write(byte[] data) {
        // Returns false when there is no handle. A missing service or write characteristic closes
        // the connection through closeGatt and also returns false.
        if (gatt == null) {
            return false;
        }
        BluetoothGattService RxService = gatt.getService(serviceUuid);
        if (RxService == null) {
            Log.e(TAG, "service not found!");
            closeGatt();
            return false;
        }
        boolean result = false;
        BluetoothGattCharacteristic RxChar = RxService.getCharacteristic(writeUuid);

        if (RxChar == null) {
            closeGatt();
            Log.e(TAG, "write characteristic not found!");

        } else {
            RxChar.setValue(data);
            // The result only says whether the write request was started, not that the device
            // received the bytes.
            result = gatt.writeCharacteristic(RxChar);

            Log.i(TAG, "writeCharacteristic=" + RxChar.getUuid()
                    + "，writeValue  :  " + result);
        }
        return result;
    }

    /**
     * @return the connectionState
     */
    public int getConnectionState() {
        return connectionState;
    }

    /**
     * @attention Disconnects an existing connection or cancel a pending connection.
     */
    public void disconnectGatt() {
        // Sets STATE_DISCONNECTED and releases the handle without a cache refresh. The connection
        // listener is called only when close throws or when there was no handle; the normal path
        // neither notifies nor broadcasts.
        if (gatt != null) {
            connectionState = BluetoothProfile.STATE_DISCONNECTED;
            try {
                gatt.disconnect();
                gatt.close();
                gatt = null;
            } catch (Exception e) {
                e.printStackTrace();
                gatt = null;
                connectionState = BluetoothProfile.STATE_DISCONNECTED;

                if (connectionListener != null) {
                    connectionListener.onConnectionChanged(false, null);
                }
            }
        } else {
            Log.i(TAG, "disconnectBle -- mBluetoothGatt is null");
            if (connectionListener != null) {
                connectionListener.onConnectionChanged(false, null);
            }
        }
    }

    /**
     * 断开A2DP连接
     */
    public void disconnectA2dp() {
        // Needs both the adapter and a connected handle, because the A2DP device is taken from the
        // GATT handle.
        if (adapter == null || gatt == null) {
            Log.w(TAG, "disconnectA2DP -- BluetoothAdapter not initialized or unspecified address.");
            return;
        }
        if (getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
            Log.w(TAG, "connectA2DP -- Bluetooth is not connected.");
            return;
        }

        // 蓝牙BluetoothDevice实例
        BluetoothDevice a2DPDevice = gatt.getDevice();
        // ProfileManager does nothing until it holds an A2DP proxy, and also does nothing when the
        // device's A2DP link is not connected.
        profileManager.disconnectDevice(a2DPDevice);
    }

}
