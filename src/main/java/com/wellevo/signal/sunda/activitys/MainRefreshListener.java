/*
 * Drives MainActivity's pull-to-refresh. A pull down sends the init command over BLE when
 * connected and arms the activity's timeout; otherwise it sends a delayed message to a
 * PullRefreshDoneHandler for the layout. A pull up does the same with a PullLoadDoneHandler after
 * 1500 ms.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.app.MyApplication;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.views.pull.PullToRefreshLayout;

class MainRefreshListener implements PullToRefreshLayout.RefreshListener {

	final MainActivity activity;
	
	MainRefreshListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDown(PullToRefreshLayout pullToRefreshLayout) {
		
		// 下拉刷新操作
		if(CommandBuilder.getInstance().isConnected(this.activity)){
            DeviceManager.getInstance().getBleManager().writeCommand(CommandBuilder.getInstance().buildInitCommand());
            // 1 * 60 * 1000 = 60000 ms, so activity.timeoutRunnable runs one minute after the
            // command unless it is first removed from the application handler.
            MyApplication.getInstance().handler.postDelayed(this.activity.timeoutRunnable, 1* 60 * 1000);
		}else{
			// The 1000 ms delay keeps the pull animation visible for a second before the done
			// handler gets its message.
			new PullRefreshDoneHandler(this, pullToRefreshLayout).sendEmptyMessageDelayed(0, 1000);
		}
	}

	@Override
	public void onPullUp(PullToRefreshLayout pullToRefreshLayout) {
		// 加载操作
		new PullLoadDoneHandler(this, pullToRefreshLayout).sendEmptyMessageDelayed(0, 1500);
	}
}
