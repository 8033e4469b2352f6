/*
 * Lazily creates one shared instance behind a synchronized getter, and that instance holds a
 * single OkHttpClient. Each getApiserver call builds a new Retrofit on that client for the given
 * base URL. It then returns an implementation of the service interface that replies through Gson
 * and RxJava2.
 */
package com.alrario.cattalking.net;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services over one OkHttp client, with Gson replies and RxJava2 calls.
 */
public class HttpUtils {
    private static HttpUtils mInstance;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static synchronized HttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new HttpUtils();
        }
        return mInstance;
    }

    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException when the URL's path does not end in
     * a slash.
     */
    public <T> T getApiserver(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
