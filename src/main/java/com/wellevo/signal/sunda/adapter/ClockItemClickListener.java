/*
 * Handles the switch on an alarm row by flipping the leading character of the row's 8-character
 * binary week string and parsing the result back as base 2. For example, "10000011" becomes
 * "00000011", giving 3, and "00000011" becomes "10000011", giving 131. The changed alarm and its
 * position are then passed to ClockListActivity.onClockChanged, so the adapter's context must be
 * that activity.
 */
package com.wellevo.signal.sunda.adapter;

import android.view.View;

import com.wellevo.signal.sunda.activitys.ClockListActivity;
import com.wellevo.signal.sunda.model.AlarmInfo;

/**
 * this class acts as a inner listener, it passes the toggled alarm to the activity
 */
class ClockItemClickListener implements View.OnClickListener{
	
	final ClockListAdapter adapter;
	
	private final String value;
	private final AlarmInfo alarm;
	private final int position;
	
	ClockItemClickListener(ClockListAdapter adapter, String value, AlarmInfo alarm, int position){
		this.adapter = adapter;
		this.value = value;
		this.alarm = alarm;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A leading character other than '1' or '0' leaves the week unchanged, but the alarm is
		// still reported below.
		if (("" + value.charAt(0)).equals("1")) {
			String wString = "0";
			for (int i = 1; i < value.length(); i++) {
				wString += value.charAt(i);
			}
			// Mutates the same AlarmInfo object the adapter's list holds, so the row's data
			// changes before the activity is told.
			alarm.setWeek(Integer.valueOf(wString,2));
		} else if (("" + value.charAt(0)).equals("0")) {
			String wString = "1";
			for (int i = 1; i < value.length(); i++) {
				wString += value.charAt(i);
			}
			alarm.setWeek(Integer.valueOf(wString,2));
		}
		((ClockListActivity)adapter.context).onClockChanged(position, alarm);
	}
}
