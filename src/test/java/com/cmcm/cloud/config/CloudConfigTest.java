/*
 * Tests CloudConfig as read from the build's XML, and CloudConfigUpdater's alarm-driven remote
 * config fetch. The fetch test points FirebaseRemoteConfig at a properties file through a system
 * property and fires the scheduled alarm by hand. After each firing it idles the main looper, so
 * queued work runs before the assertions.
 */
package com.cmcm.cloud.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.alensw.PicFoldec.AppTestBase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

public class CloudConfigTest extends AppTestBase {

    /**
     * The backend property is process-wide, so it is cleared after each test; left set, it would
     * reach the next test.
     */
    @After
    public void clearBackend() {
        System.clearProperty(FirebaseRemoteConfig.BACKEND_PROPERTY);
    }

    @Test
    public void featureConfigIsReadFromTheBuildXml() throws Exception {
        CloudConfig config = CloudConfig.getInstance();
        // ChannelConfig has no getter for number, so the value is read by reflection, and so is
        // CloudSpaceConfig.type below.
        assertEquals(200001, field(ChannelConfig.class, "number").get(field(CloudConfig.class, "channelConfig").get(config)));
        assertEquals(1, field(CloudSpaceConfig.class, "type").get(config.getCloudSpaceConfig()));
        assertTrue(config.getHelpFeature().isActive());
        assertFalse(config.getThirdPartLoginFeature().isActive());
        assertTrue(config.getThirdPartCloudFeature().isActive());
        assertFalse(config.getWelcomeFeature().isActive());
        assertTrue(config.getCommentFeature().isActive());
        assertFalse(config.getInvitationCodeFeature().isActive());
        assertTrue(config.getCloudSpaceConfig().isActive());
        assertTrue(config.getUrlConfig().isActive());
        // The URL config is active yet isEnabled is false, which shows the two flags are kept
        // apart.
        assertFalse(config.getUrlConfig().isEnabled());
        assertEquals("https://cloud.example/%s/m/others/quick_pic_help/main.html", config.getUrlConfig().getUrl());
    }

    @Test
    public void alarmFetchesRemoteConfigAndKeepsValuesWhenAFetchFails() throws Exception {
        CloudConfigUpdater updater = CloudConfigUpdater.getInstance();
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        // The first firing runs with no backend property set, so the defaults hold: 30 days and
        // both flags false.
        fire(alarmManager);
        assertFalse(updater.isForceShowNewEula());
        assertEquals(30, updater.getDisableAutobackupNoUseDays());
        assertFalse(updater.isAutobackupDisabledByCloud());

        // Once the property names this file's URI, the keys written in it become the fetched
        // values: true, 7 and true.
        File backend = File.createTempFile("remote", ".properties");
        Files.writeString(backend.toPath(),
                "force_show_new_eula=true\ndisable_autobackup_no_use_days=7\ndisable_autobackup_by_cloud=true\n");
        System.setProperty(FirebaseRemoteConfig.BACKEND_PROPERTY, backend.toURI().toString());
        fire(alarmManager);
        assertTrue(updater.isForceShowNewEula());
        assertEquals(7, updater.getDisableAutobackupNoUseDays());
        assertTrue(updater.isAutobackupDisabledByCloud());

        // Developer mode is on and the backend file is deleted, so the third firing's fetch fails,
        // and the 7 fetched earlier must remain.
        FirebaseRemoteConfig.getInstance().setConfigSettings(
                new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(true).build());
        assertTrue(backend.delete());
        fire(alarmManager);
        assertEquals(7, updater.getDisableAutobackupNoUseDays());

        // stopUpdates must cancel the pending alarm, leaving none scheduled.
        updater.stopUpdates();
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());
    }

    /**
     * Sends the next scheduled alarm's PendingIntent as if the alarm went off; with no alarm
     * pending, peek returns null and this throws.
     */
    private static void fire(AlarmManager alarmManager) throws Exception {
        shadowOf(alarmManager).peekNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
    }
}
