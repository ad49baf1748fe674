package com.wellevo.signal.sunda.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：显示五行，中间一行为选中的值，上下拖动循环滚动，松手时把选中的值报给监听器
 */
public class PickerView extends View {
	private static final int VISIBLE_ROWS = 5;
	private List<String> dataList = new ArrayList<String>();
	private int selected;
	private float moveLen;// 拖动中偏离中间一行的距离
	private float lastY;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private PickerListener pickerListener;

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Align.CENTER);
		paint.setColor(Color.WHITE);
	}

	public void setData(List<String> dataList) {
		this.dataList = dataList;
		selected = 0;
		invalidate();
	}

	public void setSelected(int index) {
		selected = index;
		moveLen = 0;
		invalidate();
	}

	public void setOnPickerListener(PickerListener pickerListener) {
		this.pickerListener = pickerListener;
	}

	private float getRowHeight() {
		return getHeight() / (float) VISIBLE_ROWS;
	}

	private String getItem(int offset) {
		int size = dataList.size();
		return dataList.get(((selected + offset) % size + size) % size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (dataList.isEmpty()) {
			return;
		}
		float rowHeight = getRowHeight();
		for (int i = -VISIBLE_ROWS / 2; i <= VISIBLE_ROWS / 2; i++) {
			float y = getHeight() / 2f + i * rowHeight + moveLen;
			// 离中间越远字越小越淡
			float scale = Math.max(0, 1 - Math.abs(y - getHeight() / 2f) / (getHeight() / 2f));
			paint.setTextSize(rowHeight * (0.4f + 0.3f * scale));
			paint.setAlpha((int) (80 + 175 * scale));
			Paint.FontMetrics fm = paint.getFontMetrics();
			canvas.drawText(getItem(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
		}
	}

	/**
	 * Dragging by one row moves the selection by one, down for an upward drag; the release
	 * settles on the middle row and reports it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (dataList.isEmpty() || getHeight() == 0) {
			return false;
		}
		float rowHeight = getRowHeight();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			moveLen += event.getY() - lastY;
			lastY = event.getY();
			while (moveLen > rowHeight / 2) {
				moveLen -= rowHeight;
				selected = (selected - 1 + dataList.size()) % dataList.size();
			}
			while (moveLen < -rowHeight / 2) {
				moveLen += rowHeight;
				selected = (selected + 1) % dataList.size();
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			moveLen = 0;
			invalidate();
			if (pickerListener != null) {
				pickerListener.onPicked(dataList.get(selected));
			}
			break;
		}
		return true;
	}

	public interface PickerListener {
		void onPicked(String value);
	}
}
