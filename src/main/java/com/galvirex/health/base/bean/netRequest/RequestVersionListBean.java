/*
 * Holds a user id and an update timestamp for a version-list request and makes them Parcelable.
 * The parcel layout is fixed: the string first, then the long. The Parcel constructor and
 * readFromParcel both read in that order.
 */
package com.galvirex.health.base.bean.netRequest;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestVersionListBean implements Parcelable {

    private String userId;

    private long updateTimestamp;

    public RequestVersionListBean(){

    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public String toString() {
        return "RequestVersionListBean{" +
                "userId='" + userId + '\'' +
                ", updateTimestamp=" + updateTimestamp +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reading in another order would mismatch the data, for example by reading the timestamp's
        // long as the start of the string.
        dest.writeString(this.userId);
        dest.writeLong(this.updateTimestamp);
    }

    /**
     * Overwrites both fields of an existing instance. The parcel's read position must be at the
     * start of this object's data.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readString();
        this.updateTimestamp = source.readLong();
    }

    protected RequestVersionListBean(Parcel in) {
        this.userId = in.readString();
        this.updateTimestamp = in.readLong();
    }

    public static final Parcelable.Creator<RequestVersionListBean> CREATOR = new Parcelable.Creator<RequestVersionListBean>() {
        @Override
        public RequestVersionListBean createFromParcel(Parcel source) {
            return new RequestVersionListBean(source);
        }

        @Override
        public RequestVersionListBean[] newArray(int size) {
            return new RequestVersionListBean[size];
        }
    };
}
