/*
 * Cancel button handler of the input dialog. It closes PromptDialog at once and, through
 * CancelRunnable, calls the callback's onAction() about 200 ms later on the clicking thread's
 * Looper. By then PromptDialog.dialog is null, so the callback can open a new dialog.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.os.Handler;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    private final PromptDialog.PromptCallback callback;

    CancelClickListener(PromptDialog.PromptCallback callback) {
        this.callback = callback;
    }

    /**
     * 点击监听
     *
     * @param v 控件
     */
    @Override
    public void onClick(View v) {
        PromptDialog.dismiss();
        new Handler().postDelayed(new CancelRunnable(this, callback), 200);
    }
}
