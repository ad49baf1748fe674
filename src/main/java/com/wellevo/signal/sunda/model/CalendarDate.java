/*
 * Holds year, month, week of year and day as public mutable fields, and set assigns all four in
 * one call.
 */
package com.wellevo.signal.sunda.model;

/**
 * 主界面当前显示的日期：年、月（从 1 开始）、一年中的第几周、日
 */
public class CalendarDate {

    public int year;
    public int month;
    public int weekOfYear;
    public int day;

    public void set(int year, int month, int weekOfYear, int day) {
        this.year = year;
        this.month = month;
        this.weekOfYear = weekOfYear;
        this.day = day;
    }
}
