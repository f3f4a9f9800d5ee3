/*
 * Builds the shared transformer that turns a BaseResponse stream into plain data. Success
 * responses yield their data, TOKEN_TIMEOUT becomes a TokenException, and any other code becomes
 * an ApiException carrying the server's code and message.
 */
package com.galvirex.health.network.helper;

import com.galvirex.health.network.base.BaseResponse;
import com.galvirex.health.network.exception.ApiException;
import com.galvirex.health.network.exception.StatusCode;
import com.galvirex.health.network.exception.TokenException;
import com.galvirex.health.network.exception.TokenExpire;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxTools {

    /**
     * 处理请求结果
     * @param <T> t
     * @return t
     */
    public static <T> Observable.Transformer<BaseResponse<T>, T> handleResult() {
        // map must come before retryWhen so that exceptions thrown by funcNormal reach
        // TokenExpire. The request runs on the io scheduler, and the subscriber callbacks run on
        // the Android main thread.
        return observable -> observable.map(new funcNormal<T>())
                .retryWhen(new TokenExpire())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static class funcNormal<T> implements Func1<BaseResponse<T>, T> {
        @Override
        public T call(BaseResponse<T> response) {
            if (StatusCode.SUCCESS == response.getCode()) {
                return response.getData();
            }
            // The token check comes after the success check and before the general ApiException,
            // so only code 303 triggers the logout path in TokenExpire.
            if (StatusCode.TOKEN_TIMEOUT == response.getCode()) {
                throw new TokenException(response.getCode(), response.getMessage());
            }
            throw new ApiException(response.getCode(), response.getMessage());
        }
    }



}
