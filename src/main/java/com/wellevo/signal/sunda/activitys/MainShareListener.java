/*
 * Handles a choice in MainActivity's share dialog. The selected index picks a share item name,
 * which goes with the activity's main view to ShareManager.showShare.
 */
package com.wellevo.signal.sunda.activitys;

import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.ShareManager;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.views.dialog.IndexCallback;

class MainShareListener implements IndexCallback {

	final MainActivity activity;
	
	MainShareListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIndexSelected(int index) {
		// index 4 only shows a failure toast instead of sharing
		if(index == 4){
			Toast.makeText(this.activity, this.activity.getResources().getString(R.string.ssdk_oks_share_failed), Toast.LENGTH_SHORT).show();
		}else{
			// The index is used directly as a position in activity.shareItems, so it must lie
			// within that list.
			String shareName = activity.shareItems.get(index).getName();
			// A null or empty name skips sharing without any message.
			if(!TextUtils.isEmpty(shareName)){
				ShareManager.showShare(this.activity, this.activity.mainView, shareName, false);
			}
		}
	}
}
