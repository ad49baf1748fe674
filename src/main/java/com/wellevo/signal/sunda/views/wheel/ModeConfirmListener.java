/*
 * Confirm handler whose output format is picked by the mode passed at construction; it writes the
 * built string to picker.result, passes it to any listener, and closes the dialog.
 */
package com.wellevo.signal.sunda.views.wheel;

import android.view.View;

import java.text.DecimalFormat;

// Get date wheel result and dismis dialog
class ModeConfirmListener implements View.OnClickListener
{
	final WheelDatePicker picker;
	private final int mode;
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	private final WheelView weekWheel;

	ModeConfirmListener(WheelDatePicker picker, int mode, WheelView yearView, WheelView monthView, WheelView dayView, WheelView weekView)
	{
		super();

		this.picker = picker;
		this.mode = mode;
		this.yearWheel = yearView;
		this.monthWheel = monthView;
		this.dayWheel = dayView;
		this.weekWheel = weekView;
	}

	@Override
	public void onClick(View view)
	{
		DecimalFormat decimalformat = new DecimalFormat("00");
		// Mode 1 gives "yyyy-NN" from the week wheel, mode 2 gives "yyyy-MM", and mode 0 gives
		// "yyyy-MM-dd".
		switch (mode)
		{
			case 1:
				// The two int terms are added before the first string joins, so the year stays
				// numeric; with startYear 2020 and year index 0 you get 2020, and week index 4
				// makes 2020-05.
				picker.result = yearWheel.getCurrentItem() + WheelDatePicker.startYear + "-" + decimalformat.format(1 + weekWheel.getCurrentItem());
				break;
			case 2:
				picker.result = yearWheel.getCurrentItem() + WheelDatePicker.startYear + "-" + decimalformat.format(1 + monthWheel.getCurrentItem());
				break;
			case 0:
				picker.result = yearWheel.getCurrentItem() + WheelDatePicker.startYear + "-" + decimalformat.format(1 + monthWheel.getCurrentItem()) + "-" + decimalformat.format(1 + dayWheel.getCurrentItem());
				break;
			// Any other mode leaves picker.result with whatever it already held, and that value
			// still goes to the listener below.
			default:
				break;
		}

		if (picker.listener != null)
			picker.listener.onDateChanged(picker.result);

		picker.dialog.dismiss();
	}
}
