/*
 * Client side of the BLE service. start launches ActionBleService, then binds to it after a 2000
 * ms delay through BindServiceTask. When the binding arrives, BleServiceConnection stores the
 * BleController, applies the stored UUIDs and calls the ReadyListener; until then every forwarding
 * method only logs and returns its default. shutdown cancels a pending bind, unbinds if a bind was
 * made, and stops the service. The bound flag and bleController are shared with BindServiceTask
 * and with the connection callbacks.
 */
package com.obnobex.wellevo.model;

import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.obnobex.wellevo.ActionBleService;
import com.obnobex.wellevo.callback.BleController;
import com.obnobex.wellevo.callback.ConnectionListener;
import com.obnobex.wellevo.callback.DataListener;
import com.obnobex.wellevo.callback.GattStateListener;
import com.obnobex.wellevo.callback.ReadyListener;
import com.obnobex.wellevo.callback.RssiListener;
import com.obnobex.wellevo.callback.ScanListener;

/**
 * 设备服务客户端
 */
public class BleServiceClient {
    /**
     * debug标签
     */
    protected static final String TAG = BleServiceClient.class.getSimpleName();
    /**
     * BLE控制器
     */
    protected BleController bleController = null;
    /**
     * 注册成功监听器
     */
    public ReadyListener readyListener;
    /**
     * 上下文
     */
    Context context;
    /**
     * 服务连接
     */
    BleServiceConnection connection = null;

    /**
     * 服务已绑定（bindService已调用），服务进程退出后仍需解绑
     */
    boolean bound;

    /**
     * 延时绑定服务的Handler
     */
    private Handler handler;

    /**
     * serviceUUID
     */
    private String serviceUuid;

    /**
     * notifyUUID
     */
    private String notifyUuid;

    /**
     * writeUUID
     */
    private String writeUuid;


    /**
     * 启动设备服务
     */
    public void startService() {
        Intent intent = new Intent(context, ActionBleService.class);
        context.startService(intent); //Starts the service if is not already running
    }

    /**
     * @param ctx 通过上下文注册服务
     */
    public void start(Context ctx) {
        // Must be called before any other method, since context, connection and handler are all
        // created here and shutdown uses them.
        context = ctx;
        startService();
        connection = new BleServiceConnection();
        handler = new Handler();
        // The bind runs 2000 ms after startService. Listener setters called before onReady are
        // dropped with only a log line, so register listeners from onReady.
        handler.postDelayed(new BindServiceTask(this), 2000);

    }

    /**
     * 设置数据监听器
     *
     * @param data 数据
     */
    public void setDataListener(DataListener data) {
        // Like the other setters, this only passes the listener on while bound; before onReady, or
        // after the service disconnects, the listener is not stored anywhere.
        if (bleController != null) {
            bleController.setDataListener(data);
        } else {
            Log.e(TAG, "mActionBle is null !!!");
        }
    }

    /**
     * 设置连接监听器
     *
     * @param connection 连接
     */
    public void setConnectionListener(ConnectionListener connection) {
        if (bleController != null) {
            bleController.setConnectionListener(connection);
        } else {
            Log.e(TAG, "mActionBle is null !!!");
        }
    }

    /**
     * 设置状态监听器
     *
     * @param listener 监听器
     */
    public void setStateListener(GattStateListener listener) {
        if (bleController != null) {
            bleController.setStateListener(listener);
        } else {
            Log.e(TAG, "mActionBle is null !!!");
        }
    }

    /**
     * 设置信号强度监听器
     *
     * @param rssi 信号强度监听器
     */
    public void setRssiListener(RssiListener rssi) {
        if (bleController != null) {
            bleController.setRssiListener(rssi);
        } else {
            Log.e(TAG, "mActionBle is null !!!");
        }
    }

    /**
     * @param scan             扫描到新设备监听器
     * @param deviceNameFilter 设备过滤条件
     */
    public void setScanListener(ScanListener scan, String deviceNameFilter) {
        if (bleController != null) {
            bleController.setScanListener(scan, deviceNameFilter);
        } else {
            Log.e(TAG, "mActionBle is null !!!");
        }
    }

