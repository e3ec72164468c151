/*
 * Walks external storage depth first and builds a map from each folder path to the number of image
 * files directly inside that folder. Folders that hold no images get no entry.
 */
package com.alensw.model;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * The folders on external storage that hold images, keyed by folder path.
 */
public class FolderStore {
    /**
     * The match is case-insensitive and covers the whole name, so b.PNG matches while c.txt and
     * a.jpg.bak do not.
     */
    private static final Pattern IMAGE_NAME = Pattern.compile("(?i).+\\.(jpe?g|png|gif|bmp|webp)");

    public HashMap<String, FolderInfo> getFolders() {
        HashMap<String, FolderInfo> folders = new HashMap<>();
        scan(Environment.getExternalStorageDirectory(), folders);
        return folders;
    }

    /**
     * A folder's count leaves out images in its subfolders, and every subfolder is scanned before
     * the parent's own entry is put.
     */
    private void scan(File dir, HashMap<String, FolderInfo> folders) {
        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable folder, so that folder adds nothing.
        if (files == null) {
            return;
        }
        int count = 0;
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, folders);
            } else if (IMAGE_NAME.matcher(file.getName()).matches()) {
                count++;
            }
        }
        if (count > 0) {
            FolderInfo info = new FolderInfo();
            info.name = dir.getName();
            info.count = count;
            folders.put(dir.getPath(), info);
        }
    }
}
