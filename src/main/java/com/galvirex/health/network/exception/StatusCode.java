/*
 * Numeric result codes shared by the network layer. RxTools compares server response codes against
 * SUCCESS and TOKEN_TIMEOUT, while RxSubscriber tags local failures such as parse, connection and
 * timeout errors with the 1000-range codes.
 */
package com.galvirex.health.network.exception;

public interface StatusCode {
    /**
     * 登录并请求成功.
     */
    int SUCCESS=200;

    /**
     * 请求错误.
     */
    int ERROR=201;


    /**
     * 未登录 token不存在
     */
    int NOT_TOKEN = 301;

    /**
     * 无效的token
     */
    int INVALID_TOKEN = 302;


    /**
     * Token过期
     */
    int TOKEN_TIMEOUT = 303;


    /* 自定义异常 */
    /**
     * 未知错误
     */
    int UNKNOWN = 1000;

    /**
     * 解析错误
     */
    int PARSE_ERROR = 1001;

    /**
     * 网络错误
     */
    int NETWORK_ERROR = 1002;

    /**
     * 服务端发生了错误
     */
    int HTTP_ERROR = 1003;

    /**
     * 链接超时
     */
    int HTTP_TIMEOUT = 1004;



}
