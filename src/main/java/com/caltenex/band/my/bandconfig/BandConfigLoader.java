/*
 * Keeps the local database of per-band configuration in step with two sources. On the first run it
 * loads the bundled asset config once. Whenever the network is available it also asks the server
 * for changes since the stored update time. Both sources go through the same path: they are
 * subscribed on the IO scheduler and filtered by ConfigUpdateConsumer for a zero code. applyConfig
 * then writes each band's extend menus and settings, records the new update time and inserts the
 * language list.
 */
package com.caltenex.band.my.bandconfig;

import android.content.Context;
import android.text.TextUtils;

import com.caltenex.band.my.api.ApiClient;
import com.caltenex.band.my.model.db.BandConfig;
import com.caltenex.band.my.model.db.Language;
import com.caltenex.band.my.model.db.operation.BandConfigDaoOperation;
import com.caltenex.band.my.model.db.operation.LanguageDaoOperation;
import com.caltenex.band.my.model.net.BandConfigEntity;
import com.caltenex.band.my.model.storage.SharedPreferencesHelper;
import com.caltenex.band.my.util.ContextUtils;
import com.caltenex.ble.util.JsonUtils;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 向接口获取手环配置信息。
 */
public class BandConfigLoader {

    /**
     * Default update time used when none is stored yet, so the first server request sends 0.
     */
    private static final int FLAG_NONE = 0;
    private static final int FLAG_UPDATED = 1;

    public void start(Context context) {
        loadBandConfig(context);
    }

    /**
     * 加载手环配置信息。
     */
    private void loadBandConfig(Context context) {
        // The flag is stored right after the asynchronous subscribe, not after the load finishes,
        // so a failed asset load is not tried again on later starts.
        if (!SharedPreferencesHelper.getInstance().getBoolean("load_local_band_config", false)) {
            loadLocalConfig(context);
            SharedPreferencesHelper.getInstance().putBoolean("load_local_band_config", true);
        }

        // The remote fetch does not wait for the asset load. Both are subscribed independently on
        // IO threads.
        if (ContextUtils.isNetworkAvailable(context)) {
            fetchRemoteConfig();
        }
    }

    private void loadLocalConfig(Context context) {
        AssetConfigLoader assetConfigLoader = new AssetConfigLoader();
        Observable<BandConfigEntity> configObservable = assetConfigLoader.createConfigObservable(context);
        subscribeConfig(configObservable);
    }

    /**
     * 获取服务器上手环配置信息。
     */
    private void fetchRemoteConfig() {
        // The stored value is the updated_at of the last applied config, from either source, and
        // it is passed to getSettings as its argument.
        int updatedAt = SharedPreferencesHelper.getInstance().getInt("band_config_update_time", FLAG_NONE);
        Observable<BandConfigEntity> configEntityObservable = ApiClient.getInstance().getConfigApi().getSettings(updatedAt);
        subscribeConfig(configEntityObservable);
    }

