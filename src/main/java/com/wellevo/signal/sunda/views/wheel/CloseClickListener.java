/*
 * Click handler that only dismisses the picker's dialog, storing no result and notifying nobody.
 */
package com.wellevo.signal.sunda.views.wheel;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
  final WheelDatePicker picker;

  CloseClickListener(WheelDatePicker picker)
  {
    this.picker = picker;
  }
  
  @Override
  public void onClick(View view)
  {
    this.picker.dialog.dismiss();
  }
}
