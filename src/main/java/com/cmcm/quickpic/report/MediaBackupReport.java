/*
 * Reports backup page and action events to cmqp_cmqp_mbackup, writing columns directly through
 * typed setters. The static report helper fills page and action and uses the default source and
 * the success result.
 */
package com.cmcm.quickpic.report;

import com.cmcm.cloud.core.report.BaseReport;

public class MediaBackupReport extends BaseReport {

    public static byte PAGE_DEFAULT = 0;
    public static byte PAGE_LOCAL = 1;
    public static byte PAGE_CLOUD = 2;
    public static byte PAGE_SETTINGS = 3;
    public static byte PAGE_SHARE = 4;
    public static byte PAGE_DETAIL = 5;
    public static byte PAGE_ALBUM = 6;

    /**
     * Action codes are not in declaration order: CANCEL is 3, while PAUSE and RESUME are 4 and 5.
     */
    public static byte ACTION_NONE = 0;
    public static byte ACTION_START = 1;
    public static byte ACTION_FINISH = 2;
    public static byte ACTION_PAUSE = 4;
    public static byte ACTION_RESUME = 5;
    public static byte ACTION_CANCEL = 3;
    public static byte ACTION_UPLOAD = 6;
    public static byte ACTION_STOP = 7;
    public static byte ACTION_SHARE = 8;


    /**
     * Used only as the reset default, so a row built after reset() without a call to setAction
     * carries -1.
     */
    public static byte ACTION_UNKNOWN = -1;

    public static byte SOURCE_DEFAULT = 0;
    public static byte SOURCE_MANUAL = 1;
    public static byte SOURCE_AUTO = 2;

    public static byte RESULT_SUCCESS = 0;

    public MediaBackupReport() {
        setTableName("cmqp_cmqp_mbackup");
    }

    public static void report(byte page, byte action) {
        MediaBackupReport report = new MediaBackupReport();
        report.setPage(page);
        report.setAction(action);
        report.setPageSource(SOURCE_DEFAULT);
        report.setActionResult(RESULT_SUCCESS);
        report.send();
    }

    @Override
    protected void fillData() {

    }

    public void setPage(byte page) {
        set("page", page);
    }

    public void setAction(byte action) {
        set("action", action);
    }

    public void setPageSource(byte pageSource) {
        set("page_source", pageSource);
    }

    public void setActionResult(byte actionResult) {
        set("action_result", actionResult);
    }

    /**
     * Restores page 0, action -1, source 0 and result 0 after the base reset.
     */
    @Override
    public void reset() {
        super.reset();
        setPage(PAGE_DEFAULT);
        setAction(ACTION_UNKNOWN);
        setPageSource(SOURCE_DEFAULT);
        setActionResult(RESULT_SUCCESS);
    }
}
