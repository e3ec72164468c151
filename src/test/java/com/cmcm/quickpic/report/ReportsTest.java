/*
 * Tests each report class by sending it and comparing the row it logs, as "table field=value&...",
 * with an expected string read back through lastRow or counted through rows. The first test covers
 * reports that turn coded arguments into other codes. The second covers reports that take some
 * fields from ReportPrefs or UiPreferences instead of from arguments. The third covers reports
 * that send their fields in a fixed order, and two that append the current time in seconds. The
 * last two cover the limits on folder-icon repeats and the media-scan rules for skipping and
 * cutting input.
 */
package com.cmcm.quickpic.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alensw.PicFoldec.AppTestBase;
import com.cmcm.cloud.config.UiPreferences;
import com.cmcm.quickpic.prefs.ReportPrefs;

import org.junit.Test;

public class ReportsTest extends AppTestBase {

    @Test
    public void codedReportsMapTheirArguments() {
        // Without setMode the row carries wht_mode=1.
        new MainPageReport().send();
        assertEquals("cmqp_mainpage wht_mode=1", lastRow());
        // Each pair is {argument to setMode, expected wht_mode}, so setMode(2) must log wht_mode=4
        // and setMode(7) must log wht_mode=1.
        int[][] modes = {{1, 2}, {2, 4}, {3, 3}, {7, 1}};
        for (int[] mode : modes) {
            new MainPageReport().setMode(mode[0]).send();
            assertEquals("cmqp_mainpage wht_mode=" + mode[1], lastRow());
        }

        // Traced from the expected rows: a first argument of 0, 2 or 3 gives mode 1, 4 or 3; true
        // gives mode_ex=1 and false gives 2; a third argument of 2, 4 or 6 gives page_order 1, 2
        // or 3. With 9, true, 9, only mode_ex remains, so a first or third argument outside these
        // values drops its field.
        ModeStatusReport.report(0, true, 2);
        assertEquals("cmqp_main_status_b mode=1&mode_ex=1&page_order=1", lastRow());
        ModeStatusReport.report(2, false, 4);
        assertEquals("cmqp_main_status_b mode=4&mode_ex=2&page_order=2", lastRow());
        ModeStatusReport.report(3, false, 6);
        assertEquals("cmqp_main_status_b mode=3&mode_ex=2&page_order=3", lastRow());
        ModeStatusReport.report(9, true, 9);
        assertEquals("cmqp_main_status_b mode_ex=1", lastRow());

        NotifyReport.reportShown(4);
        assertEquals("cmqp_notify action_type=1&notify_type=4", lastRow());
        NotifyReport.reportClicked(4);
        assertEquals("cmqp_notify action_type=2&notify_type=4", lastRow());

        // page_source and action_result are not passed and must go out as 0.
        MediaBackupReport.report(MediaBackupReport.PAGE_CLOUD, MediaBackupReport.ACTION_PAUSE);
        assertEquals("cmqp_cmqp_mbackup page=2&action=4&page_source=0&action_result=0", lastRow());
    }

    @Test
    public void reportsReadTheirValuesFromPreferences() {
        // pre_ver comes from ReportPrefs, not from an argument. The arguments 3, 4, 5 land as mid,
        // fid and action, so the row order differs from the argument order.
        ReportPrefs.getInstance().setPreVersion(4740093);
        FunctionReport.report(3, 4, 5);
        assertEquals("cmqp_fun fid=4&action=5&mid=3&pre_ver=4740093", lastRow());

        // The times field is read from the five_star_dialog_show_count preference.
        UiPreferences.getInstance().putInt("five_star_dialog_show_count", 2);
        PopPageReport.report((byte) 1, (byte) 2, (byte) 3);
        assertEquals("cmqp_poppage action_type=1&page=2&click=3&times=2", lastRow());

        // status is not an argument: it is 1 with the preferences as the test starts, and must
        // become 2 once the recent-tips flag is cleared below.
        RecentPhotosReport.report((byte) 1, (byte) 2, (byte) 3, 40, (byte) 5, 6, "camera", (byte) 7, 8);
        assertEquals("cmqp_recentphotos action_type=1&page=2&action=3&status=1&photos_num=40&stay_time=5"
                + "&click_which=6&photos_source=camera&source=7&photos_small_num=8", lastRow());
        UiPreferences.getInstance().setFirstTimeShowRecentTips(false);
        RecentPhotosReport.report((byte) 1, (byte) 2, (byte) 3, 40, (byte) 5, 6, "camera", (byte) 7, 8);
        assertTrue(lastRow().contains("&status=2&"));
    }

