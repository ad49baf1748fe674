/*
 * No button handler of the prompt dialog. It dismisses PromptDialog and, about 200 ms later, has
 * NoRunnable call onAction() on the callback.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.os.Handler;
import android.view.View;

class NoClickListener implements View.OnClickListener {
    private final PromptDialog.PromptCallback callback;

    NoClickListener(PromptDialog.PromptCallback callback) {
        this.callback = callback;
    }

    /**
     * 点击监听
     * @param v 控件
     */
    @Override
    public void onClick(View v) {
        PromptDialog.dismiss();
        new Handler().postDelayed(new NoRunnable(this, callback), 200);
    }
}
