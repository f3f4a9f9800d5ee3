/*
 * Carries sync request settings between processes as a Parcelable: a user id plus four int values
 * for action, scope, data type and forced push. writeToParcel, the Parcel constructor behind
 * CREATOR and readFromParcel all use one field order, so adding or moving a field means editing
 * all three. toString prints every field.
 */
package com.galvirex.health.base.bean.option;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class DataSyncOption implements Parcelable {

    private String userId;
    private int syncAction;
    private int syncScope;
    private int syncDataType;
    /**
     * Stored as an int rather than a boolean; nothing sets a default, so an unset value reads 0.
     */
    private int forcePush;
    public int getForcePush() {
        return forcePush;
    }

    public int getSyncAction() {
        return syncAction;
    }

    public int getSyncDataType() {
        return syncDataType;
    }

    public int getSyncScope() {
        return syncScope;
    }


    public String getUserId() {
        return userId;
    }

    public void setForcePush(int forcePush) {
        this.forcePush = forcePush;
    }

    public void setSyncAction(int syncAction) {
        this.syncAction = syncAction;
    }

    public void setSyncDataType(int syncDataType) {
        this.syncDataType = syncDataType;
    }

    public void setSyncScope(int syncScope) {
        this.syncScope = syncScope;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeInt(this.syncAction);
        dest.writeInt(this.syncScope);
        dest.writeInt(this.syncDataType);
        dest.writeInt(this.forcePush);
    }

    /**
     * Refills this existing instance from the parcel, overwriting every field, instead of
     * allocating a new object as CREATOR does.
     */
    public void readFromParcel(@NonNull Parcel source) {
        this.userId = source.readString();
        this.syncAction = source.readInt();
        this.syncScope = source.readInt();
        this.syncDataType = source.readInt();
        this.forcePush = source.readInt();
    }

    public DataSyncOption() {
    }

    protected DataSyncOption(@NonNull Parcel in) {
        this.userId = in.readString();
        this.syncAction = in.readInt();
        this.syncScope = in.readInt();
        this.syncDataType = in.readInt();
        this.forcePush = in.readInt();
    }

    /**
     * Static creator that the Parcelable contract requires; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<DataSyncOption> CREATOR = new Parcelable.Creator<DataSyncOption>() {
        @Override
        public DataSyncOption createFromParcel(Parcel source) {
            return new DataSyncOption(source);
        }

        @Override
        public DataSyncOption[] newArray(int size) {
            return new DataSyncOption[size];
        }
    };

    @Override
    public String toString() {
        return "DataSyncOption{" +
                "userId='" + userId + '\'' +
                ", syncAction=" + syncAction +
                ", syncScope=" + syncScope +
                ", syncDataType=" + syncDataType +
                ", forcePush=" + forcePush +
                '}';
    }
}
