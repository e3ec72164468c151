/*
 * Holds one folder's name and image count, as FolderStore.scan fills it.
 */
package com.alensw.model;

public class FolderInfo {
    public String name;
    public int count;
}
