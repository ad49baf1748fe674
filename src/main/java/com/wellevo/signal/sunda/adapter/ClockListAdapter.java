/*
 * Backs the alarm list. Each row shows the alarm's hour and minute, the names of its selected
 * days, and a switch. The week field is turned into a binary string: index 0 drives the switch
 * state, and indexes 7 down to 1 select weekNames entries 0 to 6. The switch's
 * ClockItemClickListener receives that same string and alarm, toggles the leading bit and reports
 * back to ClockListActivity. updateItem swaps in a changed alarm by id.
 */
package com.wellevo.signal.sunda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.model.AlarmInfo;
import com.wellevo.signal.sunda.util.ByteUtils;
import com.wellevo.signal.sunda.views.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class ClockListAdapter extends BaseAdapter {

	private List<AlarmInfo> items;
	private LayoutInflater inflater;
	Context context;
	private String[] weekNames;

	public ClockListAdapter(Context context, List<AlarmInfo> data) {
		setItems(data);

		this.context = context;
		inflater = LayoutInflater.from(context);
		// getView indexes this array from 0 to 6, so clock_week must have at least seven entries.
		weekNames = this.context.getResources().getStringArray(
				R.array.clock_week);
	}

	public AlarmInfo itemAt(int position) {
		return items.get(position);
	}

	/**
	 * Replaces only the first item with a matching id, adds nothing when none matches, and
	 * notifies in either case.
	 */
	public void updateItem(AlarmInfo newItem) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getId() == newItem.getId()) {
				items.set(i, newItem);
				break;
			}
		}
		notifyDataSetChanged();
	}

	public void setItems(List<AlarmInfo> items) {
		if (items != null) {
			this.items = items;
		} else {
			this.items = new ArrayList<AlarmInfo>();
		}
	}

	public void refreshItems(List<AlarmInfo> data) {
		setItems(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return itemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Alarm ids double as item ids, which updateItem also relies on to find rows.
		return itemAt(position).getId();
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		ClockViewHolder holder = null;
		if (contentView == null) {
			contentView = inflater.inflate(R.layout.clocklist_item, null);
			holder = new ClockViewHolder();

			holder.timeView = (TextView) contentView
					.findViewById(R.id.clocklist_item_time);
			holder.weekView = (TextView) contentView
					.findViewById(R.id.clocklist_item_week);
			holder.switchButton = (SwitchButton) contentView
					.findViewById(R.id.clocklist_item_btn);

			contentView.setTag(holder);
		} else {
			holder = (ClockViewHolder) contentView.getTag();
		}

		AlarmInfo alarm = itemAt(position);
		// getView reads characters 0 to 7 of this string, so it must be at least eight characters
		// long.
		String value = ByteUtils.toBinary8(alarm.getWeek());
		if (("" + value.charAt(0)).equals("1")) {
			holder.switchButton.setChecked(true);
		} else if (("" + value.charAt(0)).equals("0")) {
			holder.switchButton.setChecked(false);
		}
		int hour = alarm.getHour();
		int minute = alarm.getMinute();
		holder.timeView.setText(ByteUtils.formatTwoDigits(hour) + ":"
				+ ByteUtils.formatTwoDigits(minute));

		// For value "10000101", i = 7 adds weekNames[0] and i = 5 adds weekNames[2], giving "name0
		// name2 " with a trailing space.
		String wString = "";
		for (int i = 7; i > 0; i--) {
			char charValue = value.charAt(i);
			if (("" + charValue).equals("1")) {
				wString += weekNames[7 - i] + " ";
			}
		}
		holder.weekView.setText(wString);
		
		// A new listener per bind keeps a recycled row's switch tied to the current alarm and
		// position.
		holder.switchButton.setOnClickListener(new ClockItemClickListener(this, value, alarm, position));// pass param
		return contentView;
	}

	class ClockViewHolder {
		private TextView timeView;
		private TextView weekView;
		private SwitchButton switchButton;
	}
}
