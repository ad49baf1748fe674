/*
 * Lists Bluetooth devices, one row each with the device name, or "Unknown" when it has none, and
 * its address. The list is kept by reference with no null substitute, so it must be non-null
 * before the adapter is shown.
 */
package com.wellevo.signal.sunda.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;

import java.util.List;

public class DeviceListAdapter extends BaseAdapter {
	List<BluetoothDevice> devices = null;
	Context context = null;

	public DeviceListAdapter(List<BluetoothDevice> devices, Context context) {
		this.devices = devices;
		this.context = context;
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions serve as ids, so an id follows the slot, not the device, when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeviceViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.scan_list_item, null);
			holder = new DeviceViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_device_name);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.tv_device_mac);

			convertView.setTag(holder);
		} else {
			holder = (DeviceViewHolder) convertView.getTag();
		}
		BluetoothDevice device = devices.get(position);
		// TextUtils.isEmpty covers both a null name and an empty one.
		if (TextUtils.isEmpty(device.getName()))
			holder.nameView.setText("Unknown");
		else
			holder.nameView.setText(device.getName());
		holder.addressView.setText(device.getAddress());

		return convertView;
	}

	class DeviceViewHolder {
		TextView nameView;
		TextView addressView;
	}

}
