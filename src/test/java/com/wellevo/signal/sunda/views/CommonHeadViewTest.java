/*
 * Checks that CommonHeadView passes clicks on its left and right areas to the listeners set on it,
 * and that the title shows the text of the string resource it was given. The listeners record
 * their calls in order in a shared list.
 */
package com.wellevo.signal.sunda.views;

import android.app.Activity;
import android.view.View;

import com.wellevo.signal.sunda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonHeadViewTest {

    /** The back button and the right word reach their listeners. */
    @Test
    public void headerButtonsReachTheirListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The title comes from R.string.app_name, which the last assertion expects to read
        // "Sunda".
        CommonHeadView head = new CommonHeadView(activity, 1, R.string.app_name);
        // The returned view contains the title_ll_left and title_ll_right areas clicked below.
        View view = head.inflateContent(true, R.layout.activity_loading);
        final List<String> calls = new ArrayList<String>();
        head.setOnClickLeftListener(new CommonHeadView.OnClickLeftListener() {
            @Override
            public void onClickLeft() {
                calls.add("onClickLeft");
            }
        });
        view.findViewById(R.id.title_ll_left).performClick();
        // The right listener is set only after the left click, so the recorded order shows that
        // each click reached its own listener.
        head.setOnClickRightListener(new CommonHeadView.HeadRightListener() {
            @Override
            public void onRightClick() {
                calls.add("onRightClick");
            }
        });
        view.findViewById(R.id.title_ll_right).performClick();

        assertEquals(Arrays.asList("onClickLeft", "onRightClick"), calls);
        assertEquals("Sunda", head.getTitle().getText().toString());
    }
}
