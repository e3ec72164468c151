package com.cmcm.common.kinfoc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The report client. Rows sent before start() wait here and go to the handler at start(); after
 * it each row goes straight to the handler.
 */
public class KInfocClient {
    private static KInfocClient instance;

    private KInfocReportHandler reportHandler;
    private boolean started = false;
    private final List<String[]> pending = new ArrayList<>();

    /**
     * @param create create the client when there is none yet
     */
    public static synchronized KInfocClient getInstance(Context context, boolean create) {
        if (instance == null && create) {
            instance = new KInfocClient();
        }
        return instance;
    }

    public synchronized void setReportHandler(KInfocReportHandler reportHandler) {
        this.reportHandler = reportHandler;
    }

    public synchronized void start() {
        started = true;
        for (String[] row : pending) {
            reportHandler.report(row[0], row[1]);
        }
        pending.clear();
    }

    public synchronized void send(String tableName, String data) {
        if (started) {
            reportHandler.report(tableName, data);
        } else {
            pending.add(new String[]{tableName, data});
        }
    }
}
