/*
 * Callback that receives a chosen position as an int; SelectRunnable invokes it.
 */
package com.wellevo.signal.sunda.views.dialog;

public interface IndexCallback {
    void onIndexSelected(int position);
}
