/*
 * Applies the distance unit chosen in an index dialog on SettingActivity, but only while
 * CommandBuilder reports a connection. A new index is stored and sent as a set-distance-unit
 * command, followed by the same prompt used after other writes.
 */
package com.wellevo.signal.sunda.activitys;

import android.util.Log;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.views.dialog.IndexCallback;
import com.wellevo.signal.sunda.views.dialog.PromptDialog;

class SettingUnitListener implements IndexCallback {
    final SettingActivity activity;

    SettingUnitListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        if (CommandBuilder.getInstance().isConnected(activity)) {
            // Choosing the unit already stored only logs, so no repeated command is sent for an
            // unchanged unit.
            if (activity.distanceUnit == index) {
                Log.e(activity.tag, "distance unit is selected");
            } else {
                activity.distanceUnit = index;
                DeviceManager.getInstance().getBleManager().writeCommand(CommandBuilder.getInstance().buildSetDistanceUnit(activity.distanceUnit));
                PromptDialog.showPrompt(activity, "", R.drawable.check_update_img1, true, null);
            }
        }
    }
}
