// Stand-in for the analytics service, which can't be had here: every event is written to the log
// under the tag "EventLogger" with its parameters.
package com.cmcm.quickpic.report;

import android.os.Bundle;
import android.util.Log;

public class EventLogger {
    public static final String TAG = "EventLogger";

    private static final EventLogger instance = new EventLogger();

    public static EventLogger getInstance() {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, name + " " + params);
    }
}
