/*
 * Makes the Retrofit instance the API interface is created from, parsing JSON with Gson.
 */
package app.gujarati.video.status.core.api;

import app.util.AppConfig;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Built on every call, so it always talks to the address AppConfig.apiUrl holds now.
     */
    public static Retrofit getClient() {
        // baseUrl throws if the address isn't a valid URL or has a path without a trailing slash.
        return new Retrofit.Builder().baseUrl(AppConfig.apiUrl).addConverterFactory(GsonConverterFactory.create()).build();
    }
}
