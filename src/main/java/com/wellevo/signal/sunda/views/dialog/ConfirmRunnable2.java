package com.wellevo.signal.sunda.views.dialog;

class ConfirmRunnable2 implements Runnable {
    final ConfirmClickListener2 listener;
    private final ThreeActionCallback callback;

    ConfirmRunnable2(ConfirmClickListener2 listener, ThreeActionCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        // There is no null check; buildDialog attaches this only when a callback exists.
        callback.onFirst();
    }
}
