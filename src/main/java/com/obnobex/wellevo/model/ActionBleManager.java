/*
 * Owns the service-side BLE stack. init builds a BleScanner, which in turn builds the GATT
 * controller, and destroy closes it. Clients reach the stack through BleBinder, whose methods pass
 * each call straight to the scanner, so init must run before any binder call and destroy after the
 * last one. The binder is an in-process Binder, and BleServiceClient casts the IBinder it receives
 * straight to BleController.
 */
package com.obnobex.wellevo.model;

import android.content.Context;
import android.os.Binder;
import android.util.Log;

import com.obnobex.wellevo.callback.BleController;
import com.obnobex.wellevo.callback.ConnectionListener;
import com.obnobex.wellevo.callback.DataListener;
import com.obnobex.wellevo.callback.GattStateListener;
import com.obnobex.wellevo.callback.RssiListener;
import com.obnobex.wellevo.callback.ScanListener;

public class ActionBleManager {
    /**
     * 调试TAG
     */
    private String TAG = ActionBleManager.class.getSimpleName();

    /**
     * BLE扫描控制器
     */
    private BleScanner bleScanner;

    /**
     * BLE控制器
     */
    private BleBinder binder = null;

    /**
     * 上下文
     */
    private Context context;

    private void prepare() {

    }

    private void release() {

    }

    /**
     * Returns the stored binder when one is set, since instanceof is false for null; otherwise it
     * returns a fresh BleBinder, and every fresh binder forwards to the same scanner.
     */
    public BleBinder getBinder() {
        if (binder instanceof BleBinder) {
            return binder;
        } else {
            return new BleBinder();
        }
    }

    /**
     * 初始化
     *
     * @param ctx 上下文
     */
    public void init(Context ctx) {
        Log.i(TAG, "ActionBleManager Initialization");
        this.context = ctx;
        prepare();
        //实例化一个scanner，用于扫描蓝牙设备
        bleScanner = new BleScanner();
        // Detects BLE support. When BLE is absent the scanner sends ACTION_BLE_NOT_AVAILABLE, and
        // its forwarding methods then do nothing.
        bleScanner.init(this.context);
    }

    public void destroy() {
        // Stops any running scan and tears down the GATT connection through the scanner. Requires
        // init to have run, because bleScanner is null before that.
        bleScanner.close();
        release();
    }

    /**
     * This is an inner, non-static class, so every binder reads the enclosing manager's current
     * bleScanner.
     */
    public class BleBinder extends Binder implements BleController {
        private BleBinder() {
        }

        @Override
        public void initialize() {
            ActionBleManager.this.prepare();
        }

        @Override
        public void setDataListener(DataListener data) {
            bleScanner.setDataListener(data);
        }

        @Override
        public void setConnectionListener(ConnectionListener connection) {
            bleScanner.setConnectionListener(connection);
        }

        @Override
        public void setStateListener(GattStateListener listener) {
            bleScanner.setStateListener(listener);
        }

        @Override
        public void setRssiListener(RssiListener rssi) {
            bleScanner.setRssiListener(rssi);
        }

        @Override
        public void setScanListener(ScanListener scan, String deviceNameFilter) {
            bleScanner.setScanListener(scan, deviceNameFilter);
        }

        @Override
        public void connect(String device) {
            bleScanner.connect(device);
        }

        @Override
        public void setUuids(String service, String read, String write) {
            bleScanner.setUuids(service, read, write);
        }

        @Override
        public void setScanning(boolean start) {
            // isAvailable is tested first because the scanner's adapter is null without BLE
            // support, and isEnabled reads that adapter. When either check fails, the call is
            // ignored without any notice.
            if (isAvailable() && isEnabled()) {
                bleScanner.setScanning(start);
            }

        }

        @Override
        public boolean write(byte[] data) {
            return bleScanner.write(data);
        }

        @Override
        public void disconnectProfile() {
            ActionBleManager.this.release();
        }

        @Override
        public boolean isAvailable() {
            return bleScanner.isAvailable();
        }

        @Override
        public boolean isEnabled() {
            return bleScanner.isAdapterEnabled();
        }

        @Override
        public boolean isScanning() {
            return bleScanner.isScanning();
        }

        @Override
        public void disconnect() {
            bleScanner.disconnect();
        }

        @Override
        public int getConnectionState() {
            return bleScanner.getConnectionState();
        }
    }

}
