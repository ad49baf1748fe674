/*
 * Confirm handler for the hour and minute wheels: it builds an HH:mm string, stores it in
 * picker.result, gives it to any listener, then closes the dialog.
 */
package com.wellevo.signal.sunda.views.wheel;

import android.view.View;

import java.text.DecimalFormat;

// Get time wheel result and dismis dialog
class TimeConfirmListener implements View.OnClickListener
{
	final WheelDatePicker picker;
	private final WheelView hourWheel;
	private final WheelView minuteWheel;

	TimeConfirmListener(WheelDatePicker picker, WheelView hourView, WheelView minuteView)
	{
		this.picker = picker;
		this.hourWheel = hourView;
		this.minuteWheel = minuteView;
	}

	@Override
	public void onClick(View view)
	{
		DecimalFormat decimalformat = new DecimalFormat("00");
		// Hour index 0 shows as 01 while minutes start at 00, so hour index 8 and minute index 5
		// give 09:05.
		picker.result = decimalformat.format(1 + hourWheel.getCurrentItem()) + ":" + decimalformat.format(minuteWheel.getCurrentItem());
		if (picker.listener != null)
			picker.listener.onDateChanged(picker.result);

		picker.dialog.dismiss();
	}
}
