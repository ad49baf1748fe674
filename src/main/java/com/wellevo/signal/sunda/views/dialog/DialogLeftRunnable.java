package com.wellevo.signal.sunda.views.dialog;

/**
 * Delayed step of the left button, which calls onSecond. The callback is non-null, because these
 * are only created when a callback is given.
 */
class DialogLeftRunnable implements Runnable {
    final DialogLeftClickListener listener;
    private final ThreeActionCallback callback;

    DialogLeftRunnable(DialogLeftClickListener listener, ThreeActionCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onSecond();
    }
}
