package com.wellevo.signal.sunda.views.leftmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑菜单：第0个子view是左边的菜单，第1个是主界面。横向拖动或open()把主界面移到右边，
 * 移动的比例0..1报给监听器。
 */
public class DragLayout extends FrameLayout {
	private static final float RANGE_RATIO = 0.6f;// 主界面可移动的距离占宽度的比例
	private final int touchSlop;
	private int mainLeft;// 主界面当前的左边
	private float downX;
	private float downY;
	private float lastX;
	private DragStatus status = DragStatus.Close;
	private OnDragListener dragListener;

	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public ViewGroup getVg_left() {
		return (ViewGroup) getChildAt(0);
	}

	public ViewGroup getVg_main() {
		return (ViewGroup) getChildAt(1);
	}

	public DragStatus getStatus() {
		return status;
	}

	public void setDragListener(OnDragListener dragListener) {
		this.dragListener = dragListener;
	}

	public void open() {
		moveTo(getRange());
	}

	public void close() {
		moveTo(0);
	}

	private int getRange() {
		return (int) (getWidth() * RANGE_RATIO);
	}

	private void moveTo(int left) {
		int range = getRange();
		mainLeft = Math.max(0, Math.min(range, left));
		requestLayout();
		status = mainLeft == 0 ? DragStatus.Close : mainLeft == range ? DragStatus.Open : DragStatus.Drag;
		if (dragListener == null) {
			return;
		}
		dragListener.onDrag(range == 0 ? 0 : (float) mainLeft / range);
		if (status == DragStatus.Open) {
			dragListener.onOpen();
		} else if (status == DragStatus.Close) {
			dragListener.onClose();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		getVg_main().offsetLeftAndRight(mainLeft - getVg_main().getLeft());
	}

	/**
	 * A horizontal drag past the touch slop is taken from the children; taps and vertical
	 * scrolls stay with them.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = lastX = ev.getX();
			downY = ev.getY();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
			float dx = Math.abs(ev.getX() - downX);
			return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
		}
		return false;
	}

	/**
	 * Released past half the range the pane opens, otherwise it closes.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			moveTo(mainLeft + (int) (ev.getX() - lastX));
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mainLeft > getRange() / 2) {
				open();
			} else {
				close();
			}
			break;
		}
		return true;
	}

	public enum DragStatus {
		Drag, Open, Close
	}

	public interface OnDragListener {
		void onOpen();

		void onDrag(float percent);

		void onClose();
	}
}
