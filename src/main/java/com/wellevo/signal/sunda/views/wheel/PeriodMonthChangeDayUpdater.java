/*
 * Month wheel change listener that resizes the day wheel. The long and short month lists give 31
 * or 30 days, and a month in neither list gets 29 in a leap year of the year wheel, else 28.
 */
package com.wellevo.signal.sunda.views.wheel;

import java.util.List;

class PeriodMonthChangeDayUpdater implements OnWheelChangedListener
{
  final WheelDatePicker picker;
  private final List longMonths;
  private final WheelView dayWheel;
  private final List shortMonths;
  private final WheelView yearWheel;

  PeriodMonthChangeDayUpdater(WheelDatePicker picker, List longMonthList, WheelView dayView, List shortMonthList, WheelView yearView)
  {
    this.picker = picker;
    this.longMonths = longMonthList;
    this.dayWheel = dayView;
    this.shortMonths = shortMonthList;
    this.yearWheel = yearView;
  }

  @Override
  public void onChanged(WheelView wheel, int oldValue, int newValue)
  {
    // The index counts from zero, so it is turned into a 1-based month number and then compared as
    // a string with the list entries.
    newValue++;
    if (this.longMonths.contains(String.valueOf(newValue))) {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
      return;
    }
    if (this.shortMonths.contains(String.valueOf(newValue))) {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
      return;
    }
    // A year divisible by 4 but not 100, or divisible by 400, is a leap year, so 2024 gives 29
    // days and 2100 gives 28.
    if (((this.yearWheel.getCurrentItem() + WheelDatePicker.startYear) % 4 == 0) && ((this.yearWheel.getCurrentItem() + WheelDatePicker.startYear) % 100 != 0)) {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "%02d"));
    }
    else if ((this.yearWheel.getCurrentItem() + WheelDatePicker.startYear) % 400 == 0) {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 29, "%02d"));
    } else {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 28, "%02d"));
    }
  }
}
