/*
 * Sends SD card permission events to cmqp_sdcard_permission, copying four values from a
 * SdcardPermissionParams holder.
 */
package com.cmcm.quickpic.report;

import com.cmcm.cloud.core.report.BaseReport;

public class SdcardPermissionReport extends BaseReport {
    public SdcardPermissionReport() {
        setTableName("cmqp_sdcard_permission");
    }

    @Override
    protected void fillData() {
    }

    @Override
    public void reset() {
        super.reset();

        set("action_type", 0);
        set("page", 0);
        set("action", 0);
        set("success_type", 0);
    }

    public static void report(SdcardPermissionParams extra) {
        SdcardPermissionReport report = buildReport(extra);
        report.send();
    }

    /**
     * Resets first so every column has a 0 default, then overwrites all four from the params. A
     * null params object throws here, before anything is sent.
     */
    private static SdcardPermissionReport buildReport(SdcardPermissionParams extra) {
        SdcardPermissionReport report = new SdcardPermissionReport();
        report.reset();
        report.set("action_type", extra.actionType);
        report.set("page", extra.page);
        report.set("action", extra.action);
        report.set("success_type", extra.successType);
        return report;
    }
}
