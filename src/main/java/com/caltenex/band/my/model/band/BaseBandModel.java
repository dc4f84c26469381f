/*
 * Wraps one band's identity (broadcast name, MAC address, signal strength) together with the
 * BandConfig row its constructor looks up, and answers feature questions from that row, each false
 * when no row was found. hasHeartRateTimingMeasure alone reads a stored flag instead. Language
 * checks parse the row's JSON language list, and the face and logo loaders build a URL and a cache
 * file and pass both to ImageLoader. Subclasses change the face URL format through
 * hasSquareWatchFace, and equality uses the MAC address alone.
 */
package com.caltenex.band.my.model.band;

import android.text.TextUtils;
import android.widget.ImageView;

import com.caltenex.band.my.bandconfig.FileNameUtils;
import com.caltenex.band.my.bandconfig.ImageUrlBuilder;
import com.caltenex.band.my.bandconfig.StorageHelper;
import com.caltenex.band.my.manager.image.ImageLoader;
import com.caltenex.band.my.model.band.provider.BandHeartRateTimingMeasureProvider;
import com.caltenex.band.my.model.db.BandConfig;
import com.caltenex.band.my.model.db.operation.BandConfigDaoOperation;
import com.caltenex.ble.util.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One band: its identity from the scan or the binding, and the abilities of its model, read from
 * the BandConfig row of its broadcast name (no row: no abilities). The config's lcm is the screen
 * type: 0 a narrow strip, 1 square, 2 round.
 */
public class BaseBandModel {

    /**
     * These are the lcm values tested here and by BandModelConverter; any other value, including
     * 0, counts as neither.
     */
    static final int LCM_SQUARE = 1;
    static final int LCM_ROUND = 2;

    private final String broadcastName;
    private final String macaddr;
    private final int rssi;
    /**
     * Package-visible so that CustomizeBandModel can read screensConfig. It is null when no row
     * matches the broadcast name, and every reader checks for that.
     */
    final BandConfig bandConfig;
    private String firmwareVersion;

    public BaseBandModel(String broadcastName, String macaddr, int rssi) {
        this.broadcastName = broadcastName;
        this.macaddr = macaddr;
        this.rssi = rssi;
        this.bandConfig = new BandConfigDaoOperation().getBandConfigOfBroadcastName(broadcastName);
    }

    public String getBroadcastName() {
        return broadcastName;
    }

    /**
     * The model's display name (the Chinese one on a Chinese phone), else the broadcast name.
     */
    public String getBandName() {
        if (bandConfig != null) {
            // The Chinese name wins only when the phone language is zh and that name is non-empty.
            // Otherwise the display name is used, then the broadcast name. For example, on an
            // English phone with an empty displayName, the result is the broadcast name.
            if (isChinese() && !TextUtils.isEmpty(bandConfig.getCnDisplayName())) {
                return bandConfig.getCnDisplayName();
            }
            if (!TextUtils.isEmpty(bandConfig.getDisplayName())) {
                return bandConfig.getDisplayName();
            }
        }
        return broadcastName;
    }

    public String getMacaddr() {
        return macaddr;
    }

