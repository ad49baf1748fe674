/*
 * Confirm button handler of the input dialog. It closes PromptDialog immediately and posts
 * ConfirmRunnable with a 200 ms delay, so the entered text reaches the callback only after the
 * dialog is gone.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

class ConfirmClickListener implements View.OnClickListener {
    private final PromptDialog.PromptCallback callback;
    private final EditText input;

    ConfirmClickListener(PromptDialog.PromptCallback callback, EditText input) {
        this.callback = callback;
        this.input = input;
    }

    /**
     * 点击监听
     * @param v 控件
     */
    @Override
    public void onClick(View v) {
        PromptDialog.dismiss();
        // A Handler built with no arguments is bound to the current thread's Looper, so the
        // callback runs on the same thread as this click.
        new Handler().postDelayed(new ConfirmRunnable(this, callback, input), 200);
    }
}
