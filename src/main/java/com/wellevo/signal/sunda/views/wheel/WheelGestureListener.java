/*
 * Turns touch gestures into wheel motion. A touch stops a running scroll and a drag moves the
 * wheel directly. A fling starts the scroller and hands the animation to the wheel's message loop.
 */
package com.wellevo.signal.sunda.views.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Wheel scrolling listener
 */
class WheelGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final WheelView wheel;

	WheelGestureListener(WheelView wheelview)
	{
		wheel = wheelview;
	}

	@Override
	public boolean onDown(MotionEvent motionevent)
	{
		if (wheel.isScrolling)
		{
			wheel.scroller.forceFinished(true);
			wheel.stopScrolling();
			return true;
		} else
		{
			return false;
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
    // Restarts the scroller from the current item's pixel position, so that fling deltas match
    // what is shown.
    wheel.scrollY = wheel.currentItem * wheel.getItemHeight() + wheel.itemOffset;
    
		int maxY;
        if(wheel.isCyclic)
            maxY = Integer.MAX_VALUE;
        else
            maxY = wheel.adapter.getItemsCount() * wheel.getItemHeight();
        
        int minY;
        if(wheel.isCyclic)
            minY = -maxY;
        else
            minY = 0;
        
        // Velocity is negated and halved, so a velocityY of -3000 becomes 1500; a cyclic wheel is
        // bounded only by the int range.
        wheel.scroller.fling(0, wheel.scrollY, 0, (int)(-velocityY) / 2, 0, 0, minY, maxY);
        
		wheel.setNextMessage(0);
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		wheel.cancelPendingScroll();
    wheel.doScroll((int)(-distanceY));
		return true;
	}
}
