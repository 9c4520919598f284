/*
 * Builds the OkHttp interceptors for the network client: a body-level logger, an offline cache
 * fallback, a retry loop, a header setter for requests with bodies and a gzip decoder for 200
 * responses. Each factory and each interceptor first checks ASMUtils for an interface registered
 * under its own key and index, and if one exists returns its result instead of running the body.
 * The cache interceptor reads connectivity through NetworkUtils using the PalApplication instance,
 * so that instance must exist before a request runs.
 */
package com.eltatro.train_v2.net.retrofit;

import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.utils.GZIPUtils;
import com.eltatro.train_v2.net.config.NetworkUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorHelper {

    /**
     * Every logged line goes to Log.w under this tag; the field is public and not final, so other
     * code can change it.
     */
    public static String TAG = "Interceptor";

    public static HttpLoggingInterceptor getLogInterceptor() {
        if (ASMUtils.getInterface("e5eeb6be02d5c1bad564bafe40aa3835", 1) != null)
            return (HttpLoggingInterceptor)ASMUtils.getInterface("e5eeb6be02d5c1bad564bafe40aa3835", 1).accessFunc(1, new Object[0], null);
        // Level BODY logs request and response lines, headers and full bodies, each written at
        // warning level.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                //拦截日志
                if (ASMUtils.getInterface("7678ea200fba5ec983f6799e839e7c10", 1) != null) {
                    ASMUtils.getInterface("7678ea200fba5ec983f6799e839e7c10", 1).accessFunc(1, new Object[]{message}, this);
                    return;
                }
                Log.w(TAG, "LogInterceptor---------: " + message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    /**
     * 缓存拦截
     */
    public static Interceptor getCacheInterceptor() {
        if (ASMUtils.getInterface("e5eeb6be02d5c1bad564bafe40aa3835", 2) != null)
            return (Interceptor)ASMUtils.getInterface("e5eeb6be02d5c1bad564bafe40aa3835", 2).accessFunc(2, new Object[0], null);
        return new Interceptor(){
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (ASMUtils.getInterface("dc47de0e3524e32447ebf8599fafc48e", 1) != null)
                    return (Response)ASMUtils.getInterface("dc47de0e3524e32447ebf8599fafc48e", 1).accessFunc(1, new Object[]{chain}, this);
                Request request = chain.request();
                boolean connected = NetworkUtils.isConnected(PalApplication.getInstance().getApplicationContext());
                // When offline, the request is rewritten to be served only from cache and accepts
                // a cached response up to 40320 seconds stale; if nothing suitable is cached,
                // OkHttp answers with a 504 instead of using the network. Online requests pass
                // through unchanged.
                if (!connected) {
                    CacheControl cacheControl = new CacheControl.Builder()
                            .onlyIfCached()
                            .maxStale(40320, TimeUnit.SECONDS)
                            .build();
                    request = request.newBuilder()
                            .cacheControl(cacheControl)
                            .build();
                }
                return chain.proceed(request);
            }

        };
    }


    public static Interceptor getRetryInterceptor() {
        if (ASMUtils.getInterface("e5eeb6be02d5c1bad564bafe40aa3835", 3) != null)
            return (Interceptor)ASMUtils.getInterface("e5eeb6be02d5c1bad564bafe40aa3835", 3).accessFunc(3, new Object[0], null);
        return new Interceptor(){
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (ASMUtils.getInterface("d1ef82767e3eb085f0b21e1c46c62766", 1) != null)
                    return (Response)ASMUtils.getInterface("d1ef82767e3eb085f0b21e1c46c62766", 1).accessFunc(1, new Object[]{chain}, this);
                Request request = chain.request();
                Response response = chain.proceed(request);
                // The counter starts at 5 and the loop stops at 10, so a failing request is sent
                // at most 6 times: one first call plus up to 5 retries. With statuses 500, 500,
                // 200 the loop stops after the third call.
                int tryCount = 5;
                while (!response.isSuccessful() && tryCount < 10) {
                    tryCount++;
                    // Each unsuccessful response is closed before the next attempt so its
                    // connection is released, and only the last response reaches the caller. An
                    // IOException from proceed is not caught, so it ends the retries at once.
                    response.close();
                    response = chain.proceed(request);
                }
                return response;
            }
        };
    }

    public static Interceptor getHeaderInterceptor() {
        if (ASMUtils.getInterface("e5eeb6be02d5c1bad564bafe40aa3835", 4) != null)
            return (Interceptor)ASMUtils.getInterface("e5eeb6be02d5c1bad564bafe40aa3835", 4).accessFunc(4, new Object[0], null);
        return new Interceptor(){
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (ASMUtils.getInterface("8d96854882d0ddd3c5a5803b8b9ac586", 1) != null)
                    return (Response)ASMUtils.getInterface("8d96854882d0ddd3c5a5803b8b9ac586", 1).accessFunc(1, new Object[]{chain}, this);
                chain.request();
                Request requests = chain.request();
                // Requests without a body, such as GETs, pass through untouched; only requests
                // with a body get the headers below.
                if (requests.body() == null) {
                    return chain.proceed(requests);
                } else {
                    // header replaces any existing User-Agent, while addHeader appends, so an
                    // existing Content-Type or Accept-Encoding is duplicated rather than
                    // overwritten. With Accept-Encoding set by hand, OkHttp no longer decompresses
                    // transparently, which leaves gzip bodies to code such as getGZIPInterceptor.
                    Request request = requests
                            .newBuilder()
                            .header("User-Agent", "OkHttp Headers.java")
                            .addHeader("Content-Type","application/json; charset=utf-8")
                            .addHeader("Accept-Encoding", "gzip")
                            .build();

                    return chain.proceed(request);
                }
            }
        };
    }

    public static  Interceptor getGZIPInterceptor() {
        if (ASMUtils.getInterface("e5eeb6be02d5c1bad564bafe40aa3835", 5) != null)
            return (Interceptor)ASMUtils.getInterface("e5eeb6be02d5c1bad564bafe40aa3835", 5).accessFunc(5, new Object[0], null);
        Interceptor gzipInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (ASMUtils.getInterface("67784213323d5f3f6db069c581fd710f", 1) != null)
                    return (Response)ASMUtils.getInterface("67784213323d5f3f6db069c581fd710f", 1).accessFunc(1, new Object[]{chain}, this);
                Response response = chain.proceed(chain.request());
                // Only status 200 is rewritten; any other status, including other 2xx codes, is
                // returned as received.
                if (response.code() == 200) {
                    MediaType mediaType = response.body().contentType();
                    // bytes() reads the whole body into memory and consumes it, which is why a new
                    // body is built from the array with the original media type.
                    byte[] bytes = response.body().bytes();
                    if (GZIPUtils.isGzip(response.headers())) {
                        bytes = GZIPUtils.uncompress(bytes);
                    }
                    Response ret = response.newBuilder()
                            .body(ResponseBody.create(mediaType, bytes))
                            .build();
                    return ret;
                }
                return response;
            }
        };
        return gzipInterceptor;
    }
}
