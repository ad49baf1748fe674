/*
 * Handles the choice from UserInfoActivity's head-image list dialog. Index 0 calls
 * ImageOptions.takePhoto, index 1 calls ImageOptions.pickFromAlbum, and any other index is
 * ignored. The indices follow the order of the two entries built in showHeadImgDialog.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.util.ImageOptions;
import com.wellevo.signal.sunda.views.dialog.IndexCallback;

class HeadImgDialogListener implements IndexCallback {
    final UserInfoActivity activity;

    HeadImgDialogListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIndexSelected(int index) {
        switch (index) {
            case 0:
                ImageOptions.takePhoto(activity);
                break;
            case 1:
                ImageOptions.pickFromAlbum(activity);
                break;
            default:
                break;
        }
    }
}
