/*
 * Keeps Firebase Remote Config refreshed while started. startUpdates registers a receiver for a
 * private action and sets a repeating alarm that broadcasts it one second later and then hourly.
 * Each broadcast runs fetchRemoteConfig, which fetches and, on success, activates the new values.
 * The three getters read the currently active values, falling back to the defaults set in
 * startUpdates. The started flag makes start and stop idempotent, so stop only undoes a start that
 * actually happened.
 */
package com.cmcm.cloud.config;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alensw.PicFoldec.QuickApp;
import com.alensw.PicFoldec.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * Schedules periodic Firebase remote config fetches.
 */
public class CloudConfigUpdater {

    private static CloudConfigUpdater instance;


    private PendingIntent pendingIntent;
    private AlarmManager alarmManager = null;

    private boolean started = false;
    /**
     * The same string goes into the receiver's filter and the alarm's intent; they must match for
     * the alarm to reach fetchRemoteConfig.
     */
    String updateAction = "UPDATE_CLOUD_CONFIG";

    private long updateIntervalMillis = AlarmManager.INTERVAL_HOUR; // Cloud Config Download Duration
    /**
     * In seconds, unlike the millisecond alarm interval; both equal one hour, so each alarm-driven
     * fetch normally finds the cache expired.
     */
    private long fetchIntervalSeconds = 3600; // Firebase Download Duration

    public static CloudConfigUpdater getInstance() {
        if (instance == null) {
            synchronized (CloudConfigUpdater.class) {
                if (instance == null) {
                    instance = new CloudConfigUpdater();
                }
            }
        }
        return instance;
    }

    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fetchRemoteConfig();
        }
    };

    /**
     * Fetches Firebase remote config, bypassing the cache in developer mode.
     */
    final void fetchRemoteConfig() {
        long cacheExpiration = fetchIntervalSeconds;
        // startUpdates turns developer mode off, so once it has run this branch is not taken and
        // the one-hour expiry applies.
        if (FirebaseRemoteConfig.getInstance().getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            // If developer mode is true use 0 to always fetch.
            cacheExpiration = 0;
        }
        FirebaseRemoteConfig.getInstance().fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Fetched values stay inactive until this call, so the getters keep
                            // returning the older values until a fetch succeeds.
                            FirebaseRemoteConfig.getInstance().activateFetched();
                        }
                    }
                });
    }

    public void stopUpdates() {
        if (started) {
            if (null != pendingIntent && null != alarmManager) {
                alarmManager.cancel(pendingIntent);
            }
            // Guarded by started because unregistering a receiver that was never registered throws
            // IllegalArgumentException.
            QuickApp.getInstance().unregisterReceiver(updateReceiver);
            started = false;
         }
    }

    public void startUpdates() {
        if (!started) {
            final FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(false)
                    .build();
            FirebaseRemoteConfig.getInstance().setConfigSettings(configSettings);

            // Set defaults
            FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);

            alarmManager = (AlarmManager) QuickApp.getInstance().getSystemService(Context.ALARM_SERVICE);
            IntentFilter filter = new IntentFilter();
            filter.addAction(updateAction);
            QuickApp.getInstance().registerReceiver(updateReceiver, filter);

            Intent intent = new Intent();
            intent.setAction(updateAction);
            // An equal intent with request code 0 yields the same PendingIntent, which is what
            // lets stopUpdates cancel this alarm.
            pendingIntent = PendingIntent.getBroadcast(QuickApp.getInstance(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // RTC does not wake the device, so alarms due while it sleeps are delivered when it
            // next wakes.
            alarmManager.setRepeating(AlarmManager.RTC,
                    System.currentTimeMillis() + 1000,
                    updateIntervalMillis, pendingIntent);
            started = true;
         }
    }

    public boolean isForceShowNewEula(){
        return FirebaseRemoteConfig.getInstance().getBoolean("force_show_new_eula");
    }

    public long getDisableAutobackupNoUseDays(){
        return FirebaseRemoteConfig.getInstance().getLong("disable_autobackup_no_use_days");
    }

    public boolean isAutobackupDisabledByCloud(){
        return FirebaseRemoteConfig.getInstance().getBoolean("disable_autobackup_by_cloud");
    }
}
