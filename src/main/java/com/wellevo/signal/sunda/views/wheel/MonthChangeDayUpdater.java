/*
 * Month wheel change listener that sets the day wheel's range for the chosen month. A month in the
 * long list gets 31 days and one in the short list gets 30. Any other month gets 28 or 29, by the
 * year wheel's current year.
 */
package com.wellevo.signal.sunda.views.wheel;

import java.util.List;

class MonthChangeDayUpdater implements OnWheelChangedListener
{
  final WheelDatePicker picker;
  private final List longMonths;
  private final WheelView dayWheel;
  private final List shortMonths;
  private final WheelView yearWheel;
  
  MonthChangeDayUpdater(WheelDatePicker picker, List longMonthList, WheelView dayView, List shortMonthList, WheelView yearView)
  {
    this.picker = picker;
    this.longMonths = longMonthList;
    this.dayWheel = dayView;
    this.shortMonths = shortMonthList;
    this.yearWheel = yearView;
  }
  
  @Override
  public void onChanged(WheelView wheelview, int oldValue, int newValue)
  {
    // newValue is a zero-based month index; after the increment it matches the month numbers that
    // the lists hold as strings.
    newValue++;
    if (this.longMonths.contains(String.valueOf(newValue))) {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 31, "%02d"));
      return;
    }
    if (this.shortMonths.contains(String.valueOf(newValue))) {
      this.dayWheel.setAdapter(new NumericWheelAdapter(1, 30, "%02d"));
      return;
    }
    // Leap rule: 2024 and 2000 get 29 days, and 1900 gets 28.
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
