/*
 * Year wheel change listener that sets the day wheel to 31 or 30 days when the month wheel's month
 * is in the long or short list. Otherwise it picks 29 or 28 by the new year's leap status.
 */
package com.wellevo.signal.sunda.views.wheel;

import java.util.List;

// year wheel change listener implementation to update day wheel
class YearChangeDayUpdater implements OnWheelChangedListener
{
	final WheelDatePicker picker;
	private final List longMonths;
	private final WheelView monthWheel;
	private final WheelView dayWheel;
	private final List shortMonths;

	YearChangeDayUpdater(WheelDatePicker picker, List longMonthList, WheelView monthView, WheelView dayView, List shortMonthList)
	{
		this.picker = picker;
		this.longMonths = longMonthList;
		this.monthWheel = monthView;
		this.dayWheel = dayView;
		this.shortMonths = shortMonthList;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue)
	{
		// && binds tighter than ||, so 2000 passes through the 400 test while 1900 fails both
		// tests.
		newValue += WheelDatePicker.startYear;
		// The month wheel starts at zero, so one is added before comparing with the month numbers
		// stored as strings.
		if (longMonths.contains(String.valueOf(1 + monthWheel.getCurrentItem())))
			dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
		
		else if (shortMonths.contains(String.valueOf(1 + monthWheel.getCurrentItem())))
			dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
		
		else if(newValue%4==0 && newValue%100!=0 || newValue%400==0)
			dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "%02d"));
		
		else
			dayWheel.setAdapter(new NumericWheelAdapter(1, 28, "%02d"));
		
	}
}
