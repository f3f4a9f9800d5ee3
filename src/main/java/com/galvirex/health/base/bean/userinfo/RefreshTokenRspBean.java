/*
 * Holds a single token string and makes it Parcelable. writeToParcel and both readers handle only
 * that one string, and toString includes the token value.
 */
package com.galvirex.health.base.bean.userinfo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public  class RefreshTokenRspBean implements Parcelable {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "RefreshTokenRspBean{" +
                "token='" + token + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.token);
    }

    /**
     * Replaces the token of this instance with the next string in the parcel; a null written on
     * the other side comes back as null.
     */
    public void readFromParcel(@NonNull Parcel source) {
        this.token = source.readString();
    }

    public RefreshTokenRspBean() {
    }

    protected RefreshTokenRspBean(@NonNull Parcel in) {
        this.token = in.readString();
    }

    public static final Parcelable.Creator<RefreshTokenRspBean> CREATOR = new Parcelable.Creator<RefreshTokenRspBean>() {
        @Override
        public RefreshTokenRspBean createFromParcel(Parcel source) {
            return new RefreshTokenRspBean(source);
        }

        @Override
        public RefreshTokenRspBean[] newArray(int size) {
            return new RefreshTokenRspBean[size];
        }
    };
}
