/*
 * Delayed step of the first radio option, which reports index 0. It does nothing when no callback
 * was given, since showRadioDialog accepts null.
 */
package com.wellevo.signal.sunda.views.dialog;

class RadioZeroRunnable implements Runnable {

    final RadioZeroClickListener listener;
    private final IndexCallback callback;

    RadioZeroRunnable(RadioZeroClickListener listener, IndexCallback callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onIndexSelected(0);
        }
    }
}
