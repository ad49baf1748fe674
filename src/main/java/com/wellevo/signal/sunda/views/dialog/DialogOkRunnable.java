/*
 * Delayed step of the ok button, which calls onThird. It is only created when a callback was
 * given, so the callback is non-null.
 */
package com.wellevo.signal.sunda.views.dialog;

class DialogOkRunnable implements Runnable {
    final DialogOkClickListener listener;
    private final ThreeActionCallback callback;

    DialogOkRunnable(DialogOkClickListener listener, ThreeActionCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onThird();
    }
}
