// Stand-in for the cloud upload service, which is not part of this code: it only counts the
// uploads under way, none unless a caller sets them.
package com.alensw.ui.cloud;

public class UploadManager {
    private static final UploadManager instance = new UploadManager();

    private int uploadingCount = 0;

    public static UploadManager getInstance() {
        return instance;
    }

    public synchronized int getUploadingCount() {
        return uploadingCount;
    }

    public synchronized void setUploadingCount(int uploadingCount) {
        this.uploadingCount = uploadingCount;
    }
}
