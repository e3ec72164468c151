package com.alensw.PicFoldec;

import com.alensw.ui.cloud.UploadManager;
import com.cmcm.cloud.config.CloudConfig;
import com.cmcm.cloud.config.CloudConfigUpdater;
import com.cmcm.cloud.config.CloudPreferences;
import com.cmcm.cloud.config.CloudSettings;
import com.cmcm.cloud.config.UiPreferences;
import com.cmcm.cloud.engine.account.CloudAccountManager;
import com.cmcm.common.kinfoc.KInfocClient;
import com.cmcm.common.kinfoc.KInfocReportHandler;
import com.cmcm.quickpic.StartupTask;
import com.cmcm.quickpic.prefs.ReportPrefs;
import com.cmcm.quickpic.report.ReportScheduler;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Boots QuickApp as Robolectric does, waits for its start-up threads, reads the report rows that
 * the report handler logs, and after each test clears the process-wide singletons so that the
 * next test starts as a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected QuickApp app;

    @Before
    public void boot() throws Exception {
        app = (QuickApp) RuntimeEnvironment.getApplication();
        awaitStartup();
    }

    @After
    public void endProcess() throws Exception {
        awaitStartup();
        CloudConfigUpdater.getInstance().stopUpdates();
        ReportScheduler scheduler = (ReportScheduler) field(ReportScheduler.class, "instance").get(null);
        if (scheduler != null) {
            ((Timer) field(ReportScheduler.class, "timer").get(scheduler)).cancel();
        }
        UploadManager.getInstance().setUploadingCount(0);
        CloudAccountManager.getInstance().setLoggedIn(false);
        for (Class<?> type : new Class<?>[]{CloudConfig.class, CloudConfigUpdater.class, CloudPreferences.class,
                CloudSettings.class, UiPreferences.class, ReportPrefs.class, ReportScheduler.class,
                KInfocClient.class, FirebaseRemoteConfig.class}) {
            field(type, "instance").set(null, null);
        }
        field(StartupTask.class, "initialized").set(null, false);
    }

    /** Starts the app again as a new process over the same files. */
    protected void restartApp() throws Exception {
        endProcess();
        app.onCreate();
        awaitStartup();
    }

    /** Waits for the threads that the start-up runs (default names "Thread-N"), then idles the main looper. */
    public static void awaitStartup() throws InterruptedException {
        boolean running = true;
        while (running) {
            running = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread != Thread.currentThread() && thread.getName().startsWith("Thread-") && thread.isAlive()) {
                    thread.join();
                    running = true;
                }
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The last row handed to the report handler: "table field=value&...". */
    protected static String lastRow() {
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(KInfocReportHandler.TAG);
        return items.isEmpty() ? null : items.get(items.size() - 1).msg;
    }

    /** The rows of a table handed to the report handler, each field by name in the order sent. */
    protected static List<Map<String, String>> rows(String table) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(KInfocReportHandler.TAG)) {
            if (item.msg.startsWith(table + " ")) {
                Map<String, String> row = new LinkedHashMap<>();
                for (String pair : item.msg.substring(table.length() + 1).split("&")) {
                    int split = pair.indexOf('=');
                    row.put(pair.substring(0, split), pair.substring(split + 1));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    protected static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
