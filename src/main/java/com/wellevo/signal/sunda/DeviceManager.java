package com.wellevo.signal.sunda;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.command.DeviceMessageHandler;
import com.wellevo.signal.sunda.database.PrefsStore;
import com.wellevo.signal.sunda.database.DetailDataDao;
import com.wellevo.signal.sunda.model.DataInfo;
import com.wellevo.signal.sunda.model.DetailDataInfo;
import com.wellevo.signal.sunda.util.DateUtils;
import com.obnobex.wellevo.callback.ConnectionListener;
import com.obnobex.wellevo.callback.GattStateListener;
import com.obnobex.wellevo.callback.ScanListener;
import com.obnobex.wellevo.model.BleServiceClient;

import org.xutils.x;

/**
 * Holds the process-wide BLE state: the saved device, the reconnect flow, the time-sync flags and
 * the day-by-day detail sync. The package-level callback and Runnable classes read and write these
 * fields directly.
 */
public class DeviceManager {


    private static DeviceManager instance;

    /**
     * Created lazily, with double-checked locking on the class.
     */
    public static DeviceManager getInstance() {
        if (instance == null) {
            synchronized (DeviceManager.class){
                if (instance == null) {
                    instance = new DeviceManager();
                }
            }
        }
        return instance;
    }

    String tag = DeviceManager.class.getSimpleName();

    Context context;
    Handler handler = new Handler();

    /**
     * 断线重连列表标记
     */
    boolean isReconnecting;
    /**
     * 设置时间标记
     */
    boolean timeSet;


    /**
     * 重连列表中目标设备是否已搜索到
     */
    boolean reconnectScanned;
    /**
     * 当前链接状态
     */
    boolean connected;

    /**
     * 连接设备地址
     */
    String deviceAddress;

    /**
     * 连接设备名称
     */
    private String deviceName;

    /**
     * 是否用户手动断开
     */
    boolean userDisconnected;

    private int deviceType;

    BleServiceClient bleManager;
    private int scanDuration = 100;

    public void setScanDuration(int duration) {
        scanDuration = duration;
    }


    public void init(Context context) {
        Log.i(tag, "initialization");
        this.context = context;

        /**
         * 初始连接设备信息
         */

        deviceAddress = PrefsStore.getInstance(context).getString("deviceAddress");
        deviceName = PrefsStore.getInstance(context).getString("deviceName");
        // The device type is stored with the device address itself as the key. -1 means no type is
        // known yet.
        deviceType = PrefsStore.getInstance(context).getInt(deviceAddress, -1);

        bleManager = new BleServiceClient();
        bleManager.start(context);
        bleManager.setReadyListener(new ReadyCallback(this));
    }

    private DataInfo sportData;

    /**
     * 保存手表最近一次发来的当天运动数据
     *
     * @param sportData
     */
    public void setSportData(DataInfo sportData) {
        this.sportData = sportData;
    }


    /**
     * An empty or null address removes the saved key instead of storing it.
     */
    public void setDeviceAddress(String addr) {
        this.deviceAddress = addr;
        if (TextUtils.isEmpty(addr)) {
            PrefsStore.getInstance(x.app()).remove("deviceAddress");
        } else {
            PrefsStore.getInstance(x.app()).putString("deviceAddress", addr);
        }
    }


    /**
     * A negative type deletes the entry for that address.
     */
    public void saveDeviceType(String address, int type) {
        deviceType = type;
        if (deviceType < 0) {
            PrefsStore.getInstance(x.app()).remove(address);
        } else {
            PrefsStore.getInstance(x.app()).putInt(address, type);
        }
    }

    /**
     * 是否正在重连中
     */
    public void setReconnecting(boolean reconnecting) {
        isReconnecting = reconnecting;

    }

