package com.cmcm.quickpic.report;

public class StringUtil {

    /**
     * The string cut to at most maxLength characters.
     */
    public static String truncate(String value, int maxLength) {
        return value.length() <= maxLength ? value : value.substring(0, maxLength);
    }
}
