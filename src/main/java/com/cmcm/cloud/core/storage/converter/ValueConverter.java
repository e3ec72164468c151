package com.cmcm.cloud.core.storage.converter;

/**
 * Turns a value into the text kept in a preference file, and that text back into the value.
 */
public interface ValueConverter {
    String toText(String value);

    String toText(long value);

    String toText(int value);

    String toText(boolean value);

    String parseString(String text);

    long parseLong(String text);

    int parseInt(String text);

    boolean parseBoolean(String text);
}
