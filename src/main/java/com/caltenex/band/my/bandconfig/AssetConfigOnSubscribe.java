/*
 * On subscription, parses the decoded asset config as JSON, emits one BandConfigEntity (or nothing
 * if parsing yields null), then completes.
 */
package com.caltenex.band.my.bandconfig;

import android.content.Context;

import com.caltenex.band.my.model.net.BandConfigEntity;
import com.caltenex.ble.util.JsonUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.InputStream;
import java.io.InputStreamReader;

class AssetConfigOnSubscribe implements ObservableOnSubscribe<BandConfigEntity> {

    final AssetConfigLoader loader;
    final Context context;

    AssetConfigOnSubscribe(AssetConfigLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void subscribe(ObservableEmitter<BandConfigEntity> emitter) throws Exception {
        InputStream inputStream = loader.openAssetConfig(context);
        // If openAssetConfig returned null, building the reader throws NullPointerException, which
        // Observable.create passes on as onError.
        InputStreamReader reader = new InputStreamReader(inputStream);
        BandConfigEntity bandConfigList = JsonUtils.fromJson(reader, BandConfigEntity.class);
        if (bandConfigList != null) {
            emitter.onNext(bandConfigList);
        }
        // Completes even when nothing was emitted, so the subscriber sees an empty stream.
        emitter.onComplete();
    }
}
