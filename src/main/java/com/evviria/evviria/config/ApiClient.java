/*
 * Lazily creates one shared ApiClient with double-checked locking on the volatile instance. It
 * builds Retrofit with an OkHttp client that has 10-second connect and read timeouts and a Gson
 * converter that writes nulls. The base URL comes from the system property school.api.url, falling
 * back to the built-in default.
 */
package com.evviria.evviria.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private volatile static ApiClient instance = null;

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("school.api.url", "https://api.music-school.example:1101/"))
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .build();
    }

    public ApiService getService() {
        // Each call builds a fresh Retrofit, OkHttpClient and Gson; nothing is cached between
        // calls.
        return this.createRetrofit().create(ApiService.class);
    }

    public Gson createGson() {
        // serializeNulls keeps null fields as JSON null in request bodies. Complex map keys are
        // written as arrays of key and value pairs rather than through toString.
        return new GsonBuilder()
                .serializeNulls()
                .enableComplexMapKeySerialization()
                .create();
    }

    public OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

}
