/*
 * Closes the share dialog when its cancel button is tapped.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.view.View;

class ShareCancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
    }
}
