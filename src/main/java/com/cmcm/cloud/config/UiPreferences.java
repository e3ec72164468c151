/*
 * Holds UI state flags, counters and timestamps in one process-wide BasePreferences store named
 * after the app package plus _ui_preferences. Each pair of methods binds a fixed key string to a
 * typed put or get on the inherited store. Each getter supplies the default used when the key was
 * never written, so a default of true means a flag reads as set until false is stored. The
 * instance is created lazily under the class lock from the application context, so no caller
 * context is kept.
 */
package com.cmcm.cloud.config;

import com.alensw.PicFoldec.QuickApp;
import com.cmcm.cloud.core.prefs.BasePreferences;

/**
 * All the preferences related to UI
 */
public class UiPreferences extends BasePreferences {
    private static UiPreferences instance = null;

    /**
     * Synchronized on the class so two first callers cannot create two instances backed by the
     * same store.
     */
    public static synchronized UiPreferences getInstance() {
        if (instance == null) {
            instance = new UiPreferences();
        }
        return instance;
    }

    private UiPreferences() {
        // Preferences name: <appPackageName>_ui_preferences
        super(QuickApp.getInstance().getPackageName() + "_ui_preferences", QuickApp.getInstance().getApplicationContext());
    }

    public void setCloudLoadCloudPicEnd(boolean isEnd) {
        putBoolean("cmcm_cloud_load_cloud_pic_end", isEnd);
    }

    public boolean isCloudLoadCloudPicEnd() {
        return getBoolean("cmcm_cloud_load_cloud_pic_end", false);
    }

    public void setCloudLoadCloudPicCompleteSuccess(boolean isSuccess) {
        putBoolean("cmcm_cloud_load_cloud_pic_complete_success", isSuccess);
    }

    public boolean isCloudLoadCloudPicCompleteSuccess() {
        return getBoolean("cmcm_cloud_load_cloud_pic_complete_success", false);
    }

    public void setCloudResultChooseFolderCardShow(boolean shouldShow) {
        putBoolean("cmcm_cloud_result_choose_folder_card_show", shouldShow);
    }

    public boolean isCloudResultChooseFolderCardShow() {
        // Defaults to true, so the folder card flag reads as set until false is saved.
        return getBoolean("cmcm_cloud_result_choose_folder_card_show", true);
    }

    public void setCloudGalleryMainEnterSettingShow(boolean shouldShow) {
        putBoolean("cmcm_cloud_gallery_main_enter_setting_show", shouldShow);
    }

    public boolean isCloudGalleryMainEnterSettingShow() {
        // Unlike the neighbouring show flag, this one defaults to false.
        return getBoolean("cmcm_cloud_gallery_main_enter_setting_show", false);
    }

    public void setCloudPhotoGridPromotionHasReadData(boolean hasReadData) {
        // Key strings must stay exactly as written, including their spelling, or values saved
        // under them are no longer found.
        putBoolean("cmcm_photo_grid_promotino_has_read_data", hasReadData);
    }

    public boolean isCloudPhotoGridPromotionHasReadData() {
        return getBoolean("cmcm_photo_grid_promotino_has_read_data", false);
    }

    public void setCloudPhotosAlbumTipFirstShow(boolean isFirstShow) {
        putBoolean("cloud_photos_album_tip_first_show", isFirstShow);
    }

    public boolean isCloudPhotosAlbumTipFirstShow() {
        // Both the album tip flag and the album dot flag default to true until set otherwise.
        return getBoolean("cloud_photos_album_tip_first_show", true);
    }

    public void setCloudPhotosAlbumDotFirstShow(boolean isFirstShow) {
        putBoolean("cloud_photos_album_dot_first_show", isFirstShow);
    }

    public boolean isCloudPhotosAlbumDotFirstShow() {
        return getBoolean("cloud_photos_album_dot_first_show", true);
    }

