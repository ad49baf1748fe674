package com.wellevo.signal.sunda.views.pull;

/**
 * 刷新(加载)结果显示完后收起头部和底部
 */
class PullHideTask implements Runnable {
	final PullToRefreshLayout layout;

	PullHideTask(PullToRefreshLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.hide();
	}
}
