/*
 * Builds an AppStateReport from the four statuses StartupTask computes and sends it.
 * AppStateReport adds its process field only when send calls fillData, so process comes last in
 * the row.
 */
package com.cmcm.quickpic;

import com.cmcm.quickpic.report.AppStateReport;

/**
 * Sends the cloud-space status row: main, cloud, network and push status.
 */
public class ConfigSyncTask implements Runnable {
    private final StartupTask startupTask;

    public ConfigSyncTask(StartupTask startupTask) {
        this.startupTask = startupTask;
    }

    @Override
    public void run() {
        // A new report is made on each run, so no fields from an earlier run carry over.
        AppStateReport report = new AppStateReport();
        report.set("main_status", startupTask.getMainStatus());
        report.set("cloud_status", startupTask.getCloudStatus());
        report.set("network_status", startupTask.getNetworkStatus());
        report.set("push_status", startupTask.getPushStatus());
        report.send();
    }
}
