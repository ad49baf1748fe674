/*
 * Handles the left button of the message dialog: it closes the dialog, then after 200 ms calls the
 * callback's onSecond on the clicking thread.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.os.Handler;
import android.view.View;

class DialogLeftClickListener implements View.OnClickListener {
    private final ThreeActionCallback callback;

    DialogLeftClickListener(ThreeActionCallback l) {
        this.callback = l;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
        new Handler().postDelayed(new DialogLeftRunnable(this, callback), 200);
    }
}
