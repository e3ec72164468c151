/*
 * Reports the main page mode to cmqp_mainpage as the column wht_mode.
 */
package com.cmcm.quickpic.report;

import com.cmcm.cloud.core.report.BaseReport;
import com.cmcm.cloud.core.util.log.CloudLog;
import com.cmcm.cloud.core.util.log.LogModule;

public class MainPageReport extends BaseReport {
    private int mode;

    public MainPageReport() {
        setTableName("cmqp_mainpage");

        this.mode = 1;
    }

    /**
     * Remaps the caller's mode: 1 becomes 2, 2 becomes 4, 3 stays 3, and any other value becomes
     * 1. The constructor default is 1, while reset() sets 0.
     */
    public MainPageReport setMode(int newMode) {
        CloudLog.debug(LogModule.alone, "jamais cmqp_mainpage setMode: " + newMode);
        switch (newMode) {
            case 1: {
                mode = 2;
                break;
            }
            case 2: {
                mode = 4;
                break;
            }
            case 3: {
                mode = 3;
                break;
            }
            default:
                mode = 1;
                break;
        }
        return this;
    }

    @Override
    protected void fillData() {
        set("wht_mode", mode);
    }

    @Override
    public void reset() {
        this.mode = 0;
    }
}
