/*
 * Click handler that dismisses the picker's dialog, leaving the picker's result and date listener
 * untouched.
 */
package com.wellevo.signal.sunda.views.wheel;

import android.view.View;

// Dismiss wheel listener
class DismissClickListener implements View.OnClickListener
{
	final WheelDatePicker picker;

	DismissClickListener(WheelDatePicker picker)
	{
		this.picker = picker;
	}

	@Override
	public void onClick(View view)
	{
		picker.dialog.dismiss();
	}
}
