/*
 * Handles the single ok button of the message dialog: it closes the dialog, then after 200 ms
 * calls the callback's onThird.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.os.Handler;
import android.view.View;

class DialogOkClickListener implements View.OnClickListener {
    private final ThreeActionCallback listener;

    DialogOkClickListener(ThreeActionCallback listener) {

        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
        new Handler().postDelayed(new DialogOkRunnable(this, listener), 200);
    }
}
