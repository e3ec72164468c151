/*
 * Checks that running the active-check timer task twice in one process sends the app-state row,
 * the camera-status row and the analytics event once. It then switches the process name to the
 * ":service" process, so the same task reports again and fills its own service preference fields.
 * Logged rows are read back with lastRow and rows, and events with ShadowLog.
 */
package com.cmcm.quickpic.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alensw.PicFoldec.AppTestBase;
import com.cmcm.cloud.config.CloudSettings;
import com.cmcm.quickpic.prefs.ReportPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

public class ReportSchedulerTest extends AppTestBase {

    @Test
    public void activeCheckReportsOnceADayPerProcess() {
        ReportPrefs prefs = ReportPrefs.getInstance();
        prefs.setCameraRulePath("/sdcard/DCIM/Camera");
        CloudSettings.getInstance().setCameraPhotoNumber(12);
        // The camera path and photo count set above are the values the camera-status row must
        // carry.
        ActiveTimerTask task = new ActiveTimerTask(ReportScheduler.getInstance());

        task.run();
        assertEquals("cmqp_app_state process=1", lastRow());
        assertEquals(Map.of("camera_path", "/sdcard/DCIM/Camera", "camera_photo_num", "12"),
                rows("cmqp_camera_status").get(0));
        assertEquals("FB_ServiceActive Bundle[{VersionCode=4740094}]", ShadowLog.getLogsForTag(EventLogger.TAG).get(0).msg);
        assertEquals(4740094, prefs.getPreVersion());
        assertTrue(prefs.getLastActiveReportTime() > 0);
        assertEquals(0, prefs.getServicePreVersion());

        // A second run in the same process must add no camera-status row.
        task.run();
        assertEquals(1, rows("cmqp_camera_status").size());

        // In the service process the task must report process=2 and write the service version and
        // time, while the event log grows to exactly two entries.
        ShadowApplication.setProcessName(app.getPackageName() + ":service");
        task.run();
        assertEquals("cmqp_app_state process=2", lastRow());
        assertEquals(2, ShadowLog.getLogsForTag(EventLogger.TAG).size());
        assertEquals(4740094, prefs.getServicePreVersion());
        assertTrue(prefs.getServiceLastActiveReportTime() > 0);

        // A repeat in the service process must again add nothing.
        task.run();
        assertEquals(2, rows("cmqp_camera_status").size());
    }
}
