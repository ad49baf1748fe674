/*
 * Maps one row of table tb_dataInfo through xUtils column annotations. Every stored value is a
 * plain field with a getter and setter, and no method here computes or checks any of them.
 */
package com.wellevo.signal.sunda.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 一天的运动汇总：步数、距离、卡路里与运动时长
 */
@Table(name = "tb_dataInfo")
public class DataInfo {

    /**
     * autoGen is true, so the database assigns the key on insert; a newly built object starts with
     * id 0.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    /**
     * The date text is stored beside separate year, month and day columns, and nothing in this
     * class keeps the two forms in agreement.
     */
    @Column(name = "date")
    private String date;

    @Column(name = "year")
    private int year;

    @Column(name = "month")
    private int month;

    @Column(name = "day")
    private int day;

    @Column(name = "step")
    private int step;

    @Column(name = "distance")
    private int distance;

    @Column(name = "calorie")
    private int calorie;

    @Column(name = "sportTime")
    private int sportTime;

    @Column(name = "get")
    private boolean get;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getSportTime() {
        return sportTime;
    }

    public void setSportTime(int sportTime) {
        this.sportTime = sportTime;
    }

    public boolean isGet() {
        return get;
    }

    public void setGet(boolean get) {
        this.get = get;
    }
}
