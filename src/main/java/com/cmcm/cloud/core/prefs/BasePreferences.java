/*
 * Thin wrapper over one private SharedPreferences file that is opened once in the constructor.
 * Getters pass the caller's default through, and each put writes a single value and applies it.
 */
package com.cmcm.cloud.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SharedPreferences file of the given name.
 */
public class BasePreferences {
    private final String name;
    private final SharedPreferences preferences;

    /**
     * The file is opened by name in MODE_PRIVATE, so a second instance built with the same name
     * reads and writes the same file.
     */
    public BasePreferences(String name, Context context) {
        this.name = name;
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getName() {
        return name;
    }

    public String getString(String key, String dValue) {
        return preferences.getString(key, dValue);
    }

    public long getLong(String key, long dValue) {
        return preferences.getLong(key, dValue);
    }

    public int getInt(String key, int dValue) {
        return preferences.getInt(key, dValue);
    }

    public boolean getBoolean(String key, boolean dValue) {
        return preferences.getBoolean(key, dValue);
    }

    /**
     * apply updates memory at once and writes to disk in the background. A read right after sees
     * the new value, but the disk write can be lost if the process dies first.
     */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
