/*
 * OK button handler of the prompt dialog. It dismisses PromptDialog and posts OkRunnable to run
 * about 200 ms later on the same thread's Looper.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.os.Handler;
import android.view.View;

class OkClickListener implements View.OnClickListener {
    private final PromptDialog.PromptCallback callback;

    OkClickListener(PromptDialog.PromptCallback callback) {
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
        new Handler().postDelayed(new OkRunnable(this, callback), 200);
    }
}
