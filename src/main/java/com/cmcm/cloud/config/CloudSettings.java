/*
 * Exposes named cloud-related settings over a single CloudPreferences store. The
 * PreferenceAccessor methods forward each get and put unchanged to that store. The named setters
 * and getters pair fixed key strings with those calls, and each getter supplies its own default
 * for keys never written. The instance is created lazily under a class lock and binds to the
 * application object returned by QuickApp.
 */
package com.cmcm.cloud.config;

import com.alensw.PicFoldec.QuickApp;
import com.cmcm.cloud.core.prefs.PreferenceAccessor;

/**
 * Cloud settings backed by CloudPreferences.
 */
public class CloudSettings implements PreferenceAccessor {
    private static CloudSettings instance = null;
    private CloudPreferences preferences = null;
    /**
     * Returned by getLoginLastAddress when no address has been saved.
     */
    private String defaultString = "";

    public static synchronized CloudSettings getInstance() {
        if (instance == null)
            instance = new CloudSettings();
        return instance;
    }

    private CloudSettings() {
        // Uses the application object from QuickApp, so the store does not depend on the context
        // of whichever caller comes first.
        preferences = CloudPreferences.getInstance(QuickApp.getInstance());
    }

    @Override
    public String getName() {
        return preferences.getName();
    }

    @Override
    public String getString(String key, String dValue) {
        return preferences.getString(key, dValue);
    }

    @Override
    public long getLong(String key, long dValue) {
        return preferences.getLong(key, dValue);
    }

    @Override
    public int getInt(String key, int dValue) {
        return preferences.getInt(key, dValue);
    }

    @Override
    public boolean getBoolean(String key, boolean dValue) {
        return preferences.getBoolean(key, dValue);
    }

    @Override
    public void putString(String key, String value) {
        preferences.putString(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        preferences.putLong(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        preferences.putInt(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.putBoolean(key, value);
    }

    public void setUtmMedium(String utm) {
        putString("cmcm_utm_medium", utm);
    }

    public String getUtmMedium() {
        // Returns the string "0" rather than an empty string when no medium has been stored.
        return getString("cmcm_utm_medium", "0");
    }

    public void setLoginLastAddress(String address) {
        // Keep key strings exactly as written; changing one would stop reads from finding values
        // already saved under it.
        putString("com.cleanmaster.LOGIN_LAST_ADDRESS", address);
    }

    public String getLoginLastAddress() {
        return getString("com.cleanmaster.LOGIN_LAST_ADDRESS", defaultString);
    }

    public void setLastReportNetConditionTime(long time) {
        putLong("cmcm_cloud_last_report_net_contion_time", time);
    }

    public long getLastReportNetConditionTime() {
        return getLong("cmcm_cloud_last_report_net_contion_time", 0);
    }

    public void setCameraPhotoNumber(long number) {
        putLong("camera_photo_number", number);
    }

    public long getCameraPhotoNumber() {
        return getLong("camera_photo_number", 0l);
    }

    public void setNotificationFirstShow(boolean val) {
        putBoolean("phototrim_auto_backup_notification_first_show", val);
    }

    public boolean isNotificationFirstShow() {
        // Defaults to true, so the flag reads as set until false is written.
        return getBoolean("phototrim_auto_backup_notification_first_show", true);
    }

    public void setFirstBackupDone(boolean done) {
        putBoolean("photo_trim_auto_backup_first_done", done);
    }

    public void setQuickPicInstallFromCm(boolean fromCm) {
        // UiPreferences.setInstallFromCm uses the same key string but writes through a different
        // preferences object, so keep both in mind when changing either.
        putBoolean("key_quick_pic_install_from_cm", fromCm);
    }

    public boolean isQuickPicInstallFromCm() {
        return getBoolean("key_quick_pic_install_from_cm", false);
    }

    public void setQuickPicInstallFromPhotoGrid(boolean fromPhotoGrid) {
        putBoolean("key_quick_pic_install_from_photo_grid", fromPhotoGrid);
    }

    public boolean isQuickPicInstallFromPhotoGrid() {
        return getBoolean("key_quick_pic_install_from_photo_grid", false);
    }

    public void setAutoBackTipsNoLongerShow(boolean b) {
        putBoolean("auto_back_tips_no_longer_show", b);
    }

    public boolean isAutoBackTipsNoLongerShow() {
        return getBoolean("auto_back_tips_no_longer_show", false);
    }

    public void setQuickPicInstallFromCm10g(boolean fromCm10g) {
        putBoolean("key_quick_pic_install_from_cm_10g", fromCm10g);
    }

    public boolean isQuickPicInstallFromCm10g() {
        return getBoolean("key_quick_pic_install_from_cm_10g", false);
    }

    public void setAssetsCn(String cn) {
        putString("cmcm_assets_cn", cn);
    }

    /**
     * The following methods are about share-1000-gb
     */

    public void setShare1000gbTipsNeedShow(boolean needShow) {
        putBoolean("cmcm_cloud_share_1000gb_tips_need_show", needShow);
    }

    public boolean isShare1000gbTipsNeedShow() {
        return getBoolean("cmcm_cloud_share_1000gb_tips_need_show", false);
    }

    public void setShare1000gbTipsError(int error) {
        putInt("cmcm_cloud_share_1000gb_tips_error", error);
    }

    public int getShare1000gbTipsError() {
        return getInt("cmcm_cloud_share_1000gb_tips_error", 0);
    }

    public void setShare1000gbTipsFrom(byte from) {
        // The byte is widened to int for storage and the getter narrows it back, so any value
        // written through this setter reads back unchanged, e.g. -56 stored as int -56 returns
        // -56.
        putInt("cmcm_cloud_share_1000gb_tips_from", from);
    }

    public byte getShare1000gbTipsFrom() {
        // An int written under this key by other means, such as 200, would read back as (byte) 200
        // = -56.
        return (byte) getInt("cmcm_cloud_share_1000gb_tips_from", 0);
    }

    public void setShareIntroNeedShow(boolean needShow) {
        // UiPreferences.setShareIntroNeedShow uses the same key string through its own preferences
        // object.
        putBoolean("cmcm_cloud_share_intro_need_show", needShow);
    }

    public boolean isShareIntroNeedShow() {
        return getBoolean("cmcm_cloud_share_intro_need_show", false);
    }

    // get and set size of increase for cloud space
    public void setCloudSpaceNeedAdd(long increaseSize) {
        putLong("cmcm_cloud_space_need_add", increaseSize);
    }

    public long getCloudSpaceNeedAdd() {
        return getLong("cmcm_cloud_space_need_add", 0);
    }

    public void setAutoBackupSwitchLastDownloadTime(long time) {
        putLong("cmcm_cloud_autobackup_switch_last_download_time", time);
    }

    public long getAutoBackupSwitchLastDownloadTime() {
        // Default -1 rather than 0, so an unset value differs from a stored 0.
        return getLong("cmcm_cloud_autobackup_switch_last_download_time",
                -1);
    }

    public void setBackupNewBackupIds(String str) {
        putString("photo_trim_backup_new_backupp_ids", str);
    }

    public void setDailyReportLastDay(int day) {
        putInt("phototrim_autobackup_daily_report_last_day", day);
    }

    public int getDailyReportLastDay() {
        // Default -1 likewise separates an unset day from any stored day 0 or above.
        return getInt("phototrim_autobackup_daily_report_last_day", -1);
    }


    public void setGooglePayOutOfTime(boolean outOfTime) {
        putBoolean("key_google_wallet_pay_out_of_time", outOfTime);
    }
}
