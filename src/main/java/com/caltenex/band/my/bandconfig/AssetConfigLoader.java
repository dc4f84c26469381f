/*
 * Reads the bundled config.json asset and decodes its bytes with ConfigStreamProvider. The result
 * is exposed either as a decoded input stream or as an Observable that parses it into a
 * BandConfigEntity when subscribed.
 */
package com.caltenex.band.my.bandconfig;

import android.content.Context;
import android.content.res.AssetManager;

import com.caltenex.band.my.api.codec.ConfigStreamProvider;
import com.caltenex.band.my.model.net.BandConfigEntity;
import com.caltenex.band.my.util.IoUtils;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;

public class AssetConfigLoader {

    private static final String CONFIG_FILE = "config.json";

    /**
     * Returns null if opening or reading the asset throws IOException. The whole file is read into
     * memory before it is decoded.
     */
    final InputStream openAssetConfig(Context context) {
        try {
            AssetManager assets = context.getAssets();
            InputStream inputStream = assets.open(CONFIG_FILE);

            byte[] bytesEncoded = IoUtils.toByteArray(inputStream);
            byte[] bytesDecoded = new ConfigStreamProvider().decode(bytesEncoded);
            return IoUtils.toInputStream(bytesDecoded);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Observable<BandConfigEntity> createConfigObservable(Context context) {
        return Observable.create(new AssetConfigOnSubscribe(this, context));
    }
}
