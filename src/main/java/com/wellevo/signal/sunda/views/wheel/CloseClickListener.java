package com.wellevo.signal.sunda.views.wheel;

import android.view.View;

class CloseClickListener implements android.view.View.OnClickListener
{
  final WheelDatePicker dialog;

  CloseClickListener(WheelDatePicker picker)
  {
    this.dialog = picker;
  }
  
  @Override
  public void onClick(View view)
  {
    // Only closes the dialog; the result and listener are left untouched.
    this.dialog.dialog.dismiss();
  }
}
