/*
 * Checks DateUtils week arithmetic, day differences, year and month lengths, and age in whole
 * years. The week test rebuilds each date's week start from getWeekStartDate and checks that it
 * lies in the same week, falls on weekday 1 and sits the right number of days earlier.
 */
package com.wellevo.signal.sunda.util;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class DateUtilsTest {

    @Test
    public void weekStartAndWeekdayAgreeWithWeekOfYear() {
        // Covers New Year's Day, a mid-year date, a late-December date and a leap day.
        String[] dates = {"2026-01-01", "2026-03-15", "2026-12-16", "2024-02-29"};
        for (String date : dates) {
            int[] parts = DateUtils.parseDate(date);
            int week = DateUtils.getWeekOfYear(date);
            // The array holds year, month, week and day, so day-of-month is index 3 and not 2.
            int[] start = DateUtils.getWeekStartDate(parts[0], week);
            String startDate = String.format(Locale.US, "%04d-%02d-%02d", start[0], start[1], start[3]);
            assertEquals(date, week, DateUtils.getWeekOfYear(startDate));
            assertEquals(date, 1, DateUtils.getWeekdayIndex(startDate));
            // Wednesday 2026-12-16 has index 3 and is 3 - 1 = 2 days after its week start, the
            // 14th.
            assertEquals(date, DateUtils.getWeekdayIndex(date) - 1, DateUtils.daysBetween(date, startDate));
        }
        assertArrayEquals(new int[]{2026, 12, 51, 14}, DateUtils.getWeekStartDate(2026, 51));
        // Sunday is index 7, so weeks run from Monday (1) to Sunday (7).
        assertEquals(7, DateUtils.getWeekdayIndex("2026-12-20"));
    }

    @Test
    public void daysBetweenIsFirstMinusSecond() {
        // The first date minus the second: March 1 minus February 28 of 2026 is 1, and across a
        // year end December 30 minus January 1 is -2.
        assertEquals(1, DateUtils.daysBetween("2026-03-01", "2026-02-28"));
        assertEquals(-2, DateUtils.daysBetween("2026-12-30", "2027-01-01"));
        assertEquals(0, DateUtils.daysBetween(DateUtils.getToday(), DateUtils.getCurrentDate()));
        assertEquals(3, DateUtils.daysBetween(DateUtils.getToday(), DateUtils.getDateDaysAgo(3)));
    }

    @Test
    public void lengthsOfYearsAndMonthsTakeAZeroBasedMonth() {
        // The month argument is zero-based: 1 is February (29 days in 2024) and 11 is December.
        assertEquals(366, DateUtils.getDaysOfYear(2024));
        assertEquals(365, DateUtils.getDaysOfYear(2026));
        assertEquals(29, DateUtils.getDaysOfMonth(2024, 1));
        assertEquals(31, DateUtils.getDaysOfMonth(2026, 11));
    }

    @Test
    public void ageInWholeYearsTurnsOnTheBirthday() throws Exception {
        // A birthday exactly 26 years ago counts as a full 26 years.
        assertEquals(26, DateUtils.getAge(DateUtils.getYearAgo(26)));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow.add(Calendar.YEAR, -30);
        String birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow.getTime());
        // A 30th birthday falling tomorrow has not been reached yet, so the age is 29.
        assertEquals(29, DateUtils.getAge(birthday));
    }
}
