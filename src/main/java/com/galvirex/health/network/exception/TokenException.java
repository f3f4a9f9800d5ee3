/*
 * Unchecked exception that RxTools throws for a TOKEN_TIMEOUT response; TokenExpire looks for this
 * type to start logout cleanup.
 */
package com.galvirex.health.network.exception;

/**
 *
 * 当token失效时异常处理类
 */
public class TokenException extends RuntimeException {

    public int errorCode;
    public String message;

    public TokenException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.message = message;
    }
}