    @Test
    public void plainReportsSendTheirFieldsInOrder() {
        SdcardPermissionParams params = new SdcardPermissionParams();
        params.actionType = 1;
        params.page = 2;
        params.action = 3;
        params.successType = 4;
        SdcardPermissionReport.report(params);
        assertEquals("cmqp_sdcard_permission action_type=1&page=2&action=3&success_type=4", lastRow());

        MainStatusReport.report((byte) 2, "Camera", "/sdcard/DCIM", 5);
        assertEquals("cmqp_main_status_a status=2&album_name=Camera&path=/sdcard/DCIM&num=5", lastRow());

        LocalFuncReport.report((byte) 1, (byte) 2, "drive", "mail");
        assertEquals("cmqp_localfunc action_type=1&page=2&add_service=drive&share_service=mail", lastRow());

        new MyCloudEntranceReport().setPage(1).setActionType(2).setStatus(3).send();
        assertEquals("cmqp_mycloud_entrance page=1&action_type=2&status=3", lastRow());

        // The time is taken before the calls, so the uptime2 value must be in seconds, not
        // milliseconds.
        long seconds = System.currentTimeMillis() / 1000;
        OtherLoginReport.report((byte) 1, (byte) 2, (byte) 3, (byte) 4);
        assertUptime("cmqp_otherlogin action_type=1&page=2&resource=3&page_source=4&uptime2=", seconds);
        RegLoginReport.report((byte) 1, (byte) 2, (byte) 3);
        assertUptime("cmqp_reglogin action_type=1&page=2&click=3&uptime2=", seconds);
    }

    /**
     * Checks the fixed prefix, showing the row if it fails, and that the number after it is at
     * most one second past the time taken before the call.
     */
    private static void assertUptime(String prefix, long seconds) {
        assertTrue(lastRow(), lastRow().startsWith(prefix));
        assertTrue(Long.parseLong(lastRow().substring(prefix.length())) - seconds <= 1);
    }

    @Test
    public void folderIconIsSentOncePerSourceAndPathADay() {
        // The first call must log is_match=1, with is_install=1 from true and the page as given.
        FolderIconReport.reportFolderIcon("/sdcard/DCIM", "com.example.app", true, 1);
        assertEquals("cmqp_app_img_path apk=com.example.app&path=/sdcard/DCIM&is_match=1&is_install=1&page=1",
                lastRow());
        // Repeats for the same path and package add no row, whether the install flag changes or
        // the page is 3. A call with page 2 on the next step does add one.
        FolderIconReport.reportFolderIcon("/sdcard/DCIM", "com.example.app", false, 1);
        FolderIconReport.reportFolderIcon("/sdcard/DCIM", "com.example.app", true, 3);
        assertEquals(1, rows("cmqp_app_img_path").size());

        FolderIconReport.reportFolderIcon("/sdcard/DCIM", "com.example.app", false, 2);
        assertEquals("cmqp_app_img_path apk=com.example.app&path=/sdcard/DCIM&is_match=1&is_install=0&page=2",
                lastRow());
        // The version call must put "version=" plus the cloud JSON config version in the apk
        // field, with is_match and is_install both 0.
        UiPreferences.getInstance().setQuickPicCloudJsonConfigVer("12");
        FolderIconReport.reportFolderIconVersion("/sdcard/Pictures", 1);
        assertEquals("cmqp_app_img_path apk=version=12&path=/sdcard/Pictures&is_match=0&is_install=0&page=1",
                lastRow());
    }

    @Test
    public void mediaScanSkipsEmptyNamesAndCutsLongOnes() {
        // An empty directory name or an empty path must log nothing.
        MediaScanReport.report("", "/sdcard/DCIM", (short) 1);
        MediaScanReport.report("DCIM", "", (short) 1);
        assertEquals(0, rows("cmqp_media_scan").size());

        // Expected trace: the 60-character name is cut to 50. The path "/sdcard//" plus 130 p's
        // plus "/" loses its doubled and trailing slashes and ends as "/sdcard/" plus 120 p's, 128
        // characters in all.
        String name = "n".repeat(60);
        String path = "/sdcard//" + "p".repeat(130) + "/";
        MediaScanReport.report(name, path, (short) 3);
        assertEquals("cmqp_media_scan dir_name=" + "n".repeat(50) + "&path=/sdcard/" + "p".repeat(120)
                + "&pic_count=3", lastRow());
        // A short path must only lose its doubled and trailing slashes.
        MediaScanReport.report("DCIM", "/sdcard//DCIM/", (short) 3);
        assertEquals("cmqp_media_scan dir_name=DCIM&path=/sdcard/DCIM&pic_count=3", lastRow());
    }
}
