package com.wellevo.signal.sunda.views.wheel;

/**
 * 휠 스크롤 리스너 인터페이스
 */
public interface OnWheelScrollListener
{
	/**
	 * Callback method to be invoked when scrolling started.<br/>
	 * 스크롤이 시작될때 호출되는 콜백 메소드
	 *
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended.<br/>
	 * 스크롤이 끝날때 호출되는 콜백 메소드
	 *
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
}
