/*
 * Singleton front end for sending settings and queries to a band over a CRPBleConnection. init
 * stores the connection and registers camera, phone, weather and find-phone listeners; it has to
 * run before any command, because the command classes in this package read the package-private
 * bleConnection and handler fields directly. Almost every public method wraps its arguments in a
 * BleCommand and returns whatever BandConnectionGuard.runIfConnected reports, while the command's
 * call() makes the actual connection request. syncAllSettings and syncSettings chain several of
 * these calls, ignore their results, and route some replies into handler objects held here rather
 * than back to a caller.
 */
package com.caltenex.band.my.ble.command;

import android.content.Context;
import android.graphics.Bitmap;

import com.caltenex.band.my.ble.callback.DeviceLanguageHandler;
import com.caltenex.band.my.ble.callback.DisplayWatchFaceHandler;
import com.caltenex.band.my.ble.callback.FirmwareVersionHandler;
import com.caltenex.band.my.ble.callback.NewFirmwareVersionHandler;
import com.caltenex.band.my.ble.callback.QuickViewTimeHandler;
import com.caltenex.band.my.ble.callback.SupportFunctionHandler;
import com.caltenex.band.my.ble.callback.TimingMeasureHeartRateHandler;
import com.caltenex.band.my.ble.bandmodel.BandModelManager;
import com.caltenex.band.my.ble.listener.BatteryHandler;
import com.caltenex.band.my.ble.listener.CameraOperationListener;
import com.caltenex.band.my.ble.listener.FindPhoneListener;
import com.caltenex.band.my.ble.listener.PhoneOperationListener;
import com.caltenex.band.my.ble.listener.WeatherChangeListener;
import com.caltenex.band.my.model.BandPeriodTimeModel;
import com.caltenex.band.my.model.band.provider.BandDisplayLanguageProvider;
import com.caltenex.band.my.model.band.provider.BandMeasurementSystemProvider;
import com.caltenex.band.my.model.band.provider.BandTimeSystemProvider;
import com.caltenex.band.my.model.user.provider.UserGoalStepProvider;
import com.caltenex.band.my.model.user.provider.UserStepLengthProvider;
import com.caltenex.band.my.presenter.BandSyncHelper;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPAlarmClockInfo;
import com.caltenex.ble.conn.bean.CRPCustomizeWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPFunctionInfo;
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo;
import com.caltenex.ble.conn.callback.CRPDeviceAlarmClockCallback;
import com.caltenex.ble.conn.callback.CRPDeviceDfuAddressCallback;
import com.caltenex.ble.conn.callback.CRPDeviceDfuStatusCallback;
import com.caltenex.ble.conn.callback.CRPDeviceDisplayWatchFaceCallback;
import com.caltenex.ble.conn.callback.CRPDeviceFunctionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceOtherMessageCallback;
import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback;
import com.caltenex.ble.conn.callback.CRPDevicePhysiologcalPeriodCallback;
import com.caltenex.ble.conn.callback.CRPDeviceQuickViewCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSupportWatchFaceCallback;
import com.caltenex.ble.conn.callback.CRPDeviceTimeSystemCallback;
import com.caltenex.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback;
import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener;
import com.caltenex.ble.conn.listener.CRPWatchFaceTransListener;
import com.orhanobut.logger.Logger;

public class BandCommandManager {

    /**
     * Package-private so the command classes can read it; it stays null until init and is replaced
     * by any later init call.
     */
    CRPBleConnection bleConnection;
    /**
     * One shared instance that QueryBatteryCommand passes as the callback, so every battery reply
     * arrives here no matter who asked for it.
     */
    BatteryHandler batteryHandler = new BatteryHandler();

    FirmwareVersionHandler firmwareVersionHandler = new FirmwareVersionHandler();
    /**
     * Shared callback for CheckFirmwareVersionCommand; all firmware version checks report into
     * this single object.
     */
    NewFirmwareVersionHandler newFirmwareVersionHandler = new NewFirmwareVersionHandler();
    TimingMeasureHeartRateHandler timingMeasureHeartRateHandler = new TimingMeasureHeartRateHandler();
    private DisplayWatchFaceHandler displayWatchFaceHandler = new DisplayWatchFaceHandler();
    DeviceLanguageHandler deviceLanguageHandler = new DeviceLanguageHandler();
    private QuickViewTimeHandler quickViewTimeHandler = new QuickViewTimeHandler();
    private SupportFunctionHandler supportFunctionHandler = new SupportFunctionHandler();

    /**
     * Private so the only instance is the one built by InstanceHolder.
     */
    private BandCommandManager() {
    }

