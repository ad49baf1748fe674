/*
 * Deferred delivery of a chosen position: run() passes the stored position to onIndexSelected and
 * does nothing when the callback is null.
 */
package com.wellevo.signal.sunda.views.dialog;

class SelectRunnable implements Runnable {
    final ListItemClickListener parent;
    private final IndexCallback listener;
    private final int position;

    SelectRunnable(ListItemClickListener parent, IndexCallback listener, int position) {
        this.parent = parent;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onIndexSelected(position);
        }
    }
}
