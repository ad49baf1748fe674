/*
 * Stores each picked hour string in ClockInfoActivity.hour as an int; a non-numeric string makes
 * parseInt throw NumberFormatException.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.views.PickerView;

class ClockHourListener implements PickerView.PickerListener {

	final ClockInfoActivity activity;
	
	ClockHourListener(ClockInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPicked(String hour) {
		this.activity.hour = Integer.parseInt(hour);
	}
}
