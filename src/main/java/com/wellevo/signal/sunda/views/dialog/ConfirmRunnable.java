/*
 * Delivers the input dialog's text to onInput() once the confirm delay has passed.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.widget.EditText;

class ConfirmRunnable implements Runnable {
    final ConfirmClickListener parent;
    private final PromptDialog.PromptCallback callback;
    private final EditText input;

    ConfirmRunnable(ConfirmClickListener parent, PromptDialog.PromptCallback callback, EditText input) {
        this.parent = parent;
        this.callback = callback;
        this.input = input;
    }

    @Override
    public void run() {
        if (callback != null) {
            // The text is read here, when the runnable runs rather than at click time; an empty
            // field yields "".
            callback.onInput(input.getText().toString());
        }
    }
}
