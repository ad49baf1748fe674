/*
 * Delayed step of the second radio option, which reports index 1. It does nothing when no callback
 * was given, since showRadioDialog accepts null.
 */
package com.wellevo.signal.sunda.views.dialog;

class RadioOneRunnable implements Runnable {

    final RadioOneClickListener listener;
    private final IndexCallback callback;

    RadioOneRunnable(RadioOneClickListener listener, IndexCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onIndexSelected(1);
        }
    }
}
