/*
 * Confirm handler for the year, month and day wheels: it builds the date string, stores it in
 * picker.result, passes it to any listener, and then closes the dialog.
 */
package com.wellevo.signal.sunda.views.wheel;

import android.view.View;

import java.text.DecimalFormat;

// Get date wheel result and dismis dialog
class DateConfirmListener implements View.OnClickListener
{
	final WheelDatePicker picker;
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;

	DateConfirmListener(WheelDatePicker picker, WheelView yearView, WheelView monthView, WheelView dayView)
	{
		this.picker = picker;
		this.yearWheel = yearView;
		this.monthWheel = monthView;
		this.dayWheel = dayView;
	}

	@Override
	public void onClick(View view)
	{
		DecimalFormat decimalformat = new DecimalFormat("00");
		// Month and day indexes start at zero, so one is added before two-digit padding; for
		// example, year 2020, month index 2 and day index 8 give 2020-03-09.
		picker.result = (new StringBuilder(String.valueOf(WheelDatePicker.startYear + yearWheel.getCurrentItem()))).append("-").append(decimalformat.format(1 + monthWheel.getCurrentItem())).append("-").append(decimalformat.format(1 + dayWheel.getCurrentItem())).toString();
		if (picker.listener != null)
			picker.listener.onDateChanged(picker.result);
		
		picker.dialog.dismiss();
	}
}
