package com.wellevo.signal.sunda.views.wheel;

import android.view.View;

// Cancel wheel listener
class CancelClickListener implements android.view.View.OnClickListener
{
	final WheelDatePicker dialog;

	CancelClickListener(WheelDatePicker picker)
	{
		this.dialog = picker;
	}

	@Override
	public void onClick(View view)
	{
		// Closes without touching result or calling the listener.
		dialog.dialog.dismiss();
	}
}
