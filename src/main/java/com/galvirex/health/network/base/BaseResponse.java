package com.galvirex.health.network.base;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope around every answer: {"code": 200, "msg": "...", "data": ...}. Only code
 * 200 (StatusCode.SUCCESS) carries data; RxTools turns any other code into an exception with msg.
 */
public class BaseResponse<T> {

    private int code;

    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return msg;
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