    public void setUserCloudGalleryLastSpaceAll(long lastSpaceAll) {
        putLong("phototrim_key_user_cloud_gallery_last_space_all", lastSpaceAll);
    }

    public long getUserCloudGalleryLastSpaceAll() {
        // Returns 0 when no space total has been recorded, which callers cannot tell apart from a
        // stored 0.
        return getLong("phototrim_key_user_cloud_gallery_last_space_all", 0);
    }

    public void markFiveStarRateClicked() {
        // This method writes only true, and no method in this class writes false to this key, so
        // once marked the getter keeps returning true.
        putBoolean("has_click_five_star_dialog_rate_btn", true);
    }

    public boolean isFiveStarRateClicked() {
        return getBoolean("has_click_five_star_dialog_rate_btn", false);
    }

    public void setPreSuccessBackupPicCount(int count) {
        putInt("pre_success_backup_pic_count", count);
    }

    public void setRecentPhotoTime(long picAddTime) {
        putLong("recent_photo_time", picAddTime);
    }

    public long getRecentPhotoTime() {
        return getLong("recent_photo_time", 0);
    }

    public void setRecentPhotoHadShow(boolean hadShow) {
        putBoolean("recent_photo_had_show", hadShow);
    }

    public boolean isRecentPhotoHadShow() {
        // Defaults to true, so this reads as already shown until false is stored.
        return getBoolean("recent_photo_had_show", true);
    }

    public void setInviteCodeOwner(String owner) {
        // Renaming this key would lose owner values already stored under it.
        putString("invide_code_owener", owner);
    }

    public String getInviteCodeOwner() {
        // Empty string when no owner is stored; the gift code getter follows the same rule.
        return getString("invide_code_owener", "");
    }

    public void setInviteGiftCode(String giftCode) {
        putString("invide_gift_code", giftCode);
    }

    public String getInviteGiftCode() {
        return getString("invide_gift_code", "");
    }

    public void setBrowserModeSortOrderTime(long browserModeSortOrderTime) {
        putLong("report_browserMode_ex_sortOrder_time", browserModeSortOrderTime);
    }

    public long getBrowserModeSortOrderTime() {
        // 0L when the sort-order time was never saved.
        return getLong("report_browserMode_ex_sortOrder_time", 0l);
    }

    public void setShowAppInfoProbabilityValue(int value) {
        putInt("show_app_info_probability_value", value);
    }

    public int getShowAppInfoProbabilityValue() {
        // Defaults to 0; no range is enforced here, so any int the setter receives is stored as
        // is.
        return getInt("show_app_info_probability_value", 0);
    }

    public void setShowedAppInfoVersion(int value) {
        putInt("showed_app_info_version", value);
    }

    public int getShowedAppInfoVersion() {
        // Default -1 rather than 0, so a never-stored version differs from a stored version 0.
        return getInt("showed_app_info_version", -1);
    }

    public void setLastGalleryInfoReportTime(long time) {
        putLong("last_gallery_info_report_time", time);
    }

    public long getLastGalleryInfoReportTime() {
        return getLong("last_gallery_info_report_time", 0);
    }

    public void setEnterRecentPhotosCount(int count) {
        putInt("enter_recent_photos_count", count);
    }

    public int getEnterRecentPhotosCount() {
        // The count is stored as given; this class has no increment, so callers read, add and
        // write back themselves.
        return getInt("enter_recent_photos_count", 0);
    }

    public void setFirstTimeShowRecentTips(boolean flag) {
        putBoolean("key_is_first_time_show_recent_tips", flag);
    }

    public boolean isFirstTimeShowRecentTips() {
        // Both first-time recent flags default to true until false is written.
        return getBoolean("key_is_first_time_show_recent_tips", true);
    }

    public void setFirstTimeClickRecentBtn(boolean flag) {
        putBoolean("key_is_first_time_click_recent_btn", flag);
    }

    public boolean isFirstTimeClickRecentBtn() {
        return getBoolean("key_is_first_time_click_recent_btn", true);
    }

