/*
 * Defines the Room row for the user_info table and also lets the same object travel between
 * Android components as a Parcelable. Room maps each field to the column named in its ColumnInfo
 * and generates _id on insert. On the Parcel path, writeToParcel writes the eight fields and the
 * protected constructor reads them back in the same order. Android uses CREATOR as its entry point
 * to rebuild instances from a parcel.
 */
package com.galvirex.health.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Only _id is the primary key; user_id has no unique constraint here, so nothing in this class
 * stops two rows from sharing a userId.
 */
@Entity(tableName = "user_info")
public class UserInfo implements Parcelable {

    /**
     * 用户id
     */
    @ColumnInfo(name = "user_id")
    private String userId = "";

    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * 注册日期
     */
    @ColumnInfo(name = "register_day")
    private String registerDay;

    /**
     * 是否设置了家长密码
     */
    @ColumnInfo(name = "has_child_pwd")
    private String hasChildPwd;

    /**
     * 头像图片地址
     */
    @ColumnInfo(name = "head_Image_Url")
    private String headImageUrl;

    /**
     * 昵称
     */
    @ColumnInfo(name = "nick_name")
    private String nickName;

    @ColumnInfo(name = "telephone")
    private String telephone;

    @ColumnInfo(name = "token")
    private String token;

    /**
     * Leaves userId as the empty string from its initializer, every other string field null, and
     * id 0.
     */
    public UserInfo() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel, so no content flags are reported.
        return 0;
    }

    public String getHasChildPwd() {
        return hasChildPwd;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRegisterDay() {
        return registerDay;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setHasChildPwd(String hasChildPwd) {
        this.hasChildPwd = hasChildPwd;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRegisterDay(String registerDay) {
        this.registerDay = registerDay;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", registerDay='" + registerDay + '\'' +
                ", hasChildPwd='" + hasChildPwd + '\'' +
                ", headImageUrl='" + headImageUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", telephone='" + telephone + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract with UserInfo(Parcel): id first, then the seven strings in
        // exactly this sequence. Reordering or adding a field on only one side shifts every later
        // read onto the wrong field.
        dest.writeLong(id);
        dest.writeString(userId);
        dest.writeString(registerDay);
        dest.writeString(hasChildPwd);
        dest.writeString(headImageUrl);
        dest.writeString(nickName);
        dest.writeString(telephone);
        dest.writeString(token);
    }

    /**
     * Android calls createFromParcel to rebuild a UserInfo and newArray to size arrays of them;
     * for example, newArray(3) returns three null slots.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    protected UserInfo(Parcel in) {
        // Reads must mirror writeToParcel. A null string written there comes back as null here,
        // which replaces the empty-string default of userId.
        id = in.readLong();
        userId = in.readString();
        registerDay = in.readString();
        hasChildPwd = in.readString();
        headImageUrl = in.readString();
        nickName = in.readString();
        telephone = in.readString();
        token = in.readString();
    }
}
