/*
 * Deferred step of the input dialog's cancel action: run() calls onAction() on the callback and
 * does nothing when the callback is null.
 */
package com.wellevo.signal.sunda.views.dialog;

class CancelRunnable implements Runnable {
    final CancelClickListener parent;
    private final PromptDialog.PromptCallback callback;

    CancelRunnable(CancelClickListener parent, PromptDialog.PromptCallback callback) {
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
