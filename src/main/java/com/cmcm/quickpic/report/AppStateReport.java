package com.cmcm.quickpic.report;

import com.alensw.PicFoldec.process.ProcessInfo;
import com.cmcm.cloud.core.report.BaseReport;

public class AppStateReport extends BaseReport {

    public AppStateReport() {
        setTableName("cmqp_app_state");
    }

    /**
     * process: 1 in the UI process, 2 in the service process.
     */
    @Override
    protected void fillData() {
        set("process", ProcessInfo.getInstance().isUiProcess() ? (byte) 1 : (byte) 2);
    }
}
