/*
 * Runnable that calls StartupTask.reportDeviceInfo on whatever thread runs it.
 */
package com.cmcm.quickpic;

public class ActiveReportTask implements Runnable {
    private final StartupTask startupTask;

    public ActiveReportTask(StartupTask startupTask) {
        this.startupTask = startupTask;
    }

    @Override
    public void run() {
        startupTask.reportDeviceInfo();
    }
}
