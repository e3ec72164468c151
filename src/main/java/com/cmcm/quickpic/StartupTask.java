/*
 * Runs the app's startup reporting work in a fixed order: it flushes stored stats, starts the
 * reporting client and the ReportScheduler timer once per process, records the first-run time,
 * then decides which delayed reports are due. Each due report goes to its own new thread
 * (ActiveReportTask, MediaScanInfoTask, ConfigSyncTask), and each of those tasks is created with
 * this instance. The package-private final methods gather device, folder and status values for
 * reports. Due times are kept in ReportPrefs and UiPreferences, and each one is written on the
 * calling thread before its worker starts.
 */
package com.cmcm.quickpic;

import android.app.AlarmManager;
import android.os.Build;

import com.alensw.PicFoldec.QuickApp;
import com.alensw.model.FolderInfo;
import com.alensw.net.NetworkUtil;
import com.alensw.prefs.QSharedPreferences;
import com.alensw.ui.cloud.UploadManager;
import com.cmcm.cloud.config.UiPreferences;
import com.cmcm.cloud.core.util.log.CloudLog;
import com.cmcm.cloud.core.util.log.LogModule;
import com.cmcm.cloud.engine.account.CloudAccountManager;
import com.cmcm.cloud.engine.feature.space.SpaceBarConfig;
import com.cmcm.common.kinfoc.KInfocClient;
import com.cmcm.common.kinfoc.KInfocReportHandler;
import com.cmcm.quickpic.prefs.ReportPrefs;
import com.cmcm.quickpic.report.DeviceInfoReporter;
import com.cmcm.quickpic.report.MediaScanReport;
import com.cmcm.quickpic.report.ReportScheduler;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class StartupTask implements Runnable {

    /**
     * Minimum gap between media scan reports, 604,800,000 ms.
     */
    private static final long ONE_WEEK_MILLIS = TimeUnit.DAYS.toMillis(7);

    /**
     * Process-wide guard so the reporting client is started and the scheduler created only the
     * first time run() reaches initReporting().
     */
    private static boolean initialized = false;

    @Override
    public void run() {
        flushStats();
        initReporting();
        // recordFirstRun must come before the two checks below, which measure from the first-run
        // time; on the very first launch it stores now, so both gaps are 0 and neither report
        // fires.
        recordFirstRun();
        reportActiveIfDue();
        reportMediaScanIfDue();

        syncConfigIfDue();
    }

    /**
     * Starts a config sync at most once per day. The timestamp is saved before the thread starts,
     * so a sync that fails still waits a full day. Example: last sync at 10:00 yesterday and now
     * 09:59 today is one minute short, so nothing runs.
     */
    private void syncConfigIfDue() {
        long lastReportTime = UiPreferences.getInstance().getReportCloudSpaceUsageTime();
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastReportTime >= AlarmManager.INTERVAL_DAY) {
            UiPreferences.getInstance().setReportCloudSpaceUsageTime(currentTime);
            Thread configTask = new Thread(new ConfigSyncTask(this));
            configTask.start();
        }
    }

    private void flushStats() {
        QSharedPreferences.getInstance().flush();
    }

    /**
     * If KInfocClient.getInstance returns null, the handler is skipped but the flag is still set,
     * so the client is not retried in this process. ReportScheduler.getInstance() is called for
     * its side effect: building the singleton schedules its repeating timer.
     */
    private void initReporting() {
        if (!initialized) {
            KInfocClient client = KInfocClient.getInstance(QuickApp.getApp(), true);
            if (client != null) {
                client.setReportHandler(new KInfocReportHandler());
                client.start();
            }

            ReportScheduler.getInstance();
            initialized = true;
        }
    }

    private void recordFirstRun() {
        // A value of 0 or less means no first-run time was stored (ReportPrefs returns 0 when
        // unset), so only the first launch writes it.
        if (ReportPrefs.getInstance().getAppStartTime() <= 0) {
            ReportPrefs.getInstance().setAppStartTime(System.currentTimeMillis());
        }
    }

    /**
     * Fires once the app is at least a day past its first run and the camera info flag is still
     * false. This method never sets that flag, so the thread is started on every such startup
     * until something else sets it.
     */
    private void reportActiveIfDue() {
        long firstRunTime = ReportPrefs.getInstance().getAppStartTime();
        long currentTime = System.currentTimeMillis();

        if (currentTime - firstRunTime >= TimeUnit.DAYS.toMillis(1)
                && !ReportPrefs.getInstance().isCameraInfoReported()) {
            Thread task = new Thread(new ActiveReportTask(this));
            task.start();
        }
    }

    private void reportMediaScanIfDue() {
        long firstRunTime = ReportPrefs.getInstance().getAppStartTime();
        long currentTime = System.currentTimeMillis();

        // Math.abs makes a first-run time ahead of the clock count by its distance too. The
        // last-scan default of -1 makes the first check pass, and the new time is stored before
        // the thread starts. Example: with the last report at day 0, a run at day 6 is skipped and
        // a run at day 7 sends.
        if (Math.abs(currentTime - firstRunTime) >= AlarmManager.INTERVAL_DAY) {//超过24小时
            long lastScanTime = ReportPrefs.getInstance().getLastMediaScanReportedTime();
            final long now = System.currentTimeMillis();
            if (now - lastScanTime < ONE_WEEK_MILLIS) {
                CloudLog.debug(LogModule.alone, "checkToReportMediaScanInfo within one week");
            } else {
                ReportPrefs.getInstance().setLastMediaScanReportedTime(now);
                Thread task = new Thread(new MediaScanInfoTask(this));
                task.start();
            }
        }
    }

    /**
     * Sends one MediaScanReport row per stored folder, keyed by folder path. The count is cast to
     * short, so counts above 32767 wrap (40000 becomes -25536). Any exception, such as a null
     * entry, ends the loop, and later folders are not sent.
     */
    final void reportFolderCounts() {
        try {
            HashMap<String, FolderInfo> folders = QuickApp.folderStore.getFolders();
            for (String key : folders.keySet()) {
                FolderInfo item = folders.get(key);
                MediaScanReport.report(item.name, key, (short) item.count);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the Build summary together with the stored camera rule path, which is an empty string
     * when unset; any exception is swallowed.
     */
    final void reportDeviceInfo() {
        try {
            String cameraRulePath = ReportPrefs.getInstance().getCameraRulePath();
            String deviceInfo = buildDeviceInfo();

            DeviceInfoReporter.report(deviceInfo, cameraRulePath);
        } catch (Exception ignored) {
        }
    }

    /**
     * Joins Android Build fields as NAME:value pairs separated by underscores. Values may contain
     * underscores themselves, and TIME is the build time in milliseconds written as a decimal.
     */
    private static String buildDeviceInfo() {
        StringBuilder buffer = new StringBuilder();

        buffer.append("BOARD:").append(Build.BOARD)
                .append("_BOOTLOADER:").append(Build.BOOTLOADER)
                .append("_BRAND:").append(Build.BRAND)
                .append("_DEVICE:").append(Build.DEVICE)
                .append("_DISPLAY:").append(Build.DISPLAY)
                .append("_FINGERPRINT:").append(Build.FINGERPRINT)
                .append("_HARDWARE:").append(Build.HARDWARE)
                .append("_HOST:").append(Build.HOST)
                .append("_ID:").append(Build.ID)
                .append("_MANUFACTURER:").append(Build.MANUFACTURER)
                .append("_MODEL:").append(Build.MODEL)
                .append("_PRODUCT:").append(Build.PRODUCT)
                .append("_SERIAL:").append(Build.SERIAL)
                .append("_TAGS:").append(Build.TAGS)
                .append("_TIME:").append(Build.TIME)
                .append("_TYPE:").append(Build.TYPE)
                .append("_UNKNOWN:").append(Build.UNKNOWN)
                .append("_USER:").append(Build.USER)
                .append("_RELEASE:").append(Build.VERSION.RELEASE);
        return buffer.toString();
    }

    /**
     * 1 when the space bar is hidden, 2 when it is shown with no uploads running, 3 when it is
     * shown and at least one upload is running.
     */
    final byte getMainStatus() {
        boolean isUploading = UploadManager.getInstance().getUploadingCount() > 0;
        boolean isSpaceAvailable = SpaceBarConfig.getInstance().isShowSpaceBar();

        return (byte) (isSpaceAvailable ? (isUploading ? 3 : 2) : 1);
    }

    /**
     * 2 when a cloud account is logged in, else 1.
     */
    final byte getCloudStatus() {
        boolean isLogin = CloudAccountManager.getInstance().isLoggedIn();
        return (byte) (isLogin ? 2 : 1);
    }

    /**
     * 2 on Wi-Fi, else 1.
     */
    final byte getNetworkStatus() {
        boolean isWiFi = NetworkUtil.isWifi(QuickApp.getContext());
        return (byte) (isWiFi ? 2 : 1);
    }

    /**
     * Reads the home cloud space flag when the space bar is shown, otherwise the gallery-entry
     * setting flag; returns 1 when the chosen flag is true, else 2.
     */
    final byte getPushStatus() {
        boolean isShowSpaceBar = SpaceBarConfig.getInstance().isShowSpaceBar();

        boolean isSpaceBarReverse = isShowSpaceBar
                ? UiPreferences.getInstance().isHomeCloudSpaceShow()
                : UiPreferences.getInstance().isCloudGalleryMainEnterSettingShow();
        return (byte) (isSpaceBarReverse ? 1 : 2);
    }

}
