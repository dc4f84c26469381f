/*
 * Adds what square and round screens need to BaseBandModel: the built-in face URLs and their
 * per-face config codes from the same BandConfig row, and the loading of one face by index or of a
 * store face by URL. Because hasSquareWatchFace returns true, every face loaded here uses the
 * square URL format.
 */
package com.caltenex.band.my.model.band;

import android.text.TextUtils;
import android.widget.ImageView;

import com.caltenex.ble.util.JsonUtils;

import java.util.Arrays;
import java.util.List;

/**
 * A band with a square or round screen: its built-in faces come with config codes (1 = the face
 * can be customised), and faces from the store can be shown.
 */
public class CustomizeBandModel extends BaseBandModel {

    public CustomizeBandModel(String broadcastName, String macaddr, int rssi) {
        super(broadcastName, macaddr, rssi);
    }

    @Override
    public boolean hasSquareWatchFace() {
        return true;
    }

    public List<String> getBandWatchFaceUrls() {
        return getScreenUrls();
    }

    /**
     * One config code per built-in face, or null when the model has none.
     */
    public List<Integer> getWatchFaceConfigList() {
        String json = bandConfig != null ? bandConfig.getScreensConfig() : null;
        Integer[] configs = TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, Integer[].class);
        // The codes line up with getBandWatchFaceUrls by position. Arrays.asList gives a
        // fixed-size list, so callers cannot add or remove entries.
        return configs != null ? Arrays.asList(configs) : null;
    }

    /**
     * Loads built-in face index (0-based) into imageView; nothing when the model has no such face.
     */
    public void loadBandWatchFace(int index, ImageView imageView) {
        List<String> urls = getScreenUrls();
        // For example, with two URLs, index 2 loads nothing.
        if (index < urls.size()) {
            loadWatchFace(imageView, urls.get(index), getBandWatchFaceFile(index));
        }
    }

    /**
     * Loads a face image from the store (not kept in a file).
     */
    public void loadCustomizeBandWatchFace(ImageView imageView, String url) {
        // A null cache file is passed, unlike the built-in faces, which are cached by index.
        loadWatchFace(imageView, url, null);
    }
}
