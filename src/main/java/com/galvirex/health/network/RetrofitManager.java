/*
 * Sets up one shared Retrofit client for the app. A lazily created singleton holds an OkHttp
 * builder, with a 100 MB disk cache, a header-level logger, a common-params interceptor, the token
 * interceptor and 10 s timeouts, plus a Retrofit builder using the RxJava call adapter and the
 * Gson converter. createApi asks RetrofitHolder for a Retrofit that is built once from that
 * builder, the current base URL and the client from OKHttpHolder. Base URL and builder changes
 * only take effect if made before the first createApi call, because both built objects are cached
 * afterwards. Header and query updates are written into the CommonParamsInterceptor instance that
 * the client holds.
 */
package com.galvirex.health.network;

import android.text.TextUtils;

import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.util.AppConfig;
import com.galvirex.health.base.util.DebugLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager
{
    private static final String                  TAG           = "RetrofitManager";
    private final        Retrofit.Builder        mRetrofitBuilder;

    //设置Http的commonHeaders
    private final        OkHttpClient.Builder    mOkHttpClientBuilder;
    /**
     * Kept as a field so updateHeaderParams and updateQueryParams can change the same interceptor
     * instance that was added to the client builder.
     */
    private final        CommonParamsInterceptor mCpInterceptor;
    private volatile static RetrofitManager      singleton     = null;
    private                 String               mBaseUrl;

    private RetrofitManager()
    {
        //log拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(msg ->
        {
            DebugLog.d("RetrofitLog", msg);
        });
        // HEADERS level logs the request and response lines and headers of every call through DebugLog.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        // If the default host were empty, setBaseUrl would only log, and mBaseUrl would stay null
        // until a later non-empty call.
        setBaseUrl(AppConfig.SYS_DEF_HOST);
        //设置缓存路径,大小100mb
        File httpCacheDirectory = new File(AppHolder.getAppContext().getCacheDir(), "HttpCache");
        // 1024 * 1024 * 100 = 104,857,600 bytes, which is the 100 MB limit for cached responses in
        // the app cache directory.
        Cache cache = new Cache(httpCacheDirectory, 1024 * 1024 * 100);

        mCpInterceptor = new CommonParamsInterceptor.Builder().addQuery("phoneType", "android").build();

        //设置okhttp
        mOkHttpClientBuilder = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(logInterceptor)
                .addInterceptor(mCpInterceptor)
                .addInterceptor(new TokenInterceptor())
                .retryOnConnectionFailure(true)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);

        //设置retrofit
        mRetrofitBuilder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
    }

    public static <T> T createApi(Class<T> apiClass)
    {
        // Every call returns a new proxy for apiClass, but all proxies share the one Retrofit and
        // OkHttpClient.
        return RetrofitHolder.getRetrofitHolder().create(apiClass);
    }

    public static RetrofitManager getInstance()
    {
        // The volatile field lets the unlocked first check see a fully built instance, and the
        // second check inside the lock stops two threads from both running the constructor.
        if (singleton == null)
        {
            synchronized (RetrofitManager.class)
            {
                if (singleton == null)
                {
                    singleton = new RetrofitManager();
                }
            }
        }
        return singleton;
    }

    public static RequestBody getRequestBody(String arg)
    {
        // Wraps an already serialized JSON string as a UTF-8 JSON body, for example for the @Body
        // RequestBody parameters in ApiService.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), arg);
    }

    public String getBaseUrl()
    {
        return mBaseUrl;
    }

    /**
     * This is the same builder that OKHttpHolder builds from, so interceptors or settings added
     * before the first createApi call end up in the client, and later changes do not.
     */
    public OkHttpClient.Builder getOkHttpClientBuilder()
    {
        return mOkHttpClientBuilder;
    }

    public Retrofit.Builder getRetrofitBuilder()
    {
        return mRetrofitBuilder;
    }

    public void setBaseUrl(String baseUrl)
    {
        // A null or empty value is rejected and the previous base URL is kept.
        if (TextUtils.isEmpty(baseUrl))
        {
            DebugLog.e(TAG, "setBaseUrl() baseUrl is null!");
            return;
        }
        mBaseUrl = baseUrl;
    }

    public void setToken(String token)
    {
        DebugLog.d(TAG, "setToken() enter");
        Map<String, String> headerMap = new HashMap<>();
        // Sent under the header name "token" and merged like any other header, so a later call
        // replaces the earlier value.
        headerMap.put("token", token);
        updateHeaderParams(headerMap);
    }

    public void updateHeaderParams(Map<String, String> headers)
    {
        Map<String, String> headerMap = mCpInterceptor.getHeaderMap();
        // putAll overwrites entries with the same key and keeps all others, so headers build up
        // over calls rather than being reset.
        headerMap.putAll(headers);
        mCpInterceptor.setHeaderMap(headerMap);
    }

    public void updateQueryParams(Map<String, String> queryMap)
    {
        Map<String, String> queryMap2 = mCpInterceptor.getQueryMap();
        // Same merge as for headers: existing keys such as phoneType are overwritten only when
        // queryMap has the same key.
        queryMap2.putAll(queryMap);
        mCpInterceptor.setQueryMap(queryMap2);
    }

    /**
     * 内部类，保证创建Retrofit静态单例
     */
    private static final class RetrofitHolder
    {
        private static volatile Retrofit sRetrofitClient = null;

        public static Retrofit getRetrofitHolder()
        {
            if (sRetrofitClient == null)
            {
                synchronized (RetrofitHolder.class)
                {
                    if (sRetrofitClient == null)
                    {
                        // The base URL is read here, only once, so a setBaseUrl call after the
                        // first build does not change where requests go.
                        sRetrofitClient = RetrofitManager.getInstance()
                                .getRetrofitBuilder()
                                .baseUrl(RetrofitManager.getInstance().getBaseUrl())
                                .client(OKHttpHolder.getOkHttpClient())
                                .build();
                    }
                }
            }
            return sRetrofitClient;
        }
    }

    /**
     * 内部类，保证创建OkHttpClient静态单例
     */
    private static final class OKHttpHolder
    {
        private static volatile OkHttpClient sOkHttpClient = null;

        public static OkHttpClient getOkHttpClient()
        {
            if (sOkHttpClient == null)
            {
                synchronized (OKHttpHolder.class)
                {
                    if (sOkHttpClient == null)
                    {
                        OkHttpClient.Builder okBuilder = RetrofitManager.getInstance().getOkHttpClientBuilder();
                        okBuilder.addInterceptor(chain ->
                        {
                            Request request = chain.request();
                            Request build = request.newBuilder()
                            .build();
                            return chain.proceed(build);
                        });
                        // The client is built once from the shared builder and then reused by
                        // every Retrofit call.
                        sOkHttpClient = okBuilder.build();
                    }
                }
            }
            return sOkHttpClient;
        }
    }
}
