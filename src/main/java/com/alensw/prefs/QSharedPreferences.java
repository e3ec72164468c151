package com.alensw.prefs;

import android.preference.PreferenceManager;

import com.alensw.PicFoldec.QuickApp;

/**
 * The app's default shared preferences.
 */
public class QSharedPreferences {
    private static final QSharedPreferences instance = new QSharedPreferences();

    public static QSharedPreferences getInstance() {
        return instance;
    }

    /**
     * Writes the pending changes out to the file.
     */
    public void flush() {
        PreferenceManager.getDefaultSharedPreferences(QuickApp.getContext()).edit().commit();
    }
}
