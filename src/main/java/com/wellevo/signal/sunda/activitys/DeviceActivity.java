/*
 * Shows the stored bound Bluetooth device, connects to it or unbinds it, and scans for new devices
 * to pick from a list. The screen's first state comes from DeviceManager when the activity is
 * created. A stored name and address show the bound panel and switch the scan button to its unbind
 * label; otherwise the unbound panel shows. Clicks call into the BLE manager, and status comes
 * back as message codes 1000 to 1005 in handleMessage, which switches the three panels, the scan
 * animation and the button label. The button's current text also serves as state: it decides
 * whether a click unbinds, starts a scan or cancels one.
 */
package com.wellevo.signal.sunda.activitys;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.adapter.DeviceListAdapter;
import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.util.ByteUtils;
import com.wellevo.signal.sunda.views.CommonHeadView;
import com.wellevo.signal.sunda.views.dialog.DialogHelper;
import com.wellevo.signal.sunda.views.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * Receives the header's left-arrow click through OnClickLeftListener, and closes the screen on it.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class DeviceActivity extends Activity implements CommonHeadView.OnClickLeftListener {
    @ViewInject(R.id.device_ll_non)
    private LinearLayout nonBoundLayout; // 未绑定布局
    @ViewInject(R.id.device_ll_bind)
    private LinearLayout boundLayout; // 已绑定布局
    @ViewInject(R.id.device_name)
    private TextView nameView;
    @ViewInject(R.id.device_type)
    private TextView typeView;
    @ViewInject(R.id.device_btn_scan)
    private Button scanButton;
    @ViewInject(R.id.device_search)
    private TextView searchView;
    @ViewInject(R.id.device_listview)
    private ListView listView;

    private String logTag = DeviceActivity.class.getSimpleName();
    /** 蓝牙设备的扫描时间 */
    private final long scanTimeout = 1000 * 30;
    /** 搜索图标的动画时间 */
    private int animDuration = 2000;

    private Animation scanAnimation;

    /**
     * The same list instance is handed to the adapter, so adding to it or clearing it and then
     * calling notifyDataSetChanged is enough to refresh the rows.
     */
    List<BluetoothDevice> devices;
    private DeviceListAdapter adapter;
    /**
     * Copied from DeviceManager once in initData. Message 1003 shows this field's value rather
     * than reading DeviceManager again.
     */
    String deviceAddress;
    String deviceName;
    /**
     * While true, the next disconnect message (1004) resets the screen to unbound and clears the
     * stored name and address. Otherwise that message only dismisses the prompt.
     */
    boolean unbinding;
    /**
     * Cached by updateTypeIcon; a negative value leaves the type icon unchanged.
     */
    private int deviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CommonHeadView headView = new CommonHeadView(this, 1, R.string.device_title_tv);
        View view = headView.createView(true, R.layout.activity_device);
        headView.setOnClickLeftListener(this);
        setContentView(view);
        x.view().inject(this);
        // Installs a DeviceHandler built on this activity in the application singleton, replacing
        // whatever handler was stored there before.
        MyApplication.getInstance().handler = new DeviceHandler(this);
        initData();
        bindListeners();
    }

    @Override
    public void onClickLeft() {
        finish();
    }

    /**
     * Must run after injection, because it touches the injected views and wires the adapter before
     * any scan result can arrive.
     */
    private void initData() {
        devices = new ArrayList<BluetoothDevice>();
        adapter = new DeviceListAdapter(devices, this);
        listView.setAdapter(adapter);
        scanAnimation = AnimationUtils.loadAnimation(this, R.anim.scan_anim);
        scanAnimation.setDuration(animDuration);
        scanAnimation.setInterpolator(new LinearInterpolator());
        // 30000 / 2000 = 15 passes, and the repeat count is passes minus one (14), so the icon
        // spins for about the whole 30 s scan window.
        long times = scanTimeout / animDuration;
        scanAnimation.setRepeatCount((int) (times - 1));
        scanAnimation.setFillAfter(true);
        deviceAddress = DeviceManager.getInstance().getDeviceAddress();
        deviceName = DeviceManager.getInstance().getDeviceName();
        Log.i(logTag, "deviceAddress = " + deviceAddress + "，deviceName = " + deviceName);
        // An empty or missing name or address counts as unbound; both must be present to show the
        // bound panel.
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceAddress)) {
            nonBoundLayout.setVisibility(View.VISIBLE);
            boundLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        } else {
            nonBoundLayout.setVisibility(View.GONE);
            boundLayout.setVisibility(View.VISIBLE);
            nameView.setText(deviceName);
            listView.setVisibility(View.GONE);
            scanButton.setText(getResources().getString(R.string.device_btn_unbind));
        }
        updateTypeIcon();
    }

    /**
     * Chooses the type icon from two positions of the 8-character binary string of the stored
     * type.
     */
    private void updateTypeIcon() {
        deviceType = DeviceManager.getInstance().getDeviceType();
        if (deviceType >= 0) {
            String typeStr = ByteUtils.toBinary8(deviceType);
            // Position 5 is tested first, so a string such as "00000101", with '1' at both
            // positions, gets device_icon_2.
            if (String.valueOf(typeStr.charAt(5)).equals("1")) {
                typeView.setBackgroundResource(R.drawable.device_icon_2);
            } else if (String.valueOf(typeStr.charAt(7)).equals("1")) {
                typeView.setBackgroundResource(R.drawable.device_icon_1);
            } else {
                typeView.setBackgroundResource(R.drawable.device_icon_3);
            }
        }
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new DeviceItemClickListener(this));
    }

    /**
     * 检查设备添加到列表
     */
    private void addDevice(BluetoothDevice device) {
        // Devices are matched by address, so repeated scan reports of one device add only a single
        // row.
        boolean deviceFound = false;
        for (BluetoothDevice listDev : devices) {
            if (listDev.getAddress().equals(device.getAddress())) {
                deviceFound = true;
            }
        }
        if (!deviceFound) {
            Log.e(logTag, "list_scan+扫描到蓝牙" + device.getName() + " -- " + device.getAddress());
            devices.add(device);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles taps on the bound panel (connect) and on the scan button, whose label decides
     * between unbind and scan.
     */
    @Event(value = { R.id.device_ll_bind, R.id.device_btn_scan })
    private void onXutilsClick(View v) {
        switch (v.getId()) {
        case R.id.device_ll_bind:
            // Connects only when no connection exists, then shows a connecting prompt.
            if(!CommandBuilder.getInstance().isConnected(null)){
            // 连接已绑定的设备
            DeviceManager.getInstance().getBleManager().connect(deviceAddress);
            PromptDialog.showPrompt(this, 1,
                    getResources().getString(R.string.device_dialog_connecting), R.drawable.check_update_img1, true,
                    null);
            // Schedules DeviceDismissTask 30 s after the connect attempt; a connect or data-ready
            // message may dismiss the prompt sooner.
            new Handler().postDelayed(new DeviceDismissTask(this), 1000 * 30);
            }
            break;
        case R.id.device_btn_scan:
            String btnMsg = scanButton.getText().toString();
            // The unbind label means a device is bound, so the click opens the unbind dialog and
            // skips the Bluetooth state check.
            if (btnMsg.equals(getResources().getString(R.string.device_btn_unbind))) {
                DialogHelper.showUnbindDialog(this, new UnbindDialogListener(this));
                return;
            }
            // State 0 allows scanning, and state 1 asks the system to enable Bluetooth with
            // request code 1. States 2 and 3 show a toast, and any other value does nothing.
            switch (DeviceManager.getInstance().getBleManager().getBleState()) {
            case 0:
                toggleScan(btnMsg);
                break;
            case 1:
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 1);
                break;
            case 2:
                Toast.makeText(this, getResources().getString(R.string.toast_ble_state2), Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(this, getResources().getString(R.string.toast_ble_state3), Toast.LENGTH_SHORT).show();
                break;
            }
            break;
        }
    }

    /**
     * The cancel label is shown only while a scan is running (message 1000 sets it), so a click on
     * that label stops the scan.
     */
    private void toggleScan(String btnMsg) {
        // 手动停止扫描
        if (btnMsg.equals(getResources().getString(R.string.device_btn_cancel))) {
            DeviceManager.getInstance().getBleManager().scan(false);
        } else {// 开始扫描
            int connectionState = DeviceManager.getInstance().getBleManager().getConnectionState();
            Log.e(logTag, "连接状态connectionState = " + connectionState);
            // Drops any current or pending connection and turns off reconnecting before a new
            // scan, so the list is not competing with a link to the old device.
            if (connectionState != BluetoothProfile.STATE_DISCONNECTED) {
                DeviceManager.getInstance().disconnect();
            }
            DeviceManager.getInstance().setReconnecting(false);
            boolean isScanning = DeviceManager.getInstance().getBleManager().isScanning();
            Log.e(logTag, "搜索状态isScanning = " + isScanning);
            // A scan still running is stopped before scan(true), so each click starts a fresh
            // scan.
            if (isScanning) {
                DeviceManager.getInstance().getBleManager().scan(false);
            }
            DeviceManager.getInstance().getBleManager().scan(true);
        }
    }

    /**
     * Called with the what codes sent by the BLE side: 1000 and 1001 scan start and stop, 1002
     * device found, 1003 connected, 1004 disconnected, 1005 data set.
     */
    protected void handleMessage(Message msg) {
        switch (msg.what) {
        case 1000: // 开始扫描
            searchView.startAnimation(scanAnimation);
            Log.e(logTag, "xx开始扫描");
            // Each new scan starts from an empty list, so devices from an earlier scan are
            // dropped.
            devices.clear();
            adapter.notifyDataSetChanged();
            scanButton.setText(getResources().getString(R.string.device_btn_cancel));
            break;
        case 1001: // 停止扫描
            searchView.clearAnimation();
            Log.e(logTag, "xx停止扫描");
            // A device that is still bound keeps its unbind label after the scan ends. Only an
            // unbound screen goes back to the scan label.
            if (TextUtils.isEmpty(DeviceManager.getInstance().getDeviceName())
                    || TextUtils.isEmpty(DeviceManager.getInstance().getDeviceAddress())) {
                scanButton.setText(getResources().getString(R.string.device_btn_scan));
            }
            break;
        case 1002: // 扫描到设备
            BluetoothDevice foundDevice = (BluetoothDevice) msg.obj;
            int rssi = msg.arg1;
            // The first result hides both panels and shows the list; a null device is ignored.
            if (foundDevice != null) {
                nonBoundLayout.setVisibility(View.GONE);
                boundLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                addDevice(foundDevice);
            }
            break;
        case 1004: // 断开连接
            // After an unbind, the stored name and address are set to empty strings, which the
            // checks in initData and in case 1001 read as unbound.
            if (unbinding) {
                nonBoundLayout.setVisibility(View.VISIBLE);
                boundLayout.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                scanButton.setText(getResources().getString(R.string.device_btn_scan0));
                DeviceManager.getInstance().setDeviceName("");
                DeviceManager.getInstance().setDeviceAddress("");
                unbinding = false;
            }else{
                PromptDialog.dismiss();
            }
            break;
        case 1003: // 已连接
            Log.i(logTag, "MControlProvider.Connected");
            nonBoundLayout.setVisibility(View.GONE);
            boundLayout.setVisibility(View.VISIBLE);
            // Shows the field loaded in initData, not a fresh DeviceManager value.
            nameView.setText(deviceName);
            listView.setVisibility(View.GONE);
            scanButton.setText(getResources().getString(R.string.device_btn_unbind));
            break;
        case 1005: // 数据设置完成
            Log.i(logTag, "MControlProvider.DataSetOK");
            PromptDialog.dismiss();
            // The device type may only be known once data setup completes, so the icon is
            // recomputed here.
            updateTypeIcon();
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A scan still running when the screen closes is stopped, but only while Bluetooth is in
        // state 0.
        if (DeviceManager.getInstance().getBleManager().getBleState() == 0) {
            if (DeviceManager.getInstance().getBleManager().isScanning()) {
                DeviceManager.getInstance().getBleManager().scan(false);
            }
        }
    }

}
