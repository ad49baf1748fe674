/*
 * Runs against a MainActivity, reading its logText and refreshLayout and the shared
 * DeviceManager's sync state; nothing here reschedules it, so each post fires once.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.DeviceManager;

class MainRefreshTimeoutTask implements Runnable {

	final MainActivity activity;
	
	MainRefreshTimeoutTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Only a sync still running is reset; the pull-down header closes in every case.
		if (DeviceManager.getInstance().isSyncing()) {
			this.activity.logText.setText("_是");
			DeviceManager.getInstance().resetSyncDay();
		}
		//收起下拉刷新
        this.activity.refreshLayout.refreshFinish(1);
	}
}