    public int getRssi() {
        return rssi;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * Set when the band reports its firmware version, e.g. "MOY-AB1-1.7.6".
     */
    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * The digits of the last part of the firmware version, e.g. "MOY-AB1-1.7.6" gives 176; 0 while
     * the version is unknown.
     */
    public int getFirmwareVersionCode() {
        if (firmwareVersion == null) {
            return 0;
        }
        // Keeps what follows the last '-' and strips every non-digit: "MOY-AB1-1.7.6" gives
        // "1.7.6", then "176". A version with no '-' uses the whole string, since lastIndexOf
        // returns -1 and substring(0) keeps everything. A digit run too large for an int makes
        // parseInt throw NumberFormatException.
        String digits = firmwareVersion.substring(firmwareVersion.lastIndexOf('-') + 1)
                .replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * The band has a square-format screen (square or round) with customisable faces.
     */
    public boolean hasSquareWatchFace() {
        // The base model always answers false, and CustomizeBandModel overrides this with true.
        // The answer picks the URL format in loadWatchFace.
        return false;
    }

    public boolean isCircleWatchFace() {
        return bandConfig != null && bandConfig.getLcm() != null && bandConfig.getLcm() == LCM_ROUND;
    }

    public boolean has24HoursHeartRate() {
        // Boolean.TRUE.equals treats a null flag as false without unboxing it; the other flag
        // checks below do the same.
        return bandConfig != null && Boolean.TRUE.equals(bandConfig.getAllDayHeart());
    }

    public boolean hasDynamicHeartRate() {
        return bandConfig != null && Boolean.TRUE.equals(bandConfig.getDyHeart());
    }

    public boolean hasOnceHeartRate() {
        return bandConfig != null && Boolean.TRUE.equals(bandConfig.getOnceHeart());
    }

    /**
     * Told by the band itself (its answer to the timing measure query).
     */
    public boolean hasHeartRateTimingMeasure() {
        // Unlike the other checks, this ignores bandConfig and the broadcast name and reads one
        // stored flag, shared by whichever band is bound.
        return BandHeartRateTimingMeasureProvider.hasHeartRateTimingMeasure();
    }

    /**
     * Models with sport modes record the heart rate of each exercise.
     */
    public boolean hasMovementHeartRate() {
        return bandConfig != null && bandConfig.getSportsMode() != null && bandConfig.getSportsMode() > 0;
    }

    public boolean hasWeather() {
        return bandConfig != null && Boolean.TRUE.equals(bandConfig.getWeather());
    }

    public boolean hasWatchFaceStore() {
        return bandConfig != null && Boolean.TRUE.equals(bandConfig.getWatchFaceStore());
    }

    /**
     * Models that record all day keep the past days' steps and sleep for a later sync.
     */
    public boolean hasSavePastData() {
        return has24HoursHeartRate();
    }

    public boolean hasTraditional() {
        List<String> languages = getLanguages();
        // Matches exact codes after normalising. For example, "zh_TW" becomes "zh-tw" and matches,
        // while a plain "zh" does not.
        return languages.contains("zh-tw") || languages.contains("zh-hk") || languages.contains("zh-hant");
    }

    public boolean hasItalianAndPortuguese() {
        return hasLanguage("it") && hasLanguage("pt");
    }

    public boolean hasUkrainian() {
        return hasLanguage("uk");
    }

    /**
     * Models with Japanese or Korean display show the Line and Kakao message icons.
     */
    public boolean hasLineAndKakaoMessage() {
        return hasLanguage("ja") || hasLanguage("ko");
    }

    /**
     * Loads the model's logo into imageView, cached in the icon folder.
     */
    public void setBandSnapshot(ImageView imageView) {
        String logo = bandConfig != null ? bandConfig.getIcon() : null;
        if (TextUtils.isEmpty(logo)) {
            return;
        }
        File cacheFile = new File(StorageHelper.getIconDir(), FileNameUtils.getFileName(logo));
        ImageLoader.load(imageView, ImageUrlBuilder.buildThumbnailUrl(logo), cacheFile);
    }

    /**
     * Loads the first three built-in faces into the three views.
     */
    public void loadAllBandWatchFace(ImageView first, ImageView second, ImageView third) {
        ImageView[] imageViews = {first, second, third};
        List<String> urls = getScreenUrls();
        // Stops at whichever is shorter, the three views or the URL list, so a model with two
        // faces leaves the third view untouched. Face i is cached under index i.
        for (int i = 0; i < imageViews.length && i < urls.size(); i++) {
            loadWatchFace(imageViews[i], urls.get(i), getBandWatchFaceFile(i));
        }
    }

    public File getBandWatchFaceFile(int index) {
        return new File(StorageHelper.getWatchFacePath(broadcastName, index));
    }

    /**
     * The built-in face image URLs (the Chinese set on a Chinese phone, when there is one).
     */
    List<String> getScreenUrls() {
        if (bandConfig == null) {
            return new ArrayList<>();
        }
        // On a zh phone the Chinese list is tried first. An empty result, whether from another
        // phone language or from a missing Chinese list, falls back to screens.
        List<String> urls = isChinese() ? toList(bandConfig.getCnScreens()) : new ArrayList<String>();
        return urls.isEmpty() ? toList(bandConfig.getScreens()) : urls;
    }

    void loadWatchFace(ImageView imageView, String url, File cacheFile) {
        ImageLoader.load(imageView, ImageUrlBuilder.buildWatchFaceUrl(url, hasSquareWatchFace()), cacheFile);
    }

    private boolean hasLanguage(String language) {
        for (String code : getLanguages()) {
            // The prefix match with '-' lets "pt" match "pt-br" but not "ptx".
            if (code.equals(language) || code.startsWith(language + "-")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The model's display languages, lower case with "-", e.g. "zh-tw".
     */
    private List<String> getLanguages() {
        List<String> languages = new ArrayList<>();
        // Lower-casing with Locale.US keeps the result independent of the phone's locale.
        // Replacing '_' with '-' makes "pt_BR" and "pt-BR" both read as "pt-br".
        for (String code : toList(bandConfig != null ? bandConfig.getLanguages() : null)) {
            languages.add(code.toLowerCase(Locale.US).replace('_', '-'));
        }
        return languages;
    }

    private static List<String> toList(String json) {
        // A null or empty string gives an empty list without parsing, and so does a null result
        // from fromJson. Copying into a new ArrayList makes the returned list modifiable.
        String[] values = TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, String[].class);
        return values != null ? new ArrayList<>(Arrays.asList(values)) : new ArrayList<String>();
    }

    private static boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /**
     * Two models are the same band when their MAC addresses match.
     */
    @Override
    public boolean equals(Object o) {
        // Name and rssi are ignored, so a rescanned band with a new signal strength equals the
        // earlier one. Two models with null addresses are equal, because TextUtils.equals(null,
        // null) is true.
        return o instanceof BaseBandModel && TextUtils.equals(macaddr, ((BaseBandModel) o).macaddr);
    }

    @Override
    public int hashCode() {
        return macaddr != null ? macaddr.hashCode() : 0;
    }
}
