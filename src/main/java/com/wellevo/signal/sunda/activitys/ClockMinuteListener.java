/*
 * Stores each picked minute string in ClockInfoActivity.minute as an int; a non-numeric string
 * makes parseInt throw NumberFormatException.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.views.PickerView;

class ClockMinuteListener implements PickerView.PickerListener {

	final ClockInfoActivity activity;
	
	ClockMinuteListener(ClockInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPicked(String minute) {
		this.activity.minute = Integer.parseInt(minute);
	}
}
