/*
 * Detects BLE support, runs time-limited LE scans and owns the GATT controller that the service
 * exposes. init decides availability once: with BLE it builds the scan callback and a
 * BleGattController, and without BLE it sends ACTION_BLE_NOT_AVAILABLE. setScanning starts or
 * stops adapter scanning and posts a ScanTimeoutTask that ends the scan after scanTimeoutMs.
 * ScanResultCallback reports matching devices through notifyDeviceFound. GATT-related calls go on
 * to the controller when it exists.
 */
package com.obnobex.wellevo.model;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.obnobex.wellevo.callback.ConnectionListener;
import com.obnobex.wellevo.callback.DataListener;
import com.obnobex.wellevo.callback.GattStateListener;
import com.obnobex.wellevo.callback.RssiListener;
import com.obnobex.wellevo.callback.ScanListener;

/**
 * 信标扫描器：管理扫描过程
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BleScanner {
    /**
     * 调试TAG
     */
    String TAG = BleScanner.class.getSimpleName();
    /**
     * 默认扫描超时，单位ms：20s
     */
    private long scanTimeoutMs = 20000L;
    /**
     * 信标设备适配器
     */
    BluetoothAdapter adapter;
    /**
     * 蓝牙扫描回调函数
     */
    BluetoothAdapter.LeScanCallback scanCallback;
    /**
     * 扫描状态标记
     */
    boolean scanning;
    /**
     * 主线程
     */
    private Handler handler;
    /**
     * 信标扫描监听器
     */
    ScanListener scanListener;
    /**
     * 特定名称过滤器
     */
    String deviceNameFilter;
    /**
     * 蓝牙功能可用标记
     */
    private boolean available;
    /**
     * 上下文
     */
    private Context context;
    /**
     * 蓝牙Gatt控制器，用于BLE设备连接并收发数据
     */
    private BleGattController gattController;

    /**
     * Each found device goes to a package-scoped ACTION_SCAN_DEVICE broadcast carrying the device
     * and RSSI extras and, when one is set, to the ScanListener.
     */
    void notifyDeviceFound(BluetoothDevice device, int rssi) {
        Bundle b = new Bundle();
        b.putParcelable("com.obnobex.wellevo.EXTRA_SCAN_DEVICE", device);
        b.putInt("com.obnobex.wellevo.EXTRA_RSSI_VALUE", rssi);
        Intent intent = new Intent();
        intent.setAction("com.obnobex.wellevo.ACTION_SCAN_DEVICE");
        intent.setPackage(context.getPackageName());
        intent.putExtras(b);
        context.sendBroadcast(intent);

        if (scanListener != null) {
            scanListener.onDeviceFound(device, rssi);
        }
    }

    /**
     * 初始化蓝牙配置
     *
     * @return true标识蓝牙功能可用
     */
    private boolean isBleSupported() {
        // Needs the FEATURE_BLUETOOTH_LE system feature, the Bluetooth system service and a
        // non-null adapter. adapter is assigned here as a side effect and stays null when the
        // feature is missing.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            BluetoothManager bleManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (bleManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager");
                return false;
            } else {
                adapter = bleManager.getAdapter();
                return adapter != null;
            }

        } else {
            return false;
        }
    }

    /**
     * 设置扫描回调
     */
    private void createScanCallback() {
        // Built once in init and reused for every startLeScan and stopLeScan call, since a stop
        // must receive the same callback object that started the scan.
        scanCallback = new ScanResultCallback(this);
    }

    /**
     * 销毁扫描器
     * 1.停止扫描
     * 2.销毁Gatt控制器
     */
    
    public void close() {
        // Stopping through setScanning fires onScanStopped and stopLeScan before the controller is
        // destroyed.
        if (scanning) {
            setScanning(false);
        }
        // gattController is null when init found no BLE support.
        if (gattController != null) {
            gattController.destroy();
        }
    }

    /**
     * 初始化扫描器
     *
     * @param ctx 上下文
     */
    
    public void init(Context ctx) {
        Log.i(TAG, "BleController Initialization");
        context = ctx;
        // The Handler binds to the calling thread's Looper, so init must run on a thread that has
        // one; timeout tasks then run on that thread.
        handler = new Handler();
        available = isBleSupported();
        Log.i(TAG, "isBleAvailable = " + available);
        // On this path gattController stays null. The forwarding methods become no-ops, and
        // getConnectionState returns STATE_DISCONNECTED.
        if (!available) {
            Intent intent = new Intent();
            intent.setAction("com.obnobex.wellevo.ACTION_BLE_NOT_AVAILABLE");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            return;
        }
        //实例化BLE Gatt控制器
        gattController = new BleGattController();
        // gattController.init can return early and leave its UUIDs unset. The scan callback does
        // not depend on them.
        createScanCallback();
        gattController.init(context, adapter);
    }

    /**
     * 设置数据监听器
     *
     * @param data 数据
     */
    
    public void setDataListener(DataListener data) {
        if (gattController != null) {
            gattController.setDataListener(data);
        }
    }

    /**
     * 设置连接监听器
     *
     * @param connection 连接
     */
    
    public void setConnectionListener(ConnectionListener connection) {
        if (gattController != null) {
            gattController.setConnectionListener(connection);
        }
    }

    /**
     * 设置状态监听器
     *
     * @param listener 状态监听器
     */
    
    public void setStateListener(GattStateListener listener) {
        if (gattController != null) {
            gattController.setStateListener(listener);
        }
    }

    /**
     * 设置信号强度监听器
     *
     * @param rssi 信号强度监听器
     */
    
    public void setRssiListener(RssiListener rssi) {
        if (gattController != null) {
            gattController.setRssiListener(rssi);
        }
    }

    /**
     * 设置扫描到设备监听器
     *
     * @param scan             扫描监听器
     * @param deviceNameFilter 设备名称过滤器
     */
    
    public void setScanListener(ScanListener scan, String deviceNameFilter) {
        // Stored without checking for a running scan. The callback reads both fields on each
        // result, so a new filter also applies to a scan already in progress.
        this.deviceNameFilter = deviceNameFilter;
        this.scanListener = scan;
    }

    /**
     * 连接到指定ID设备BLE Gatt控制器
     *
     * @param device 设备ID
     */
    
    public void connect(String device) {
        if (gattController != null) {
            gattController.connect(device);
        }
    }

    /**
     * 设置唯一ID
     *
     * @param service    服务ID
     * @param notifyUuid 通知ID
     * @param writeUuid  写ID
     */
    
    public void setUuids(String service, String notifyUuid, String writeUuid) {
        if (gattController != null) {
            gattController.setUuids(service, notifyUuid, writeUuid);
        }
    }

    /**
     * 设置扫描状态
     *
     * @param enable true标识开启扫描，false标识关闭扫描
     */
    
    public void setScanning(boolean enable) {
        // Availability is checked before isAdapterEnabled because adapter is null without BLE
        // support. Each refusal sends its own package-scoped broadcast and leaves scanning
        // unchanged.
        if (!available) {
            Intent intent = new Intent();
            intent.setAction("com.obnobex.wellevo.ACTION_BLE_NOT_AVAILABLE");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            return;
        }
        if (!isAdapterEnabled()) {
            Intent intent = new Intent();
            intent.setAction("com.obnobex.wellevo.ACTION_BLE_NOT_ENABLED");
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
            return;
        }
        if (enable) {
            // A scan that is already running is stopped first. The listener therefore sees
            // onScanStopped and then onScanStarted, and the adapter gets a stop before the new
            // start.
            if (scanning) {
                setScanning(false);
            }
            // Posted before the scan starts. For example, a start at time zero queues a check at
            // 20000 ms that stops the scan if scanning is still true then.
            handler.postDelayed(new ScanTimeoutTask(this), scanTimeoutMs);
            if (scanListener != null) {
                scanListener.onScanStarted();
            }
            scanning = true;
            adapter.startLeScan(scanCallback);
        } else {
            // The stop path calls onScanStopped and stopLeScan even when no scan is running.
            if (scanListener != null) {
                scanListener.onScanStopped();
            }
            scanning = false;
            adapter.stopLeScan(scanCallback);
        }
    }

    /**
     * 向Gatt控制器写出数据
     *
     * @param data 写出的数据
     * @return true标识写出成功
     */
    
    public boolean write(byte[] data) {
        // Returns false without a controller, which is the case when BLE is unsupported.
        if (gattController != null) {
            return gattController.write(data);
        } else {
            return false;
        }
    }

    /**
     * @return true标识蓝牙功能可用
     */
    
    public boolean isAvailable() {
        // Fixed by init, and false before init has run.
        return available;
    }

    /**
     * @return true标识蓝牙开启
     */
    
    public boolean isAdapterEnabled() {
        // Reads adapter directly, so it must not be called while isAvailable is false, because
        // adapter is then null.
        return adapter.isEnabled();
    }

    /**
     * @return true标识正在扫描
     */
    
    public boolean isScanning() {
        return scanning;
    }

    /**
     * 断开连接
     */
    
    public void disconnect() {
        if (gattController != null) {
            // Closes the GATT handle without refreshing its cache.
            // BleGattController.disconnectGatt decides when the connection listener is told.
            gattController.disconnectGatt();
        }
    }

    /**
     * @return Gatt控制器连接状态
     */
    
    public int getConnectionState() {
        if (gattController != null) {
            return gattController.getConnectionState();
        } else {
            return BluetoothProfile.STATE_DISCONNECTED;
        }
    }

}
