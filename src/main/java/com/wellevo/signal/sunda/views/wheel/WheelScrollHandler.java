/*
 * Runs scroll animation one message at a time: each message moves the scroller on, applies the
 * distance moved, and posts itself again until the scroller finishes.
 */
package com.wellevo.signal.sunda.views.wheel;

import android.os.Handler;
import android.os.Message;

// Pending scrolls
class WheelScrollHandler extends Handler
{
	final WheelView wheel;

	WheelScrollHandler(WheelView wheelview)
	{
		wheel = wheelview;
	}

	@Override
	public void handleMessage(Message message)
	{
		wheel.scroller.computeScrollOffset();
    int currY = wheel.scroller.getCurrY();
    
    int delta = wheel.scrollY - currY;
    wheel.scrollY = currY;
    if(delta != 0)
    	wheel.doScroll(delta);
    	
		// Within one pixel of the target, the scroller is stopped so the loop ends.
		if (Math.abs(currY - wheel.scroller.getFinalY()) < 1)
		{
			wheel.scroller.getFinalY();
			wheel.scroller.forceFinished(true);
		}
		// Once finished, message 0 ends in finishScrolling and any other message in
		// notifyScrollingEnded.
		if (!wheel.scroller.isFinished())
			wheel.scrollHandler.sendEmptyMessage(message.what);
		else
		
		if (message.what == 0)
			wheel.finishScrolling();
		else
			wheel.notifyScrollingEnded();
	}
}
