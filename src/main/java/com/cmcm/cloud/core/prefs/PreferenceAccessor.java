/*
 * A named store of typed values: each getter takes the default to return for an absent key, and
 * each put stores one value.
 */
package com.cmcm.cloud.core.prefs;

public interface PreferenceAccessor {
    String getName();

    String getString(String key, String dValue);

    long getLong(String key, long dValue);

    int getInt(String key, int dValue);

    boolean getBoolean(String key, boolean dValue);

    void putString(String key, String value);

    void putLong(String key, long value);

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);
}
