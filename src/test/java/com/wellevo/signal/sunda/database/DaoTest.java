/*
 * Tests that DetailDataDao turns stored 15-minute slots into hour, day, weekday, week and month
 * sums for one address, that saving a slot again replaces it, and that ClockDao keeps one alarm
 * per id. Each test starts from TestSupport.reset. saveSlot fills a DetailDataInfo the way a
 * parsed slot is stored, with the date parts taken from DateUtils and distance and calorie derived
 * from the steps, and then hands it to DetailDataDao.saveStep. The expected sums are worked out
 * from the slots each test saves.
 */
package com.wellevo.signal.sunda.database;

import com.wellevo.signal.sunda.TestSupport;
import com.wellevo.signal.sunda.model.AlarmInfo;
import com.wellevo.signal.sunda.model.DetailDataInfo;
import com.wellevo.signal.sunda.util.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DaoTest {

    /**
     * Most slots go under this address; the "OTHER" slot shows that every sum is filtered by
     * address.
     */
    private static final String BAND = "C0:11:22:33:44:55";

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the sums below count only the slots that test saves.
        TestSupport.reset(RuntimeEnvironment.getApplication());
    }

    /** A 15-minute slot as DataParser stores it. */
    private static void saveSlot(String address, String date, int hour, int minute, int step, int deep, int light) {
        // Indices 0, 1 and 2 hold year, month and day, as the setters below use them.
        int[] parts = DateUtils.parseDate(date);
        DetailDataInfo info = new DetailDataInfo();
        info.setAddress(address);
        // Gives a full timestamp such as "2026-12-16 08:15:00", with hour and minute padded to two
        // digits.
        info.setDate(date + " " + com.wellevo.signal.sunda.util.ByteUtils.formatTwoDigits(hour) + ":" + com.wellevo.signal.sunda.util.ByteUtils.formatTwoDigits(minute) + ":00");
        info.setYear(parts[0]);
        info.setMonth(parts[1]);
        info.setDay(parts[2]);
        info.setWeek(DateUtils.getWeekOfYear(date));
        info.setWeekday(DateUtils.getWeekdayIndex(date));
        info.setHour(hour);
        info.setMinute(minute);
        info.setStep(step);
        // Distance is half the steps and calorie a tenth, so 300 steps give 150 and 30; the month
        // distance check depends on this.
        info.setDistance(step / 2);
        info.setCalorie(step / 10);
        info.setDeep_sleep(deep);
        info.setLight_sleep(light);
        // The 23:45 slot below gets a total of 4 + 6 = 10.
        info.setTotal_sleep(deep + light);
        DetailDataDao.saveStep(info);
    }

    @Test
    public void dayWeekAndMonthSumsFromSlots() {
        // Monday 2026-12-14 and Wednesday 2026-12-16 in week 51; 2026-12-01 in week 49.
        saveSlot(BAND, "2026-12-14", 8, 0, 100, 0, 0);
        // Two slots in hour 8 of the 16th add up to 200 + 300 = 500 steps.
        saveSlot(BAND, "2026-12-16", 8, 0, 200, 0, 0);
        saveSlot(BAND, "2026-12-16", 8, 15, 300, 0, 0);
        saveSlot(BAND, "2026-12-16", 23, 45, 0, 4, 6);
        // 2026-12-01 counts toward the month but not toward week 51.
        saveSlot(BAND, "2026-12-01", 9, 0, 1000, 0, 0);
        // These 5000 steps must not show up in any BAND sum.
        saveSlot("OTHER", "2026-12-16", 8, 0, 5000, 0, 0);

        // The 16th has slots in hours 8 and 23 only, so two rows come back, ordered by hour with 8
        // first.
        List<DetailDataInfo> hours = DetailDataDao.listHourSummaries(BAND, 2026, 12, 16);
        assertEquals(2, hours.size());
        assertEquals(8, hours.get(0).getHour());
        assertEquals(500, hours.get(0).getSumSteps());
        assertEquals(4, hours.get(1).getSumDeepSleepTimes());
        assertEquals(6, hours.get(1).getSumLightSleepTimes());
        // The day sum is 500 steps, and its sleep total is 4 + 6 = 10.
        assertEquals(500, DetailDataDao.sumDaySummary(BAND, 2026, 12, 16).getSumSteps());
        assertEquals(10, DetailDataDao.sumDaySummary(BAND, 2026, 12, 16).getSumSeepTimes());

        // Week 51 holds Monday the 14th (weekday 1, 100 steps) and Wednesday the 16th (weekday 3,
        // 500 steps), so the week sum is 600.
        List<DetailDataInfo> weekdays = DetailDataDao.listWeekdaySummaries(BAND, 2026, 51);
        assertEquals(2, weekdays.size());
        assertEquals(1, weekdays.get(0).getWeekday());
        assertEquals(100, weekdays.get(0).getSumSteps());
        assertEquals(3, weekdays.get(1).getWeekday());
        assertEquals(600, DetailDataDao.sumWeekSummary(BAND, 2026, 51).getSumSteps());

        // Days 1, 14 and 16 each have slots, so there are three rows; the steps are 1000 + 100 +
        // 500 = 1600 and the distance 500 + 50 + 250 = 800.
        List<DetailDataInfo> days = DetailDataDao.listDaySummaries(BAND, 2026, 12);
        assertEquals(3, days.size());
        assertEquals(1600, DetailDataDao.sumMonthSummary(BAND, 2026, 12).getSumSteps());
        assertEquals(800, DetailDataDao.sumMonthSummary(BAND, 2026, 12).getSumDistances());
    }

    @Test
    public void savingTheSameSlotAgainReplacesIt() {
        // Both saves use the same address, date, hour and minute, so the second replaces the first
        // and the sum is 250 rather than 450.
        saveSlot(BAND, "2026-12-16", 8, 0, 200, 0, 0);
        saveSlot(BAND, "2026-12-16", 8, 0, 250, 0, 0);
        assertEquals(250, DetailDataDao.sumDaySummary(BAND, 2026, 12, 16).getSumSteps());
        assertEquals(250, DetailDataDao.findDayRecord(BAND, 2026, 12, 16).getStep());
    }

    @Test
    public void alarmIsKeptUnderItsSlotId() {
        AlarmInfo alarm = new AlarmInfo();
        alarm.setId(3);
        alarm.setHour(7);
        alarm.setMinute(30);
        alarm.setWeek(0x83);
        // Both saves use id 3 and differ only in the week value, so loadAll returns a single alarm
        // holding the later value.
        ClockDao.save(alarm);
        alarm.setWeek(0x03);
        ClockDao.save(alarm);
        List<AlarmInfo> all = ClockDao.loadAll();
        assertEquals(1, all.size());
        assertEquals(3, all.get(0).getId());
        assertEquals(0x03, all.get(0).getWeek());
    }
}
