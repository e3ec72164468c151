/*
 * Report row for the cmqp_camera_status table that carries the saved camera path and the camera
 * photo count. It also holds the once-a-day check for when the row is due.
 */
package com.cmcm.quickpic.report;

import android.app.AlarmManager;

import com.cmcm.cloud.config.CloudSettings;
import com.cmcm.cloud.core.report.BaseReport;
import com.cmcm.quickpic.prefs.ReportPrefs;

public class CameraStatusReport extends BaseReport {

    public CameraStatusReport() {
        setTableName("cmqp_camera_status");
    }

    /**
     * Due once a day or more has passed since the last report.
     */
    public static boolean shouldReport(long lastReportTime) {
        // For example, a last report exactly 86,400,000 ms ago is due, and so is a stored last
        // time of 0 or -1.
        return System.currentTimeMillis() - lastReportTime >= AlarmManager.INTERVAL_DAY;
    }

    @Override
    protected void fillData() {
        set("camera_path", ReportPrefs.getInstance().getCameraRulePath());
        set("camera_photo_num", CloudSettings.getInstance().getCameraPhotoNumber());
    }
}
