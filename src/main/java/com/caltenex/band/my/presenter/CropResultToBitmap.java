/*
 * Turns a uCrop result intent into a decoded Bitmap for the watch face editor. It reads the output
 * Uri, converts it to a File through java.net.URI, and decodes it without density scaling. Missing
 * output or an undecodable file makes apply throw, so the stream errors instead of emitting. The
 * result then goes to BitmapConsumer.
 */
package com.caltenex.band.my.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;

class CropResultToBitmap implements Function<Intent, Bitmap> {
    final EditWatchFacePresenter presenter;

    CropResultToBitmap(EditWatchFacePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Bitmap apply(Intent resultIntent) throws Exception {
        Uri resultUri = UCrop.getOutput(resultIntent);
        if (resultUri == null) {
            throw new FileNotFoundException("no crop output");
        }
        // Converting through java.net.URI requires a file-scheme Uri; other schemes make the File
        // constructor throw.
        File file = new File(new URI(resultUri.toString()));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Turning off inScaled keeps the decoded size equal to the file's pixel size, so the width
        // and height compare directly with the watch face size.
        options.inScaled = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // The size match only logs; a bitmap of any size is still returned.
        if (width == this.presenter.getWatchFaceWidth() && height == this.presenter.getWatchFaceHeight()) {
            com.orhanobut.logger.Logger.d("width: " + width + ",height: " + height);
        }
        return bitmap;
    }
}
