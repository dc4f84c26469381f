/*
 * Picasso target that receives a downloaded bitmap, sets it on the wrapped ImageView, and saves it
 * to the cache file given at construction.
 */
package com.caltenex.band.my.manager.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.caltenex.band.my.util.BitmapUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.orhanobut.logger.Logger;

import java.io.File;

public class ImageViewTarget implements Target {

    private ImageView imageView;
    private File cacheFile;

    public ImageViewTarget(ImageView imageView, File cacheFile) {
        this.imageView = imageView;
        this.cacheFile = cacheFile;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Logger.d("onBitmapLoaded");
        // The view is updated before the file write, so the image shows without waiting for the
        // save.
        imageView.setImageBitmap(bitmap);
        // The saved file lets the next ImageLoader.load for the same file read from disk instead
        // of the network.
        BitmapUtils.saveBitmap(bitmap, cacheFile);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
