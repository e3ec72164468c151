// Stand-in for the upload of report rows to the report server, which can't be had here: every row
// it is handed is written to the log under the tag "KInfoc" as "<table> <field=value&...>".
package com.cmcm.common.kinfoc;

import android.util.Log;

public class KInfocReportHandler {
    public static final String TAG = "KInfoc";

    public void report(String tableName, String data) {
        Log.i(TAG, tableName + " " + data);
    }
}
