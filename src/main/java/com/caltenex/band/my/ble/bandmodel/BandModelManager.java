/*
 * Holds the bound band's model in one process-wide instance and answers feature questions from it.
 * The model is loaded from BandModelConverter on the first read and cached in an AtomicReference.
 * Every query method goes through getBoundModel. When no model is bound, a query gives false or
 * null, except the Traditional Chinese check, which then uses the device check alone.
 */
package com.caltenex.band.my.ble.bandmodel;

import com.caltenex.band.my.bandconfig.StorageHelper;
import com.caltenex.band.my.model.band.BandModelConverter;
import com.caltenex.band.my.model.band.BaseBandModel;
import com.caltenex.band.my.model.band.CustomizeBandModel;
import com.caltenex.band.my.model.band.provider.BandHeartRateTimingMeasureProvider;
import com.caltenex.band.my.util.NetworkUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 已绑定的手环型号管理
 */
public class BandModelManager {
    /**
     * Starts empty. setBoundModel replaces it and getBoundModel fills it on demand. Setting null
     * here makes the next read load from the converter again.
     */
    private final AtomicReference<BaseBandModel> boundModel = new AtomicReference<>();

    public static BandModelManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private BandModelManager() {
    }

    public void setBoundModel(BaseBandModel model) {
        boundModel.set(model);
    }

    /**
     * On an empty cache, loads the model from BandModelConverter and stores it through the
     * singleton. If the converter also returns null, null is stored and returned, so each later
     * call asks the converter again.
     */
    public BaseBandModel getBoundModel() {
        BaseBandModel bandModel = boundModel.get();
        if (bandModel == null) {
            BandModelConverter converter = new BandModelConverter();
            bandModel = converter.getBoundBand();
            getInstance().setBoundModel(bandModel);
        }
        return bandModel;
    }

    public String getBroadcastName() {
        BaseBandModel bandModel = getBoundModel();
        if (bandModel==null){
            return null;
        }
        return bandModel.getBroadcastName();
    }

    /**
     * Only a CustomizeBandModel supplies watch face files; any other model, or no model, gives
     * null.
     */
    public File getWatchFaceFile(int index) {
        BaseBandModel bandModel = getBoundModel();
        if (bandModel==null){
            return null;
        }
        if (!( bandModel instanceof CustomizeBandModel)){
            return null;
        }
        return ((CustomizeBandModel) bandModel).getBandWatchFaceFile(index);
    }

    /**
     * Unlike getWatchFaceFile, this works for any bound model. StorageHelper builds the path from
     * the model's broadcast name and the index, and the File is returned whether or not anything
     * exists at that path.
     */
    public File getWatchFaceFilePath(int index) {
        BaseBandModel bandModel = getBoundModel();
        if (bandModel==null){
            return null;
        }
        String path = StorageHelper.getWatchFacePath(bandModel.getBroadcastName(), index);
        return new File(path);
    }

    /**
     * supports 24 hours heart rate.
     */
    public boolean is24HourHeartRateSupported() {
        if (getBoundModel()==null){
            return false;
        }
        return getBoundModel().has24HoursHeartRate();
    }

    public boolean isDynamicHeartRateSupported() {
        BaseBandModel bandModel = getBoundModel();
        if (bandModel==null){
            return false;
        }
        // && binds tighter than ||, so this reads (dynamic && timing measure) || provider flag.
        // When the provider reports timing measure, the result is true whatever the bound model
        // says, as long as some model is bound.
        return bandModel.hasDynamicHeartRate()&&bandModel.hasHeartRateTimingMeasure()
                ||BandHeartRateTimingMeasureProvider.hasHeartRateTimingMeasure();
    }

    /**
     * add watch face.
     */
    public boolean isWatchFaceStoreSupported() {
        BaseBandModel bandModel = getBoundModel();
        if (bandModel==null){
            return false;
        }
        return bandModel.hasWatchFaceStore();
    }

    /**
     * add Traditional Chinese.
     */
    public boolean isTraditionalChineseSupported() {
        // Computed first so it is the answer when no model is bound. A bound model without
        // Traditional support replaces it with the fallback check; a model with support keeps this
        // value.
        boolean traditionalChinese = NetworkUtils.isTraditionalChinese();
        BaseBandModel bandModel = getBoundModel();
        if (bandModel==null){
            return traditionalChinese;
        }
        if (!bandModel.hasTraditional()){
            traditionalChinese = NetworkUtils.isTraditionalChineseFallback();
        }
        return traditionalChinese;
    }

    public boolean isMovementHeartRateSupported() {
        BaseBandModel bandModel = getBoundModel();
        if (bandModel==null){
            return false;
        }
        return bandModel.hasMovementHeartRate();
    }

    public boolean isItalianAndPortugueseSupported() {
        BaseBandModel bandModel = getBoundModel();
        if (bandModel==null){
            return false;
        }
        return bandModel.hasItalianAndPortuguese();
    }

    public boolean isLineAndKakaoSupported() {
        BaseBandModel bandModel = getBoundModel();
        if (bandModel==null){
            return false;
        }
        return bandModel.hasLineAndKakaoMessage();
    }

    public boolean isUkrainianSupported() {
        BaseBandModel bandModel = getBoundModel();
        if (bandModel==null){
            return false;
        }
        return bandModel.hasUkrainian();
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first touches this class, and class
     * initialisation runs only once.
     */
    private static class InstanceHolder {
        private static BandModelManager INSTANCE = new BandModelManager();
    }

}
