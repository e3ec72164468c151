/*
 * Singleton that reads the cloud JSON config version from UiPreferences each time, instead of
 * keeping a copy of its own.
 */
package com.alensw.ui.backup.data.config;

import com.cmcm.cloud.config.UiPreferences;

/**
 * The cloud JSON config.
 */
public class BackupConfig {
    private static final BackupConfig instance = new BackupConfig();

    public static BackupConfig getInstance() {
        return instance;
    }

    public String getVersion() {
        return UiPreferences.getInstance().getQuickPicCloudJsonConfigVer();
    }
}
