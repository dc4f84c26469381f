/*
 * Runs on each image request: offline requests are forced to the cache, and every response gets a
 * fresh cache header.
 */
package com.caltenex.band.my.manager.image;

import android.content.Context;

import com.caltenex.band.my.util.ContextUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps Picasso's images in the disk cache: responses are marked cacheable for a week, and while
 * the phone is offline requests are answered from the cache only.
 */
public class ImageInterceptor implements Interceptor {

    /**
     * One week in seconds: 7 × 24 × 60 × 60 = 604800.
     */
    private static final int MAX_AGE_SECONDS = 7 * 24 * 60 * 60;

    private final Context context;

    public ImageInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!ContextUtils.isNetworkAvailable(context)) {
            // FORCE_CACHE never goes to the network; a cache miss gets OkHttp's 504 response
            // instead.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + MAX_AGE_SECONDS)
                .build();
    }
}
