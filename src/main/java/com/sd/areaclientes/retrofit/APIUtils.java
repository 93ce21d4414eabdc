/*
 * Builds a new Retrofit APIService on each call from the static BASE_URL: one rooted at the OAuth
 * path and one at the JSON web-service path. Because BASE_URL is read at build time, changing it
 * affects services built afterwards but not ones already built. The tests change it in this way.
 */
package com.sd.areaclientes.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>
 * Crea los servicios de Retrofit contra la dirección del portal. <br>
 */
public class APIUtils {

    /**
     * Dirección del portal, sin barra final; también la base de las páginas que se muestran.
     */
    public static String BASE_URL = "https://www.service.example";

    public static APIService getAPIOauthService() {
        return getService(BASE_URL + "/o/oauth2/");
    }

    public static APIService getAPIService() {
        return getService(BASE_URL + "/api/jsonws/");
    }

    /**
     * Retrofit rejects a base URL that does not end in '/', and both callers' suffixes provide it.
     */
    private static APIService getService(String url) {
        // The answers are handed to the main thread, where the views are.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(runnable -> new Handler(Looper.getMainLooper()).post(runnable))
                .build()
                .create(APIService.class);
    }
}
