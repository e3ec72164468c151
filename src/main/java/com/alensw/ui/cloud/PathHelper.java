package com.alensw.ui.cloud;

public class PathHelper {

    /**
     * One spelling per folder: repeated '/' collapsed and a trailing '/' dropped.
     */
    public static String normalizePath(String path) {
        String normalized = path.replaceAll("/+", "/");
        if (normalized.length() > 1 && normalized.endsWith("/")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        return normalized;
    }
}