    /**
     * Stored locally, so unlike the other listeners it may be set before binding; it must be set
     * before the binding arrives in order to receive onReady.
     */
    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    /**
     * @param device 设备地址
     */
    public void connect(String device) {
        if (bleController != null) {
            bleController.connect(device);
        } else {
            Log.e(TAG, "mActionBle is null !!!");
        }
    }

    /**
     * @param start true标识开始扫描，false标识停止扫描
     */
    public void scan(boolean start) {
        if (bleController != null) {
            // Goes through the binder, which starts or stops a scan only when BLE is available and
            // enabled and otherwise does nothing.
            bleController.setScanning(start);
        } else {
            Log.e(TAG, "mActionBle is null !!!");
        }
    }

    /**
     * @param data 写出字节
     * @return 写出结果
     */
    public boolean writeCommand(byte[] data) {

        boolean result = false;

        if (bleController != null) {
            // Stays false while unbound, or when the write could not be started.
            result = bleController.write(data);
        } else {
            Log.e(TAG, "mActionBle is null !!!");
        }
        return result;
    }

    /**
     * 停止BLEService
     */
    public void stopService() {
        Intent intent = new Intent(context, ActionBleService.class);
        context.stopService(intent);
    }

    /**
     * 退出连接蓝牙服务
     */
    public void shutdown() {
        // A bind still waiting for its delay is dropped, so it cannot bind after the shutdown.
        handler.removeCallbacksAndMessages(null);
        if (bound) {
            // Unbinds only if a bind was made, also after the service's process died. The service
            // is stopped in either case, and the controller is dropped so the next start binds
            // again.
            context.unbindService(connection);
            bound = false;
            bleController = null;
        }
        stopService();
    }

    public int getBleState() {
        // The value 3 means no controller is bound; the other codes are set below. For example, a
        // bound service on a phone without BLE returns 2, because isAvailable fails first.
        int result = 3;
        if (bleController != null) {
            if (bleController.isAvailable()) {
                if (bleController.isEnabled()) {
                    result = 0; // enabled
                } else {
                    result = 1; // not enabled
                }
            } else {
                result = 2; // not support
            }
        } else {
            Log.e(TAG, "mActionBle is null !!!");
        }
        return result;
    }

    /**
     * @return 扫描已开启
     */
    public boolean isScanning() {
        boolean result = false;
        if (bleController != null) {
            result = bleController.isScanning();
        } else {
            Log.e(TAG, "mActionBle is null !!!");
        }
        return result;
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        if (bleController != null) {
            bleController.disconnect();
        } else {
            Log.e(TAG, "mActionBle is null !!!");
        }
    }

    /**
     * @return 连接状态
     */
    public int getConnectionState() {
        // Returns STATE_DISCONNECTED when unbound.
        int result = BluetoothProfile.STATE_DISCONNECTED;
        if (bleController != null) {
            result = bleController.getConnectionState();
        } else {
            Log.e(TAG, "mActionBle is null !!!");
        }
        return result;
    }

    /**
     * Receives the result of the bind made by BindServiceTask; both callbacks run on the main
     * thread.
     */
    class BleServiceConnection implements ServiceConnection {
        private BleServiceConnection() {

        }

        @Override
        public void onServiceConnected(ComponentName component, IBinder binder) {
            Log.i(TAG, "ActionBleService is onServiceConnected");
            // The cast works only because the service hands back its in-process BleBinder object;
            // a proxy from another process would not implement BleController.
            bleController = (BleController) binder;
            if (bleController != null) {
                bleController.initialize();
                // Stored UUIDs are applied only when all three are non-empty, so a partial set
                // leaves the controller's init values in place.
                if (!TextUtils.isEmpty(serviceUuid) && !TextUtils.isEmpty(notifyUuid) && !TextUtils.isEmpty(writeUuid)) {
                    bleController.setUuids(serviceUuid, notifyUuid, writeUuid);
                }
                // onReady fires after initialize and UUID setup, so callers can register listeners
                // and start scanning from it.
                if (readyListener != null) {
                    readyListener.onReady();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName component) {
            // Drops the controller so that later calls only log and return their defaults.
            if (bleController != null) {
                bleController.disconnectProfile();
            }
            bleController = null;
        }
    }
}
