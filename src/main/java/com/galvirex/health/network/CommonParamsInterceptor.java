package com.galvirex.health.network;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common query parameters and headers to every request. The maps are swapped whole by
 * RetrofitManager (get a copy, change it, set it back), so a request in flight always sees one
 * complete set.
 */
public class CommonParamsInterceptor implements Interceptor {

    private Map<String, String> mQueryMap  = new HashMap<>();
    private Map<String, String> mHeaderMap = new HashMap<>();

    private CommonParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Map<String, String> queryMap;
        Map<String, String> headerMap;
        synchronized (this) {
            queryMap = mQueryMap;
            headerMap = mHeaderMap;
        }
        Request request = chain.request();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        for (Map.Entry<String, String> entry : queryMap.entrySet()) {
            urlBuilder.setQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder requestBuilder = request.newBuilder().url(urlBuilder.build());
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            // A header without a value (no token yet) is left out; OkHttp rejects null values.
            if (entry.getValue() != null) {
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(requestBuilder.build());
    }

    /**
     * Returns a copy; changes reach the requests only through setHeaderMap.
     */
    public synchronized Map<String, String> getHeaderMap() {
        return new HashMap<>(mHeaderMap);
    }

    public synchronized void setHeaderMap(Map<String, String> headerMap) {
        mHeaderMap = new HashMap<>(headerMap);
    }

    /**
     * Returns a copy; changes reach the requests only through setQueryMap.
     */
    public synchronized Map<String, String> getQueryMap() {
        return new HashMap<>(mQueryMap);
    }

    public synchronized void setQueryMap(Map<String, String> queryMap) {
        mQueryMap = new HashMap<>(queryMap);
    }

    public static class Builder {
        private final CommonParamsInterceptor mInterceptor = new CommonParamsInterceptor();

        public Builder addQuery(String key, String value) {
            mInterceptor.mQueryMap.put(key, value);
            return this;
        }

        public Builder addHeader(String key, String value) {
            mInterceptor.mHeaderMap.put(key, value);
            return this;
        }

        public CommonParamsInterceptor build() {
            return mInterceptor;
        }
    }
}
