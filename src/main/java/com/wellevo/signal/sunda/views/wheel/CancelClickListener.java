/*
 * Click handler that closes the picker's dialog, leaving its result unchanged and notifying no
 * listener.
 */
package com.wellevo.signal.sunda.views.wheel;

import android.view.View;

// Cancel wheel listener
class CancelClickListener implements View.OnClickListener
{
	final WheelDatePicker picker;

	CancelClickListener(WheelDatePicker picker)
	{
		this.picker = picker;
	}

	@Override
	public void onClick(View view)
	{
		picker.dialog.dismiss();
	}
}
