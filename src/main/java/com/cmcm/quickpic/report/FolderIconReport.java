/*
 * Sends folder icon rows to the cmqp_app_img_path table, throttled to once per 24 hours for each
 * source and path pair using the default SharedPreferences. Only sources 1 and 2 are accepted.
 * reportFolderIcon sends a match with the app name. reportFolderIconVersion sends a non-match with
 * "version=" and the backup config version in the app field.
 */
package com.cmcm.quickpic.report;

import android.preference.PreferenceManager;

import com.alensw.PicFoldec.QuickApp;
import com.alensw.ui.backup.data.config.BackupConfig;
import com.cmcm.cloud.core.report.BaseReport;
import com.cmcm.cloud.core.util.log.CloudLog;
import com.cmcm.cloud.core.util.log.LogModule;

import java.util.concurrent.TimeUnit;

public class FolderIconReport extends BaseReport {

    private static final long REPORT_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(24);

    private static final int[] VALID_SOURCES = new int[]{1, 2};

    private boolean isMatch;
    private boolean isInstalled;
    private byte page;
    private String apkName;
    private String path;

    private FolderIconReport() {
        setTableName("cmqp_app_img_path");
    }

    public static void reportFolderIcon(String path, String apkName, boolean isInstalled, int source) {
        reportFolderIconDetail(path, apkName, true, isInstalled, source);
    }

    /**
     * An unset time reads as -1, so the elapsed time is huge and the first report goes out;
     * Math.abs also counts a stored time in the future by its distance. The new time is committed
     * only after send() returns, so a send that throws leaves the old time in place.
     */
    private static void reportFolderIconDetail(String path, String apkName, boolean isMatch, boolean isInstalled, int page) {
        if (!isValidSource(page)) {
            CloudLog.debug(LogModule.alone, "InfocFolderAppIcon, not valid source " + page);
            return;
        }

        final String intervalKey = buildIntervalKey(path, page);
        long lastSendTime = PreferenceManager.getDefaultSharedPreferences(QuickApp.getContext()).getLong(intervalKey, -1);
        final long elapsed = Math.abs(System.currentTimeMillis() - lastSendTime);
        if (elapsed < REPORT_INTERVAL_MILLIS) {
            CloudLog.debug(LogModule.alone, "InfocFolderAppIcon within interval, " + elapsed);
            return;
        }

        FolderIconReport report = new FolderIconReport();
        report.path = path;
        report.apkName = apkName;
        report.isMatch = isMatch;
        report.isInstalled = isInstalled;
        report.page = (byte) page;
        report.send();

        PreferenceManager.getDefaultSharedPreferences(QuickApp.getContext()).edit()
                .putLong(intervalKey, System.currentTimeMillis()).commit();
    }

    private static boolean isValidSource(int source) {
        boolean matched = false;
        for (int i = 0; i < VALID_SOURCES.length; i++) {
            final int value = VALID_SOURCES[i];
            if (value == source) {
                matched = true;
                break;
            }
        }
        return matched;
    }

    public static void reportFolderIconVersion(String path, int source) {
        reportFolderIconDetail(path, "version=" + BackupConfig.getInstance().getVersion(), false, false, source);
    }

    /**
     * Example: page 2 and path /sdcard/DCIM give
     * report.InfocFolderAppIcon.lastTime_2_/sdcard/DCIM.
     */
    private static String buildIntervalKey(String path, int page) {
        return String.format("report.InfocFolderAppIcon.lastTime_%d_%s", page, path);
    }

    /**
     * Copies the fields into columns; the booleans become 1 or 0 and the page is sent as a byte.
     */
    @Override
    protected void fillData() {
        set("apk", apkName);
        set("path", path);
        set("is_match", isMatch ? 1 : 0);
        set("is_install", isInstalled ? 1 : 0);
        set("page", page);
    }

    @Override
    public void send() {
        super.send();
    }
}
