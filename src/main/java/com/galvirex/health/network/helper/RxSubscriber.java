/*
 * Base subscriber for requests built with RxTools.handleResult. Each value passes through onNext,
 * which records a result count and then hands the value to the subclass's onSuccess. On failure,
 * onError maps the throwable to an ApiException with a code from StatusCode and a localized
 * message. It then gives that exception to onCustomError, which subclasses may override, and shows
 * the message in a long toast.
 */
package com.galvirex.health.network.helper;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.NetWorkUtils;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.network.R;
import com.galvirex.health.network.exception.ApiException;
import com.galvirex.health.network.exception.StatusCode;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;

import retrofit2.HttpException;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "RxSubscriber";

    /**
     * Only onNext changes this value. A List sets it to its size, and a Class object sets it to 1.
     * Any other type leaves the previous value, which starts at 0.
     */
    public int resultSize = 0;

    @Override
    public void onCompleted() {

    }


    protected abstract void onSuccess(T t);

    @Override
    public void onNext(T t) {
        if(t instanceof List<?>){
            resultSize = ((List<?>)t).size();
        }else if(t instanceof Class<?>){
            resultSize = 1;
        }
        onSuccess(t);
    }

    public void onCustomError(ApiException  exception){
        DebugLog.d(TAG,"onCustomError() e = "+exception.getMessage());
    }

    @Override
    public void onError(Throwable throwable) {
        // handleException runs once for the callback and again for the toast, so each call builds
        // its own ApiException from the same throwable.
        onCustomError(handleException(throwable));
        ToastUtils.showNormalLong(handleException(throwable).getMessage());
    }


    /**
     * Maps each failure to a StatusCode value and a string resource. For example, a retrofit
     * HttpException becomes HTTP_ERROR with the network_error text. An ApiException already thrown
     * by RxTools for a non-success response keeps its server code and message.
     */
    public ApiException handleException(Throwable e) {
        if (e instanceof HttpException) {
            ApiException ex = new ApiException(StatusCode.HTTP_ERROR, e);
            ex.setMessage(ResourceUtils.getString(R.string.network_error));
            return ex;
        } else if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ApiException ex = new ApiException(StatusCode.PARSE_ERROR, e);
            ex.setMessage(ResourceUtils.getString(R.string.network_error_parse));
            return ex;
        } else if (e instanceof UnknownHostException || e instanceof SocketException) {
            ApiException ex = new ApiException(StatusCode.NETWORK_ERROR, e);
            // Both host lookup and socket failures get NETWORK_ERROR, but the text depends on
            // whether the device has a network at all: network_no if it has none,
            // network_error_connection otherwise.
            if (!NetWorkUtils.isNetwork(AppHolder.getAppContext())) {
                ex.setMessage(ResourceUtils.getString(R.string.network_no));
            } else {
                ex.setMessage(ResourceUtils.getString(R.string.network_error_connection));
            }
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ApiException ex = new ApiException(StatusCode.HTTP_TIMEOUT, e);
            ex.setMessage(ResourceUtils.getString(R.string.network_error_timeout));
            return ex;
        } else {
            // Any other throwable becomes UNKNOWN, and no message is set here.
            return new ApiException(StatusCode.UNKNOWN, e);
        }
    }

}
