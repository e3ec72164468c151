/*
 * Stores every value as a string made by a ValueConverter. Each typed put goes through
 * super.putString, and each typed getter reads the raw string back and has the converter parse it.
 * So a key written as an int sits in the file as text: PreferencesTest finds camera_photo_number
 * stored as "42".
 */
package com.cmcm.cloud.config;

import android.content.Context;

import com.cmcm.cloud.core.prefs.BasePreferences;
import com.cmcm.cloud.core.storage.converter.ValueConverter;

/**
 * A preference file that keeps every value as the converter's text and turns it back on read.
 */
public class ConvertedPreferences extends BasePreferences {
    private final ValueConverter converter;

    public ConvertedPreferences(Context context, String name, ValueConverter converter) {
        super(name, context);
        this.converter = converter;
    }

    /**
     * The null default lets a missing key be told apart from a stored value.
     */
    private String getText(String key) {
        return super.getString(key, null);
    }

    /**
     * The caller's default is returned only when the key is absent; any stored text, even empty,
     * goes to the converter.
     */
    @Override
    public String getString(String key, String dValue) {
        String text = getText(key);
        return text == null ? dValue : converter.parseString(text);
    }

    /**
     * The entries are strings, so reading them through SharedPreferences.getLong would throw
     * ClassCastException. That is why every typed getter is overridden.
     */
    @Override
    public long getLong(String key, long dValue) {
        String text = getText(key);
        return text == null ? dValue : converter.parseLong(text);
    }

    @Override
    public int getInt(String key, int dValue) {
        String text = getText(key);
        return text == null ? dValue : converter.parseInt(text);
    }

    @Override
    public boolean getBoolean(String key, boolean dValue) {
        String text = getText(key);
        return text == null ? dValue : converter.parseBoolean(text);
    }

    @Override
    public void putString(String key, String value) {
        super.putString(key, converter.toText(value));
    }

    @Override
    public void putLong(String key, long value) {
        super.putString(key, converter.toText(value));
    }

    @Override
    public void putInt(String key, int value) {
        super.putString(key, converter.toText(value));
    }

    @Override
    public void putBoolean(String key, boolean value) {
        super.putString(key, converter.toText(value));
    }
}
