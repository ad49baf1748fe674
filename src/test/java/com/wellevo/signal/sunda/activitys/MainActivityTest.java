/*
 * Tests the main screen against a connected band. open() starts the app with the band, clears
 * DialogHelper's static dialog, idles until the band is set up, and builds MainActivity while
 * keeping its controller for later pause and resume. sync() gives the band today's totals, fifteen
 * days of step slots and a night of sleep slots, notes how many frames the band has had, then
 * pulls the refresh layout down and idles through the whole sync. sumSteps recomputes week and
 * month totals with the same 1000 + 100 d rule, so the expected values follow the current date.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.TestSupport;
import com.wellevo.signal.sunda.band.Band;
import com.wellevo.signal.sunda.database.StepDao;
import com.wellevo.signal.sunda.model.DataInfo;
import com.wellevo.signal.sunda.util.DateUtils;
import com.wellevo.signal.sunda.views.dialog.DialogHelper;
import com.wellevo.signal.sunda.views.wheel.WheelDatePicker;
import com.wellevo.signal.sunda.views.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Band band;
    private MainActivity activity;
    private ActivityController<MainActivity> controller;
    /** How many frames the band had received before the pull. */
    private int beforePull;

    /** The app started with the paired band connected, then the main screen. */
    private void open() throws Exception {
        band = TestSupport.startApp(true);
        // DialogHelper keeps its last dialog in a static, which outlives the test that showed it
        TestSupport.setStatic(DialogHelper.class, "currentDialog", null);
        TestSupport.idle(6000);
        // The controller is kept so a test can pause and resume the same activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Today's totals and 15 days of slots on the band (day d: 1000 + 100 d steps), then a pull down. */
    private void sync() throws Exception {
        open();
        // Today's totals: 512 shows as "5.12" and 23456 as "234.6", each divided by 100 and the
        // calories rounded to one decimal.
        band.steps = 7350;
        band.distance = 512;
        band.calories = 23456;
        for (int d = 0; d < 15; d++) {
            // Only the fourth argument changes with the day; sumSteps depends on it being 1000 +
            // 100 d, so the two must change together.
            band.setSteps(d, 40, 10, 1000 + 100 * d, 20, 0);
        }
        // 01:00-02:00 deep (15 minutes a slot), 02:00-02:30 light
        for (int slot = 4; slot < 8; slot++) {
            band.setSleep(0, slot, 3, 3, 3, 3, 3, 3, 3, 3);
        }
        // Slots 8 and 9 are the light half hour; with the deep hour this makes 1:30 of sleep.
        band.setSleep(0, 8, 10, 10, 10, 10, 10, 10, 10, 10);
        band.setSleep(0, 9, 10, 10, 10, 10, 10, 10, 10, 10);
        beforePull = band.received.size();
        // This is a 300-pixel downward drag from y 100 to y 400, which starts the refresh.
        pull(activity.refreshLayout, 100, 400);
        // Thirty seconds cover the handshake, the totals and the detail sync of all fifteen days.
        TestSupport.idle(30000);
    }

    private static void pull(View view, float fromY, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromY);
        touch(view, MotionEvent.ACTION_MOVE, toY);
        touch(view, MotionEvent.ACTION_UP, toY);
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x stays at 100 and every event shares one timestamp; only y changes between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) throws Exception {
        TestSupport.click(activity.findViewById(id));
    }

    /** Steps of the synced days that fall in the shown week (field 1) or month (field 2). */
    private static int sumSteps(int field) {
        // parseDate gives year, month from 1 and day. A day counts if it is in the current year
        // and in today's week (field 1) or month (field 2). For example, on the 3rd of a month,
        // the month sum is 1000 + 1100 + 1200 = 3300.
        String today = DateUtils.getToday();
        int[] now = DateUtils.parseDate(today);
        int sum = 0;
        for (int d = 0; d < 15; d++) {
            String date = DateUtils.getDateDaysAgo(d);
            int[] parts = DateUtils.parseDate(date);
            boolean same = field == 1 ? DateUtils.getWeekOfYear(date) == DateUtils.getWeekOfYear(today) : parts[1] == now[1];
            if (parts[0] == now[0] && same) {
                sum += 1000 + 100 * d;
            }
        }
        return sum;
    }

    @Test
    public void launchOpensTheMainScreen() throws Exception {
        TestSupport.startApp(true);
        // The launch screen moves on to the main screen within the idle below and finishes itself.
        loadingActivity loading = Robolectric.buildActivity(loadingActivity.class).setup().get();
        TestSupport.idle(1000);
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());
        // The main screen is built from the launch screen's intent, as a real launch would do.
        activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(DateUtils.getToday(), text(R.id.main_sub_date));
        // Before any sync, today's steps read "0".
        assertEquals("0", text(R.id.main_sub_progress_step));
    }

    /**
     * A pull down runs the handshake, today's totals and the detail sync; the day shows the band's
     * totals, the week and the month the saved slots against the target times 7 and the month's days.
     */
    @Test
    public void pullDownSyncsAndShowsDayWeekAndMonth() throws Exception {
        sync();
        // The first frame after the pull carries opcode 0x3C, so the handshake runs before any
        // data is asked for.
        assertEquals(0x3C, band.received.get(beforePull)[0] & 0xFF);
        assertEquals("7350", text(R.id.main_sub_progress_step));
        // 7350 against a daily target of 10000 gives 73%, with the remainder dropped.
        assertEquals("73%", text(R.id.main_sub_progress_percent_step));
        assertEquals("5.12", text(R.id.main_sub_distance));
        assertEquals("234.6", text(R.id.main_sub_calorie));

        click(R.id.main_sub_date_week);
        int week = sumSteps(1);
        assertEquals(week + "", text(R.id.main_sub_progress_step));
        // The week's target is 7 × 10000; integer division floors the percentage the same way the
        // screen does.
        assertEquals(100 * week / 70000 + "%", text(R.id.main_sub_progress_percent_step));

        click(R.id.main_sub_date_month);
        int month = sumSteps(2);
        int[] now = DateUtils.parseDate(DateUtils.getToday());
        // getDaysOfMonth takes a month counted from 0, hence now[1] - 1; a 30-day month gives a
        // target of 300000.
        int target = 10000 * DateUtils.getDaysOfMonth(now[0], now[1] - 1);
        assertEquals(month + "", text(R.id.main_sub_progress_step));
        assertEquals(100 * month / target + "%", text(R.id.main_sub_progress_percent_step));
    }

    @Test
    public void sleepTabShowsDeepAndLightSleep() throws Exception {
        sync();
        click(R.id.main_title_btn_sleep);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_sub_sleep_ll).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_sub_sport_ll).getVisibility());
        // Four deep slots of 15 minutes plus two light ones make 90 minutes: 01 hour and 30
        // minutes. Deep sleep is 60 of 90, which floors to 66%.
        assertEquals("01", text(R.id.main_sub_progress_sleep_h));
        assertEquals("30", text(R.id.main_sub_progress_sleep_m));
        assertEquals("66%", text(R.id.main_sub_progress_percent_deepsleep));
        assertEquals("01", text(R.id.main_sub_sleep_deep_h));
        assertEquals("00", text(R.id.main_sub_sleep_deep_m));
        assertEquals("00", text(R.id.main_sub_sleep_light_h));
        assertEquals("30", text(R.id.main_sub_sleep_light_m));
    }

    @Test
    public void datePickerChangesTheShownDay() throws Exception {
        sync();
        click(R.id.main_sub_date);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // startYear is read by reflection because the year wheel's item index counts from it; the
        // month and day wheels count from 0.
        int startYear = (Integer) TestSupport.getStatic(WheelDatePicker.class, "startYear");
        String yesterday = DateUtils.getDateDaysAgo(1);
        int[] parts = DateUtils.parseDate(yesterday);
        ((WheelView) dialog.findViewById(R.id.year)).setCurrentItem(parts[0] - startYear);
        ((WheelView) dialog.findViewById(R.id.month)).setCurrentItem(parts[1] - 1);
        ((WheelView) dialog.findViewById(R.id.day)).setCurrentItem(parts[2] - 1);
        // Confirming the dialog switches the screen to the picked day.
        dialog.findViewById(R.id.btn_datetime_sure).performClick();
        assertEquals(yesterday, text(R.id.main_sub_date));
        // Yesterday is d = 1 in sync(): 1000 + 100 = 1100 steps, or 11% of 10000.
        assertEquals("1100", text(R.id.main_sub_progress_step));
        assertEquals("11%", text(R.id.main_sub_progress_percent_step));
    }

    /** Today's totals without any detail sync: the week has no total record and shows zero, not today's. */
    @Test
    public void aWeekWithoutRecordsShowsZero() throws Exception {
        open();
        DataInfo today = new DataInfo();
        today.setDate(DateUtils.getToday());
        today.setStep(7350);
        // Only a day record is saved, so the week view has no total of its own to show.
        StepDao.save(today);
        click(R.id.main_sub_date_week);
        // Going to the week and back makes the day view reload from StepDao.
        click(R.id.main_sub_date_day);
        assertEquals("7350", text(R.id.main_sub_progress_step));
        click(R.id.main_sub_date_week);
        // The week view must not fall back to the day's 7350.
        assertEquals("0", text(R.id.main_sub_progress_step));
    }

    /** The band's type is unknown on one resume and known again on the next: the tab buttons come back. */
    @Test
    public void tabButtonsComeBackWithTheBandsType() throws Exception {
        open();
        int type = DeviceManager.getInstance().getDeviceType();
        // Saving -1 makes the type unknown; each resume reads the type again and shows or hides
        // the tab buttons.
        DeviceManager.getInstance().saveDeviceType(Band.ADDRESS, -1);
        controller.pause().resume();
        assertEquals(View.GONE, activity.findViewById(R.id.main_title_btn_ll).getVisibility());
        DeviceManager.getInstance().saveDeviceType(Band.ADDRESS, type);
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_title_btn_ll).getVisibility());
    }

    /** The battery row is shown for this band type; a click asks 0x13 and shows the level. */
    @Test
    public void batteryRowAsksTheBand() throws Exception {
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_sub_battery_ll).getVisibility());
        // A level of 6 shows as "60", ten times the band's value.
        band.battery = 6;
        click(R.id.main_sub_battery_ll);
        // A dialog shows while the app waits for the band's answer.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.idle(1000);
        // The last frame the band received carries opcode 0x13.
        assertEquals(0x13, band.received.get(band.received.size() - 1)[0] & 0xFF);
        assertEquals("60", text(R.id.main_sub_battery));
    }

    @Test
    public void menuAndButtonsOpenTheirScreens() throws Exception {
        open();
        // This array and screens are parallel: clicking ids[i] must open screens[i]. Each
        // getNextStartedActivity call takes one intent, so each click is checked against its own.
        int[] ids = {R.id.leftmenu_head_img, R.id.leftmenu_device, R.id.leftmenu_remind, R.id.leftmenu_guide,
                R.id.leftmenu_setting, R.id.leftmenu_about};
        Class<?>[] screens = {UserInfoActivity.class, DeviceActivity.class, RemindActivity.class,
                NavigationActivity1.class, SettingActivity.class, AboutActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The camera is started for a result, so it shows up in the for-result queue rather than
        // the plain one.
        click(R.id.main_sub_camera);
        assertEquals(CameraActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        click(R.id.main_title_btn_right);
        // The title's right button opens the share dialog with its grid.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_grid).isShown());
    }
}
