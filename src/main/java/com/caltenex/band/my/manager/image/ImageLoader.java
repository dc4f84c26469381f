/*
 * Shows an image in an ImageView and prefers a local cache file over the network. If the cache
 * file exists, it is loaded straight into the view, fitted and center-cropped. Otherwise the URL
 * is downloaded into an ImageViewTarget, which shows the bitmap and writes it to the cache file,
 * so later calls take the file path.
 */
package com.caltenex.band.my.manager.image;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import com.orhanobut.logger.Logger;

import java.io.File;

public class ImageLoader {

    /**
     * Holds static methods only; no instances are created.
     */
    private ImageLoader() {
    }

    public static void load(ImageView imageView, String url, File cacheFile) {
        Picasso picasso = Picasso.get();

        if (cacheFile != null && cacheFile.exists()){
            loadIntoView(picasso.load(cacheFile), imageView);
        }else {
            Logger.d("url： " + url);
            ImageViewTarget target = new ImageViewTarget(imageView, cacheFile);
            // Picasso holds a target weakly: the view keeps it until the image arrives.
            imageView.setTag(target);
            // This network path applies no fit or centerCrop, unlike the cache path.
            loadIntoTarget(picasso.load(url), target);
        }
    }

    private static void loadIntoView(RequestCreator request, ImageView imageView) {
        request
                .fit()
                .centerCrop()
                .into(imageView);
    }

    private static void loadIntoTarget(RequestCreator request, Target target) {
        request.into(target);
    }
}
