/*
 * Holds a user's profile values through plain getters and setters. Three fields, dailyhabits,
 * toothhealthy and toothwhiteness, are stored as Integer but read back as int. Their setters skip
 * null, so a stored value survives a later null. Reading one that was never set unboxes null and
 * throws NullPointerException.
 */
package com.galvirex.health.base.bean.network;

public class UserInfoDTO {

    private String avatar;
    private String birthday;
    private Integer dailyhabits;
    /**
     * Object-typed like level, remark and tpoints, so readers must check the runtime type before
     * casting.
     */
    private Object extjson;
    private int id;
    private Object level;
    private int mebid;
    private int mebidty;
    private String nickname;
    private Object remark;
    private String sex;
    private Integer toothhealthy;
    private Integer toothwhiteness;
    private Object tpoints;

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Unboxes the Integer field, so calling this before any non-null setDailyhabits throws
     * NullPointerException; getToothhealthy and getToothwhiteness behave the same way.
     */
    public int getDailyhabits() {
        return dailyhabits;
    }

    public Object getExtjson() {
        return extjson;
    }

    public int getId() {
        return id;
    }

    public Object getLevel() {
        return level;
    }

    public int getMebid() {
        return mebid;
    }

    public int getMebidty() {
        return mebidty;
    }

    public String getNickname() {
        return nickname;
    }

    public Object getRemark() {
        return remark;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Unboxes toothhealthy and fails with NullPointerException while it is unset.
     */
    public int getToothhealthy() {
        return toothhealthy;
    }

    public int getToothwhiteness() {
        return toothwhiteness;
    }

    public Object getTpoints() {
        return tpoints;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * A null argument leaves the current value in place: set 3 then null, and the getter still
     * returns 3.
     */
    public void setDailyhabits(Integer dailyhabits) {
        if (dailyhabits == null) return;
        this.dailyhabits = dailyhabits;
    }

    public void setExtjson(Object extjson) {
        this.extjson = extjson;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(Object level) {
        this.level = level;
    }

    public void setMebid(int mebid) {
        this.mebid = mebid;
    }

    public void setMebidty(int mebidty) {
        this.mebidty = mebidty;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setToothhealthy(Integer toothhealthy) {
        // Same null rule as setDailyhabits, so toothhealthy can never be cleared back to null.
        if (toothhealthy == null) return;
        this.toothhealthy = toothhealthy;
    }

    public void setToothwhiteness(Integer toothwhiteness) {
        if (toothwhiteness == null) return;
        this.toothwhiteness = toothwhiteness;
    }

    public void setTpoints(Object tpoints) {
        this.tpoints = tpoints;
    }
}
