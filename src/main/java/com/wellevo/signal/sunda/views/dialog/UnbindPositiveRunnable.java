/*
 * Delayed step of the unbind right button, which calls onFirst. It is only created when
 * showUnbindDialog received a listener, so the callback is non-null.
 */
package com.wellevo.signal.sunda.views.dialog;

class UnbindPositiveRunnable implements Runnable {
    final UnbindPositiveClickListener listener;

    private final ThreeActionCallback callback;

    UnbindPositiveRunnable(UnbindPositiveClickListener listener, ThreeActionCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFirst();
    }
}
