/*
 * Sends status, album name, path and count rows to cmqp_main_status_a through one lazily created
 * instance that every call reuses. Each call overwrites all four columns before sending.
 */
package com.cmcm.quickpic.report;

import com.cmcm.cloud.core.report.BaseReport;

public class MainStatusReport extends BaseReport {
    private static MainStatusReport instance;
    private MainStatusReport() {
        setTableName("cmqp_main_status_a");
    }

    public static void report(byte status, String albumName, String path, int num) {
        if(instance == null) {
            instance = new MainStatusReport();
        }
        instance.set("status", status);
        instance.set("album_name", albumName);
        instance.set("path", path);
        instance.set("num", num);
        instance.send();
    }

    @Override
    protected void fillData() {

    }

    /**
     * Blanks every column with an empty string, the numeric ones included.
     */
    @Override
    public void reset() {
        super.reset();
        set("status", "");
        set("album_name", "");
        set("path", "");
        set("num", "");
    }
}
