/*
 * Sends one cmqp_media_scan row per folder with its name, path and picture count.
 */
package com.cmcm.quickpic.report;

import android.text.TextUtils;

import com.alensw.ui.cloud.PathHelper;
import com.cmcm.cloud.core.report.BaseReport;
import com.cmcm.cloud.core.util.log.CloudLog;
import com.cmcm.cloud.core.util.log.LogModule;

public class MediaScanReport extends BaseReport {

    private MediaScanReport() {
        setTableName("cmqp_media_scan");
    }

    /**
     * Drops the report with a warning when the name or path is null or empty. The path is
     * normalized first and then limited to 128 characters, and the name to 50, so the path limit
     * applies to the normalized form.
     */
    public static void report(String dirName, String dirPath, short picCount) {
        if (TextUtils.isEmpty(dirName) || TextUtils.isEmpty(dirPath)) {
            CloudLog.warn(LogModule.alone, "InfocMediaScan dirName " + dirName + ", path=" + dirPath);
            return;
        }

        MediaScanReport report = new MediaScanReport();

        dirPath = PathHelper.normalizePath(dirPath);

        dirName = StringUtil.truncate(dirName, 50);
        dirPath = StringUtil.truncate(dirPath, 128);

        report.set("dir_name", dirName);
        report.set("path", dirPath);
        report.set("pic_count", picCount);
        report.send();
    }

    @Override
    protected void fillData() {
    }

    @Override
    public void reset() {
        super.reset();

        set("dir_name", "");
        set("path", "");
        set("pic_count", 0);
    }
}
