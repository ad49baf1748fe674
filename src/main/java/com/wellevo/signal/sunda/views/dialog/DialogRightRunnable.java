/*
 * Delayed step of the right button, which calls onFirst. It is only created when a callback was
 * given, so the callback is non-null.
 */
package com.wellevo.signal.sunda.views.dialog;

class DialogRightRunnable implements Runnable {
    final DialogRightClickListener listener;
    private final ThreeActionCallback callback;

    DialogRightRunnable(DialogRightClickListener listener, ThreeActionCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFirst();
    }
}
