/*
 * Handles the right button of the unbind dialog: it closes the dialog, then after 200 ms calls the
 * callback's onFirst.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.os.Handler;
import android.view.View;

class UnbindPositiveClickListener implements View.OnClickListener {

    private final ThreeActionCallback callback;

    UnbindPositiveClickListener(ThreeActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
        new Handler().postDelayed(new UnbindPositiveRunnable(this, callback), 200);
    }
}
