package com.wellevo.signal.sunda.views.wheel;

import android.view.View;

import java.text.DecimalFormat;

// Get date wheel result and dismis dialog
class ModeConfirmListener implements android.view.View.OnClickListener
{
	final WheelDatePicker dialog;
	private final int mode;
	private final WheelView yearWheel;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	private final WheelView lastWheel;

	ModeConfirmListener(WheelDatePicker picker, int mode, WheelView yearView, WheelView monthView, WheelView dayView, WheelView wheel4)
	{
		super();

		this.dialog = picker;
		this.mode = mode;
		this.yearWheel = yearView;
		this.monthWheel = monthView;
		this.dayWheel = dayView;
		this.lastWheel = wheel4;
	}

	@Override
	public void onClick(View view)
	{
		DecimalFormat decimalformat = new DecimalFormat("00");
		// Mode 1 gives "yyyy-NN" from the fourth wheel, mode 2 gives "yyyy-MM", and mode 0 gives
		// "yyyy-MM-dd".
		switch (mode)
		{
			case 1:
				dialog.result = yearWheel.getCurrentItem() + WheelDatePicker.startYear + "-" + decimalformat.format(1 + lastWheel.getCurrentItem());
				break;
			case 2:
				dialog.result = yearWheel.getCurrentItem() + WheelDatePicker.startYear + "-" + decimalformat.format(1 + monthWheel.getCurrentItem());
				break;
			case 0:
				dialog.result = yearWheel.getCurrentItem() + WheelDatePicker.startYear + "-" + decimalformat.format(1 + monthWheel.getCurrentItem()) + "-" + decimalformat.format(1 + dayWheel.getCurrentItem());
				break;
			// Any other mode leaves the previous result in place, and that value is still passed
			// on.
			default:
				break;
		}

		// The listener is notified before the dialog closes.
		if (dialog.listener != null)
			dialog.listener.onDateChanged(dialog.result);

		dialog.dialog.dismiss();
	}
}
