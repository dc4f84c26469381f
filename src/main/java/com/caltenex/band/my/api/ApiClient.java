/*
 * Lazily builds and caches one Retrofit service per backend behind a process-wide singleton. Each
 * service gets its own Retrofit instance with an RxJava 2 call adapter and a fresh OkHttp client
 * from HttpClient.createClient(). The services differ only in converter: stock Gson for
 * CaltenexApi, the package's decoding Gson converter for ConfigApi, and plain scalars for
 * SogouSearchApi. Creating the singleton installs the global RxJava error handler before any
 * service exists.
 */
package com.caltenex.band.my.api;

import com.caltenex.band.my.api.client.HttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    /**
     * Initialization-on-demand holder: the JVM loads Holder, and so runs the private constructor,
     * only on the first getInstance() call.
     */
    private static class Holder {
        private static final ApiClient INSTANCE = new ApiClient();
    }

    public static ApiClient getInstance() {
        return Holder.INSTANCE;
    }

    private SogouSearchApi sogouApi;
    private CaltenexApi caltenexApi;
    private ConfigApi configApi;

    public CaltenexApi getCaltenexApi() {
        // Built on first use and reused afterwards; absolute URLs in the interface's annotations
        // override BASE_URL for those calls.
        if (caltenexApi == null) {
            caltenexApi = createService(CaltenexApi.BASE_URL,
                    GsonConverterFactory.create(),
                    CaltenexApi.class);
        }
        return caltenexApi;
    }

    public ConfigApi getConfigApi() {
        if (configApi == null) {
            // The package's own converter decodes the raw response bytes before JSON parsing,
            // unlike the stock Gson factory above.
            configApi = createService(ConfigApi.BASE_URL,
                    com.caltenex.band.my.api.convert.GsonConverterFactory.create(),
                    ConfigApi.class);
        }
        return configApi;
    }

    public SogouSearchApi getSogouApi() {
        if (sogouApi == null) {
            sogouApi = createService(SogouSearchApi.BASE_URL,
                    ScalarsConverterFactory.create(),
                    SogouSearchApi.class);
        }
        return sogouApi;
    }


    private ApiClient() {
        RxErrorHandler.installErrorHandler();
    }

    private <T> T createService(String baseUrl, Converter.Factory converterFactory, Class<T> serviceClass) {
        return buildRetrofit(baseUrl, converterFactory).create(serviceClass);
    }

    private Retrofit buildRetrofit(String baseUrl, Converter.Factory converterFactory) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(HttpClient.createClient())
                .build();
    }
}
