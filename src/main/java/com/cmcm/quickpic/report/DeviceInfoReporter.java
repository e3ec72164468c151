package com.cmcm.quickpic.report;

import com.cmcm.cloud.core.report.BaseReport;
import com.cmcm.quickpic.prefs.ReportPrefs;

public class DeviceInfoReporter extends BaseReport {

    private DeviceInfoReporter() {
        setTableName("cmqp_device_info");
    }

    /**
     * Sends the device and camera path row once, then marks the camera info as reported.
     */
    public static void report(String deviceInfo, String cameraRulePath) {
        DeviceInfoReporter report = new DeviceInfoReporter();
        report.set("device_info", deviceInfo);
        report.set("camera_path", cameraRulePath);
        report.send();
        ReportPrefs.getInstance().setCameraInfoReported(true);
    }

    @Override
    protected void fillData() {
    }
}
