package com.galvirex.health.network.exception;

/**
 * A failed request: the server's code and message from RxTools, or one of the local 1000-range
 * codes with a readable message that RxSubscriber sets after mapping a client exception.
 */
public class ApiException extends RuntimeException {

    public int code;
    public String message;

    public ApiException(int code, Throwable throwable) {
        super(throwable);
        this.code = code;
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
