/*
 * Checks the defaults that CloudSettings, UiPreferences and ReportPrefs return before anything is
 * written. It also checks that written values survive restartApp, which drops the singletons but
 * keeps the preference files.
 */
package com.cmcm.cloud.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alensw.PicFoldec.AppTestBase;
import com.cmcm.quickpic.prefs.ReportPrefs;

import org.junit.Test;

public class PreferencesTest extends AppTestBase {

    @Test
    public void unsetValuesReturnTheirDefaults() {
        CloudSettings cloud = CloudSettings.getInstance();
        // Defaults differ by key: "0" for these strings, -1 for the times and days, and 3 or true
        // for the others.
        assertEquals("0", cloud.getUtmMedium());
        assertEquals(-1, cloud.getAutoBackupSwitchLastDownloadTime());
        assertEquals(-1, cloud.getDailyReportLastDay());
        assertTrue(cloud.isNotificationFirstShow());
        UiPreferences ui = UiPreferences.getInstance();
        assertEquals("0", ui.getCloudRandomNum());
        assertEquals(3, ui.getInstallFromCmGetSpaceResult());
        assertEquals(-1, ui.getLatestCloudVersion());
        assertTrue(ui.isHomeCloudSpaceShow());
        ReportPrefs report = ReportPrefs.getInstance();
        assertEquals(-1, report.getLastMediaScanReportedTime());
        assertEquals(-1, report.getUiLastActiveTime());
        assertEquals("", report.getCameraRulePath());
    }

    @Test
    public void valuesLastAcrossNewInstancesInTheirOwnFiles() throws Exception {
        CloudSettings.getInstance().setUtmMedium("mail");
        CloudSettings.getInstance().setCameraPhotoNumber(42);
        CloudSettings.getInstance().setDailyReportLastDay(5);
        CloudSettings.getInstance().setNotificationFirstShow(false);
        // A negative byte checks that the sign survives storage and reload; it reads back as -3.
        CloudSettings.getInstance().setShare1000gbTipsFrom((byte) -3);
        // setShareIntroNeedShow is set only on UiPreferences. After the restart CloudSettings
        // still reads false, so each store keeps its own file.
        UiPreferences.getInstance().setShareIntroNeedShow(true);
        UiPreferences.getInstance().setLatestCloudVersion(9);
        ReportPrefs.getInstance().setLastSyncSuccessTime("/a", 5);
        restartApp();

        CloudSettings cloud = CloudSettings.getInstance();
        assertEquals("mail", cloud.getUtmMedium());
        assertEquals(42, cloud.getCameraPhotoNumber());
        assertEquals(5, cloud.getDailyReportLastDay());
        assertFalse(cloud.isNotificationFirstShow());
        assertEquals(-3, cloud.getShare1000gbTipsFrom());
        assertFalse(cloud.isShareIntroNeedShow());
        assertTrue(UiPreferences.getInstance().isShareIntroNeedShow());
        assertEquals(9, UiPreferences.getInstance().getLatestCloudVersion());
        assertEquals(5, ReportPrefs.getInstance().getLastSyncSuccessTime("/a"));
        // A path that was never set reads 0, unlike the -1 defaults of the other times.
        assertEquals(0, ReportPrefs.getInstance().getLastSyncSuccessTime("/b"));

        // CloudSettings uses the file named <package>_cmcloud_preferences, and its int is stored
        // there as the text "42".
        assertEquals(app.getPackageName() + "_cmcloud_preferences", cloud.getName());
        assertEquals("42", app.getSharedPreferences(cloud.getName(), Context.MODE_PRIVATE)
                .getString("camera_photo_number", null));
    }
}
