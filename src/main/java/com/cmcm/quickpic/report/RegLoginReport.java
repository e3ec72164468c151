/*
 * Sends registration and login events to cmqp_reglogin.
 */
package com.cmcm.quickpic.report;

import com.cmcm.cloud.core.report.BaseReport;

public class RegLoginReport extends BaseReport {

    public RegLoginReport() {
        setTableName("cmqp_reglogin");
    }

    @Override
    protected void fillData() {
    }

    @Override
    public void reset() {
        super.reset();

        set("action_type", (byte) 0);
        set("page", (byte) 0);
        set("click", (byte) 0);
        set("uptime2", 0);
    }

    public static void report(byte action_type, byte page, byte click) {
        final RegLoginReport report = new RegLoginReport();
        report.set("action_type", action_type);
        report.set("page", page);
        report.set("click", click);
        // Whole seconds since the epoch, as in OtherLoginReport; reset() puts 0 here instead.
        report.set("uptime2", System.currentTimeMillis() / 1000);
        report.send();
    }
}
