package com.eltatro.base.network.orderlist.retrofit;

import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.network.orderlist.config.HttpConfig;
import com.eltatro.base.network.orderlist.rxjava.ObservableAPI;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the RxJava calls of ObservableAPI (the order list and the e-mail check):
 * requests go to PalConfig's base URL, bodies are (de)serialised with Gson, and every call is
 * returned as an Observable.
 */
public class RetrofitHandler {

    private static volatile RetrofitHandler instance;

    private final ObservableAPI apiService;

    private RetrofitHandler() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(HttpConfig.HTTP_TIME_OUT_TIME, TimeUnit.SECONDS)
                .readTimeout(HttpConfig.HTTP_TIME_OUT_TIME, TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.HTTP_TIME_OUT_TIME, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(PalConfig.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ObservableAPI.class);
    }

    public static RetrofitHandler getInstance() {
        if (instance == null) {
            synchronized (RetrofitHandler.class) {
                if (instance == null) {
                    instance = new RetrofitHandler();
                }
            }
        }
        return instance;
    }

    public ObservableAPI getAPIService() {
        return apiService;
    }
}
