/*
 * Passes each request on unchanged and logs the response status code, adding an extra log line on
 * 401; the response is always returned as it is.
 */
package com.galvirex.health.network;

import com.galvirex.health.base.util.DebugLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor
{
    private static final String TAG = "TokenInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request request = chain.request();
        Response proceed = chain.proceed(request);
        int code = proceed.code();
        DebugLog.d(TAG, "intercept() code = " + code);
        if (code == 401)
        {
            DebugLog.d(TAG, "intercept() code = 401, token expired");
        }
        return proceed;
    }
}
