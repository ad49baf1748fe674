/*
 * Click handler that ignores the clicked view and always calls DialogHelper.dismiss().
 */
package com.wellevo.signal.sunda.views.dialog;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    /**
     * 点击监听
     *
     * @param v 控件
     */
    @Override
    public void onClick(View v) {
        DialogHelper.dismiss();
    }
}
