/*
 * Writes debug and warning lines to the Android log, tagged with the module's enum name.
 */
package com.cmcm.cloud.core.util.log;

import android.util.Log;

public class CloudLog {

    public static void debug(LogModule module, String message) {
        Log.d(module.name(), message);
    }

    public static void warn(LogModule module, String message) {
        Log.w(module.name(), message);
    }
}
