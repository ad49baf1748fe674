/*
 * Connects to the device tapped in DeviceActivity's list. It stops any running BLE scan, stores
 * the device's address and name on the activity, asks the BLE manager to connect, and shows a
 * connecting prompt that a posted task closes later.
 */
package com.wellevo.signal.sunda.activitys;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.views.dialog.PromptDialog;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {

	final DeviceActivity activity;
	
	DeviceItemClickListener(DeviceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (DeviceManager.getInstance().getBleManager().isScanning()) {
			DeviceManager.getInstance().getBleManager().scan(false);
		}
		// The list position indexes activity.devices directly, so the list must match the rows
		// shown.
		BluetoothDevice device = this.activity.devices.get(position);
		this.activity.deviceAddress = device.getAddress();
		this.activity.deviceName =device.getName();
		DeviceManager.getInstance().getBleManager().connect(this.activity.deviceAddress);
		PromptDialog.showPrompt(this.activity, 
				1, 
				activity.getResources().getString(R.string.device_dialog_connecting),
				R.drawable.check_update_img1, true, null);
		// 30*1000 = 30000 ms. The prompt is dismissed after that delay whether or not the
		// connection has finished, and the task runs on the looper of the thread that handled the
		// click.
		new Handler().postDelayed(new DeviceConnectTimeoutTask(this), 30*1000);
	}
    
}