    public void setGuideSettingDefaultGalleryShowTime(long time) {
        putLong("key_guide_setting_default_gallery_show_time", time);
    }

    public void setAlreadyGuideSettingDefaultGallery(boolean flag) {
        putBoolean("key_is_already_guide_setting_default_gallery", flag);
    }

    public boolean isAlreadyGuideSettingDefaultGallery() {
        // Defaults to false, the opposite of the first-time flags above.
        return getBoolean("key_is_already_guide_setting_default_gallery",
                false);
    }

    public void setFirstOpenQuickPicTime(long time) {
        putLong("key_first_open_quickpic_time", time);
    }

    public long getFirstOpenQuickPicTime() {
        // 0 when the first open time was never recorded.
        return getLong("key_first_open_quickpic_time", 0);
    }

    public void setFolderInteractionEditShowTime(long time) {
        putLong("folder_interaction_edit_show_time", time);
    }

    public long getFolderInteractionEditShowTime() {
        // Edit and share show times are kept under separate keys, each defaulting to 0.
        return getLong("folder_interaction_edit_show_time", 0);
    }

    public void setFolderInteractionShareShowTime(long time) {
        putLong("folder_interaction_share_show_time", time);
    }

    public long getFolderInteractionShareShowTime() {
        return getLong("folder_interaction_share_show_time", 0);
    }

    public void setNeedShowAutoBackupSettingTips(boolean needShow) {
        putBoolean("phototrim_key_is_need_show_auto_backup_setting_tips", needShow);
    }

    public boolean isNeedShowAutoBackupSettingTips() {
        // Reads true until false is stored.
        return getBoolean("phototrim_key_is_need_show_auto_backup_setting_tips", true);
    }

    public void setUserLastSpaceAll(long lastSpaceAll) {
        putLong("phototrim_key_user_last_space_all", lastSpaceAll);
    }

    public long getUserLastSpaceAll() {
        return getLong("phototrim_key_user_last_space_all", 0);
    }

    public void setCloudHasReceive(boolean isReceive) {
        putBoolean("cmcm_cloud_has_receive", isReceive);
    }

    public boolean isCloudHasReceive() {
        return getBoolean("cmcm_cloud_has_receive", false);
    }

    public void setShareIntroNeedShow(boolean needShow) {
        // CloudSettings uses the same key string through CloudPreferences; this method writes
        // through this class's store instead.
        putBoolean("cmcm_cloud_share_intro_need_show", needShow);
    }

    public boolean isShareIntroNeedShow() {
        return getBoolean("cmcm_cloud_share_intro_need_show", false);
    }

    public void setCloudRandomNum(String randomNum) {
        putString("cmcm_cloud_random_num", randomNum);
    }

    public String getCloudRandomNum() {
        // Defaults to the string "0", not an empty string.
        return getString("cmcm_cloud_random_num", "0");
    }

    public void setCloudSocialTxt(String cloudSocialTxt) {
        putString("cmcm_cloud_social_txt", cloudSocialTxt);
    }

    public String getCloudSocialTxt() {
        // Social and IM texts default to empty strings and their ids to 0.
        return getString("cmcm_cloud_social_txt", "");
    }

    public void setCloudSocialTxtId(int txtId) {
        putInt("cmcm_cloud_social_txt_id", txtId);
    }

    public int getCloudSocialTxtId() {
        return getInt("cmcm_cloud_social_txt_id", 0);
    }

    public void setCloudImTxt(String cloudImTxt) {
        putString("cmcm_cloud_im_txt", cloudImTxt);
    }

    public String getCloudImTxt() {
        return getString("cmcm_cloud_im_txt", "");
    }

    public void setCloudImTxtId(int txtId) {
        putInt("cmcm_cloud_im_txt_id", txtId);
    }

    public int getCloudImTxtId() {
        return getInt("cmcm_cloud_im_txt_id", 0);
    }

