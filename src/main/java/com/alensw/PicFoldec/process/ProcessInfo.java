package com.alensw.PicFoldec.process;

import android.app.Application;

import com.alensw.PicFoldec.QuickApp;

/**
 * Tells the UI process, named after the package, from the service process ("&lt;package&gt;:name").
 */
public class ProcessInfo {
    private static final ProcessInfo instance = new ProcessInfo();

    public static ProcessInfo getInstance() {
        return instance;
    }

    public boolean isUiProcess() {
        return QuickApp.getContext().getPackageName().equals(Application.getProcessName());
    }
}
