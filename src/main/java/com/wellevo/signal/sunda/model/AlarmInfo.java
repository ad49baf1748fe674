/*
 * Maps one alarm row of table tb_alarmInfo to plain fields with getters and setters, and is
 * Serializable so an instance can go through Java object serialization.
 */
package com.wellevo.signal.sunda.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 手环闹钟，id 是手环上的闹钟位置（从 1 开始）
 */
@Table(name = "tb_alarmInfo")
public class AlarmInfo implements Serializable {

    /**
     * autoGen is false, so the database never assigns this key: callers must set it to the slot
     * number before saving, and two alarms given the same id share one primary key.
     */
    @Column(name = "id", isId = true, autoGen = false)
    private int id;

    @Column(name = "week")
    private int week;

    @Column(name = "hour")
    private int hour;

    @Column(name = "minute")
    private int minute;

    @Column(name = "clockName")
    private String clockName;

    private static final long serialVersionUID = 1L;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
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

    public String getClockName() {
        return clockName;
    }

    public void setClockName(String clockName) {
        this.clockName = clockName;
    }
}
