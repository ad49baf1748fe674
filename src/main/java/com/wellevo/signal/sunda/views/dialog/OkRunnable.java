/*
 * Deferred step of the prompt dialog's OK button. It reports through onInput(""), so OK and No
 * reach different callback methods.
 */
package com.wellevo.signal.sunda.views.dialog;

class OkRunnable implements Runnable {
    final OkClickListener parent;
    private final PromptDialog.PromptCallback callback;

    OkRunnable(OkClickListener parent, PromptDialog.PromptCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onInput("");
        }
    }
}
