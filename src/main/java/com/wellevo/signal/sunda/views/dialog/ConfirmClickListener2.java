package com.wellevo.signal.sunda.views.dialog;

import android.os.Handler;
import android.view.View;

class ConfirmClickListener2 implements View.OnClickListener {
    private final ThreeActionCallback callback;

    ConfirmClickListener2(ThreeActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
        // The 200 ms delay lets the dialog close before onFirst runs.
        new Handler().postDelayed(new ConfirmRunnable2(this, callback), 200);
    }
}