    public int getInstallFromCmGetSpaceResult() {
        // Default 3 for a result that was never stored; the 10g variant below uses the same
        // default.
        return getInt("key_quick_pic_install_from_cm_get_space_result", 3);
    }

    public void setInstallFromCmGetSpaceResult(int result) {
        putInt("key_quick_pic_install_from_cm_get_space_result", result);
    }

    public void setInstallFromCmGet10gSpaceResult(int result) {
        putInt("key_quick_pic_install_from_cm_get_10g_space_result", result);
    }

    public int getInstallFromCmGet10gSpaceResult() {
        return getInt("key_quick_pic_install_from_cm_get_10g_space_result", 3);
    }

    public void setInstallFromCm(boolean flag) {
        // Same key string as CloudSettings.setQuickPicInstallFromCm, written here through this
        // class's store.
        putBoolean("key_quick_pic_install_from_cm", flag);
    }

    public boolean isInstallFromCm() {
        return getBoolean("key_quick_pic_install_from_cm", false);
    }

    public void setInstallFromCm10g(boolean flag) {
        // Same key string as CloudSettings.setQuickPicInstallFromCm10g, written here through this
        // class's store.
        putBoolean("key_quick_pic_install_from_cm_10g", flag);
    }

    public boolean isInstallFromCm10g() {
        return getBoolean("key_quick_pic_install_from_cm_10g", false);
    }

    public void setInstallFromCm10gNeedOpenCloudGallery(boolean flag) {
        putBoolean("key_quick_pic_install_from_cm_10g_isneed_open_cloudgallery", flag);
    }

    public boolean isInstallFromCm10gNeedOpenCloudGallery() {
        return getBoolean("key_quick_pic_install_from_cm_10g_isneed_open_cloudgallery", false);
    }

    public void setSpaceAwardCompleted(boolean isCompleted) {
        putBoolean("key_quick_pic_space_is_award_completed", isCompleted);
    }

    public boolean isSpaceAwardCompleted() {
        return getBoolean("key_quick_pic_space_is_award_completed", false);
    }

    public void setNeedHandleInstallFromCm(boolean needHandle) {
        putBoolean("key_quick_pic_is_need_handle_install_from_cm", needHandle);
    }

    public boolean isNeedHandleInstallFromCm() {
        // Defaults to true, so this reads as needing handling until false is saved.
        return getBoolean("key_quick_pic_is_need_handle_install_from_cm", true);
    }

    public void setHomeCloudSpaceShow(boolean isShow) {
        putBoolean("home_cloud_space_show", isShow);
    }

    public boolean isHomeCloudSpaceShow() {
        // Defaults to true until set otherwise.
        return getBoolean("home_cloud_space_show", true);
    }

    public boolean isSettingNewTipsOfHideCloudSpaceAndSetPwd() {
        // This flag and the small red tips flag below both default to true.
        return getBoolean("setting_new_tips_of_hidecloudspace_and_setpwd", true);
    }

    public void setSettingNewTipsOfHideCloudSpaceAndSetPwd(boolean hasRead) {
        putBoolean("setting_new_tips_of_hidecloudspace_and_setpwd", hasRead);
    }

    public boolean isCloudSpaceMoreSmallRedTips() {
        return getBoolean("cloud_space_more_small_red_tips", true);
    }

    public void setCloudSpaceMoreSmallRedTips(boolean b) {
        putBoolean("cloud_space_more_small_red_tips", b);
    }

    public void setReportCloudSpaceUsageTime(long time){
        putLong("report_cloud_space_usage_time", time);
    }

    public long getReportCloudSpaceUsageTime(){
        return getLong("report_cloud_space_usage_time", 0);
    }

    public void setCloudSpaceGuideShow(int show) {
        putInt("cloud_space_guide_show", show);
    }

    public int getCloudSpaceGuideShow() {
        // Stored as an int rather than a boolean, with -1 returned when nothing was stored.
        return getInt("cloud_space_guide_show", -1);
    }

