/*
 * Sends recent photos events to cmqp_recentphotos. Each call to report builds a new instance,
 * resets all ten columns to defaults, then writes the caller's values. The static last page, flag
 * and last action are separate process-wide state that callers share through the static accessors;
 * report itself never reads or writes them.
 */
package com.cmcm.quickpic.report;

import com.cmcm.cloud.config.UiPreferences;
import com.cmcm.cloud.core.report.BaseReport;

/**
 * recentPhotos相关信息
 */
public class RecentPhotosReport extends BaseReport {

    /**
     * Static, so there is one value per process; it is shared by every caller and not cleared by
     * reset().
     */
    private static byte lastPage = 0;

    private static boolean recentPhotosFlag = false;
    private static byte lastAction = 0;

    public RecentPhotosReport() {
        setTableName("cmqp_recentphotos");
    }

    @Override
    protected void fillData() {
    }

    /**
     * status defaults to 2, the same code report() uses when the first-time recent tips flag is
     * false.
     */
    @Override
    public void reset() {
        super.reset();

        set("action_type", (byte) 0);
        set("page", (byte) 0);
        set("action", (byte) 0);
        set("status", (byte)2);
        set("photos_num", 0);
        set("stay_time", 0);
        set("click_which", 0);
        set("photos_source", "");
        set("source", 0);
        set("photos_small_num", 0);
    }

    public static void setLastPage(byte page) {
        lastPage = page;
    }

    public static void report(byte action_type, byte page, byte action,
                              int photos_num, byte stay_time, int click_which,
                              String photos_source, byte source, int photos_small_num) {
        final RecentPhotosReport recentPhotosReport = new RecentPhotosReport();
        recentPhotosReport.reset();

        recentPhotosReport.set("action_type", action_type);
        recentPhotosReport.set("page", page);
        recentPhotosReport.set("action", action);
        // 1 while the first-time recent tips flag is set, otherwise 2.
        recentPhotosReport.set("status", UiPreferences.getInstance().isFirstTimeShowRecentTips() ? (byte)1 : (byte)2);
        recentPhotosReport.set("photos_num", photos_num);
        recentPhotosReport.set("stay_time", stay_time);
        recentPhotosReport.set("click_which", click_which);
        recentPhotosReport.set("photos_source", photos_source);
        recentPhotosReport.set("source", source);
        recentPhotosReport.set("photos_small_num", photos_small_num);
        recentPhotosReport.send();
    }

    public static void setRecentPhotosFlag(boolean flag) {
        RecentPhotosReport.recentPhotosFlag = flag;
    }

    public static void setLastAction(byte lastAction) {
        RecentPhotosReport.lastAction = lastAction;
    }

    public static byte getLastPage() {
        return lastPage;
    }

    public static boolean isRecentPhotosFlag() {
        return recentPhotosFlag;
    }

    public static byte getLastAction() {
        return lastAction;
    }
}
