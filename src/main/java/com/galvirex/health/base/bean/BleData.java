package com.galvirex.health.base.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One device found by a BLE scan, as the scan listener builds it and the screens list and connect
 * it. Parcel order: device, name, address, rssi, scan record.
 */
@Data
@NoArgsConstructor
public class BleData implements Parcelable {

    private BluetoothDevice bluetoothDevice;
    private String name;
    private String address;
    /**
     * Signal strength in dBm; lists sort strongest (closest to 0) first.
     */
    private int rssi;
    /**
     * Raw advertisement bytes of the scan result.
     */
    private byte[] scanRecord;

    protected BleData(@NonNull Parcel in) {
        this.bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        this.name = in.readString();
        this.address = in.readString();
        this.rssi = in.readInt();
        this.scanRecord = in.createByteArray();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(this.bluetoothDevice, flags);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeInt(this.rssi);
        dest.writeByteArray(this.scanRecord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleData> CREATOR = new Creator<BleData>() {
        @Override
        public BleData createFromParcel(Parcel source) {
            return new BleData(source);
        }

        @Override
        public BleData[] newArray(int size) {
            return new BleData[size];
        }
    };
}
