/*
 * Provides one process-wide ConvertedPreferences store named after the app package plus
 * _cmcloud_preferences, with values passed through a CloudValueConverter.
 */
package com.cmcm.cloud.config;

import android.content.Context;

import com.cmcm.cloud.core.storage.converter.ValueConverter;

/**
 * Cloud preferences stored under "&lt;package&gt;_cmcloud_preferences".
 */
public class CloudPreferences extends ConvertedPreferences {
    private static  CloudPreferences instance;

    private CloudPreferences(Context context, String name, ValueConverter converter) {
        super(context, name, converter);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public synchronized static CloudPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new CloudPreferences(context, context.getPackageName() + "_cmcloud_preferences", new CloudValueConverter());
        }
        return instance;
    }
}
