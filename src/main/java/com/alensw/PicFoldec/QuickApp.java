package com.alensw.PicFoldec;

import android.app.Application;
import android.content.Context;

import com.alensw.model.FolderStore;
import com.cmcm.cloud.config.CloudConfigUpdater;
import com.cmcm.quickpic.StartupTask;

/**
 * The application: keeps the instance, starts the remote config updates and runs the start-up
 * reporting off the main thread.
 */
public class QuickApp extends Application {
    private static QuickApp instance;

    public static FolderStore folderStore = new FolderStore();

    public static QuickApp getInstance() {
        return instance;
    }

    public static QuickApp getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CloudConfigUpdater.getInstance().startUpdates();
        new Thread(new StartupTask()).start();
    }
}
