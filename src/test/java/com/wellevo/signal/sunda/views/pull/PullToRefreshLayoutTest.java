/*
 * Builds a PullToRefreshLayout from the app's header and load-more layouts around a plain content
 * view, attaches it to a resumed activity and drives it with vertical touches. The test follows
 * the header and footer state texts and the content's top edge through a pull down, its finish,
 * the one-second return and a pull up. It expects the listener to be called once per pull.
 */
package com.wellevo.signal.sunda.views.pull;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PullToRefreshLayoutTest {

    /**
     * A finish with no pull under way changes nothing; a pull down past the header calls the
     * listener and holds the header until the finish, which shows the result for a second; a pull
     * up does the same with the footer.
     */
    @Test
    public void pullsCallTheListenerAndFinish() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshLayout layout = new PullToRefreshLayout(activity, null);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Children go header, then content at match_parent both ways, then footer.
        layout.addView(inflater.inflate(R.layout.refresh_head, layout, false));
        View content = new LinearLayout(activity);
        layout.addView(content, -1, -1);
        layout.addView(inflater.inflate(R.layout.load_more, layout, false));
        final List<String> calls = new ArrayList<String>();
        layout.setOnRefreshListener(new PullToRefreshLayout.RefreshListener() {
            @Override
            public void onPullDown(PullToRefreshLayout pullToRefreshLayout) {
                calls.add("down");
            }

            @Override
            public void onPullUp(PullToRefreshLayout pullToRefreshLayout) {
                calls.add("up");
            }
        });
        activity.setContentView(layout);
        // Idling runs the first layout pass, so the header and footer have measured heights before
        // any touch.
        shadowOf(Looper.getMainLooper()).idle();
        TextView state = (TextView) layout.findViewById(R.id.state_tv);
        TextView loadState = (TextView) layout.findViewById(R.id.loadstate_tv);

        layout.refreshFinish(1);
        assertEquals("Pull down to sync", state.getText().toString());

        // the header is 60 px high; the layout moves half the finger's 200 px
        pull(layout, 100, 300);
        // A 200 px pull moves the layout 100 px, past the 60 px header, so the release starts a
        // sync, calls onPullDown and holds the content at the header's height.
        assertEquals("Syncing…", state.getText().toString());
        assertEquals(60, content.getTop());
        // Result 0 shows the success text; finishLoadMore(1) below shows the failure one.
        layout.finishRefresh(0);
        assertEquals("Synced", state.getText().toString());
        // After one second of looper time, the header returns to its idle text and the content to
        // the top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Pull down to sync", state.getText().toString());
        assertEquals(0, content.getTop());

        // Upward by 200 px: a 100 px move past the 60 px footer, so onPullUp runs and the content
        // is held 60 px up.
        pull(layout, 400, 200);
        assertEquals(-60, content.getTop());
        layout.finishLoadMore(1);
        assertEquals("Load failed", loadState.getText().toString());
        assertEquals(Arrays.asList("down", "up"), calls);
    }

    private static void pull(View view, float fromY, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromY);
        touch(view, MotionEvent.ACTION_MOVE, toY);
        touch(view, MotionEvent.ACTION_UP, toY);
        // Idling after the release means any work the layout posted has run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 240, y, 0));
    }
}
