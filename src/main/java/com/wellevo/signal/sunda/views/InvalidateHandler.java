package com.wellevo.signal.sunda.views;

import android.os.Handler;
import android.os.Message;

/**
 * 收到消息时重绘CirclerView
 */
class InvalidateHandler extends Handler {
	final CirclerView view;

	InvalidateHandler(CirclerView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		view.invalidate();
	}
}
