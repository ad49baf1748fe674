/*
 * Formats and parses yyyy-MM-dd dates and derives ages, weekday indexes, week starts and day
 * counts. Every Calendar comes from calendar(), so week numbers and week starts follow one rule.
 * Text is parsed through calendarOf, which turns unparsable input into IllegalArgumentException.
 */
package com.wellevo.signal.sunda.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。日期格式为 "yyyy-MM-dd"；周从周一开始，一年的第一周至少有 4 天，所有方法都用这一规则。
 */
public class DateUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * With Monday first and at least four days in week one, 2021-01-01 falls in week 53 of 2020,
     * not week 1.
     */
    private static Calendar calendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(4);
        return calendar;
    }

    private static String format(Date date, String pattern) {
        // A new formatter on each call shares no state between threads, and Locale.US keeps ASCII
        // digits whatever the device locale.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static Calendar calendarOf(String date) {
        Calendar calendar = calendar();
        try {
            // The parser is lenient by default, so "2024-02-30" is accepted and becomes
            // 2024-03-01.
            calendar.setTime(new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(date));
        } catch (ParseException e) {
            // The message is the rejected text, so logs show what failed to parse.
            throw new IllegalArgumentException(date, e);
        }
        return calendar;
    }

    public static String getToday() {
        return format(new Date(), DATE_PATTERN);
    }

    public static String getCurrentDate() {
        return getToday();
    }

    public static String getCurrentDateTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatCurrentDate(String pattern) {
        return format(new Date(), pattern);
    }

    public static String getDateDaysAgo(int days) {
        Calendar calendar = calendar();
        // A negative count moves forward: -1 gives tomorrow.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return format(calendar.getTime(), DATE_PATTERN);
    }

    /**
     * years 年前的今天，用作生日
     */
    public static String getYearAgo(int years) {
        Calendar calendar = calendar();
        // Calendar.add clamps the day, so one year back from 2024-02-29 gives 2023-02-28.
        calendar.add(Calendar.YEAR, -years);
        return format(calendar.getTime(), DATE_PATTERN);
    }

    /**
     * 从生日到今天的整岁数
     */
    public static int getAge(String birthday) {
        Calendar birth = calendarOf(birthday);
        Calendar today = calendar();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Months count from 0 on both sides, so the scale matches: born 2000-05-20 (420) with
        // today 2024-03-10 (210) gives 24 - 1 = 23.
        if (today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH)
                < birth.get(Calendar.MONTH) * 100 + birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }

    /**
     * {年, 月, 日}
     */
    public static int[] parseDate(String date) {
        Calendar calendar = calendarOf(date);
        // MONTH counts from 0, so 1 is added: "2024-03-05" gives {2024, 3, 5}.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    public static int[] parseDateParts(String date) {
        return parseDate(date);
    }

    public static int getWeekOfYear(String date) {
        return calendarOf(date).get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * year 年第 week 周的第一天：{年, 月, 周, 日}
     */
    public static int[] getWeekStartDate(int year, int week) {
        Calendar calendar = calendar();
        // clear drops the current time, so only year, week and weekday decide the result.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.WEEK_OF_YEAR, week);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Year, month and day come from that Monday, which can fall in the previous year: year
        // 2020, week 1 gives {2019, 12, 1, 30}.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, week,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * 星期几，周一为 1，周日为 7
     */
    public static int getWeekdayIndex(String date) {
        int dayOfWeek = calendarOf(date).get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 and Monday 2, so 1 is subtracted and Sunday is moved to 7.
        return dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
    }

    public static int getDaysOfYear(int year) {
        Calendar calendar = calendar();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // 2024 gives 366 and 2023 gives 365.
        return calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
    }

    /**
     * month0 从 0 开始
     */
    public static int getDaysOfMonth(int year, int month0) {
        Calendar calendar = calendar();
        calendar.clear();
        calendar.set(year, month0, 1);
        // getDaysOfMonth(2024, 1) is February and gives 29.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * a 减 b 的天数
     */
    public static int daysBetween(String a, String b) {
        Calendar first = calendarOf(a);
        Calendar second = calendarOf(b);
        long millis = first.getTimeInMillis() - second.getTimeInMillis();
        // Rounding absorbs the 23- or 25-hour days of a daylight-saving change: "2024-03-05" minus
        // "2024-03-01" gives 4, and the reverse order gives -4.
        return (int) Math.round(millis / (24d * 60 * 60 * 1000));
    }
}
