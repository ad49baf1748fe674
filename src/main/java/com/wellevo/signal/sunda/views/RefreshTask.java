package com.wellevo.signal.sunda.views;

/**
 * LineView的动画：每一帧把每个点向目标移动一步，直到全部到位
 */
class RefreshTask implements Runnable {
	final LineView view;

	RefreshTask(LineView view) {
		this.view = view;
	}

	@Override
	public void run() {
		boolean needNewFrame = false;
		for (LineView.DataPoint dp : view.points) {
			dp.stepTowardTarget();
			if (!dp.isAtTarget()) {
				needNewFrame = true;
			}
		}
		if (needNewFrame) {
			view.postDelayed(this, 25);
		}
		view.invalidate();
	}
}
