/*
 * Shows a prompt on the AboutActivity when run. The prompt uses the about_check_update_msg2 string
 * and the check_update_img2 image, with a false flag and no callback.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.views.dialog.PromptDialog;

class CheckUpdateRunnable implements Runnable {
    final AboutActivity activity;

    CheckUpdateRunnable(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PromptDialog.showPrompt(activity, activity.getResources().getString(R.string.about_check_update_msg2), R.drawable.check_update_img2, false, null);
    }
}
