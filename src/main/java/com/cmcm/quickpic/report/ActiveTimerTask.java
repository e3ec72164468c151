/*
 * TimerTask that calls ReportScheduler.reportActive each time its Timer fires it.
 */
package com.cmcm.quickpic.report;

import java.util.TimerTask;

public class ActiveTimerTask extends TimerTask {
    private final ReportScheduler scheduler;

    public ActiveTimerTask(ReportScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        scheduler.reportActive();
    }
}