    public static BandCommandManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialization makes that happen once even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final BandCommandManager instance = new BandCommandManager();
    }

    /**
     * Must run once the connection exists and before any command method. A second call swaps in
     * the new connection and registers fresh listener objects on it. The context goes to the
     * camera, phone and weather listeners; the find-phone listener takes none.
     */
    public void init(Context context, CRPBleConnection bleConnection) {
        this.bleConnection = bleConnection;
        // 相机操作监听
        bleConnection.setCameraOperationListener(new CameraOperationListener(context));
        // 接听电话操作监听
        bleConnection.setPhoneOperationListener(new PhoneOperationListener(context));
        // 天气变化监听
        bleConnection.setWeatherChangeListener(new WeatherChangeListener(context));
        // 找手机监听
        bleConnection.setFindPhoneListener(new FindPhoneListener());
    }

    /**
     * Like every wrapper below, this returns the boolean from BandConnectionGuard.runIfConnected,
     * not a reply from the band; the battery level itself arrives later in batteryHandler through
     * QueryBatteryCommand.
     */
    public boolean queryBattery() {
        return BandConnectionGuard.runIfConnected(new QueryBatteryCommand(this));
    }

    public boolean queryFirmwareVersion() {

        return BandConnectionGuard.runIfConnected(new QueryFirmwareVersionTask(this));
    }

    public boolean querySupportWatchFace(CRPDeviceSupportWatchFaceCallback callback) {

        return BandConnectionGuard.runIfConnected(new QuerySupportWatchFaceTask(this, callback));
    }

    public boolean queryDoNotDisturbTime(CRPDevicePeriodTimeCallback callback) {

        return BandConnectionGuard.runIfConnected(new QueryDoNotDisturbTimeTask(this, callback));
    }

    public boolean queryOtherMessage(CRPDeviceOtherMessageCallback callback) {

        return BandConnectionGuard.runIfConnected(new QueryOtherMessageStateTask(this, callback));
    }

    public boolean syncTime() {

        return BandConnectionGuard.runIfConnected(new SyncTimeTask(this));
    }

    public boolean queryQuickViewTime(CRPDevicePeriodTimeCallback callback) {

        return BandConnectionGuard.runIfConnected(new QueryQuickViewTimeTask(this, callback));
    }

    public boolean queryDisplayFunction(CRPDeviceFunctionCallback callback) {

        return BandConnectionGuard.runIfConnected(new QueryDisplayDeviceFunctionTask(this, callback));
    }

    /**
     * QuerySedentaryReminderCommand forwards this callback unchanged to the connection, so the
     * reply goes to the caller's object, not to a handler field here.
     */
    public boolean querySedentaryReminder(CRPDeviceSedentaryReminderCallback callback) {

        return BandConnectionGuard.runIfConnected(new QuerySedentaryReminderCommand(this, callback));
    }

    public boolean queryAlarmClockList(CRPDeviceAlarmClockCallback callback) {

        return BandConnectionGuard.runIfConnected(new QueryAllAlarmClockTask(this, callback));
    }

    public boolean querySupportFunction(CRPDeviceFunctionCallback callback) {

        return BandConnectionGuard.runIfConnected(new QueryDeviceSupportFunctionTask(this, callback));
    }

    public boolean sendGsensorCalibration() {
        return BandConnectionGuard.runIfConnected(new SendGsensorCalibrationTask(this));
    }

    public boolean abortFirmwareUpgrade() {
        return BandConnectionGuard.runIfConnected(new AbortFirmwareUpgradeTask(this));
    }

    public boolean queryDisplayWatchFace(CRPDeviceDisplayWatchFaceCallback callback) {
        return BandConnectionGuard.runIfConnected(new QueryDisplayWatchFaceTask(this, callback));
    }

    public boolean queryWatchFaceLayout(CRPDeviceWatchFaceLayoutCallback callback) {
        return BandConnectionGuard.runIfConnected(new QueryWatchFaceLayoutTask(this, callback));
    }

    public boolean queryDeviceLanguage() {

        return BandConnectionGuard.runIfConnected(new QueryDeviceLanguageTask(this));
    }

    public boolean sendUserInfo() {

        return BandConnectionGuard.runIfConnected(new SendUserInfoTask(this));
    }

    public boolean queryQuickView(CRPDeviceQuickViewCallback callback) {
        return BandConnectionGuard.runIfConnected(new QueryQuickViewTask(this, callback));
    }

    public boolean queryTimeSystem(CRPDeviceTimeSystemCallback callback) {
        return BandConnectionGuard.runIfConnected(new QueryTimeSystemTask(this, callback));
    }

    public boolean switchCameraView() {

        return BandConnectionGuard.runIfConnected(new SwitchCameraViewTask(this));
    }

    public boolean sendCallOffHook() {

        return BandConnectionGuard.runIfConnected(new SendCallOffHookTask(this));
    }

    public boolean queryTimingMeasureHeartRate() {
        return BandConnectionGuard.runIfConnected(new QueryTimingMeasureHeartRateTask(this));
    }

    public boolean enableHsDfu() {
        return BandConnectionGuard.runIfConnected(new EnableHsDfuTask(this));
    }

    public boolean queryDfuStatus(CRPDeviceDfuStatusCallback callback) {
        return BandConnectionGuard.runIfConnected(new QueryDeviceDfuStatusTask(this, callback));
    }

    public boolean queryDfuAddress(CRPDeviceDfuAddressCallback callback) {
        return BandConnectionGuard.runIfConnected(new QueryHsDfuAddressTask(this, callback));
    }

    public boolean queryPhysiologicalPeriod(CRPDevicePhysiologcalPeriodCallback callback) {
        return BandConnectionGuard.runIfConnected(new QueryPhysiologicalPeriodTask(this, callback));
    }

    /**
     * FindDeviceCommand carries no arguments; its call() just invokes findDevice on the
     * connection.
     */
    public boolean findDevice() {
        return BandConnectionGuard.runIfConnected(new FindDeviceCommand(this));
    }

    /**
     * version and type are passed through unchecked; the result lands in
     * newFirmwareVersionHandler.
     */
    public boolean checkFirmwareVersion(String version, int type) {
        return BandConnectionGuard.runIfConnected(new CheckFirmwareVersionCommand(this, version, type));
    }

    public boolean startFirmwareUpgrade(CRPBleFirmwareUpgradeListener listener) {

        return BandConnectionGuard.runIfConnected(new StartFirmwareUpgradeTask(this, listener));
    }

    public boolean sendMeasurementSystem(byte measurementSystem) {

        return BandConnectionGuard.runIfConnected(new SendMetricSystemTask(this, measurementSystem));
    }

    /**
     * SendSedentaryReminderCommand forwards the open flag unchanged to the connection's
     * sendSedentaryReminder.
     */
    public boolean sendSedentaryReminder(boolean open) {

        return BandConnectionGuard.runIfConnected(new SendSedentaryReminderCommand(this, open));
    }

    public boolean sendStepLength() {

        // The stored step length in centimetres is narrowed to a byte, keeping only the low 8
        // bits: 70 stays 70, 200 becomes -56 (bit pattern 0xC8), 300 becomes 44. The logged value
        // is the narrowed one.
        byte step = (byte) UserStepLengthProvider.getUserStepLengthCm();
        Logger.d("stepLength: " + step);
        return BandConnectionGuard.runIfConnected(new SendStepLengthTask(this, step));
    }

    public boolean sendQuickView(boolean isDisplayQuickView) {

        // isDisplayQuickView becomes the open field of SendQuickViewCommand and is sent as is.
        return BandConnectionGuard.runIfConnected(new SendQuickViewCommand(this, isDisplayQuickView));
    }

    public boolean sendGoalSteps(int goalSteps) {

        return BandConnectionGuard.runIfConnected(new SendGoalStepsTask(this, goalSteps));
    }

    public boolean sendWatchFaceLayout(CRPWatchFaceLayoutInfo watchFaceLayoutInfo) {
        return BandConnectionGuard.runIfConnected(new SendWatchFaceLayoutTask(this, watchFaceLayoutInfo));
    }

    public boolean sendTimeSystem(byte timeSystem) {

        return BandConnectionGuard.runIfConnected(new SendTimeSystemTask(this, timeSystem));
    }

    /**
     * Takes the app's BandPeriodTimeModel, as sendQuickViewTime does, rather than a library bean;
     * the task receives it as given.
     */
    public boolean sendDoNotDisturbTime(BandPeriodTimeModel periodTimeModel) {

        return BandConnectionGuard.runIfConnected(new SendDoNotDisturbTimeTask(this, periodTimeModel));
    }

    public boolean sendQuickViewTime(BandPeriodTimeModel periodTimeModel) {

        return BandConnectionGuard.runIfConnected(new SendQuickViewTimeTask(this, periodTimeModel));
    }

    public boolean sendAlarmClock(CRPAlarmClockInfo alarmClockInfo) {
        return BandConnectionGuard.runIfConnected(new SendAlarmClockTask(this, alarmClockInfo));
    }

    public boolean sendOtherMessageState(boolean enable) {
        return BandConnectionGuard.runIfConnected(new SendOtherMessageStateTask(this, enable));
    }

    public boolean sendWatchFaceImage(Bitmap bitmap, CRPWatchFaceTransListener listener) {
        return BandConnectionGuard.runIfConnected(new SwitchWatchFaceBackgroundTask(this, bitmap, listener));
    }

    public boolean sendCustomWatchFace(CRPCustomizeWatchFaceInfo customizeWatchFaceInfo, CRPWatchFaceTransListener watchFaceTransListener) {
        return BandConnectionGuard.runIfConnected(new SendWatchFaceTask(this, customizeWatchFaceInfo, watchFaceTransListener));
    }

    public boolean sendPhysiologicalPeriod(CRPPhysiologcalPeriodInfo physiologcalPeriodInfo) {
        return BandConnectionGuard.runIfConnected(new SendPhysiologicalPeriodTask(this, physiologcalPeriodInfo));
    }

    public boolean sendFutureWeather(CRPFutureWeatherInfo weatherInfo) {
        return BandConnectionGuard.runIfConnected(new SendFutureWeatherTask(this, weatherInfo));
    }

    public boolean sendTodayWeather(CRPTodayWeatherInfo weatherInfo) {
        return BandConnectionGuard.runIfConnected(new SendTodayWeatherTask(this, weatherInfo));
    }

    public boolean sendFunctionInfo(CRPFunctionInfo functionInfo) {
        return BandConnectionGuard.runIfConnected(new SendDisplayDeviceFunctionTask(this, functionInfo));
    }

    public boolean sendDeviceLanguage(byte language) {
        return BandConnectionGuard.runIfConnected(new SendDeviceLanguageTask(this, language));
    }

    public boolean sendDisplayWatchFace(int watchFaceId) {
        return BandConnectionGuard.runIfConnected(new SendDisplayWatchFaceTask(this, watchFaceId));
    }

    public boolean sendMessage(String message, int messageType) {
        return BandConnectionGuard.runIfConnected(new SendMessageTask(this, message, messageType));
    }

    /**
     * Pushes the stored user settings to the band, then fires queries and a data sync. Every
     * call's boolean is discarded, so a refused step does not stop the ones after it and the
     * caller gets no success signal.
     */
    public void syncAllSettings(Context context) {
        sendUserInfo();
        sendGoalSteps(UserGoalStepProvider.getUserGoalSteps());
        // Provider values are ints narrowed to byte before sending, with the same low-8-bit
        // truncation as sendStepLength.
        sendMeasurementSystem((byte) BandMeasurementSystemProvider.getBandMeasurementSystem());
        // Only the time system provider needs the context.
        sendTimeSystem((byte) BandTimeSystemProvider.getBandTimeSystem(context));
        queryBattery();
        queryTimingMeasureHeartRate();
        queryDeviceLanguage();

        // The band data sync runs between the direct queries and the handler-based ones, and goes
        // through BandSyncHelper rather than BandConnectionGuard.
        syncBandData(context);
        // The private handlers act as callbacks here, so their results never reach the caller.
        queryDisplayWatchFace(displayWatchFaceHandler);
        queryQuickViewTime(quickViewTimeHandler);
        querySupportFunction(supportFunctionHandler);
    }

    public void syncSettings() {
        // The traditional-Chinese support flag is read once and shared, so the version byte and
        // the language come from the same answer within one call.
        boolean isTraditionalChinese = BandModelManager.getInstance().isTraditionalChineseSupported();
        // 设备版本
        sendDeviceVersion(isTraditionalChinese);
        // 语言设置
        sendDisplayLanguage(isTraditionalChinese);
    }

    /**
     * Unlike the wrappers above, this goes straight to the connection: it only checks that init
     * has set bleConnection, with no BandConnectionGuard call.
     */
    private void sendDeviceVersion(boolean isTraditionalChinese) {
        if (bleConnection == null) {
            return;
        }

        // Support for traditional Chinese maps to 0, anything else to 1.
        byte version = (byte) (isTraditionalChinese ? 0 : 1);
        Logger.d("version: " + version);
        bleConnection.sendDeviceVersion(version);
    }

    private void sendDisplayLanguage(boolean isTraditionalChinese) {
        int language;
        // With traditional Chinese supported the language is fixed at 1 and the stored display
        // language is ignored; otherwise the stored value is used, narrowed to a byte.
        if (isTraditionalChinese) {
            language = 1;
        } else {
            language = BandDisplayLanguageProvider.getBandDisplayLanguage();
        }
        Logger.d("language: " + language);
        // Sent through sendDeviceLanguage, so it is skipped when disconnected and the result is
        // dropped.
        sendDeviceLanguage((byte) language);
    }

    /**
     * A new BandSyncHelper is made on each call, so this class carries nothing between syncs.
     */
    public void syncBandData(Context context) {
        new BandSyncHelper().sync(context);
    }

}
