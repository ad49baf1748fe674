/*
 * Receives the app's Bluetooth broadcasts and sorts them by action string, reading the extras that
 * belong to scan results and characteristic data.
 */
package com.obnobex.wellevo.recerver;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class ActionBleNotifyReceiver extends BroadcastReceiver {
	
	/**
	 * This tag is used only for the debug log of each action received.
	 */
	private String tag = ActionBleNotifyReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action may be null; TextUtils.equals then matches no branch, so such an intent only
		// gets logged.
		final String action = intent.getAction();
		Log.d(tag, "action=" + action);
		// Most actions are only matched here; nothing further is done with them
		if (TextUtils.equals(action, "com.obnobex.wellevo.ACTION_BLE_NOT_AVAILABLE") || TextUtils.equals(action, "com.obnobex.wellevo.ACTION_BLE_NOT_ENABLED")) {
		}else if(TextUtils.equals(action, "com.obnobex.wellevo.ACTION_SCAN_DEVICE")){
			final BluetoothDevice connectDevice = intent.getParcelableExtra("com.obnobex.wellevo.EXTRA_SCAN_DEVICE");
			// If the RSSI extra is missing, the value read defaults to 0.
			final int rssi = intent.getIntExtra("com.obnobex.wellevo.EXTRA_RSSI_VALUE", 0);
		}else if(TextUtils.equals(action, "com.obnobex.wellevo.ACTION_GATT_CONNECTED")){
		}else if(TextUtils.equals(action, "com.obnobex.wellevo.ACTION_GATT_CONNECTED_FAIL")){
		}else if(TextUtils.equals(action, "com.obnobex.wellevo.ACTION_GATT_DISCONNECTED")){
		}else if(TextUtils.equals(action, "com.obnobex.wellevo.ACTION_GATT_SERVICES_DISCOVERED")){
		}else if(TextUtils.equals(action, "com.obnobex.wellevo.ACTION_DATA_AVAILABLE")){
			// These keys must match the extras that the sender puts on the data-available intent,
			// or the values read here come back null.
			final byte[] characteristicValue = intent.getByteArrayExtra("com.obnobex.wellevo.EXTRA_DATA_AVAILABLE");
			final String uuid  = intent.getStringExtra("com.obnobex.wellevo.EXTRA_CHARACTERISTIC_ID");
			final String address = intent.getStringExtra("com.obnobex.wellevo.EXTRA_MAC");
		}else if(TextUtils.equals(action, "com.obnobex.wellevo.ACTION_WRITE_DESCRIPTOR")){
			
		}else if(TextUtils.equals(action, "com.obnobex.wellevo.ACTION_READ_REMOVE_RSSI")){
			
		}
		
	}

}
