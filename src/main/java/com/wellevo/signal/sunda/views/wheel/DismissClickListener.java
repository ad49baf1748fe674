package com.wellevo.signal.sunda.views.wheel;

import android.view.View;

// Dismiss wheel listener
class DismissClickListener implements android.view.View.OnClickListener
{
	final WheelDatePicker dialog;

	DismissClickListener(WheelDatePicker picker)
	{
		this.dialog = picker;
	}

	@Override
	public void onClick(View view)
	{
		// Only closes the dialog; no result is set and no listener is called.
		dialog.dialog.dismiss();
	}
}
