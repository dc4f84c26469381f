/*
 * A mutable record of one model's capabilities with only getters and setters. Every field is a
 * wrapper or a String, so any value can be null when a source leaves it out. BaseBandModel and
 * CustomizeBandModel read it, treating a null flag as false and parsing screens, cnScreens,
 * screensConfig and languages as JSON arrays.
 */
package com.caltenex.band.my.model.db;

/**
 * Features of one band model, keyed by its broadcast name (from config.json and the config API).
 */
public class BandConfig {

    /**
     * The row id, separate from broadcastName, which BandConfigDaoOperation uses to look the row
     * up.
     */
    private Long id;
    private String broadcastName;
    private String displayName;
    /**
     * Shown instead of displayName only on a phone whose language is zh, and only when it is
     * non-empty.
     */
    private String cnDisplayName;
    private Integer firmwareType;
    /**
     * The logo value passed to ImageUrlBuilder.buildThumbnailUrl and FileNameUtils.getFileName;
     * when it is empty, no logo is loaded.
     */
    private String icon;
    /**
     * A JSON array of face image strings; loadAllBandWatchFace fills its views from the first
     * three.
     */
    private String screens;
    /**
     * Same format as screens, and used instead of it on a zh phone when it parses to a non-empty
     * list.
     */
    private String cnScreens;
    private Integer pid;
    private Boolean dyHeart;
    /**
     * Also decides hasSavePastData in BaseBandModel.
     */
    private Boolean allDayHeart;
    private Boolean onceHeart;
    /**
     * A count, not a flag: any value above 0 means the model has sport modes, while null and 0
     * mean none.
     */
    private Integer sportsMode;
    private Boolean bp;
    private Boolean bo;
    private Boolean screenSwitch;
    private Boolean function;
    private Boolean guide;
    /**
     * Only an explicit true enables weather; null counts as false.
     */
    private Boolean weather;
    private Boolean enable;
    private Long updateTime;
    /**
     * A JSON array of integers, one per built-in face; CustomizeBandModel parses it, and code 1
     * marks a customisable face.
     */
    private String screensConfig;
    /**
     * 1 (square) and 2 (round) make BandModelConverter build a CustomizeBandModel; any other
     * value, or null, gives a BaseBandModel.
     */
    private Integer lcm;
    private Integer mcu;
    private Boolean watchFaceStore;
    /**
     * A JSON array of language codes in any case, with '_' or '-' as the separator; they are
     * normalised to lower case with '-' before matching.
     */
    private String languages;
    private Integer ecg;

    public BandConfig() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBroadcastName() {
        return broadcastName;
    }

    public void setBroadcastName(String broadcastName) {
        this.broadcastName = broadcastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCnDisplayName() {
        return cnDisplayName;
    }

    public void setCnDisplayName(String cnDisplayName) {
        this.cnDisplayName = cnDisplayName;
    }

    public Integer getFirmwareType() {
        return firmwareType;
    }

    public void setFirmwareType(Integer firmwareType) {
        this.firmwareType = firmwareType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getScreens() {
        return screens;
    }

    public void setScreens(String screens) {
        this.screens = screens;
    }

    public String getCnScreens() {
        return cnScreens;
    }

    public void setCnScreens(String cnScreens) {
        this.cnScreens = cnScreens;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public Boolean getDyHeart() {
        return dyHeart;
    }

    public void setDyHeart(Boolean dyHeart) {
        this.dyHeart = dyHeart;
    }

    public Boolean getAllDayHeart() {
        return allDayHeart;
    }

    public void setAllDayHeart(Boolean allDayHeart) {
        this.allDayHeart = allDayHeart;
    }

    public Boolean getOnceHeart() {
        return onceHeart;
    }

    public void setOnceHeart(Boolean onceHeart) {
        this.onceHeart = onceHeart;
    }

    public Integer getSportsMode() {
        return sportsMode;
    }

    public void setSportsMode(Integer sportsMode) {
        this.sportsMode = sportsMode;
    }

    public Boolean getBp() {
        return bp;
    }

    public void setBp(Boolean bp) {
        this.bp = bp;
    }

    public Boolean getBo() {
        return bo;
    }

    public void setBo(Boolean bo) {
        this.bo = bo;
    }

    public Boolean getScreenSwitch() {
        return screenSwitch;
    }

    public void setScreenSwitch(Boolean screenSwitch) {
        this.screenSwitch = screenSwitch;
    }

    public Boolean getFunction() {
        return function;
    }

    public void setFunction(Boolean function) {
        this.function = function;
    }

    public Boolean getGuide() {
        return guide;
    }

    public void setGuide(Boolean guide) {
        this.guide = guide;
    }

    public Boolean getWeather() {
        return weather;
    }

    public void setWeather(Boolean weather) {
        this.weather = weather;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getScreensConfig() {
        return screensConfig;
    }

    public void setScreensConfig(String screensConfig) {
        this.screensConfig = screensConfig;
    }

    public Integer getLcm() {
        return lcm;
    }

    public void setLcm(Integer lcm) {
        this.lcm = lcm;
    }

    public Integer getMcu() {
        return mcu;
    }

    public void setMcu(Integer mcu) {
        this.mcu = mcu;
    }

    public Boolean getWatchFaceStore() {
        return watchFaceStore;
    }

    public void setWatchFaceStore(Boolean watchFaceStore) {
        this.watchFaceStore = watchFaceStore;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public Integer getEcg() {
        return ecg;
    }

    public void setEcg(Integer ecg) {
        this.ecg = ecg;
    }
}
