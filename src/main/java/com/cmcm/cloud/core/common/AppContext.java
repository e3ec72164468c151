/*
 * Gives cloud code the application context taken from QuickApp's instance, which is null until
 * QuickApp.onCreate runs.
 */
package com.cmcm.cloud.core.common;

import android.content.Context;

import com.alensw.PicFoldec.QuickApp;

public class AppContext {

    public static Context getContext() {
        return QuickApp.getContext();
    }
}