    public String getDeviceAddress() {
        return deviceAddress;
    }


    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        if (TextUtils.isEmpty(deviceName)) {
            PrefsStore.getInstance(x.app()).remove("deviceName");
        } else {
            PrefsStore.getInstance(x.app()).putString("deviceName", deviceName);
        }
    }

    public String getDeviceName() {
        return deviceName;
    }



    public int getDeviceType() {
        // Re-read from preferences on every call, so the result follows the current deviceAddress.
        deviceType = PrefsStore.getInstance(x.app()).getInt(deviceAddress, -1);
        return deviceType;
    }



    public BleServiceClient getBleManager() {
        return bleManager;
    }

    /**
     * 手环电量，0x13 应答的电量等级乘以 10
     */
    private int battery;

    public void setBattery(int level) {
        battery = level;
    }

    public int getBattery() {
        return battery;
    }

    // 低功耗蓝牙扫描回调
    public ScanListener scanCallback = new ScanCallback(this);

    ConnectionListener connectionCallback = new ConnectionCallback(this);

    GattStateListener serviceCallback = new ServiceCallback(this);

    Runnable initPoller = new InitPollRunnable(this);

    Runnable timeSyncRunner = new TimeSyncRunnable(this);

    Runnable bleEnabledChecker = new BleEnabledChecker(this);

    DeviceMessageHandler.OnDataSetListener deviceEventListener = new DeviceEventListener(this);

    public void disconnect() {
        // Set first so the disconnect callback treats this as a user disconnect and does not start
        // a reconnect.
        userDisconnected = true;
        isReconnecting = false;
        connected = false;
        if (bleManager.getConnectionState() == BluetoothAdapter.STATE_CONNECTED) {
            bleManager.disconnect();
        }
        MyApplication.getInstance().handler.sendEmptyMessage(1004);
        if (bleManager.isScanning()) {
            bleManager.scan(false);
        }
        // Cancels any pending Bluetooth-on poll left by a reconnect.
        handler.removeCallbacks(bleEnabledChecker);
    }


    public void reConnectDevice() {
        Log.i(tag, "reConnectDevice():" + deviceAddress);
        // Without a saved address there is nothing to reconnect to.
        if (!TextUtils.isEmpty(deviceAddress)) {
            isReconnecting = true;
            reconnectScanned = false;
            // A BLE state of 0 is treated as Bluetooth on. Otherwise polling starts after 3 s.
            if (bleManager.getBleState() == 0) {
                Log.e(tag, "reConnectDevice():蓝牙已开启，开始搜索");
                bleManager.scan(true);
            } else {
                Log.e(tag, "reConnectDevice():蓝牙未开启，开始检测蓝牙");
                handler.postDelayed(bleEnabledChecker,3000);
            }
        }
    }
    /**
     * 是否同步数据
     *          当前在连接上时重置  为0
     */
    int syncDayIndex;
    boolean typeLoaded;

    Runnable deviceTypeRetry = new DeviceTypePollTask(this);

    public boolean isTimeSet() {
        return timeSet;
    }

    /**
     * Index 0 means both idle and the first requested day, so this returns false while today is
     * being requested.
     */
    public boolean isSyncing(){
        boolean isUpdating = syncDayIndex != 0;
        Log.i(tag, "是否正在更新数据：" + isUpdating);
        return isUpdating;
    }

    public void resetSyncDay() {
        syncDayIndex = 0;
    }

    public int getSyncDay() {
        return syncDayIndex;
    }

    /**
     * Requests detail data one day at a time, from today (index 0) back to index 14, which is 15
     * days in all. onSyncFinished advances the index and posts the next step.
     */
    public void syncDetailSportData() {

        // Past index 14 the run is finished. The index resets, and today's date is stored as
        // "refresh_data", which onSyncFinished checks to stop any more requests today.
        if (syncDayIndex > 14) {
            Log.i(tag, "详细运动信息\t同步完成：detailSportDayID=" + syncDayIndex);
            syncDayIndex = 0;
            String today = DateUtils.getCurrentDate();
            PrefsStore.getInstance(context).putString("refresh_data", today);
            Message msg = new Message();
            msg.what = 1;
            MyApplication.getInstance().handler.sendMessage(msg);
        } else {

            String day = DateUtils.getDateDaysAgo(syncDayIndex);
            Log.i(tag, "设备：" + deviceAddress + "，详细运动信息\t同步中：前" + syncDayIndex + "天，日期:" + day);
            // The date string is split on '-' into three integer fields for findDayRecord.
            String split[] = day.split("-", -1);

            DetailDataInfo d = DetailDataDao.findDayRecord(deviceAddress, Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]));


            // Days already stored as history are skipped without a request, and the method
            // recurses to the next day. Index 0 is always requested.
            if (d != null && d.isHistory() && syncDayIndex != 0) {// 如果存在运动信息
                Log.i(tag, "设备：" + deviceAddress + "，前" + syncDayIndex + "天，日期:" + day + "，存在运动信息");
                syncDayIndex++;
                syncDetailSportData();// 读取下一天数据
            } else {
                // If the write fails, the UI gets -61 with the day index in arg1, and the sync is
                // abandoned by resetting the index.
                if (bleManager.writeCommand(CommandBuilder.getInstance().buildQueryDetailSportData(syncDayIndex))) {// 请求该天的详细运动数据
                } else {
                    Message msg = new Message();
                    msg.what = -61;
                    msg.arg1 = syncDayIndex;
                    MyApplication.getInstance().handler.sendMessage(msg);
                    syncDayIndex = 0;
                }
            }

        }
    }


    Runnable nextDataRunner = new RefreshTask(this);

    public int getScanDuration() {
        return scanDuration;
    }
}
