/*
 * Handles the first radio option: it closes the dialog, then after 200 ms reports index 0 through
 * RadioZeroRunnable.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.os.Handler;
import android.view.View;

class RadioZeroClickListener implements View.OnClickListener {

    private final IndexCallback callback;

    RadioZeroClickListener(IndexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
        new Handler().postDelayed(new RadioZeroRunnable(this, callback), 200);
    }
}
