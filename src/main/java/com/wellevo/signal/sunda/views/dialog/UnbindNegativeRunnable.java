/*
 * Delayed step of the unbind left button, which calls onSecond. It is only created when
 * showUnbindDialog received a listener, so the callback is non-null.
 */
package com.wellevo.signal.sunda.views.dialog;

class UnbindNegativeRunnable implements Runnable {
    final UnbindNegativeClickListener listener;
    private final ThreeActionCallback callback;

    UnbindNegativeRunnable(UnbindNegativeClickListener listener, ThreeActionCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSecond();
    }
}
