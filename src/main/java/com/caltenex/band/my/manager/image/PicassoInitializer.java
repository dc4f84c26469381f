/*
 * Builds the app-wide Picasso instance on an OkHttp client taken from HttpClient, adding
 * ImageInterceptor as a network interceptor and a disk cache under the app cache directory.
 */
package com.caltenex.band.my.manager.image;

import android.content.Context;

import com.caltenex.band.my.api.client.HttpClient;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class PicassoInitializer {

    /**
     * 1024 * 1024 * 100 = 104,857,600 bytes, a 100 MiB cap on the OkHttp cache.
     */
    private static final long CACHE_SIZE = 1024 * 1024 * 100L;
    private static final String CACHE_DIR_NAME = "picasso";

    public void init(Context context) {
        try {
            String cacheDir = context.getCacheDir() + File.separator + CACHE_DIR_NAME;
            OkHttpClient client = HttpClient.createClient().newBuilder()
                    .addNetworkInterceptor(new ImageInterceptor(context))
                    .cache(new Cache(new File(cacheDir), CACHE_SIZE))
                    .build();
            Picasso picasso = new Picasso.Builder(context)
                    .downloader(new OkHttp3Downloader(client))
                    .build();
            // Picasso.setSingletonInstance throws IllegalStateException if a singleton already
            // exists, including one created by an earlier Picasso.get. init must therefore run
            // before any image load; the catch keeps the earlier instance.
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
