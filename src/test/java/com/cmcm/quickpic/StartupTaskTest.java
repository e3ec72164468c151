/*
 * Drives StartupTask through app restarts and checks the report rows it sends. The status row goes
 * out once on first run. The device info and media scan rows go out only once the first run is two
 * days back. No row is sent again on a later restart. Time is moved by rewriting the saved app
 * start time, not by changing the clock.
 */
package com.cmcm.quickpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;

import com.alensw.PicFoldec.AppTestBase;
import com.alensw.ui.cloud.UploadManager;
import com.cmcm.cloud.config.CloudConfig;
import com.cmcm.cloud.config.UiPreferences;
import com.cmcm.cloud.engine.account.CloudAccountManager;
import com.cmcm.quickpic.prefs.ReportPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.List;
import java.util.Map;

public class StartupTaskTest extends AppTestBase {
    /**
     * Pushing the saved first-run time back this far makes the day-based reports due at the next
     * start.
     */
    private static final long TWO_DAYS = 2 * AlarmManager.INTERVAL_DAY;

    @Test
    public void firstStartRecordsFirstRunSetsAlarmAndSendsStatusRowOnce() throws Exception {
        // boot already ran the start-up once, so the first-run time is set before the test body
        // runs.
        long firstRun = ReportPrefs.getInstance().getAppStartTime();
        assertTrue(firstRun > 0);
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        // With nothing set, the statuses are main 2, cloud 1, network 1 and push 1, and process is
        // 1 because the test runs in the UI process. Exactly one status row exists.
        assertEquals(List.of(Map.of("main_status", "2", "cloud_status", "1", "network_status", "1",
                "push_status", "1", "process", "1")), rows("cmqp_app_state"));

        // The restart keeps the saved start time and sends no second status row.
        restartApp();
        assertEquals(firstRun, ReportPrefs.getInstance().getAppStartTime());
        assertEquals(1, rows("cmqp_app_state").size());
    }

    @Test
    public void deviceInfoIsSentOnceADayAfterFirstRun() throws Exception {
        // This is set before restartApp because boot's start-up already ran with the current time
        // as first run.
        ReportPrefs.getInstance().setAppStartTime(System.currentTimeMillis() - TWO_DAYS);
        ReportPrefs.getInstance().setCameraRulePath("/sdcard/DCIM/Camera");
        restartApp();

        List<Map<String, String>> rows = rows("cmqp_device_info");
        assertEquals(1, rows.size());
        String deviceInfo = rows.get(0).get("device_info");
        // device_info joins Build fields as NAME:value pairs with '_' between them, starting with
        // BOARD and BOOTLOADER and ending with USER and RELEASE.
        assertTrue(deviceInfo, deviceInfo.startsWith("BOARD:" + Build.BOARD + "_BOOTLOADER:" + Build.BOOTLOADER));
        assertTrue(deviceInfo, deviceInfo.endsWith("_USER:" + Build.USER + "_RELEASE:" + Build.VERSION.RELEASE));
        assertEquals("/sdcard/DCIM/Camera", rows.get(0).get("camera_path"));
        assertTrue(ReportPrefs.getInstance().isCameraInfoReported());

        // A second restart adds no device info row.
        restartApp();
        assertEquals(1, rows("cmqp_device_info").size());
    }

    @Test
    public void mediaScanSendsOneRowPerImageFolderOnceAWeek() throws Exception {
        // Camera holds two images, one of them a .PNG that the case-insensitive pattern accepts,
        // plus a text file. Notes holds only text, so it gets no row.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        File notes = new File(Environment.getExternalStorageDirectory(), "Notes");
        assertTrue(camera.mkdirs() && notes.mkdirs());
        for (File file : new File[]{new File(camera, "a.jpg"), new File(camera, "b.PNG"),
                new File(camera, "c.txt"), new File(notes, "d.txt")}) {
            assertTrue(file.createNewFile());
        }
        ReportPrefs.getInstance().setAppStartTime(System.currentTimeMillis() - TWO_DAYS);
        restartApp();

        // pic_count is 2 because the text file is not counted, and the path is the folder's full
        // path.
        assertEquals(List.of(Map.of("dir_name", "Camera", "path", camera.getPath(), "pic_count", "2")),
                rows("cmqp_media_scan"));
        // The scan time is saved, and the restart below sends no second scan row.
        assertTrue(ReportPrefs.getInstance().getLastMediaScanReportedTime() > 0);

        restartApp();
        assertEquals(1, rows("cmqp_media_scan").size());
    }

    @Test
    public void statusRowFollowsItsSources() {
        // Each source is moved off its default: an upload running, logged in, Wi-Fi connected and
        // home cloud space hidden. The row then reads 3, 2, 2, 2.
        UploadManager.getInstance().setUploadingCount(1);
        CloudAccountManager.getInstance().setLoggedIn(true);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));
        UiPreferences.getInstance().setHomeCloudSpaceShow(false);
        // The task runs directly on the test thread, with a fresh StartupTask, not through the
        // app's start-up.
        new ConfigSyncTask(new StartupTask()).run();
        assertEquals("cmqp_app_state main_status=3&cloud_status=2&network_status=2&push_status=2&process=1",
                lastRow());

        // With cloud space inactive and the main-enter setting shown, main_status drops to 1 and
        // push_status to 1, while cloud and network stay at 2.
        CloudConfig.getInstance().getCloudSpaceConfig().setActive(false);
        UiPreferences.getInstance().setCloudGalleryMainEnterSettingShow(true);
        new ConfigSyncTask(new StartupTask()).run();
        assertEquals("cmqp_app_state main_status=1&cloud_status=2&network_status=2&push_status=1&process=1",
                lastRow());
    }
}
