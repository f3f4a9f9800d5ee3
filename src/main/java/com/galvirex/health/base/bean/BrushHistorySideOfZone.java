/*
 * Parcelable triple of ints, one per tooth surface named in the class comment. The constructor
 * taking a Parcel, readFromParcel and writeToParcel all use the same field order, which is what
 * lets the three values cross a Parcel intact.
 */
package com.galvirex.health.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

//咬合面、外侧、内侧
public class BrushHistorySideOfZone implements Parcelable {
    private int mOcclusalSurface;
    private int mOutside;
    private int mInside;

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public BrushHistorySideOfZone() {
    }

    public BrushHistorySideOfZone(int mOcclusalSurface, int mOutside, int mInside) {
        this.mOcclusalSurface = mOcclusalSurface;
        this.mOutside = mOutside;
        this.mInside = mInside;
    }

    /**
     * Reads occlusal, outside, inside, mirroring writeToParcel; swapping two reads would silently
     * swap those surfaces' values, since all three are ints.
     */
    protected BrushHistorySideOfZone(Parcel parcel) {
        mOcclusalSurface = parcel.readInt();
        mOutside = parcel.readInt();
        mInside = parcel.readInt();
    }

    public static final Creator<BrushHistorySideOfZone> CREATOR = new Creator<BrushHistorySideOfZone>() {
        @Override
        public BrushHistorySideOfZone createFromParcel(Parcel in) {
            return new BrushHistorySideOfZone(in);
        }

        @Override
        public BrushHistorySideOfZone[] newArray(int size) {
            // The array comes back filled with nulls; Parcel fills each slot through
            // createFromParcel.
            return new BrushHistorySideOfZone[size];
        }
    };

    public int getmInside() {
        return mInside;
    }

    public int getmOcclusalSurface() {
        return mOcclusalSurface;
    }

    public int getmOutside() {
        return mOutside;
    }

    /**
     * Refills an existing object instead of making a new one, with the same read order as the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel parcel) {
        mOcclusalSurface = parcel.readInt();
        mOutside = parcel.readInt();
        mInside = parcel.readInt();
    }

    public void setmInside(int mInside) {
        this.mInside = mInside;
    }

    public void setmOcclusalSurface(int mOcclusalSurface) {
        this.mOcclusalSurface = mOcclusalSurface;
    }

    public void setmOutside(int mOutside) {
        this.mOutside = mOutside;
    }

    @Override
    public String toString() {
        return "BrushHistoryZone{" +
                "mOcclusalSurface=" + mOcclusalSurface +
                ", mOutside=" + mOutside +
                ", mInside=" + mInside +
                '}';
    }

    /**
     * Order here must stay in step with both readers above, e.g. values 5, 3, 2 are written as
     * occlusal 5, outside 3, inside 2 and read back the same way.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mOcclusalSurface);
        parcel.writeInt(mOutside);
        parcel.writeInt(mInside);
    }
}
