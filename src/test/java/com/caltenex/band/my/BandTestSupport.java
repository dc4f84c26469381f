/*
 * Drives the app under Robolectric for the band tests and keeps suite-wide lists of the activity
 * and service controllers it creates, so end() can tear them down. begin() drops the band link,
 * resets SimulatedBand and the stored address, and binds the FileDownloader service. open(),
 * startAppWithBoundBand() and runStartedServices() create components and then idle the main
 * looper, where band replies are delivered. end() destroys what was recorded and calls begin()
 * again, so each test starts from the same state.
 */
package com.caltenex.band.my;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.caltenex.band.my.api.client.HttpClient;
import com.caltenex.band.my.ble.BandConnectService;
import com.caltenex.band.my.ble.BandConnectionManager;
import com.caltenex.band.my.manager.image.PicassoInitializer;
import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.caltenex.ble.conn.SimulatedBand;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import server.StubServer;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the phone's part in the band tests: starts the services the app asks for, runs the main
 * thread (where the stand-in band answers) and closes what a test opened.
 */
public final class BandTestSupport {

    private static final List<ActivityController<?>> activities = new ArrayList<>();
    private static final List<ServiceController<?>> services = new ArrayList<>();
    /**
     * Static, so Picasso is set up once per JVM even though begin() runs before and after every
     * test.
     */
    private static boolean picassoReady;

    private BandTestSupport() {
    }

    /**
     * A new stand-in band and no band bound. Picasso is set up as the app's start-up service does
     * (that service also loads the band catalogue, which these tests leave out).
     */
    public static void begin() {
        if (!picassoReady) {
            new PicassoInitializer().init(RuntimeEnvironment.getApplication());
            picassoReady = true;
        }
        // The phone's part: FileDownloader's download service can be bound (Robolectric starts no services).
        FileDownloadService downloads = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        // Binding to this component name hands back the created service's binder, so the app's
        // download requests reach a live instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class),
                downloads.onBind(new Intent()));
        // The link is dropped and the looper idled first, so disconnect callbacks finish before
        // SimulatedBand is reset.
        BandConnectionManager.getInstance().disconnect(false);
        idle();
        SimulatedBand.reset();
        BandInfoManager.setBandAddress(null);
        // Drains service starts queued so far, so a request left over from an earlier step does
        // not leak into the test.
        runStartedServices();
    }

    public static <T extends android.app.Activity> ActivityController<T> open(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        activities.add(controller);
        idle();
        return controller;
    }

    /** The next screen the app started of that class, or null. */
    public static Intent nextStarted(Class<?> activity) {
        Intent intent;
        // Each call removes an intent from the queue, so non-matching starts are discarded, not
        // kept for later calls; intents with no component are skipped.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** The process starts with the stand-in band stored as bound by an earlier pairing. */
    public static void startAppWithBoundBand() {
        BandInfoManager.setBandAddress(SimulatedBand.getInstance().macAddress);
        BandInfoManager.setBroadcastName(SimulatedBand.getInstance().name);
        // Re-runs Application.onCreate with the address already stored, which is how the app sees
        // a bound band at launch.
        RuntimeEnvironment.getApplication().onCreate();
        runStartedServices();
    }

    /** Creates and starts the band service the app asked for, as the system does, then idles. */
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Only BandConnectService is created; other queued starts, such as the start-up
            // service, are consumed and dropped.
            if (intent.getComponent().getClassName().equals(BandConnectService.class.getName())) {
                services.add(Robolectric.buildService(BandConnectService.class, intent).create().startCommand(0, 1));
            }
        }
        idle();
    }

    /** Starts the stand-in server on a free port and points the app's requests at it. */
    public static void startServer(StubServer server) throws IOException {
        server.start(0);
        System.setProperty(HttpClient.SERVER_PROPERTY, server.getUrl());
    }

    /** Points the app's requests back to their own hosts and stops the stand-in server. */
    public static void stopServer(StubServer server) {
        System.clearProperty(HttpClient.SERVER_PROPERTY);
        server.stop();
    }

    public static void idle() {
        // Advances the main looper's clock by 100 ms and runs every task due by then, delayed ones
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main thread until the condition holds (work on other threads included), at most 5 s. */
    public static boolean await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Each round idles 100 ms of looper time and, if the condition fails, sleeps 50 ms of real
        // time so other threads can progress: 100 rounds give at most 5 s of sleep.
        for (int i = 0; i < 100; i++) {
            idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Closes the screens and the service, and drops the link. */
    public static void end() {
        for (ActivityController<?> controller : activities) {
            controller.pause().stop().destroy();
        }
        for (ServiceController<?> controller : services) {
            controller.destroy();
        }
        activities.clear();
        services.clear();
        // Brings back the starting state so the next test begins with no link and no stored
        // address.
        begin();
    }
}
