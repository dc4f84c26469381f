/*
 * Stand-in for the band's SDK (no Bluetooth): the command surface of one connection to the band.
 * Each call goes to the SimulatedBand, which keeps what is sent and answers queries through the
 * callback or the registered listener, on the main looper. Calls while not connected are ignored.
 * Method names keep the SDK's spellings.
 */
package com.caltenex.ble.conn;

import android.graphics.Bitmap;

import com.caltenex.ble.conn.bean.CRPAlarmClockInfo;
import com.caltenex.ble.conn.bean.CRPCustomizeWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;
import com.caltenex.ble.conn.bean.CRPFunctionInfo;
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo;
import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPMovementHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.conn.bean.CRPStepInfo;
import com.caltenex.ble.conn.bean.CRPSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo;
import com.caltenex.ble.conn.bean.CRPUserInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo;
import com.caltenex.ble.conn.callback.CRPDeviceAlarmClockCallback;
import com.caltenex.ble.conn.callback.CRPDeviceBatteryCallback;
import com.caltenex.ble.conn.callback.CRPDeviceDfuAddressCallback;
import com.caltenex.ble.conn.callback.CRPDeviceDfuStatusCallback;
import com.caltenex.ble.conn.callback.CRPDeviceDisplayWatchFaceCallback;
import com.caltenex.ble.conn.callback.CRPDeviceFirmwareVersionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceFunctionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceLanguageCallback;
import com.caltenex.ble.conn.callback.CRPDeviceNewFirmwareVersionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceOtherMessageCallback;
import com.caltenex.ble.conn.callback.CRPDevicePeriodTimeCallback;
import com.caltenex.ble.conn.callback.CRPDevicePhysiologcalPeriodCallback;
import com.caltenex.ble.conn.callback.CRPDeviceQuickViewCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSupportWatchFaceCallback;
import com.caltenex.ble.conn.callback.CRPDeviceTimeSystemCallback;
import com.caltenex.ble.conn.callback.CRPDeviceTimingMeasureHeartRateCallback;
import com.caltenex.ble.conn.callback.CRPDeviceWatchFaceLayoutCallback;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.caltenex.ble.conn.listener.CRPBleECGChangeListener;
import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener;
import com.caltenex.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.caltenex.ble.conn.listener.CRPBloodPressureChangeListener;
import com.caltenex.ble.conn.listener.CRPCameraOperationListener;
import com.caltenex.ble.conn.listener.CRPFindPhoneListener;
import com.caltenex.ble.conn.listener.CRPHeartRateChangeListener;
import com.caltenex.ble.conn.listener.CRPPhoneOperationListener;
import com.caltenex.ble.conn.listener.CRPSleepChangeListener;
import com.caltenex.ble.conn.listener.CRPStepChangeListener;
import com.caltenex.ble.conn.listener.CRPWatchFaceTransListener;
import com.caltenex.ble.conn.listener.CRPWeatherChangeListener;
import com.caltenex.ble.transfer.watchface.WatchFaceTransfer;
import com.caltenex.ble.transfer.watchface.image.ImageTransfer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CRPBleConnection {
    private static final String ONCE = "once";
    private static final String DYNAMIC = "dynamic";
    private static final String BLOOD_PRESSURE = "bloodPressure";
    private static final String BLOOD_OXYGEN = "bloodOxygen";
    private static final String ECG = "ecg";

    final CRPBleDevice device;
    boolean closed;
    CRPBleConnectionStateListener stateListener;
    CRPCameraOperationListener cameraListener;
    CRPPhoneOperationListener phoneListener;
    CRPWeatherChangeListener weatherListener;
    CRPFindPhoneListener findPhoneListener;
    CRPStepChangeListener stepListener;
    CRPSleepChangeListener sleepListener;
    CRPHeartRateChangeListener heartRateListener;
    CRPBloodPressureChangeListener bloodPressureListener;
    CRPBloodOxygenChangeListener bloodOxygenListener;
    CRPBleECGChangeListener ecgListener;

    CRPBleConnection(CRPBleDevice device) {
        this.device = device;
    }

    private SimulatedBand band() {
        return SimulatedBand.getInstance();
    }

    /** True while this connection is the band's live link; sends are kept only then. */
    private boolean up() {
        return band().link == this;
    }

    private <T> void answer(T callback, SimulatedBand.Call<T> call) {
        band().deliver(this, callback, call);
    }

    public void setConnectionStateListener(CRPBleConnectionStateListener listener) {
        stateListener = listener;
    }

    public void setCameraOperationListener(CRPCameraOperationListener listener) {
        cameraListener = listener;
    }

    public void setPhoneOperationListener(CRPPhoneOperationListener listener) {
        phoneListener = listener;
    }

    public void setWeatherChangeListener(CRPWeatherChangeListener listener) {
        weatherListener = listener;
    }

    public void setFindPhoneListener(CRPFindPhoneListener listener) {
        findPhoneListener = listener;
    }

    public void setStepChangeListener(CRPStepChangeListener listener) {
        stepListener = listener;
    }

    public void setSleepChangeListener(CRPSleepChangeListener listener) {
        sleepListener = listener;
    }

    public void setHeartRateChangeListener(CRPHeartRateChangeListener listener) {
        heartRateListener = listener;
    }

    public void setBloodPressureChangeListener(CRPBloodPressureChangeListener listener) {
        bloodPressureListener = listener;
    }

    public void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener listener) {
        bloodOxygenListener = listener;
    }

    public void setECGChangeListener(CRPBleECGChangeListener listener) {
        ecgListener = listener;
    }

    // Steps, sleep and time

    public void syncStep() {
        CRPStepInfo info = band().steps;
        answer(stepListener, l -> l.onStepChange(info));
    }

    public void syncSleep() {
        CRPSleepInfo info = band().sleep;
        answer(sleepListener, l -> l.onSleepChange(info));
    }

    /** timeType 1 = yesterday, 2 = the day before; days the band has no record of are skipped. */
    public void syncPastStep(byte timeType) {
        CRPStepInfo info = band().pastSteps.get((int) timeType);
        answer(info == null ? null : stepListener, l -> l.onPastStepChange(timeType, info));
    }

    /** timeType 3 = last-but-one night, 4 = the night before. */
    public void syncPastSleep(byte timeType) {
        CRPSleepInfo info = band().pastSleeps.get((int) timeType);
        answer(info == null ? null : sleepListener, l -> l.onPastSleepChange(timeType, info));
    }

    public void syncTime() {
        if (up()) {
            band().bandTime = System.currentTimeMillis();
            band().log.add("syncTime");
        }
    }

    // Heart rate

    public void queryLastDynamicRate() {
        CRPHeartRateInfo info = band().lastDynamicHeartRate;
        answer(info == null ? null : heartRateListener, l -> l.onMeasureComplete(info));
    }

    /** type 1 = timed measuring, 2 = 24-hour; answers with today's series. */
    public void queryTodayHeartRate(int type) {
        CRPHeartRateInfo info = band().todayHeartRate;
        answer(info == null ? null : heartRateListener, l -> l.on24HourMeasureResult(info));
    }

    public void queryPastHeartRate() {
        CRPHeartRateInfo info = band().pastHeartRate;
        answer(info == null ? null : heartRateListener, l -> l.on24HourMeasureResult(info));
    }

    public void queryMovementHeartRate() {
        List<CRPMovementHeartRateInfo> list = new ArrayList<>(band().movementHeartRates);
        answer(heartRateListener, l -> l.onMovementMeasureResult(list));
    }

    /**
     * Streams the band's dynamic samples one per delay, then reports the whole measurement, which
     * also becomes the band's last dynamic rate.
     */
    public void startMeasureDynamicRate() {
        SimulatedBand b = band();
        // The samples are the preset band().dynamicHeartRates, copied when the call is made, and
        // each arrives delayMs after the one before; a real band streams what its sensor reads on
        // the wrist.
        List<Integer> data = new ArrayList<>(b.dynamicHeartRates);
        CRPHeartRateInfo info = new CRPHeartRateInfo(System.currentTimeMillis(), data, 0, CRPHeartRateInfo.DYNAMIC_HEART_RATE);
        for (int i = 0; i < data.size(); i++) {
            int value = data.get(i);
            b.deliver(this, heartRateListener, l -> l.onMeasuring(value), b.delayMs * (i + 1), DYNAMIC);
        }
        b.deliver(this, heartRateListener, l -> {
            b.lastDynamicHeartRate = info;
            l.onMeasureComplete(info);
        }, b.delayMs * (data.size() + 1), DYNAMIC);
    }

    public void stopMeasureDynamicRtae() {
        band().cancel(DYNAMIC);
    }

    public void startMeasureOnceHeartRate() {
        // The result is the preset band().onceHeartRate, read when the call is made and delivered
        // after delayMs; a real band reports what its sensor measures on the wearer.
        int value = band().onceHeartRate;
        band().deliver(this, heartRateListener, l -> l.onOnceMeasureComplete(value), band().delayMs, ONCE);
    }

    public void stopMeasureOnceHeartRate() {
        band().cancel(ONCE);
    }

    public void openTimingMeasureHeartRate(int interval) {
        if (up()) {
            band().timingHeartRate = interval;
        }
    }

    public void closeTimingMeasureHeartRate() {
        if (up()) {
            band().timingHeartRate = 0;
        }
    }

    public void queryTimingMeasureHeartRate(CRPDeviceTimingMeasureHeartRateCallback callback) {
        int interval = band().timingHeartRate;
        answer(band().timingHeartRateSupported ? callback : null, c -> c.onTimingMeasureHeartRate(interval));
    }

    // Blood pressure and blood oxygen

    public void startMeasureBloodPressure() {
        // The pressures are the preset band().sbp and band().dbp and the blood oxygen below is
        // band().bloodOxygen, all read at the call, not values measured on the wearer as a real
        // band's are.
        int sbp = band().sbp;
        int dbp = band().dbp;
        band().deliver(this, bloodPressureListener, l -> l.onBloodPressureChange(sbp, dbp), band().delayMs, BLOOD_PRESSURE);
    }

    public void stopMeasureBloodPressure() {
        band().cancel(BLOOD_PRESSURE);
    }

    public void startMeasureBloodOxygen() {
        int value = band().bloodOxygen;
        band().deliver(this, bloodOxygenListener, l -> l.onBloodOxygenChange(value), band().delayMs, BLOOD_OXYGEN);
    }

    public void stopMeasureBloodOxygen() {
        band().cancel(BLOOD_OXYGEN);
    }

    // ECG

    /** Streams the band's ECG samples in chunks of 125, then the end of the measurement. */
    public void startECGMeasure() {
        SimulatedBand b = band();
        // The samples are the preset band().ecgSamples wave, not the wearer's signal as a real
        // band records it; with 1500 samples there are 12 chunks, and the end comes at the same
        // time as the last chunk, delayMs * 12 / 5.
        int[] samples = b.ecgSamples;
        int chunks = 0;
        for (int from = 0; from < samples.length; from += 125, chunks++) {
            int[] chunk = Arrays.copyOfRange(samples, from, Math.min(from + 125, samples.length));
            b.deliver(this, ecgListener, l -> l.onECGChange(chunk), b.delayMs * chunks / 5, ECG);
        }
        b.deliver(this, ecgListener, l -> l.onMeasureComplete(), b.delayMs * chunks / 5, ECG);
    }

    public void stopECGMeasure() {
        band().cancel(ECG);
    }

    public void sendECGHeartRate(int heartRate) {
        if (up()) {
            band().ecgHeartRate = heartRate;
        }
    }

    // Alarms and reminders

    public void queryAllAlarmClock(CRPDeviceAlarmClockCallback callback) {
        List<CRPAlarmClockInfo> list = new ArrayList<>(band().alarms);
        answer(callback, c -> c.onAlarmClock(list));
    }

    /** Replaces the slot with the same id, or adds it. */
    public void sendAlarmClock(CRPAlarmClockInfo info) {
        if (!up()) {
            return;
        }
        List<CRPAlarmClockInfo> alarms = band().alarms;
        for (int i = 0; i < alarms.size(); i++) {
            if (alarms.get(i).getId() == info.getId()) {
                alarms.set(i, info);
                return;
            }
        }
        alarms.add(info);
    }

    public void querySedentaryReminder(CRPDeviceSedentaryReminderCallback callback) {
        boolean enable = band().sedentaryReminder;
        answer(callback, c -> c.onSedentaryReminder(enable));
    }

    public void sendSedentaryReminder(boolean enable) {
        if (up()) {
            band().sedentaryReminder = enable;
        }
    }

    public void queryDoNotDistrubTime(CRPDevicePeriodTimeCallback callback) {
        CRPPeriodTimeInfo info = band().doNotDisturbTime;
        answer(callback, c -> c.onPeriodTime(CRPDevicePeriodTimeCallback.DO_NOT_DISTURB, info));
    }

    public void sendDoNotDistrubTime(CRPPeriodTimeInfo info) {
        if (up()) {
            band().doNotDisturbTime = info;
        }
    }

    public void queryPhysiologcalPeriod(CRPDevicePhysiologcalPeriodCallback callback) {
        CRPPhysiologcalPeriodInfo info = band().physiologcalPeriod;
        answer(callback, c -> c.onPhysiologcalPeriod(info));
    }

    public void sendPhysiologcalPeriod(CRPPhysiologcalPeriodInfo info) {
        if (up()) {
            band().physiologcalPeriod = info;
        }
    }

    // Messages and phone controls

    public void sendMessage(String text, int type, int firmwareVersionCode) {
        if (up()) {
            band().message(text, type, firmwareVersionCode);
        }
    }

    public void sendCall0ffHook() {
        if (up()) {
            band().log.add("sendCall0ffHook");
        }
    }

    public void queryOtherMessageState(CRPDeviceOtherMessageCallback callback) {
        boolean enable = band().otherMessage;
        answer(callback, c -> c.onOtherMessage(enable));
    }

    public void sendOtherMessageState(boolean enable) {
        if (up()) {
            band().otherMessage = enable;
        }
    }

    /** The band shows its shutter screen; presses come back through the camera listener. */
    public void switchCameraView() {
        if (up()) {
            band().log.add("switchCameraView");
        }
    }

    public void findDevice() {
        if (up()) {
            band().log.add("findDevice");
        }
    }

    // Watch faces

    public void queryDisplayWatchFace(CRPDeviceDisplayWatchFaceCallback callback) {
        int style = band().displayWatchFace;
        answer(callback, c -> c.onDisplayWatchFace(style));
    }

    public void sendDisplayWatchFace(byte style) {
        if (up()) {
            band().displayWatchFace = style;
        }
    }

    public void querySupportWatchFace(CRPDeviceSupportWatchFaceCallback callback) {
        CRPSupportWatchFaceInfo info = new CRPSupportWatchFaceInfo(band().storeWatchFace, new ArrayList<>(band().supportWatchFaces));
        answer(callback, c -> c.onSupportWatchFace(info));
    }

    public void queryWatchFaceLayout(CRPDeviceWatchFaceLayoutCallback callback) {
        CRPWatchFaceLayoutInfo info = band().watchFaceLayout;
        answer(callback, c -> c.onWatchFaceLayout(info));
    }

    public void sendWatchFaceLayout(CRPWatchFaceLayoutInfo info) {
        if (up()) {
            band().watchFaceLayout = info;
        }
    }

    /** Encodes the picture and sends it to the band (ImageTransfer). */
    public void switchWatchFaceBackground(Bitmap bitmap, CRPWatchFaceTransListener listener) {
        answer(listener, l -> l.onTransProgressStarting());
        new ImageTransfer(listener).transferImage(bitmap);
    }

    /**
     * Sends the face file (WatchFaceTransfer); once the band has it, it shows that face (face 4).
     */
    public void sendWatchFace(CRPCustomizeWatchFaceInfo info, CRPWatchFaceTransListener listener) {
        SimulatedBand b = band();
        WatchFaceTransfer transfer = WatchFaceTransfer.getInstance();
        transfer.setListener(new CRPWatchFaceTransListener() {
            @Override
            public void onTransProgressStarting() {
                listener.onTransProgressStarting();
            }

            @Override
            public void onTransProgressChanged(int progress) {
                listener.onTransProgressChanged(progress);
            }

            @Override
            public void onTransCompleted() {
                b.storeWatchFace = info.getId();
                b.displayWatchFace = 4;
                listener.onTransCompleted();
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        });
        answer(listener, l -> l.onTransProgressStarting());
        transfer.transferFile(info.getFile());
    }

    // Weather

    public void sendTodayWeather(CRPTodayWeatherInfo info) {
        if (up()) {
            band().todayWeather = info;
        }
    }

    public void sendFutureWeather(CRPFutureWeatherInfo info) {
        if (up()) {
            band().futureWeather = info;
        }
    }

    // Firmware

    public void queryFrimwareVersion(CRPDeviceFirmwareVersionCallback callback) {
        String version = band().firmwareVersion;
        answer(callback, c -> c.onDeviceFirmwareVersion(version));
    }

    /** Answers with the firmware offered for type when it differs from version, else "latest". */
    public void checkFirmwareVersion(CRPDeviceNewFirmwareVersionCallback callback, String version, int type) {
        if (!up()) {
            return;
        }
        CRPFirmwareVersionInfo offer = band().checkFirmware(version, type);
        answer(callback, c -> {
            if (offer != null) {
                c.onNewFirmwareVersion(offer);
            } else {
                c.onLatestVersion();
            }
        });
    }

    public void startFirmwareUpgrade(CRPBleFirmwareUpgradeListener listener) {
        band().upgrade(this, listener);
    }

    public void abortFirmwareUpgrade() {
        band().abortUpgrade(this);
    }

    /** The band switches to high-speed upgrade mode, reachable at its DFU address. */
    public void enableHsDfu() {
        if (up()) {
            band().dfuMode = true;
        }
    }

    public void queryHsDfuAddress(CRPDeviceDfuAddressCallback callback) {
        String address = band().dfuAddress;
        answer(callback, c -> c.onAddress(address));
    }

    public void queryDeviceDfuStatus(CRPDeviceDfuStatusCallback callback) {
        boolean dfuMode = band().dfuMode;
        answer(callback, c -> c.onDfuStatus(dfuMode));
    }

    // Settings and device information

    public void sendUserInfo(CRPUserInfo info) {
        if (up()) {
            band().userInfo = info;
        }
    }

    public void sendGoalSteps(int goalSteps) {
        if (up()) {
            band().goalSteps = goalSteps;
        }
    }

    public void sendStepLength(byte stepLength) {
        if (up()) {
            band().stepLength = stepLength;
        }
    }

    public void sendMetricSystem(byte metricSystem) {
        if (up()) {
            band().metricSystem = metricSystem;
        }
    }

    public void sendTimeSystem(byte timeSystem) {
        if (up()) {
            band().timeSystem = timeSystem;
        }
    }

    public void queryTimeSystem(CRPDeviceTimeSystemCallback callback) {
        int timeSystem = band().timeSystem;
        answer(callback, c -> c.onTimeSystem(timeSystem));
    }

    public void sendDeviceLanguage(byte language) {
        if (up()) {
            band().language = language;
        }
    }

    public void queryDeviceLanguage(CRPDeviceLanguageCallback callback) {
        int language = band().language;
        answer(callback, c -> c.onDeviceLanguage(language));
    }

    public void sendDeviceVersion(byte version) {
        if (up()) {
            band().deviceVersion = version;
        }
    }

    public void sendQuickView(boolean enable) {
        if (up()) {
            band().quickView = enable;
        }
    }

    public void queryQuickView(CRPDeviceQuickViewCallback callback) {
        boolean enable = band().quickView;
        answer(callback, c -> c.onQuickView(enable));
    }

    public void sendQuickViewTime(CRPPeriodTimeInfo info) {
        if (up()) {
            band().quickViewTime = info;
        }
    }

    public void queryQuickViewTime(CRPDevicePeriodTimeCallback callback) {
        CRPPeriodTimeInfo info = band().quickViewTime;
        answer(callback, c -> c.onPeriodTime(CRPDevicePeriodTimeCallback.QUICK_VIEW, info));
    }

    public void sendDislpayDeviceFunction(CRPFunctionInfo info) {
        if (up()) {
            band().displayFunction = info;
        }
    }

    public void queryDisplayDeviceFunction(CRPDeviceFunctionCallback callback) {
        CRPFunctionInfo info = band().displayFunction;
        answer(callback, c -> c.onFunction(info));
    }

    public void queryDeviceSupportFunction(CRPDeviceFunctionCallback callback) {
        CRPFunctionInfo info = band().supportFunction;
        answer(callback, c -> c.onFunction(info));
    }

    public void sendGsensorCalibration() {
        if (up()) {
            band().log.add("sendGsensorCalibration");
        }
    }

    public void queryDeviceBattery(CRPDeviceBatteryCallback callback) {
        int battery = band().battery;
        answer(callback, c -> c.onDeviceBattery(battery));
    }
}
