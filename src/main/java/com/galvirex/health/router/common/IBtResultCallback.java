package com.galvirex.health.router.common;

/**
 * Both methods have empty defaults, so a listener overrides only what it needs. onFail takes a
 * String, while onBtResult takes an int code plus a payload.
 */
public interface IBtResultCallback {

    /**
     * 失败
     *
     * @param msg 方法名
     */
    default void onFail(String msg) {
    }

    /**
     * 成功
     *
     * @param msg  方法名
     * @param data 回调内容
     */
    default void onBtResult(int msg, Object data) {

    }
}
