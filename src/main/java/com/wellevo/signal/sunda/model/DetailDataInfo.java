/*
 * Maps one time slot of table tb_detail_dataInfo, keyed by device address and date text, holding
 * step, distance, calorie and sleep counts. The onCreated statement runs when xUtils creates the
 * table, so the unique index exists before the first insert. Fields with a column annotation are
 * stored; the seven sum fields have none, so they live only in memory and are read and written
 * through their accessors.
 */
package com.wellevo.signal.sunda.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 15 分钟一段的运动或睡眠记录。同一设备同一时段只有一行：(address, date) 上的唯一索引
 * 让 replace 覆盖旧行，重复同步不会累加。
 */
@Table(name = "tb_detail_dataInfo",
        onCreated = "CREATE UNIQUE INDEX IF NOT EXISTS index_detail_address_date ON tb_detail_dataInfo(address, date)")
public class DetailDataInfo {

    /**
     * Database-generated key; it has no part in the uniqueness rule, which rests on address and
     * date together.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    /**
     * First half of the unique key. SQLite treats NULL values as distinct in a unique index, so
     * rows saved with a null address never conflict with one another.
     */
    @Column(name = "address")
    private String address;

    /**
     * Second half of the unique key, compared as exact text: two strings that name the same moment
     * in different forms, such as with and without a seconds part, count as different slots.
     */
    @Column(name = "date")
    private String date;

    /**
     * Year, month and day repeat parts of the date in numeric columns; nothing here derives them
     * from the date text, so callers fill both.
     */
    @Column(name = "year")
    private int year;

    @Column(name = "month")
    private int month;

    @Column(name = "day")
    private int day;

    @Column(name = "week")
    private int week;

    @Column(name = "weekday")
    private int weekday;

    /**
     * Hour, minute and second are outside the unique key, so two rows that differ only in these
     * still conflict when address and date text match.
     */
    @Column(name = "hour")
    private int hour;

    @Column(name = "minute")
    private int minute;

    @Column(name = "second")
    private int second;

    @Column(name = "type")
    private int type;

    @Column(name = "step")
    private int step;

    @Column(name = "distance")
    private int distance;

    @Column(name = "calorie")
    private int calorie;

    @Column(name = "running_steps")
    private int running_steps;

    @Column(name = "deep_sleep")
    private int deep_sleep;

    @Column(name = "light_sleep")
    private int light_sleep;

    @Column(name = "total_sleep")
    private int total_sleep;

    /**
     * Stored boolean outside the unique key, so a row that replaces an older one takes whatever
     * value the new object carries.
     */
    @Column(name = "history")
    private boolean history;

    /**
     * This field and the six sums after it have no column annotation, so they are never written to
     * the table and start at 0 on a new object.
     */
    private int sumSteps;

    private int sumDistances;

    private int sumCalories;

    private int sumRunningSteps;

    private int sumDeepSleepTimes;

    private int sumLightSleepTimes;

    private int sumSeepTimes;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getWeekday() {
        return weekday;
    }

    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getRunning_steps() {
        return running_steps;
    }

    public void setRunning_steps(int running_steps) {
        this.running_steps = running_steps;
    }

    public int getDeep_sleep() {
        return deep_sleep;
    }

    public void setDeep_sleep(int deep_sleep) {
        this.deep_sleep = deep_sleep;
    }

    public int getLight_sleep() {
        return light_sleep;
    }

    public void setLight_sleep(int light_sleep) {
        this.light_sleep = light_sleep;
    }

    public int getTotal_sleep() {
        return total_sleep;
    }

    public void setTotal_sleep(int total_sleep) {
        this.total_sleep = total_sleep;
    }

    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public int getSumSteps() {
        return sumSteps;
    }

    public void setSumSteps(int sumSteps) {
        this.sumSteps = sumSteps;
    }

    public int getSumDistances() {
        return sumDistances;
    }

    public void setSumDistances(int sumDistances) {
        this.sumDistances = sumDistances;
    }

    public int getSumCalories() {
        return sumCalories;
    }

    public void setSumCalories(int sumCalories) {
        this.sumCalories = sumCalories;
    }

    public int getSumRunningSteps() {
        return sumRunningSteps;
    }

    public void setSumRunningSteps(int sumRunningSteps) {
        this.sumRunningSteps = sumRunningSteps;
    }

    public int getSumDeepSleepTimes() {
        return sumDeepSleepTimes;
    }

    public void setSumDeepSleepTimes(int sumDeepSleepTimes) {
        this.sumDeepSleepTimes = sumDeepSleepTimes;
    }

    public int getSumLightSleepTimes() {
        return sumLightSleepTimes;
    }

    public void setSumLightSleepTimes(int sumLightSleepTimes) {
        this.sumLightSleepTimes = sumLightSleepTimes;
    }

    public int getSumSeepTimes() {
        return sumSeepTimes;
    }

    public void setSumSeepTimes(int sumSeepTimes) {
        this.sumSeepTimes = sumSeepTimes;
    }
}
