/*
 * Maps the user profile to table tb_userInfo, one stored field per column, with no checks: sex,
 * age, height, weight and step_length accept any int.
 */
package com.wellevo.signal.sunda.model;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 用户资料，sex 为 1 表示男
 */
@Table(name = "tb_userInfo")
public class UserInfo {

    /**
     * autoGen is true, so the database assigns the key on insert and a new object starts with id
     * 0.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "imgUrl")
    private String imgUrl;

    @Column(name = "name")
    private String name;

    /**
     * Birthday text and age are stored side by side. DateUtils.getAge can derive an age from a
     * yyyy-MM-dd birthday, but this class never does, so a saved age does not follow later
     * birthdays by itself.
     */
    @Column(name = "birthday")
    private String birthday;

    @Column(name = "sex")
    private int sex;

    @Column(name = "age")
    private int age;

    /**
     * Height and weight are plain ints with no unit or range enforced here.
     */
    @Column(name = "height")
    private int height;

    @Column(name = "weight")
    private int weight;

    @Column(name = "step_length")
    private int step_length;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getStep_length() {
        return step_length;
    }

    public void setStep_length(int step_length) {
        this.step_length = step_length;
    }
}
