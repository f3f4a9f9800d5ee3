/*
 * Plain holder describing one BLE step: service and characteristic UUIDs, payload bytes, notify
 * flags and a type taken from the three constants below. Nothing here checks or runs the
 * operation.
 */
package com.galvirex.health.base.bean;

import java.util.UUID;

public class BleOperation {
    public static final int READ_TYPE = 0x01;
    public static final int WRITE_TYPE = 0x02;
    public static final int NOTIFY_TYPE = 0x03;

    /**
     * Meant to hold READ_TYPE, WRITE_TYPE or NOTIFY_TYPE; left at its default 0 it matches none of
     * them.
     */
    private int operationType;
    private UUID mServiceUUID;
    private UUID mCharUUID;
    private boolean isNotify;
    private byte[] bytes;

    /**
     * Starts true, while isNotify starts false, so a new operation expects a response notification
     * unless told otherwise.
     */
    private boolean mIsResponseNotify = true;

    public byte[] getBytes() {
        return bytes;
    }

    public UUID getCharUUID() {
        return mCharUUID;
    }

    public int getOperationType() {
        return operationType;
    }

    public UUID getServiceUUID() {
        return mServiceUUID;
    }

    public boolean isNotify() {
        return isNotify;
    }

    public boolean isResponseNotify() {
        return mIsResponseNotify;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public void setCharUUID(UUID mCharUUID) {
        this.mCharUUID = mCharUUID;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setResponseNotify(boolean mIsResponseNotify) {
        this.mIsResponseNotify = mIsResponseNotify;
    }

    public void setServiceUUID(UUID mServiceUUID) {
        this.mServiceUUID = mServiceUUID;
    }
}
