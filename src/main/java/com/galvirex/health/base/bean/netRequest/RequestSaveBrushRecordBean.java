/*
 * Carries a list of BrushRecord items as the body of a save request and makes it Parcelable so
 * Android can pass it between components. The list is the only state. writeToParcel, the Parcel
 * constructor and readFromParcel all use the same typed-list encoding, so a change to one must be
 * made in all three.
 */
package com.galvirex.health.base.bean.netRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvirex.health.base.bean.BrushRecord;

import java.util.List;

public class RequestSaveBrushRecordBean implements Parcelable {

    private List<BrushRecord> data;  //刷牙数据

    public RequestSaveBrushRecordBean(){

    }

    public List<BrushRecord> getData() {
        return data;
    }

    public void setData(List<BrushRecord> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RequestSaveBrushRecordBean{" +
                "data=" + data +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each element with BrushRecord's own parceling. A null list comes back as null,
        // not as an empty list.
        dest.writeTypedList(data);
    }

    public void readFromParcel(Parcel source) {
        // Refills an existing instance from data written by writeToParcel and replaces the current
        // list.
        this.data = source.createTypedArrayList(BrushRecord.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected RequestSaveBrushRecordBean(Parcel in) {
        this.data = in.createTypedArrayList(BrushRecord.CREATOR);
    }

    public static final Parcelable.Creator<RequestSaveBrushRecordBean> CREATOR = new Parcelable.Creator<RequestSaveBrushRecordBean>() {
        @Override
        public RequestSaveBrushRecordBean createFromParcel(Parcel source) {
            return new RequestSaveBrushRecordBean(source);
        }

        @Override
        public RequestSaveBrushRecordBean[] newArray(int size) {
            return new RequestSaveBrushRecordBean[size];
        }
    };
}
