/*
 * Turns values into plain text with String.valueOf and back with the standard parse methods, for
 * use by ConvertedPreferences. Strings pass through unchanged.
 */
package com.cmcm.cloud.config;

import com.cmcm.cloud.core.storage.converter.ValueConverter;

/**
 * Plain text: a number as its digits, a boolean as true or false.
 */
public class CloudValueConverter implements ValueConverter {
    @Override
    public String toText(String value) {
        return value;
    }

    @Override
    public String toText(long value) {
        return String.valueOf(value);
    }

    @Override
    public String toText(int value) {
        return String.valueOf(value);
    }

    @Override
    public String toText(boolean value) {
        return String.valueOf(value);
    }

    @Override
    public String parseString(String text) {
        return text;
    }

    /**
     * Throws NumberFormatException when the text is not a decimal long; parseInt below does the
     * same for an int.
     */
    @Override
    public long parseLong(String text) {
        return Long.parseLong(text);
    }

    @Override
    public int parseInt(String text) {
        return Integer.parseInt(text);
    }

    /**
     * Any text other than true, in any case, gives false rather than an error.
     */
    @Override
    public boolean parseBoolean(String text) {
        return Boolean.parseBoolean(text);
    }
}
