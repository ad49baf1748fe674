/*
 * Closes the current helper dialog when the message-only ok button is tapped.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
    }
}
