package com.wellevo.signal.sunda.views.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Numeric wheel view.<br/>
 * 휠 뷰: 가운데 줄이 현재 항목
 */
public class WheelView extends View
{
	/** Scrolling duration */
	private static final int SCROLLING_DURATION = 400;

	/** Minimum delta for scrolling */
	private static final int MIN_DELTA_FOR_SCROLLING = 1;

	/** Count of visible items */
	private static final int VISIBLE_ITEMS = 5;

	WheelAdapter adapter;
	int currentItem = 0;
	boolean isCyclic = false;

	// Scrolling
	boolean isScrolling;
	int itemOffset;
	int scrollY;
	Scroller scroller;
	WheelScrollHandler scrollHandler = new WheelScrollHandler(this);

	private GestureDetector gestureDetector;
	private int itemHeight;
	private Paint itemPaint;
	private Paint valuePaint;
	private Drawable bgDrawable;
	private Drawable valDrawable;
	private Drawable lineDrawable;
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context)
	{
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
		itemHeight = ScreenUtil.dpToPx(context, 40);
		itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		itemPaint.setTextSize(ScreenUtil.spToPx(context, 18));
		itemPaint.setTextAlign(Paint.Align.CENTER);
		itemPaint.setColor(Color.GRAY);
		valuePaint = new Paint(itemPaint);
		valuePaint.setTextSize(ScreenUtil.spToPx(context, 22));
		valuePaint.setColor(Color.BLACK);
		bgDrawable = getResources().getDrawable(R.drawable.wheel_bg);
		valDrawable = getResources().getDrawable(R.drawable.wheel_val);
		lineDrawable = getResources().getDrawable(R.drawable.wheel_val_line);
	}

	/**
	 * Sets the adapter. The current item is kept when the new adapter still holds it, else it
	 * becomes the last item: day 31 turns into day 28 when February's days come in.
	 */
	public void setAdapter(WheelAdapter adapter)
	{
		this.adapter = adapter;
		int count = adapter != null ? adapter.getItemsCount() : 0;
		if (currentItem >= count)
		{
			currentItem = Math.max(count - 1, 0);
		}
		itemOffset = 0;
		requestLayout();
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener)
	{
		changingListeners.add(listener);
	}

	public int getCurrentItem()
	{
		return currentItem;
	}

	/**
	 * Sets the current item without animation. An index out of range wraps on a cyclic wheel and
	 * is ignored otherwise.
	 */
	public void setCurrentItem(int index)
	{
		if (adapter == null || adapter.getItemsCount() == 0)
		{
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count)
		{
			if (!isCyclic)
			{
				return;
			}
			index = (index % count + count) % count;
		}
		if (index != currentItem)
		{
			itemOffset = 0;
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners)
			{
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void setCyclic(boolean isCyclic)
	{
		this.isCyclic = isCyclic;
		invalidate();
	}

	int getItemHeight()
	{
		return itemHeight;
	}

	/**
	 * Moves the wheel by delta pixels; each whole item height moved changes the current item
	 * (a positive delta goes back toward item 0).
	 */
	void doScroll(int delta)
	{
		itemOffset += delta;
		int count = itemOffset / getItemHeight();
		int pos = currentItem - count;
		int itemsCount = adapter.getItemsCount();
		if (isCyclic && itemsCount > 0)
		{
			pos = (pos % itemsCount + itemsCount) % itemsCount;
		} else if (pos < 0)
		{
			count = currentItem;
			pos = 0;
		} else if (pos >= itemsCount)
		{
			count = currentItem - itemsCount + 1;
			pos = itemsCount - 1;
		}
		int offset = itemOffset;
		if (pos != currentItem)
		{
			setCurrentItem(pos);
		} else
		{
			invalidate();
		}
		// Past the ends of a plain wheel the offset keeps growing; finishScrolling brings it back.
		itemOffset = offset - count * getItemHeight();
	}

	void setNextMessage(int message)
	{
		clearMessages();
		scrollHandler.sendEmptyMessage(message);
	}

	private void clearMessages()
	{
		scrollHandler.removeMessages(0);
		scrollHandler.removeMessages(1);
	}

	void stopScrolling()
	{
		clearMessages();
	}

	void cancelPendingScroll()
	{
		clearMessages();
		isScrolling = true;
	}

	/**
	 * Snaps the wheel to the nearest item, then ends the scroll.
	 */
	void finishScrolling()
	{
		if (adapter == null)
		{
			return;
		}
		scrollY = 0;
		int offset = itemOffset;
		boolean canMove = offset > 0 ? currentItem > 0 : currentItem < adapter.getItemsCount() - 1;
		if ((isCyclic || canMove) && Math.abs(offset) > getItemHeight() / 2)
		{
			if (offset < 0)
				offset += getItemHeight() + MIN_DELTA_FOR_SCROLLING;
			else
				offset -= getItemHeight() + MIN_DELTA_FOR_SCROLLING;
		}
		if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING)
		{
			scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
			setNextMessage(1);
		} else
		{
			notifyScrollingEnded();
		}
	}

	void notifyScrollingEnded()
	{
		isScrolling = false;
		itemOffset = 0;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int maxLength = adapter != null ? adapter.getMaxTextLength() : 2;
		int width = (int) (valuePaint.measureText("0") * (maxLength + 2));
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		int width = getWidth();
		int center = getHeight() / 2;
		int half = getItemHeight() / 2;
		bgDrawable.setBounds(0, 0, width, getHeight());
		bgDrawable.draw(canvas);
		valDrawable.setBounds(0, center - half, width, center + half);
		valDrawable.draw(canvas);
		if (adapter != null && adapter.getItemsCount() > 0)
		{
			int count = adapter.getItemsCount();
			float baseline = center + itemOffset - (valuePaint.descent() + valuePaint.ascent()) / 2;
			for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++)
			{
				int index = currentItem + i;
				if (isCyclic)
					index = (index % count + count) % count;
				String text = adapter.getItem(index);
				if (text != null)
					canvas.drawText(text, width / 2f, baseline + i * getItemHeight(), i == 0 ? valuePaint : itemPaint);
			}
		}
		lineDrawable.setBounds(0, center - half, width, center - half + 2);
		lineDrawable.draw(canvas);
		lineDrawable.setBounds(0, center + half - 2, width, center + half);
		lineDrawable.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (adapter == null)
		{
			return true;
		}
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP)
		{
			finishScrolling();
		}
		return true;
	}
}
