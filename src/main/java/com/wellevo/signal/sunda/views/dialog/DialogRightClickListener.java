/*
 * Handles the right button of the message dialog: it closes the dialog, then after 200 ms calls
 * the callback's onFirst.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.os.Handler;
import android.view.View;

class DialogRightClickListener implements View.OnClickListener {
    private final ThreeActionCallback callback;

    DialogRightClickListener(ThreeActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
        new Handler().postDelayed(new DialogRightRunnable(this, callback), 200);
    }
}