    public void setShowStartWelcomeUseDialogFlag(boolean needShow) {
        putBoolean("need_show_start_welcome_use_dialog", needShow);
    }

    public void setFirstShowEnterForAutoBack(boolean needShow) {
        putBoolean("is_first_show_enter_for_auto_back", needShow);
    }

    public boolean isFirstShowEnterForAutoBack() {
        return getBoolean("is_first_show_enter_for_auto_back", true);
    }

    public void setLatestCloudVersion(int n) {
        // This key is upper case, unlike the others here; it must match exactly what earlier
        // writes used.
        putInt("KEY_LASTEST_CLOUD_VERSION", n);
    }

    public int getLatestCloudVersion() {
        // Latest and older cloud versions both default to -1 when unset.
        return getInt("KEY_LASTEST_CLOUD_VERSION", -1);
    }

    public void setOlderCloudVersion(int n) {
        putInt("older_cloud_version", n);
    }

    public int getOlderCloudVersion() {
        return getInt("older_cloud_version", -1);
    }

    public void setSdcardWritingPermission44(boolean hasPermission) {
        putBoolean("key_sdcard_writing_permission_44", hasPermission);
    }

    public boolean isSdcardWritingPermission44() {
        return getBoolean("key_sdcard_writing_permission_44", false);
    }

    public void setShowSdcardAccessCount(int count) {
        putInt("key_show_sdcard_access_count", count);
    }

    public int getShowSdcardAccessCount() {
        // The access count starts at 0 and is stored as given.
        return getInt("key_show_sdcard_access_count", 0);
    }

    public String getDefaultGalleryPrevReportDate() {
        // The date is kept as a string, empty when no report date has been stored.
        return getString("key_defaultgallery_prev_report_date", "");
    }

    public void setDefaultGalleryPrevReportDate(String date) {
        putString("key_defaultgallery_prev_report_date", date);
    }

    /**
     * Whether QuickPic was once the default gallery
     */
    public void setQuickPicOnceDefaultGallery(boolean flag) {
        putBoolean("key_quickpic_once_is_defaultgallery", flag);
    }

    public boolean isQuickPicOnceDefaultGallery() {
        return getBoolean("key_quickpic_once_is_defaultgallery", false);
    }

    public void setQuickPicCloudJsonConfigVer(String ver) {
        putString("quick_pic_cloud_json_config_ver", ver);
    }

    public String getQuickPicCloudJsonConfigVer() {
        // The config version and the JSON string both default to empty, so an empty result means
        // nothing or an empty string was saved.
        return getString("quick_pic_cloud_json_config_ver", "");
    }

    public void setQuickPicCloudJsonConfigStr(String jsonStr) {
        putString("quick_pic_cloud_json_config_str", jsonStr);
    }

    public String getQuickPicCloudJsonConfigStr() {
        return getString("quick_pic_cloud_json_config_str", "");
    }

    public void setQuickPicCloudJsonLastRequestTime(long time) {
        putLong("quick_pic_cloud_json_last_tequest_time", time);
    }

    public long getQuickPicCloudJsonLastRequestTime() {
        // 0L when no request time was recorded.
        return getLong("quick_pic_cloud_json_last_tequest_time", 0L);
    }

    public void setPayed(boolean isPayed) {
        putBoolean("key_is_payed", isPayed);
    }

    public boolean isPayed() {
        // Defaults to false until true is stored.
        return getBoolean("key_is_payed", false);
    }

    public void setBraintreeGuideShowed(boolean isShowed) {
        putBoolean("key_is_showed_braintree_guide", isShowed);
    }

    public boolean isBraintreeGuideShowed() {
        return getBoolean("key_is_showed_braintree_guide", false);
    }

    public long getFiveStarDialogShowTime() {
        // Show time and show count both default to 0 when their keys are absent.
        return getLong("five_star_dialog_show_time", 0);
    }

    public int getFiveStarDialogShowCount() {
        return getInt("five_star_dialog_show_count", 0);
    }
}
