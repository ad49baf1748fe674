/*
 * Drives the menu and settings screens against the band the app's services talk to. Each test
 * starts the app through TestSupport (connected() also idles until the band is set up) and opens a
 * screen with open(). It clicks through TestSupport with an idle after each click so delayed
 * dialog buttons act. It then checks the band's fields, the frames it received, PrefsStore values,
 * UserDao records and the next started activity. count() matches frames by their leading bytes, so
 * a test can see how often one command with given arguments was sent.
 */
package com.wellevo.signal.sunda.activitys;

import com.wellevo.signal.sunda.views.SwitchButton;
import com.wellevo.signal.sunda.model.SkinInfo;
import android.widget.ImageView;
import android.widget.GridView;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.TestSupport;
import com.wellevo.signal.sunda.band.Band;
import com.wellevo.signal.sunda.database.PrefsStore;
import com.wellevo.signal.sunda.database.UserDao;
import com.wellevo.signal.sunda.model.UserInfo;
import com.wellevo.signal.sunda.util.ImageOptions;
import com.wellevo.signal.sunda.views.CirclerView;
import com.wellevo.signal.sunda.views.dialog.DialogHelper;
import com.wellevo.signal.sunda.views.dialog.PromptDialog;
import com.wellevo.signal.sunda.views.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens of the menu and the settings, with the band stand-in behind the app's services.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The Robolectric application backs PrefsStore and receives activities started outside a
     * screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The dialogs guard with statics that outlive a test's activity.
        TestSupport.setStatic(DialogHelper.class, "currentDialog", null);
        // Clearing these before every test keeps a dialog left from an earlier test from blocking
        // the next one.
        TestSupport.setStatic(PromptDialog.class, "dialog", null);
    }

    /** The saved band, reconnected and set up. */
    private static Band connected() throws Exception {
        Band band = TestSupport.startApp(true);
        TestSupport.idle(6000);
        return band;
    }

    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        // The 500 ms idle lets a screen's reads from the band come back before the test asserts.
        TestSupport.idle(500);
        return activity;
    }

    /** Views act on click, dialog buttons 200 ms later. */
    private static void click(View view) throws Exception {
        TestSupport.click(view);
        // 300 ms covers the dialog buttons' delay with room to spare.
        TestSupport.idle(300);
    }

    private static void click(Activity activity, int id) throws Exception {
        click(activity.findViewById(id));
    }

    private static String opened(Activity activity) {
        // This takes the next started intent off the queue; it throws NullPointerException if
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private PrefsStore prefs() {
        return PrefsStore.getInstance(app);
    }

    /**
     * Only the leading frame.length bytes are compared, so count(band, 0x65, 1, 0) counts every
     * frame that starts 0x65 0x01 0x00. A received frame shorter than the prefix would throw.
     */
    private static int count(Band band, int... frame) {
        int n = 0;
        for (byte[] sent : band.received) {
            boolean same = true;
            for (int i = 0; i < frame.length; i++) {
                // Sent bytes are masked to 0 to 255 so they compare with the int arguments.
                same &= (sent[i] & 0xFF) == frame[i];
            }
            n += same ? 1 : 0;
        }
        return n;
    }

    @Test
    public void deviceScreenFindsBindsAndUnbindsTheBand() throws Exception {
        // No band is saved, so the device screen opens on its empty layout.
        TestSupport.startApp(false);
        TestSupport.idle(2500);
        DeviceActivity activity = open(DeviceActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.device_ll_non).getVisibility());
        // Bluetooth off: the scan button asks to turn it on
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        click(activity, R.id.device_btn_scan);
        // With Bluetooth off, the scan button asks to enable it instead of scanning.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);

        click(activity, R.id.device_btn_scan);
        TestSupport.idle(2000);
        ListView list = (ListView) activity.findViewById(R.id.device_listview);
        // it advertises every second and is listed once
        assertEquals(1, list.getAdapter().getCount());
        // The view is null; the screen reacts to the position alone and binds the first found
        // band.
        list.performItemClick(null, 0, 0);
        TestSupport.idle(1000);
        assertEquals(Band.NAME, text(activity, R.id.device_name));
        assertEquals(activity.getString(R.string.device_btn_unbind), text(activity, R.id.device_btn_scan));
        // Binding saves the band's address under "deviceAddress"; unbinding leaves an empty
        // string.
        assertEquals(Band.ADDRESS, prefs().getString("deviceAddress"));

        click(activity, R.id.device_btn_scan);
        // The dialog's left button confirms the unbind.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_unbind_btn_left));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.device_ll_non).getVisibility());
        assertEquals("", prefs().getString("deviceAddress"));
    }

    @Test
    public void settingScreenReadsAndWritesTheStepTargetAndUnit() throws Exception {
        Band band = connected();
        // These are set before the screen opens, because it reads them from the band on open.
        band.target = 8000;
        band.unit = 1;
        SettingActivity activity = open(SettingActivity.class);
        assertEquals("8000", text(activity, R.id.setting_step_target));
        assertEquals(activity.getString(R.string.setting_distance_unit2), text(activity, R.id.setting_distance_unit));

        click(activity, R.id.setting_step_target);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_content)).setText("12000");
        click(input.findViewById(R.id.dialog_confirm));
        // The new target reaches both the band and PrefsStore.
        assertEquals(12000, band.target);
        assertEquals(12000, prefs().getInt("step_target", 0));

        click(activity, R.id.setting_rl_distance_unit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.radio0));
        // radio0 selects unit 0, which shows as setting_distance_unit1.
        assertEquals(0, band.unit);
        assertEquals(0, prefs().getInt("distance_unit", 1));
        assertEquals(activity.getString(R.string.setting_distance_unit1), text(activity, R.id.setting_distance_unit));

        // the band's type has bit 2: the row of the hands shows
        click(activity, R.id.setting_rl_check_time);
        assertEquals(TimeSettingActivity.class.getName(), opened(activity));
        click(activity, R.id.setting_rl_background);
        assertEquals(BackgroundGridActivity.class.getName(), opened(activity));
    }

    @Test
    public void aStepTargetTheBandRefusesIsNotSaved() throws Exception {
        Band band = connected();
        // The band refuses opcode 0x0B, so the target write fails and both values stay at 10000.
        band.fail(0x0B);
        SettingActivity activity = open(SettingActivity.class);
        click(activity, R.id.setting_step_target);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.dialog_content)).setText("12000");
        click(input.findViewById(R.id.dialog_confirm));
        assertEquals(10000, band.target);
        assertEquals(10000, prefs().getInt("step_target", 0));
    }

    private static void touch(View view, int action, double degrees) {
        // This gives a point at half the radius, at degrees clockwise from 12 o'clock. The width
        // is used for both axes, so the view is taken as square: width 400 and 90 degrees give
        // (300, 200).
        double c = view.getWidth() / 2.0;
        float x = (float) (c + c / 2 * Math.sin(Math.toRadians(degrees)));
        float y = (float) (c - c / 2 * Math.cos(Math.toRadians(degrees)));
        // Both times are zero; the dial is driven only by positions.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void handCalibrationTurnsTheHandsAndSetsTheTime() throws Exception {
        Band band = TestSupport.startApp(true);
        // The type is set before the idle so the app's setup reads 0x25.
        band.type = 0x25; // two hands to set, hand calibration
        TestSupport.idle(6000);
        TimeSettingActivity activity = open(TimeSettingActivity.class);
        CirclerView dial = (CirclerView) activity.findViewById(R.id.time_setting_circlerview);
        // Pressing at 10 degrees and moving to 30 degrees turns the hands clockwise.
        touch(dial, MotionEvent.ACTION_DOWN, 10);
        touch(dial, MotionEvent.ACTION_MOVE, 20);
        touch(dial, MotionEvent.ACTION_MOVE, 30);
        // held: turning clockwise (rotation 0) is sent until the band echoes it
        TestSupport.idle(3000);
        // Exactly one 0x65 0x01 0x00 frame was sent, so nothing was resent once the band echoed
        // it.
        assertEquals(1, count(band, 0x65, 1, 0));
        touch(dial, MotionEvent.ACTION_UP, 30);
        TestSupport.idle(3000);
        // Letting go sends rotation 2, which the band keeps.
        assertEquals(1, count(band, 0x65, 1, 2));
        assertEquals(2, band.rotation);
        click(activity, R.id.time_setting_btn_left);
        // The left button sends one 0x63 0x01 0x01 0x01 frame.
        assertEquals(1, count(band, 0x63, 1, 1, 1));

        click(activity, R.id.time_setting_next);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.time_setting_scale).getVisibility());
        click(activity, R.id.time_setting_scale_layout);
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.hour)).setCurrentItem(9);
        ((WheelView) wheel.findViewById(R.id.mins)).setCurrentItem(25);
        click(wheel.findViewById(R.id.btn_datetime_sure));
        click(activity, R.id.time_setting_next);
        // Each hands byte is printed as two hex digits, so the assertion reads the stored time as
        // the digits "1025".
        assertEquals("1025", String.format("%02x%02x", band.hands[0], band.hands[1]));
        assertTrue(activity.isFinishing());
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(TimeSettingOkActivity.class.getName(), done.getComponent().getClassName());

        // band.time is cleared so the next assertion shows that the OK screen sent a time.
        band.time = null;
        TimeSettingOkActivity ok = Robolectric.buildActivity(TimeSettingOkActivity.class, done).setup().get();
        click(ok, R.id.time_setting4_over);
        assertNotNull(band.time);
        assertTrue(ok.isFinishing());
    }

    @Test
    public void userInfoReadsTheBandsProfileAndSavesTheEditedOne() throws Exception {
        Band band = connected();
        band.sex = 1;
        band.height = 180;
        band.weight = 70;
        UserInfoActivity activity = open(UserInfoActivity.class);
        // Sex 1 from the band shows as man.
        assertEquals(activity.getString(R.string.userinfo_tv_sex_man), text(activity, R.id.userinfo_et_sex));
        assertEquals("180", text(activity, R.id.userinfo_et_height));

        // the head image from the camera, cropped, is saved at once
        click(activity, R.id.userinfo_head_img);
        // The first entry of the list dialog starts the camera capture.
        click(((LinearLayout) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list_ll)).getChildAt(0));
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result carries no data; the screen then crops ImageOptions.cameraUri and saves
        // cropUri as the profile image without waiting for the title button.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ImageOptions.cameraUri, crop.getData());
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals(ImageOptions.cropUri.toString(), UserDao.queryUserProfile().getImgUrl());

        ((EditText) activity.findViewById(R.id.userinfo_et_name)).setText("Ann");
        click(activity, R.id.userinfo_et_sex);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.radio1));
        click(activity, R.id.userinfo_et_birthday);
        Dialog wheel = ShadowDialog.getLatestDialog();
        WheelView year = (WheelView) wheel.findViewById(R.id.year);
        // Thirty years before the wheel's default year gives an age of 30 in the write below.
        year.setCurrentItem(year.getCurrentItem() - 30);
        click(wheel.findViewById(R.id.btn_datetime_sure));
        click(activity, R.id.title_ll_right);
        // radio1 gives sex 0; height and weight keep the band's 180 and 70.
        assertEquals(Arrays.asList(0, 30, 180, 70), Arrays.asList(band.sex, band.age, band.height, band.weight));
        UserInfo saved = UserDao.queryUserProfile();
        assertEquals(Arrays.asList("Ann", "0", "30", "180"), Arrays.asList(saved.getName(), "" + saved.getSex(),
                "" + saved.getAge(), "" + saved.getHeight()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guideIsWalkedToTheEndFollowingTheBandsType() throws Exception {
        connected(); // type 0x05: sport and sleep tabs, hand calibration
        int[] next = {R.id.navigation1_btn_next, R.id.navigation2_btn_next, R.id.navigation3_btn_next,
                R.id.navigation4_btn_next};
        Class<?>[] pages = {NavigationActivity2.class, NavigationActivity3.class, NavigationActivity4.class,
                NavigationActivity5.class};
        Activity page = open(NavigationActivity1.class);
        for (int i = 0; i < next.length; i++) {
            click(page, next[i]);
            assertTrue(page.isFinishing());
            Intent intent = shadowOf(page).getNextStartedActivity();
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            // Each page is built from the intent the previous one started; asSubclass gives the
            // typed class the builder needs.
            page = (Activity) Robolectric.buildActivity(pages[i].asSubclass(Activity.class), intent).setup().get();
            if (i == 0) {
                // These views show or hide according to the band's type.
                assertEquals(View.VISIBLE, page.findViewById(R.id.navigation2_ll_titleicon).getVisibility());
            } else if (i == 1) {
                assertEquals(View.VISIBLE, page.findViewById(R.id.navigation3_tv1).getVisibility());
            }
        }
        click(page, R.id.navigation5_btn_over);
        assertTrue(page.isFinishing());
    }

    @Test
    public void remindScreenShowsTheBandsMaskAndWritesASwitch() throws Exception {
        Band band = connected();
        // Mask 0x03 turns call and SMS on and Skype off. Turning Skype on adds 0x80, giving 0x83,
        // which is stored as the bit string "10000011", highest bit first.
        band.remindMask = 0x03;
        RemindActivity activity = open(RemindActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.remind_switch_ll).getVisibility());
        assertTrue(((SwitchButton) activity.findViewById(R.id.remind_switchbutton_call)).isChecked());
        assertTrue(((SwitchButton) activity.findViewById(R.id.remind_switchbutton_sms)).isChecked());
        assertFalse(((SwitchButton) activity.findViewById(R.id.remind_switchbutton_skype)).isChecked());
        // notification access is off: confirming opens its settings
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_left));
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(app).getNextStartedActivity().getAction());

        click(activity, R.id.remind_switchbutton_skype);
        assertEquals(0x83, band.remindMask);
        assertEquals("10000011", prefs().getString("remind", ""));
        click(activity, R.id.remind_rl_clock);
        assertEquals(ClockListActivity.class.getName(), opened(activity));
    }

    @Test
    public void aboutShowsTheBandsVersionChecksForUpdatesAndShares() throws Exception {
        connected();
        AboutActivity activity = open(AboutActivity.class);
        assertEquals(activity.getString(R.string.about_app_version) + "V2024011502", text(activity, R.id.about_app_version));
        // The band's version is shown on the screen and also saved under "version".
        assertEquals("V2024011502", prefs().getString("version", ""));

        click(activity, R.id.about_rl_check_update);
        Dialog checking = ShadowDialog.getLatestDialog();
        // The checking dialog is gone within 5 s; the extra idle lets the result prompt appear.
        TestSupport.idle(5000);
        assertFalse(checking.isShowing());
        TestSupport.idle(500);
        assertEquals(activity.getString(R.string.about_check_update_msg2),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_main_msg)).getText().toString());
        // PromptDialog keeps a static dialog, so it is dismissed before the share dialog opens.
        PromptDialog.dismiss();

        click(activity, R.id.about_rl_share);
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_grid);
        grid.performItemClick(null, 0, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        click(activity, R.id.about_rl_catalog);
        assertEquals(CatalogGridActivity.class.getName(), opened(activity));
    }

    @Test
    public void skinsScreenAppliesASkinAndShowsOneLarge() throws Exception {
        // Resetting the app makes skin 0 the applied one at the start.
        TestSupport.reset(app);
        BackgroundGridActivity activity = open(BackgroundGridActivity.class);
        GridView grid = (GridView) activity.findViewById(R.id.background_grid);
        // There is one grid entry per item of the background_id array.
        assertEquals(app.getResources().obtainTypedArray(R.array.background_id).length(), grid.getAdapter().getCount());
        // getView builds the row for position 1 directly, so its apply button can be clicked
        // without a layout pass.
        click(grid.getAdapter().getView(1, null, grid).findViewById(R.id.background_btn_apply));
        assertEquals(1, prefs().getInt("skin", 0));
        // Only one skin is enabled at a time; applying 1 disables 0.
        assertFalse(((SkinInfo) grid.getAdapter().getItem(0)).isEnabled());
        assertTrue(((SkinInfo) grid.getAdapter().getItem(1)).isEnabled());

        grid.performItemClick(null, 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        BackgroundInfoActivity info = Robolectric.buildActivity(BackgroundInfoActivity.class, intent).setup().get();
        // The title is the item name followed by position + 1, so position 1 shows as "2".
        assertEquals(app.getString(R.string.background_item_name) + 2, text(info, R.id.title_tv));
        assertNotNull(((ImageView) info.findViewById(R.id.background_info_img)).getDrawable());
    }
}
