/*
 * Process-wide singleton that schedules ActiveTimerTask on a Timer, first after 60 seconds and
 * then every 120 seconds; the task is created with this instance. reportActive checks whether the
 * last active report for this process is old enough. When it is, reportActive sends the camera
 * status and app state reports and logs an FB_ServiceActive event with a fixed VersionCode. The
 * camera status step records the time and the current version code under the UI or service keys.
 */
package com.cmcm.quickpic.report;

import android.os.Bundle;

import com.alensw.PicFoldec.process.ProcessInfo;
import com.cmcm.cloud.core.common.AppContext;
import com.cmcm.common.kinfoc.KInfocUtil;
import com.cmcm.quickpic.prefs.ReportPrefs;

import java.util.Timer;

public class ReportScheduler {
    private static volatile ReportScheduler instance;
    private Timer timer;
	
	public static ReportScheduler getInstance() {
		if (instance == null) {
			synchronized (ReportScheduler.class) {
				if (instance == null) {
					instance = new ReportScheduler();
				}
			}
		}
		return instance;
	}

	/**
	 * Creating the instance starts the schedule, so the getInstance() call in StartupTask is
	 * enough to start periodic reporting.
	 */
	public ReportScheduler() {
        getTimer().schedule(new ActiveTimerTask(this), 60 * 1000, 2 * 60 * 1000);
	}

    private Timer getTimer() {
		if (timer == null) {
			timer = new Timer();
		}
		return timer;
	}


    private void reportAppState() {
        AppStateReport report = new AppStateReport();
        report.send();
    }

    final void reportActive() {
        boolean isQuickPicUiProcess = ProcessInfo.getInstance().isUiProcess();
        // UI and service processes keep separate last-report times, so each process reports on its
        // own schedule.
        long lastReportTime = isQuickPicUiProcess ? ReportPrefs.getInstance().getLastActiveReportTime() : ReportPrefs.getInstance().getServiceLastActiveReportTime();
        if (CameraStatusReport.shouldReport(lastReportTime)) {
            reportCameraStatus();

            reportAppState();

            Bundle params = new Bundle();
            params.putInt("VersionCode", 4740094);
            EventLogger.getInstance().logEvent("FB_ServiceActive", params);
        }
    }

    /**
     * The time is stored after send(). In the UI process, the version code saved here is what
     * FunctionReport later sends as pre_ver.
     */
    private void reportCameraStatus() {
        CameraStatusReport report = new CameraStatusReport();
        report.send();

        long now = System.currentTimeMillis();
        boolean isQuickPicUiProcess = ProcessInfo.getInstance().isUiProcess();
        if (isQuickPicUiProcess) {
            ReportPrefs.getInstance().setLastActiveReportTime(now);
            int nowVersionCode = KInfocUtil.getVersionCode(AppContext.getContext());
            ReportPrefs.getInstance().setPreVersion(nowVersionCode);
        } else {
            ReportPrefs.getInstance().setServiceLastActiveReportTime(now);
            int nowVersionCode = KInfocUtil.getVersionCode(AppContext.getContext());
            ReportPrefs.getInstance().setServicePreVersion(nowVersionCode);
        }
    }

}
