/*
 * Stand-in for the wristband behind the band's SDK (no Bluetooth). One simulated band: it
 * advertises, accepts one connection, keeps what the app sends, answers queries from that state,
 * holds its own activity and health records and reports them through the listeners the app
 * registered. Runs and tests set its public fields and fire band-side events with the press and
 * request methods. Every callback is posted to the main looper.
 */
package com.caltenex.ble.conn;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.caltenex.ble.conn.bean.CRPAlarmClockInfo;
import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;
import com.caltenex.ble.conn.bean.CRPFunctionInfo;
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo;
import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPMovementHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPPeriodTimeInfo;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.caltenex.ble.conn.bean.CRPScanDevice;
import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.conn.bean.CRPStepInfo;
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo;
import com.caltenex.ble.conn.bean.CRPUserInfo;
import com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo;
import com.caltenex.ble.conn.callback.CRPScanCallback;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.caltenex.ble.conn.listener.CRPBleFirmwareUpgradeListener;
import com.caltenex.ble.conn.listener.CRPPhoneOperationListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimulatedBand {

    private static SimulatedBand instance = new SimulatedBand();

    // Advertising and link
    public String name = "iTouch\u00A0Fuse";
    public String macAddress = "D4:7C:21:0A:5B:01";
    public int rssi = -58;
    public boolean advertising = true;
    public boolean connectable = true;
    /** Delay of measurement results and of each progress step. */
    public long delayMs = 500;

    // What the app sends (answered on query)
    public CRPUserInfo userInfo;
    public int goalSteps = 8000;
    public int stepLength = 70;
    public int metricSystem;
    public int timeSystem = 1;
    public int language;
    public int deviceVersion;
    public long bandTime;
    public boolean quickView = true;
    public CRPPeriodTimeInfo quickViewTime = new CRPPeriodTimeInfo(8, 0, 22, 0);
    public CRPPeriodTimeInfo doNotDisturbTime = new CRPPeriodTimeInfo(22, 0, 7, 0);
    public boolean sedentaryReminder;
    public boolean otherMessage;
    public CRPFunctionInfo displayFunction = new CRPFunctionInfo(Arrays.asList(1, 2, 3, 4, 5, 6));
    public CRPFunctionInfo supportFunction = new CRPFunctionInfo(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8));
    public CRPPhysiologcalPeriodInfo physiologcalPeriod = new CRPPhysiologcalPeriodInfo();
    public List<CRPAlarmClockInfo> alarms = new ArrayList<>(Arrays.asList(
            new CRPAlarmClockInfo(0, 7, 0, 0x1F, false),
            new CRPAlarmClockInfo(1, 8, 30, 0x60, false),
            new CRPAlarmClockInfo(2, 12, 0, 0, false)));
    public int displayWatchFace = 1;
    /** Id of the face installed from the store, shown as face 4; 0 = none. */
    public int storeWatchFace;
    public List<Integer> supportWatchFaces = new ArrayList<>(Arrays.asList(1, 2, 3));
    public CRPWatchFaceLayoutInfo watchFaceLayout = new CRPWatchFaceLayoutInfo();
    /** Timed heart-rate interval; 0 = off. */
    public int timingHeartRate;
    public boolean timingHeartRateSupported = true;
    public CRPTodayWeatherInfo todayWeather;
    public CRPFutureWeatherInfo futureWeather;
    public int ecgHeartRate;
    public final List<Message> messages = new ArrayList<>();
    /** Commands without a value: "syncTime", "sendCall0ffHook", "findDevice", "switchCameraView", ... */
    public final List<String> log = new ArrayList<>();
    /** Transferred files by command code (0x74 face file, 0x75 background picture). */
    public final Map<Integer, byte[]> received = new HashMap<>();

    // Device state
    public int battery = 80;
    public String firmwareVersion = "1.0.0";
    /** Newer firmware offered by checkFirmwareVersion, by the check's type argument. */
    public final Map<Integer, CRPFirmwareVersionInfo> firmwareOffers = new HashMap<>();
    /** Non-zero: the OTA upgrade fails with this code half-way. */
    public int upgradeErrorCode;
    public boolean dfuMode;
    public String dfuAddress = "D4:7C:21:0A:5B:02";

    // Records of the band
    public CRPStepInfo steps = new CRPStepInfo(5230, 3600, 180);
    public final Map<Integer, CRPStepInfo> pastSteps = new HashMap<>();
    public CRPSleepInfo sleep = new CRPSleepInfo(130, 290, 20, Arrays.asList(
            new CRPSleepInfo.DetailBean(CRPSleepInfo.SLEEP_STATE_LIGHT, 23 * 60, 60),
            new CRPSleepInfo.DetailBean(CRPSleepInfo.SLEEP_STATE_RESTFUL, 60, 190),
            new CRPSleepInfo.DetailBean(CRPSleepInfo.SLEEP_STATE_SOBER, 190, 210),
            new CRPSleepInfo.DetailBean(CRPSleepInfo.SLEEP_STATE_LIGHT, 210, 400)));
    public final Map<Integer, CRPSleepInfo> pastSleeps = new HashMap<>();
    public CRPHeartRateInfo lastDynamicHeartRate;
    public CRPHeartRateInfo todayHeartRate = series(0, CRPHeartRateInfo.HEART_RATE_24_HOURS);
    public CRPHeartRateInfo pastHeartRate = series(1, CRPHeartRateInfo.HEART_RATE_24_HOURS);
    public List<CRPMovementHeartRateInfo> movementHeartRates = new ArrayList<>();
    public int onceHeartRate = 72;
    public List<Integer> dynamicHeartRates = Arrays.asList(88, 92, 95, 97, 96);
    public int sbp = 118;
    public int dbp = 76;
    public int bloodOxygen = 98;
    public int[] ecgSamples = ecgWave(1500);

    {
        pastSteps.put(1, new CRPStepInfo(7400, 5100, 250));
        pastSteps.put(2, new CRPStepInfo(10200, 7000, 340));
        pastSleeps.put(3, sleep);
        pastSleeps.put(4, sleep);
    }

    CRPBleConnection link;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, ByteArrayOutputStream> incoming = new HashMap<>();
    private CRPFirmwareVersionInfo checkedOffer;
    private CRPBleFirmwareUpgradeListener upgradeListener;

    public static SimulatedBand getInstance() {
        return instance;
    }

    /**
     * Forgets every state: a new band with the defaults, not connected.
     */
    public static void reset() {
        instance.handler.removeCallbacksAndMessages(null);
        instance = new SimulatedBand();
    }

    /** One message the app pushed (type 0 = incoming call). */
    public static class Message {
        public final String text;
        public final int type;
        public final int firmwareVersionCode;

        Message(String text, int type, int firmwareVersionCode) {
            this.text = text;
            this.type = type;
            this.firmwareVersionCode = firmwareVersionCode;
        }
    }

    public boolean isConnected() {
        return link != null;
    }

    // Band-side events (test and run triggers)

    public void pressShutter() {
        deliver(link, link == null ? null : link.cameraListener, l -> l.onTakePhoto());
    }

    public void pressFindPhone() {
        deliver(link, link == null ? null : link.findPhoneListener, l -> l.onFindPhone());
    }

    /** type: a CRPPhoneOperationListener constant (reject call, music play/pause, previous, next). */
    public void pressPhoneOperation(int type) {
        deliver(link, link == null ? null : link.phoneListener, l -> l.onOperationChange(type));
    }

    public void pressRejectCall() {
        pressPhoneOperation(CRPPhoneOperationListener.REJECT_INCOMING);
    }

    public void requestWeather() {
        deliver(link, link == null ? null : link.weatherListener, l -> l.onUpdateWeather());
    }

    /** The wearer walks: today's steps change and are reported at once. */
    public void walk(CRPStepInfo today) {
        steps = today;
        deliver(link, link == null ? null : link.stepListener, l -> l.onStepChange(today));
    }

    /** The link is lost (band out of range); the app sees a disconnect. */
    public void dropLink() {
        if (link != null) {
            close(link, true);
        }
    }

    // Used by the SDK stand-in

    interface Call<T> {
        void to(T target);
    }

    <T> void deliver(CRPBleConnection c, T target, Call<T> call) {
        deliver(c, target, call, 0, null);
    }

    /**
     * Posts the call when c is the live link, and runs it only if c is still the link then.
     */
    <T> void deliver(CRPBleConnection c, T target, Call<T> call, long delay, Object token) {
        if (target == null || c == null || link != c) {
            return;
        }
        handler.postAtTime(() -> {
            if (link == c) {
                call.to(target);
            }
        }, token, SystemClock.uptimeMillis() + delay);
    }

    void cancel(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    /** Reports this band (when advertising) at once, and the end of the scan after periodMs. */
    public void scan(CRPScanCallback callback, long periodMs) {
        List<CRPScanDevice> found = new ArrayList<>();
        if (advertising) {
            CRPScanDevice device = new CRPScanDevice(name, macAddress, rssi);
            found.add(device);
            handler.postAtTime(() -> callback.onScanning(device), callback, SystemClock.uptimeMillis());
        }
        handler.postAtTime(() -> callback.onScanComplete(found), callback, SystemClock.uptimeMillis() + periodMs);
    }

    /**
     * Reports connecting, then connected when the band is connectable at that address. Otherwise
     * the connection stays connecting, as a real link attempt does until the app gives up.
     */
    void connect(CRPBleConnection c) {
        state(c, CRPBleConnectionStateListener.STATE_CONNECTING);
        handler.post(() -> {
            if (c.closed || !connectable || !macAddress.equalsIgnoreCase(c.device.getMacAddress())) {
                return;
            }
            if (link != null) {
                close(link, true);
            }
            link = c;
            log.add("connected");
            CRPBleConnectionStateListener l = c.stateListener;
            if (l != null) {
                l.onConnectionStateChange(CRPBleConnectionStateListener.STATE_CONNECTED);
            }
        });
    }

    /**
     * Ends c; its state listener hears disconnected when notify is set.
     */
    void close(CRPBleConnection c, boolean notify) {
        c.closed = true;
        if (link == c) {
            link = null;
        }
        if (notify) {
            state(c, CRPBleConnectionStateListener.STATE_DISCONNECTED);
        }
    }

    private void state(CRPBleConnection c, int state) {
        handler.post(() -> {
            CRPBleConnectionStateListener l = c.stateListener;
            if (l != null) {
                l.onConnectionStateChange(state);
            }
        });
    }

    CRPFirmwareVersionInfo checkFirmware(String version, int type) {
        CRPFirmwareVersionInfo offer = firmwareOffers.get(type);
        checkedOffer = offer != null && !offer.getVersion().equals(version) ? offer : null;
        return checkedOffer;
    }

    /**
     * OTA upgrade to the firmware of the last check: download, progress to 100 (or the error
     * code half-way), completed; the band then reports the new version.
     */
    void upgrade(CRPBleConnection c, CRPBleFirmwareUpgradeListener l) {
        upgradeListener = l;
        CRPFirmwareVersionInfo offer = checkedOffer;
        if (offer == null) {
            deliver(c, l, u -> u.onError(1, "no new firmware"));
            return;
        }
        deliver(c, l, u -> u.onFirmwareDownloadStarting(), 0, l);
        deliver(c, l, u -> u.onFirmwareDownloadComplete(), delayMs, l);
        deliver(c, l, u -> u.onUpgradeProgressStarting(), delayMs, l);
        for (int p = 10; p <= 100; p += 10) {
            int progress = p;
            if (upgradeErrorCode != 0 && p > 50) {
                int code = upgradeErrorCode;
                deliver(c, l, u -> u.onError(code, "upgrade failed"), delayMs * p / 10, l);
                return;
            }
            deliver(c, l, u -> u.onUpgradeProgressChanged(progress, progress), delayMs * p / 10, l);
        }
        deliver(c, l, u -> {
            firmwareVersion = offer.getVersion();
            checkedOffer = null;
            u.onUpgradeCompleted();
        }, delayMs * 11, l);
    }

    void abortUpgrade(CRPBleConnection c) {
        CRPBleFirmwareUpgradeListener l = upgradeListener;
        if (l != null && handler.hasMessages(0, l)) {
            cancel(l);
            deliver(c, l, u -> u.onUpgradeAborted());
        }
    }

    /**
     * Restore of a band in upgrade mode at address: progress to 100, completed; the band leaves
     * upgrade mode with the offered firmware (if any). Any other address fails.
     */
    public void restore(String address, CRPBleFirmwareUpgradeListener l, Object token) {
        if (!dfuMode || address == null || !address.equalsIgnoreCase(dfuAddress)) {
            handler.post(() -> l.onError(2, "no band in upgrade mode at " + address));
            return;
        }
        long now = SystemClock.uptimeMillis();
        handler.postAtTime(() -> l.onUpgradeProgressStarting(), token, now);
        for (int p = 10; p <= 100; p += 10) {
            int progress = p;
            handler.postAtTime(() -> l.onUpgradeProgressChanged(progress, progress), token, now + delayMs * p / 10);
        }
        handler.postAtTime(() -> {
            dfuMode = false;
            CRPFirmwareVersionInfo offer = firmwareOffers.get(0);
            if (offer != null) {
                firmwareVersion = offer.getVersion();
            }
            l.onUpgradeCompleted();
        }, token, now + delayMs * 11);
    }

    /** Cancels a running restore (only one that is still running reports aborted). */
    public void abortRestore(CRPBleFirmwareUpgradeListener l, Object token) {
        if (handler.hasMessages(0, token)) {
            handler.removeCallbacksAndMessages(token);
            handler.post(() -> l.onUpgradeAborted());
        }
    }

    public void stopScan(CRPScanCallback callback) {
        handler.removeCallbacksAndMessages(callback);
    }

    /**
     * One packet of a file transfer under command; the last one completes the file. Refused (false)
     * while no connection is up.
     */
    public boolean receivePacket(int command, byte[] packet, boolean last) {
        if (link == null) {
            incoming.remove(command);
            return false;
        }
        ByteArrayOutputStream file = incoming.get(command);
        if (file == null) {
            file = new ByteArrayOutputStream();
            incoming.put(command, file);
        }
        file.write(packet, 0, packet.length);
        if (last) {
            received.put(command, incoming.remove(command).toByteArray());
        }
        return true;
    }

    void message(String text, int type, int firmwareVersionCode) {
        messages.add(new Message(text, type, firmwareVersionCode));
    }

    /** A day of samples every 5 minutes, daysAgo days back. */
    private static CRPHeartRateInfo series(int daysAgo, int type) {
        long day = System.currentTimeMillis() - daysAgo * 86400000L;
        day -= (day + java.util.TimeZone.getDefault().getOffset(day)) % 86400000L;
        List<Integer> data = new ArrayList<>();
        for (int i = 0; i < 288; i++) {
            data.add(i < 84 ? 58 + i % 5 : 70 + (i * 7) % 25);
        }
        return new CRPHeartRateInfo(day, Collections.unmodifiableList(data), 5, type);
    }

    /** A plain wave: one beat every 125 samples. */
    private static int[] ecgWave(int count) {
        int[] wave = new int[count];
        for (int i = 0; i < count; i++) {
            int phase = i % 125;
            wave[i] = phase == 10 ? 900 : phase == 11 ? -200 : phase > 40 && phase < 55 ? 150 : 0;
        }
        return wave;
    }
}
