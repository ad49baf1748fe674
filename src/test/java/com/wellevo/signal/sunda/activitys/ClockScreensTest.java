/*
 * Tests the alarm list and the alarm editor against the band. openList writes an alarm into slot 2
 * through the BLE manager as the app would, then opens the list from the reminders screen, which
 * reads every slot back from the band. Assertions look at the band's latest opcode 0x23 frame
 * through last, at list rows through row, and at stored alarms through ClockDao. Row positions
 * start at 0 while alarm ids start at 1, so row 1 shows the alarm with id 2. The week value keeps
 * days in the low bits and the on switch in bit 0x80, as the 0x83, 0x03 and 0x87 assertions show.
 */
package com.wellevo.signal.sunda.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.wellevo.signal.sunda.DeviceManager;
import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.TestSupport;
import com.wellevo.signal.sunda.band.Band;
import com.wellevo.signal.sunda.command.CommandBuilder;
import com.wellevo.signal.sunda.database.ClockDao;
import com.wellevo.signal.sunda.model.AlarmInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClockScreensTest {

    /** The band's last frame with this opcode. */
    private static byte[] last(Band band, int opcode) {
        // Frames are in arrival order and each match overwrites found, so the latest matching
        // frame wins; the result is null if none matches.
        byte[] found = null;
        for (byte[] frame : band.received) {
            // Masking with 0xFF turns the signed byte into 0 to 255, so opcodes above 0x7F compare
            // correctly.
            if ((frame[0] & 0xFF) == opcode) {
                found = frame;
            }
        }
        return found;
    }

    /** Connects to the band, gives it an alarm in slot 2 as the app writes one, opens the list from the reminders. */
    private static ClockListActivity openList() throws Exception {
        TestSupport.idle(6000);
        AlarmInfo alarm = new AlarmInfo();
        alarm.setId(2);
        // The value 0x83 shows as "Mon Tue" with the switch on; clearing bit 0x80 leaves 0x03,
        // which is what the switch-off test expects to be stored.
        alarm.setWeek(0x83);
        alarm.setHour(7);
        alarm.setMinute(30);
        // The alarm goes to the band directly rather than into the database, so the list can show
        // it only by reading the band's slots.
        DeviceManager.getInstance().getBleManager().writeCommand(CommandBuilder.getInstance().buildAlarm(alarm));
        // The idle lets the write reach the band before the list asks for its slots.
        TestSupport.idle(500);
        RemindActivity remind = Robolectric.buildActivity(RemindActivity.class).setup().get();
        TestSupport.click(remind.findViewById(R.id.remind_rl_clock));
        ClockListActivity activity = Robolectric.buildActivity(ClockListActivity.class,
                shadowOf(remind).getNextStartedActivity()).setup().get();
        // This gives the list's slot reads time to come back and fill the rows.
        TestSupport.idle(1000);
        return activity;
    }

    private static View row(ClockListActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.clocklist_lv);
        // getChildAt counts only visible children, hence the subtraction; it returns null for a
        // row scrolled out of view.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean switchOn(View row) {
        return ((CompoundButton) row.findViewById(R.id.clocklist_item_btn)).isChecked();
    }

    /** Drags a picker by rows (up is positive) and lets go. */
    private static void drag(View picker, int rows) {
        // Five visible rows are assumed. For a height of 500, one row is 100, so drag(picker, 2)
        // presses at y 300 and lets go at y 100.
        float rowHeight = picker.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        // Press on the middle row, move by the given number of rows, and release at the same spot,
        // all with one timestamp.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, rowHeight * 3, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, rowHeight * (3 - rows), 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, rowHeight * (3 - rows), 0));
    }

    /**
     * The list reads each of the band's slots; a read alarm switched off goes back to its own
     * slot, and the database takes it.
     */
    @Test
    public void listsTheBandsAlarmsAndSwitchesOneOff() throws Exception {
        Band band = TestSupport.startApp(true);
        ClockListActivity activity = openList();

        // There is one entry per band slot, whether or not the slot was ever written.
        assertEquals(ClockListActivity.CLOCK_COUNT, activity.clocks.size());
        View row = row(activity, 1);
        assertEquals("07:30", text(row, R.id.clocklist_item_time));
        // Bits 0x01 and 0x02 of 0x83 give Monday and Tuesday; trim drops padding around the day
        // names.
        assertEquals("Mon Tue", text(row, R.id.clocklist_item_week).trim());
        assertTrue(switchOn(row));
        // Slot 1 was never written, so its row stays off.
        assertFalse(switchOn(row(activity, 0)));

        row.findViewById(R.id.clocklist_item_btn).performClick();
        TestSupport.idle(500);

        // Hour and minute travel as two decimal digits per byte: 07:30 goes out as 0x07 and 0x30.
        byte[] frame = last(band, 0x23);
        // The byte after the opcode is 1 for the row that holds id 2.
        assertEquals(1, frame[1]);
        // Zero in this byte is what the switched-off alarm sends.
        assertEquals(0, frame[2]);
        assertEquals(0x07, frame[3]);
        assertEquals(0x30, frame[4]);
        assertFalse(switchOn(row(activity, 1)));
        List<AlarmInfo> saved = ClockDao.loadAll();
        // The database keeps the days but drops the on bit: 0x83 becomes 0x03.
        assertEquals(0x03, saved.get(1).getWeek());
    }

    /** A write the band refuses (-93) turns the switch back, and nothing new is stored. */
    @Test
    public void aRefusedWriteTurnsTheSwitchBack() throws Exception {
        Band band = TestSupport.startApp(true);
        ClockListActivity activity = openList();
        // From here the band refuses opcode 0x23, so the switch's write fails.
        band.fail(0x23);

        row(activity, 0).findViewById(R.id.clocklist_item_btn).performClick();
        TestSupport.idle(500);

        // After the refusal the switch is turned back, so the row reads as off again.
        assertFalse(switchOn(row(activity, 0)));
        // Neither the in-memory list nor the database takes a week value from the refused write.
        assertEquals(0, activity.clocks.get(0).getWeek());
        assertEquals(0, ClockDao.loadAll().get(0).getWeek());
    }

    /** Without a band and nothing stored the list holds the band's slots, off. */
    @Test
    public void withoutABandTheListHoldsTheSlotsOff() throws Exception {
        TestSupport.startApp(false);
        // With no band and nothing stored, the list fills its slots from defaults.
        ClockListActivity activity = Robolectric.buildActivity(ClockListActivity.class).setup().get();

        assertEquals(ClockListActivity.CLOCK_COUNT, activity.clocks.size());
        for (int i = 0; i < ClockListActivity.CLOCK_COUNT; i++) {
            // Ids run from 1 to CLOCK_COUNT in row order.
            assertEquals(i + 1, activity.clocks.get(i).getId());
            assertFalse(switchOn(row(activity, i)));
        }
    }

    /** An alarm edited in ClockInfo goes to the band and comes back to its row. */
    @Test
    public void editsAnAlarmAndItComesBackToTheList() throws Exception {
        Band band = TestSupport.startApp(true);
        ClockListActivity list = openList();
        ListView listView = (ListView) list.findViewById(R.id.clocklist_lv);
        // Clicking row 1 opens the editor for a result with request code 11.
        listView.performItemClick(row(list, 1), 1, 2);
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(11, request.requestCode);

        ClockInfoActivity info = Robolectric.buildActivity(ClockInfoActivity.class, request.intent).setup().get();
        // Two rows up moves the hour from 7 to 9; five rows down moves the minute from 30 to 25,
        // one value per row.
        drag(info.findViewById(R.id.hour_pv), 2);
        drag(info.findViewById(R.id.minute_pv), -5);
        // Adding Wednesday gives 0x87 with the on bit, and "Mon Tue Wed" on the row.
        info.findViewById(R.id.clockinfo_week3).performClick();
        // The title's right button saves: the write goes to the band and the editor finishes with
        // RESULT_OK.
        info.findViewById(R.id.title_ll_right).performClick();
        TestSupport.idle(500);

        byte[] frame = last(band, 0x23);
        assertEquals(1, frame[1]);
        assertEquals(0x09, frame[3]);
        assertEquals(0x25, frame[4]);
        assertTrue(info.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        Intent result = shadowOf(info).getResultIntent();
        // The editor's result is delivered by hand; the list must rebuild row 1 from it.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, result);
        TestSupport.idle(100);
        View row = row(list, 1);
        assertEquals("09:25", text(row, R.id.clocklist_item_time));
        assertEquals("Mon Tue Wed", text(row, R.id.clocklist_item_week).trim());
        // The stored week keeps the on bit: 0x80 plus Monday, Tuesday and Wednesday gives 0x87.
        assertEquals(0x87, ClockDao.loadAll().get(1).getWeek());
    }
}
