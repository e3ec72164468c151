/*
 * Sends mode, extended mode and page order to cmqp_main_status_b, mapping the caller's values into
 * report codes.
 */
package com.cmcm.quickpic.report;

import com.cmcm.cloud.core.report.BaseReport;

public class ModeStatusReport extends BaseReport {
    /**
     * Field initializers run before the constructor body, so setTableName receives this value.
     */
    private String tableName = "cmqp_main_status_b";

    private ModeStatusReport() {
        setTableName(tableName);
    }

    /**
     * Modes 0, 1, 2 and 3 become 1, 2, 4 and 3; any other mode leaves the column unset. modeEx
     * true is sent as 1 and false as 2. Page orders pair up: 1 or 2 gives 1, 3 or 4 gives 2, and 5
     * or 6 gives 3; anything else leaves page_order unset.
     */
    public static void report(int mode, boolean modeEx, int pageOrder) {
        ModeStatusReport report = new ModeStatusReport();
        switch (mode) {
            case 0:
                report.set("mode", (byte)1);
                break;
            case 1:
                report.set("mode", (byte)2);
                break;
            case 2:
                report.set("mode", (byte)4);
                break;
            case 3:
                report.set("mode", (byte)3);
                break;
        }
        report.set("mode_ex", modeEx ? (byte)1 : (byte)2);
        switch (pageOrder) {
            case 1:
            case 2:
                report.set("page_order", (byte)1);
                break;
            case 3:
            case 4:
                report.set("page_order", (byte)2);
                break;
            case 5:
            case 6:
                report.set("page_order", (byte)3);
                break;

        }
        report.send();
    }

    @Override
    protected void fillData() {

    }

    @Override
    public void reset() {
        super.reset();
        set("mode", "");
        set("mode_ex", "");
        set("page_order", "");
    }
}
