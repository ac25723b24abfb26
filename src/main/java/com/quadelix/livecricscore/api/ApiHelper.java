package com.quadelix.livecricscore.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the live-scores API. The base URL comes from the system property
 * "livecricscore.api.baseUrl" and defaults to the real service. Callbacks are posted to the main
 * looper, as Retrofit does on a device.
 */
public class ApiHelper {

    private static final String BASE_URL = "https://dev132-cricket-live-scores-v1.p.rapidapi.com/";

    public static Retrofit getClient() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("livecricscore.api.baseUrl", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build();
    }
}
