/*
 * Result wrapper pairing an int errorCode with an untyped payload and an int anchor; callers must
 * cast obj to whatever type they expect.
 */
package com.galvirex.health.base.bean;

public class CommonBackBean {
    private int errorCode;
    private Object obj;
    private int anchor;

    public int getAnchor() {
        return anchor;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getObj() {
        return obj;
    }

    public void setAnchor(int anchor) {
        this.anchor = anchor;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "CommonBackBean{" +
                "errorCode=" + errorCode +
                ", obj=" + obj +
                ", anchor=" + anchor +
                '}';
    }

    /**
     * anchor stays 0 with this constructor.
     */
    public CommonBackBean(int errorCode, Object obj) {
        this.errorCode = errorCode;
        this.obj = obj;
    }

    public CommonBackBean(int errorCode, Object obj, int anchor) {
        this.errorCode = errorCode;
        this.obj = obj;
        this.anchor = anchor;
    }

    /**
     * Leaves errorCode and anchor at 0 and obj null.
     */
    public CommonBackBean() {
    }
}
