/*
 * Handles the left button of the unbind dialog: it closes the dialog, then after 200 ms calls the
 * callback's onSecond.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.os.Handler;
import android.view.View;

class UnbindNegativeClickListener implements View.OnClickListener {

    private final ThreeActionCallback callback;

    UnbindNegativeClickListener(ThreeActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
        new Handler().postDelayed(new UnbindNegativeRunnable(this, callback), 200);
    }
}
