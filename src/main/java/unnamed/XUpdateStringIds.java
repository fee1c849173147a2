/*
 * Holds integer ids for the update feature's text as one public static final int per message. They
 * are grouped by name into connection, download, error, label, start and tip entries.
 */
package unnamed;

/**
 * xupdate所有自定义字符Id分类索引
 */
public final class XUpdateStringIds {
    
    /**
     * Values run consecutively from 2131821480 to 2131821505 across all 26 constants, in the same
     * order as the names sort alphabetically.
     */
    public static final int xupdate_connecting_service = 2131821480;
    
    public static final int xupdate_download_complete = 2131821481;

    /**
     * These are compile-time constants, so javac copies the values into the classes that use them,
     * and changing a number here has no effect on those classes until they are recompiled.
     */
    public static final int xupdate_error_check_apk_cache_dir_empty = 2131821482;
    public static final int xupdate_error_check_ignored_version = 2131821483;
    public static final int xupdate_error_check_json_empty = 2131821484;
    public static final int xupdate_error_check_net_request = 2131821485;
    public static final int xupdate_error_check_no_network = 2131821486;
    public static final int xupdate_error_check_no_new_version = 2131821487;
    public static final int xupdate_error_check_no_wifi = 2131821488;
    public static final int xupdate_error_check_parse = 2131821489;
    public static final int xupdate_error_check_updating = 2131821490;
    public static final int xupdate_error_download_failed = 2131821491;
    public static final int xupdate_error_download_permission_denied = 2131821492;
    public static final int xupdate_error_install_failed = 2131821493;
    public static final int xupdate_error_prompt_activity_destroy = 2131821494;
    public static final int xupdate_error_prompt_unknown = 2131821495;
    
    /**
     * Because they are constant expressions, any of these ids can also serve as a case label in a
     * switch over an int.
     */
    public static final int xupdate_lab_background_update = 2131821496;
    public static final int xupdate_lab_downloading = 2131821497;
    public static final int xupdate_lab_ignore = 2131821498;
    public static final int xupdate_lab_install = 2131821499;
    public static final int xupdate_lab_new_version_size = 2131821500;
    public static final int xupdate_lab_ready_update = 2131821501;
    public static final int xupdate_lab_update = 2131821502;
    
    public static final int xupdate_start_download = 2131821503;

    public static final int xupdate_tip_download_url_error = 2131821504;
    public static final int xupdate_tip_permissions_reject = 2131821505;
}
