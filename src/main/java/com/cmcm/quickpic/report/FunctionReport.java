package com.cmcm.quickpic.report;

import com.cmcm.cloud.core.report.BaseReport;
import com.cmcm.quickpic.prefs.ReportPrefs;

/**
 * Reports a module, function and action triple to the cmqp_fun table. The values are built through
 * chained setters and sent by the static report helper.
 */
public class FunctionReport extends BaseReport {

    private int functionId = 0;
    private int actionType = 0;
    private int moduleId = 0;

    public FunctionReport() {
        setTableName("cmqp_fun");
        initData();
    }

    public static void report(int moduleId, int functionId, int actionType) {
        new FunctionReport()
                .setModuleId(moduleId)
                .setFunctionId(functionId)
                .setActionType(actionType)
                .send();
    }

    public FunctionReport setFunctionId(int functionId) {
        this.functionId = functionId;
        return this;
    }

    public FunctionReport setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    /**
     * Clears only this class's three ids and does not call super.reset().
     */
    @Override
    public void reset() {
        functionId = 0;
        actionType = 0;
        moduleId = 0;
    }

    /**
     * pre_ver is read when the row is filled. It therefore carries the version code
     * ReportScheduler stored at the last UI-process active report, or 0 if there was none.
     */
    @Override
    protected void fillData() {
        int preVersion = ReportPrefs.getInstance().getPreVersion();

        set("fid", functionId);
        set("action", actionType);
        set("mid", moduleId);
        set("pre_ver", preVersion);
    }

    public FunctionReport setModuleId(int moduleId) {
        this.moduleId = moduleId;
        return this;
    }
}
