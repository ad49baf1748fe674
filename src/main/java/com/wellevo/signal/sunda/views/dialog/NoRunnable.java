/*
 * Deferred step of the prompt dialog's No button: it calls onAction(), or does nothing when the
 * callback is null.
 */
package com.wellevo.signal.sunda.views.dialog;

class NoRunnable implements Runnable {
    final NoClickListener parent;
    private final PromptDialog.PromptCallback callback;

    NoRunnable(NoClickListener parent, PromptDialog.PromptCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onAction();
        }
    }
}
