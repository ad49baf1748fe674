/*
 * Opens DialogHelper, PromptDialog and CameraDialog dialogs on a resumed activity and checks which
 * callback each button, row or grid cell reaches. All callbacks write labelled entries to one
 * shared calls list, so each test asserts its whole sequence in order. Button callbacks run 200 ms
 * after the click, so the click helper advances the main looper past that delay. The camera and
 * share grids are asserted without idling.
 */
package com.wellevo.signal.sunda.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.model.ShareDialogInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.ShareManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogsTest {

    private Activity activity;
    /**
     * Shared log for the three callback objects below; it starts empty in every test, since JUnit
     * builds a new instance for each test method.
     */
    private final List<String> calls = new ArrayList<>();

    private final ThreeActionCallback actions = new ThreeActionCallback() {
        public void onFirst() { calls.add("first"); }
        public void onSecond() { calls.add("second"); }
        public void onThird() { calls.add("third"); }
    };
    private final IndexCallback indexes = new IndexCallback() {
        public void onIndexSelected(int position) { calls.add("index " + position); }
    };
    private final PromptDialog.PromptCallback prompt = new PromptDialog.PromptCallback() {
        public void onAction() { calls.add("action"); }
        public void onInput(String content) { calls.add("input '" + content + "'"); }
    };

    @Before
    public void setUp() {
        // The dialogs guard with statics that outlive a test's activity.
        DialogHelper.currentDialog = null;
        PromptDialog.dialog = null;
        CameraDialog.dialog = null;
        // setup() takes the activity through create, start and resume, so dialogs are shown on a
        // live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Buttons act on click, their callbacks 200 ms later. */
    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // 250 ms covers the 200 ms delay with room to spare; without idling, the calls list would
        // still be empty when asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    @Test
    public void twoButtonDialogAndUnbindDialogReachTheirCallbacks() {
        Dialog dialog = DialogHelper.showDialog(activity, "Battery", "Low", new String[]{"Later", "Charge"}, actions);
        // With two labels, the single OK button is hidden and the two-button row is shown.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_btn_ok).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_btn_ll_twobtn).getVisibility());
        // One dialog at a time: a second one is refused while the first shows.
        assertNull(DialogHelper.showDialog(activity, "Other", null, null, null));
        // The right button closes the dialog and, as the log at the end shows, reaches onFirst;
        // closing also lifts the one-at-a-time refusal, so the next showDialog succeeds.
        click(dialog, R.id.dialog_btn_right);
        assertFalse(dialog.isShowing());

        dialog = DialogHelper.showDialog(activity, "Battery", "Low", new String[]{"Later", "Charge"}, actions);
        // The left button reaches onSecond.
        click(dialog, R.id.dialog_btn_left);

        dialog = DialogHelper.showUnbindDialog(activity, actions);
        // The unbind dialog's right button also reaches onFirst, giving first, second, first.
        click(dialog, R.id.dialog_unbind_btn_right);
        assertEquals("[first, second, first]", calls.toString());
    }

    @Test
    public void radioAndListDialogsReportThePickedIndex() {
        Dialog dialog = DialogHelper.showRadioDialog(activity, "Sex", new String[]{"Man", "Woman"}, 0, indexes);
        // Preselected index 0 checks the first radio button.
        assertEquals(R.id.radio0, ((RadioGroup) dialog.findViewById(R.id.rgSex)).getCheckedRadioButtonId());
        // Picking radio1 closes the dialog and reports index 1.
        click(dialog, R.id.radio1);
        assertFalse(dialog.isShowing());

        dialog = DialogHelper.showListDialog(activity, "Photo", new String[]{"Camera", "Album"}, indexes);
        LinearLayout rows = (LinearLayout) dialog.findViewById(R.id.dialog_list_ll);
        // Each row is followed by a divider.
        assertEquals(4, rows.getChildCount());
        // Children run row, divider, row, divider, so child 2 is the second row, index 1; the
        // looper is then idled past the delay by hand.
        rows.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals("[index 1, index 1]", calls.toString());
    }

    @Test
    public void inputPromptHandsOnTheFieldAsItIsWhenConfirmed() {
        Dialog dialog = PromptDialog.showInput(activity, "Step target", "8000", prompt);
        EditText field = (EditText) dialog.findViewById(R.id.dialog_content);
        assertEquals("8000", field.getText().toString());
        field.setText("");
        click(dialog, R.id.dialog_confirm);
        // An emptied field arrives as "", which the step-target caller refuses.
        assertEquals("[input '']", calls.toString());

        dialog = PromptDialog.showPrompt(activity, "Retry?", R.drawable.share_icon_more, true, prompt);
        // The image passed in is animated once the prompt shows.
        assertNotNull(dialog.findViewById(R.id.dialog_main_img_anim).getAnimation());
        // The No button reaches onAction, which is appended after the earlier input entry.
        click(dialog, R.id.dialog_no);
        assertEquals("[input '', action]", calls.toString());
    }

    @Test
    public void cameraDialogReportsOnlyANewFlashMode() {
        final List<Integer> modes = new ArrayList<>();
        // Opened with current mode 1; the listener is expected to be called at once, so no idling
        // follows the clicks.
        Dialog dialog = CameraDialog.show(activity, 1, new CameraDialog.CameraItemListener() {
            public void onItemSelected(int index) { modes.add(index); }
        });
        // Of these two clicks only the second is reported, as mode 2, and the dialog stays open
        // afterwards.
        dialog.findViewById(R.id.dialog_camera_top_right_ll).performClick();
        dialog.findViewById(R.id.dialog_camera_bottom_left_ll).performClick();
        assertEquals("[2]", modes.toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void sharePickEndsInTheSystemShareSheet() {
        // The share items as MainActivity builds them from the two arrays.
        String[] names = activity.getResources().getStringArray(R.array.share_name);
        // The loop reads icon ids by position, so the TypedArray is recycled only after it.
        TypedArray icons = activity.getResources().obtainTypedArray(R.array.share_icon);
        final List<ShareDialogInfo> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            ShareDialogInfo info = new ShareDialogInfo();
            info.setName(names[i]);
            info.setResId(icons.getResourceId(i, 0));
            items.add(info);
        }
        icons.recycle();
        final View shared = new View(activity);
        // Given a nonzero size, since the final check expects a non-empty image file in the share
        // intent.
        shared.layout(0, 0, 120, 80);
        Dialog dialog = DialogHelper.showShareDialog(activity, items, new IndexCallback() {
            public void onIndexSelected(int index) {
                // Maps the picked grid position to its item's name for ShareManager.
                ShareManager.showShare(activity, shared, items.get(index).getName(), false);
            }
        });
        GridView grid = (GridView) dialog.findViewById(R.id.dialog_share_grid);
        // Six platforms show as four and "more"; "more" opens the full list in place.
        assertEquals(5, grid.getAdapter().getCount());
        // Position 4 is the more cell; afterwards the grid holds all six and the dialog stays up.
        grid.performItemClick(null, 4, 0);
        assertEquals(6, grid.getAdapter().getCount());
        assertTrue(dialog.isShowing());
        // Position 5, the sixth platform, closes the dialog and runs the callback above.
        grid.performItemClick(null, 5, 0);
        assertFalse(dialog.isShowing());

        // ShareManager is expected to start a chooser titled with the picked name, wrapping an
        // ACTION_SEND of a PNG whose stream points at a non-empty file.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(names[5], chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(image.getPath()).length() > 0);
    }
}
