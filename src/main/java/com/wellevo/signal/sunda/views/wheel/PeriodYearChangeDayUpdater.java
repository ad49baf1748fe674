/*
 * Year wheel change listener that resizes the day wheel. The month wheel's current month picks 31
 * or 30 days from the long and short lists; for any other month, the newly chosen year decides
 * between 29 and 28.
 */
package com.wellevo.signal.sunda.views.wheel;

import java.util.List;

class PeriodYearChangeDayUpdater implements OnWheelChangedListener
{
  final WheelDatePicker picker;
  private final List longMonths;
  private final WheelView monthWheel;
  private final WheelView dayWheel;
  private final List shortMonths;
  
  PeriodYearChangeDayUpdater(WheelDatePicker picker, List longMonthList, WheelView monthView, WheelView dayView, List shortMonthList)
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
    // Turns the wheel index into a calendar year; for example, a startYear of 2000 with index 4
    // gives 2004.
    newValue += WheelDatePicker.startYear;
    // The month wheel index starts at zero, so one is added to match the month numbers stored as
    // strings.
    if (this.longMonths.contains(String.valueOf(this.monthWheel.getCurrentItem() + 1))) {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
      return;
    }
    if (this.shortMonths.contains(String.valueOf(this.monthWheel.getCurrentItem() + 1))) {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
      return;
    }
    if ((newValue % 4 == 0) && (newValue % 100 != 0)) {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "%02d"));
    }
    else if (newValue % 400 == 0) {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "%02d"));
    } else {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 28, "%02d"));
    }
  }
}
