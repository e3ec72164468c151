/*
 * Lazily created singleton over CloudSettings that maps each reporting value to a fixed key.
 * Getters return a default when the key is unset: 0 for versions and most times, -1 for the media
 * scan and UI active times, an empty string for the camera rule path and false for both flags.
 * Sync time keys append the path to a prefix, so each path gets its own entry; a null path is
 * concatenated as "null".
 */
package com.cmcm.quickpic.prefs;

import com.cmcm.cloud.config.CloudSettings;

/**
 * 上报统计用的相关SharedPreference
 */
public class ReportPrefs {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ReportPrefs instance;

    public static ReportPrefs getInstance() {
        if (instance == null) {
            synchronized (ReportPrefs.class) {
                if (instance == null) {
                    instance = new ReportPrefs();
                }
            }
        }
        return instance;
    }

    public void setPreVersion(int version) {
        CloudSettings.getInstance().putInt("cmcloud_pre_version", version);
    }

    public int getPreVersion() {
        return CloudSettings.getInstance().getInt("cmcloud_pre_version", 0);
    }

    /**
     * UI-process counterpart of the service keys below. ReportScheduler picks one pair based on
     * the current process, so the UI and service processes track active reports separately.
     */
    public long getLastActiveReportTime() {
        return CloudSettings.getInstance().getLong("cmcloud_last_service_active_report_time", 0L);
    }

    public void setLastActiveReportTime(long time) {
        CloudSettings.getInstance().putLong("cmcloud_last_service_active_report_time", time);
    }

    public void setLastSyncCancelTime(String path, long time) {
        CloudSettings.getInstance().putLong("cmcloud_qp_last_time_report_sync_cancel" + path, time);
    }

    public long getLastSyncCancelTime(String path) {
        return CloudSettings.getInstance().getLong("cmcloud_qp_last_time_report_sync_cancel" + path, 0L);
    }

    public void setServicePreVersion(int version) {
        CloudSettings.getInstance().putInt("cmcloud_service_pre_version", version);
    }

    public int getServicePreVersion() {
        return CloudSettings.getInstance().getInt("cmcloud_service_pre_version", 0);
    }

    public void setServiceLastActiveReportTime(long time) {
        CloudSettings.getInstance().putLong("cmcloud_service_last_service_active_report_time", time);
    }

    public long getServiceLastActiveReportTime() {
        return CloudSettings.getInstance().getLong("cmcloud_service_last_service_active_report_time", 0L);
    }

    public void setLastSyncSuccessTime(String path, long time) {
        CloudSettings.getInstance().putLong("cmcloud_qp_last_time_report_sync_success" + path, time);
    }

    public long getLastSyncSuccessTime(String path) {
        return CloudSettings.getInstance().getLong("cmcloud_qp_last_time_report_sync_success" + path, 0L);
    }

    public void setLastSyncFailTime(String path, long time) {
        CloudSettings.getInstance().putLong("cmcloud_qp_last_time_report_sync_fail" + path, time);
    }

    public long getLastSyncFailTime(String path) {
        return CloudSettings.getInstance().getLong("cmcloud_qp_last_time_report_sync_fail" + path, 0L);
    }

    /**
     * The -1 default keeps a never-reported state apart from any stored time and makes
     * StartupTask's one-week check pass on first use.
     */
    public long getLastMediaScanReportedTime() {
        return CloudSettings.getInstance().getLong("cmcloud_last_media_scan_info_reported_time", -1L);
    }

    public void setLastMediaScanReportedTime(long time) {
        CloudSettings.getInstance().putLong("cmcloud_last_media_scan_info_reported_time", time);
    }

    public boolean isAcceptedNewEula() {
        return CloudSettings.getInstance().getBoolean("qp_accpeted_new_eula", false);
    }

    public void setAcceptedNewEula(boolean accepted) {
        CloudSettings.getInstance().putBoolean("qp_accpeted_new_eula", accepted);
    }

    public long getUiLastActiveTime() {
        return CloudSettings.getInstance().getLong("qp_ui_last_active_time", -1L);
    }

    public void setUiLastActiveTime(long time) {
        CloudSettings.getInstance().putLong("qp_ui_last_active_time", time);
    }


    public String getCameraRulePath() {
        return CloudSettings.getInstance().getString("cmcloud_qp_rule_camera_path", "");
    }

    public void setCameraRulePath(String path) {
        CloudSettings.getInstance().putString("cmcloud_qp_rule_camera_path", path);
    }

    /**
     * First-run time. StartupTask treats 0 or less as unset, writes it once, then measures report
     * delays from it.
     */
    public long getAppStartTime() {
        return CloudSettings.getInstance().getLong("cmcloud_app_start_time", 0L);
    }

    public void setAppStartTime(long time) {
        CloudSettings.getInstance().putLong("cmcloud_app_start_time", time);
    }

    /**
     * StartupTask keeps starting the active report task while this is false.
     */
    public boolean isCameraInfoReported() {
        return CloudSettings.getInstance().getBoolean("cmcloud_is_camera_info_reported", false);
    }

    public void setCameraInfoReported(boolean reported) {
        CloudSettings.getInstance().putBoolean("cmcloud_is_camera_info_reported", reported);
    }
}
