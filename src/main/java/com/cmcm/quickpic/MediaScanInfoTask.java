/*
 * Runnable that calls StartupTask.reportFolderCounts on whatever thread runs it.
 */
package com.cmcm.quickpic;

public class MediaScanInfoTask implements Runnable {
    private final StartupTask startupTask;

    public MediaScanInfoTask(StartupTask startupTask) {
        this.startupTask = startupTask;
    }

    @Override
    public void run() {
        startupTask.reportFolderCounts();
    }
}
