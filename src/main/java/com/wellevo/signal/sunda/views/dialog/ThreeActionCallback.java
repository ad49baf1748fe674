/*
 * Callback with three separate no-argument actions, one method for each action, for a caller to
 * implement.
 */
package com.wellevo.signal.sunda.views.dialog;

public interface ThreeActionCallback {
    void onFirst();
    void onSecond();
    void onThird();
}
