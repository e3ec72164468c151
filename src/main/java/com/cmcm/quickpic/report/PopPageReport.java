/*
 * Sends popup page events to cmqp_poppage, adding how many times the five-star dialog has been
 * shown.
 */
package com.cmcm.quickpic.report;

import com.cmcm.cloud.config.UiPreferences;
import com.cmcm.cloud.core.report.BaseReport;

public class PopPageReport extends BaseReport {

    public PopPageReport() {
        setTableName("cmqp_poppage");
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
        set("times", (byte) 0);
    }

    /**
     * reset() runs first, so every column has a default before the caller's values and the stored
     * show count are written.
     */
    public static void report(byte action_type, byte page, byte click) {
        final PopPageReport report = new PopPageReport();
        report.reset();

        report.set("action_type", action_type);
        report.set("page", page);
        report.set("click", click);
        report.set("times", UiPreferences.getInstance().getFiveStarDialogShowCount());
        report.send();
    }
}
