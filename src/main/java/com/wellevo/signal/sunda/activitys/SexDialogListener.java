/*
 * Writes the chosen sex into UserInfoActivity.sexText. Index 0 gives the man string and any other
 * index gives the woman string. Only the text changes here; onRightClick later reads it back into
 * userInfo.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.views.dialog.IndexCallback;

class SexDialogListener implements IndexCallback {
    final UserInfoActivity activity;

    SexDialogListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        activity.sexText.setText(index == 0 ? activity.getResources().getString(R.string.userinfo_tv_sex_man) : activity.getResources().getString(R.string.userinfo_tv_sex_woman));
    }
}