    private void subscribeConfig(Observable<BandConfigEntity> configEntityObservable) {
        if (configEntityObservable == null) {
            return;
        }
        // Both the source and the consumer run on IO scheduler threads, so applyConfig never runs
        // on the caller's thread.
        configEntityObservable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ConfigUpdateConsumer(this));
    }

    /**
     * 保存上次更新时间。
     */
    private void saveUpdateTime(BandConfigEntity bandConfigList) {
        SharedPreferencesHelper.getInstance().putInt("band_config_update_time", bandConfigList.getUpdated_at());
    }

    /**
     * 根据手环配置信息更新数据库。
     */
    private void saveBandConfigs(BandConfigEntity bandConfigList) {
        BandConfigDaoOperation dao = new BandConfigDaoOperation();

        List<BandConfigEntity.ListBean> bandConfigs = bandConfigList.getList();
        // Each entry is matched to a stored row by its name, which is used as the broadcast name.
        // An unknown name gets a new row; a known one is rewritten only when needsUpdate says so.
        for (BandConfigEntity.ListBean listBean : bandConfigs) {
            String broadcastName = listBean.getName();

            BandConfig oldBandConfig = dao.getBandConfigOfBroadcastName(broadcastName);

            List<BandConfigEntity.ListBean.ExtendMenuBean> extendMenuBeanList = listBean.getExtend_menu();
            // Extend menus are saved for every entry, before the config check, whether or not that
            // entry's config row changes.
            saveExtendMenus(extendMenuBeanList, broadcastName);

            if (oldBandConfig == null) {
                saveBandConfig(dao, listBean);
            } else {
                if (needsUpdate(listBean, oldBandConfig)) {
                    saveBandConfig(dao, listBean);
                }
            }
        }
    }

    void applyConfig(BandConfigEntity bandConfigList) {
        Logger.d("band config: " + bandConfigList.getList().size());
        // Order matters here: band rows and their menus are written first, so the update time is
        // stored only if that loop finishes without throwing. Languages come last.
        saveBandConfigs(bandConfigList);
        saveUpdateTime(bandConfigList);
        saveLanguages(bandConfigList.getLangs());
    }

    /**
     * 保存语言列表
     */
    private void saveLanguages(List<BandConfigEntity.LangsBean> langs) {
        // A missing language list is skipped; the band rows and update time are already saved by
        // then.
        if (langs == null) {
            return;
        }

        LanguageDaoOperation languageDaoOperation = new LanguageDaoOperation();
        for (BandConfigEntity.LangsBean lang : langs) {
            int cmd = lang.getCmd();
            String code = lang.getCode();
            String text = lang.getText();
            // cmd is widened from int to Long for the Language row.
            languageDaoOperation.insert(new Language(code, text, Long.valueOf(cmd)));
        }
    }

    /**
     * 保存手环管理图标
     */

    private void saveExtendMenus(List<BandConfigEntity.ListBean.ExtendMenuBean> extendMenuBeanList, String broadcastname) {
        new MenuItemSaver().saveMenuItems(extendMenuBeanList, broadcastname);
    }

    /**
     * 手环配置信息是否需更新。
     */
    private boolean needsUpdate(BandConfigEntity.ListBean listBean, BandConfig bandConfig) {
        // Rewrites the row when the server entry is newer, for example stored 1500 against
        // incoming 1600. The stored long time is cut to int for this comparison. It also rewrites
        // when the stored languages string is empty or any of the listed fields is null, so
        // incomplete rows are refilled even without a newer timestamp.
        return bandConfig.getUpdateTime().intValue() < listBean.getUpdated_at()
                || TextUtils.isEmpty(bandConfig.getLanguages())
                || bandConfig.getEnable() == null
                || bandConfig.getSportsMode() == null
                || bandConfig.getScreensConfig() == null
                || bandConfig.getLcm() == null
                || bandConfig.getEcg() == null
                || bandConfig.getMcu() == null
                || bandConfig.getWatchFaceStore() == null;
    }

    /**
     * 保存手环配置信息。
     */
    private void saveBandConfig(BandConfigDaoOperation dao, BandConfigEntity.ListBean listBean) {
        // Always a new object. The display name is set to the broadcast name, and the screen
        // lists, screen config and languages are stored as JSON strings. The is_* integer flags
        // become booleans through isEnabled, but sport mode, ECG, LCM and MCU are copied as given.
        BandConfig bandConfig = new BandConfig();

        bandConfig.setBroadcastName(listBean.getName());
        bandConfig.setDisplayName(listBean.getName());
        bandConfig.setCnDisplayName(listBean.getCn_name());
        bandConfig.setFirmwareType(listBean.getVersion());
        bandConfig.setIcon(listBean.getLogo());
        bandConfig.setScreens(JsonUtils.toJson(listBean.getScreens()));
        bandConfig.setCnScreens(JsonUtils.toJson(listBean.getScreens_cn()));
        bandConfig.setPid(listBean.getPid());
        bandConfig.setDyHeart(isEnabled(listBean.getIs_dyheart()));
        bandConfig.setAllDayHeart(isEnabled(listBean.getIs_24heart()));
        bandConfig.setOnceHeart(isEnabled(listBean.getIs_heart()));
        bandConfig.setSportsMode(listBean.getIs_sport());
        bandConfig.setBp(isEnabled(listBean.getIs_bp()));
        bandConfig.setBo(isEnabled(listBean.getIs_bo()));
        bandConfig.setScreenSwitch(isEnabled(listBean.getIs_screen()));
        bandConfig.setFunction(isEnabled(listBean.getIs_func()));
        bandConfig.setGuide(isEnabled(listBean.getIs_guide()));
        bandConfig.setWeather(isEnabled(listBean.getIs_weather()));
        bandConfig.setEnable(isEnabled(listBean.getStatus()));
        bandConfig.setUpdateTime((long) listBean.getUpdated_at());
        bandConfig.setScreensConfig(JsonUtils.toJson(listBean.getScreens_config()));
        bandConfig.setLcm(listBean.getLcm());
        bandConfig.setMcu(listBean.getMcu());
        bandConfig.setWatchFaceStore(isEnabled(listBean.getIs_faces()));
        bandConfig.setLanguages(JsonUtils.toJson(listBean.getLanguages()));
        bandConfig.setEcg(listBean.getIs_ecg());

        dao.saveBandConfig(bandConfig);
    }

    /**
     * Only 1 counts as enabled; 0, 2 or -1 all give false.
     */
    private boolean isEnabled(int value) {
        return value == 1;
    }
}
