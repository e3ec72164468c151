/*
 * Sends other-login events to cmqp_otherlogin with four byte columns and a time stamp.
 */
package com.cmcm.quickpic.report;

import com.cmcm.cloud.core.report.BaseReport;

public class OtherLoginReport extends BaseReport {

    public OtherLoginReport() {
        setTableName("cmqp_otherlogin");
    }

    @Override
    protected void fillData() {
    }

    @Override
    public void reset() {
        super.reset();

        set("action_type", (byte) 0);
        set("page", (byte) 0);
        set("resource", (byte) 0);
        set("page_source", (byte) 0);
    }

    public static void report(byte action_type, byte page, byte resource, byte page_source) {
        final OtherLoginReport report = new OtherLoginReport();
        report.set("action_type", action_type);
        report.set("page", page);
        report.set("resource", resource);
        report.set("page_source", page_source);
        // uptime2 is whole seconds since the epoch. Integer division drops the milliseconds, so
        // 12,345,678 ms becomes 12,345.
        report.set("uptime2", System.currentTimeMillis() / 1000);
        report.send();
    }
}
