/*
 * Reports notification events to cmqp_notify: reportShown sends action type 1 and reportClicked
 * sends 2 for the given notification type. Setters store the fields, and fillData copies them into
 * columns.
 */
package com.cmcm.quickpic.report;

import com.cmcm.cloud.core.report.BaseReport;

public class NotifyReport extends BaseReport {

    private int actionType = 0;
    private int notifyType = 0;

    public NotifyReport() {
        setTableName("cmqp_notify");
    }

    public static void reportShown(int notifyType) {
        NotifyReport report = new NotifyReport();
        report.setNotifyType(notifyType);
        report.setActionType(1);
        report.send();
    }

    public static void reportClicked(int notifyType) {
        NotifyReport report = new NotifyReport();
        report.setNotifyType(notifyType);
        report.setActionType(2);
        report.send();
    }

    @Override
    protected void fillData() {
        set("action_type", actionType);
        set("notify_type", notifyType);
    }

    /**
     * Zeroes both fields without calling super.reset().
     */
    @Override
    public void reset() {
        actionType = 0;
        notifyType = 0;
    }

    public NotifyReport setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public NotifyReport setNotifyType(int notifyType) {
        this.notifyType = notifyType;
        return this;
    }
}
