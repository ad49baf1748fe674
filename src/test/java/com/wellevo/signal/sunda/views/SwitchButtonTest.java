/*
 * Runs SwitchButton under Robolectric with a plain Application and checks two things: clicks flip
 * the checked state before the click listener reads it, and the labels it has when no attributes
 * are given.
 */
package com.wellevo.signal.sunda.views;

import android.app.Activity;
import android.view.View;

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
public class SwitchButtonTest {

    /** A click toggles the switch before its OnClickListener reads it; the style Switch gives its words. */
    @Test
    public void clickTogglesBeforeTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // An empty attribute set, so the labels asserted below come from defaults rather than XML
        // attributes.
        final SwitchButton button = new SwitchButton(activity, Robolectric.buildAttributeSet().build());
        final List<Boolean> seen = new ArrayList<Boolean>();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seen.add(button.isChecked());
            }
        });

        // Starting unchecked, the first click must be seen as true and the second as false; the
        // reverse order would mean the listener ran before the toggle.
        button.performClick();
        button.performClick();

        assertEquals(Arrays.asList(true, false), seen);
        assertEquals("On", button.getTextOn().toString());
        assertEquals("Off", button.getTextOff().toString());
    }
}
