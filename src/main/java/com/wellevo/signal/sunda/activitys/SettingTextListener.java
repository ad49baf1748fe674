/*
 * Receives text typed into a PromptDialog on SettingActivity and applies it as the step target. If
 * the device is not connected, as judged by CommandBuilder, nothing happens. onAction is empty.
 */
package com.wellevo.signal.sunda.activitys;

import android.text.TextUtils;
import android.util.Log;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.views.dialog.PromptDialog;

class SettingTextListener implements PromptDialog.PromptCallback {
    final SettingActivity activity;

    SettingTextListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
    }

    @Override
    public void onInput(String target) {
        if (CommandBuilder.getInstance().isConnected(activity)) {
            // Empty or non-numeric input is only logged, so the shown target and the stored
            // stepTarget stay unchanged.
            if (!TextUtils.isEmpty(target) && SettingActivity.isNumeric(target)) {
                // The view and field are updated before the command is written, so they show the
                // new value whatever the device later replies.
                activity.stepTargetView.setText(target);
                activity.stepTarget = Integer.valueOf(target);
                DeviceManager.getInstance().getBleManager().writeCommand(CommandBuilder.getInstance().buildSetStepTarget(activity.stepTarget));
                // This is the same prompt, with check_update_img1 and a true flag, that other
                // settings screens show after writing a command.
                PromptDialog.showPrompt(activity, "", R.drawable.check_update_img1, true, null);
            } else {
                Log.e(activity.tag, "text = " + target);
            }
        }
    }
}
