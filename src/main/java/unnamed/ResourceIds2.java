/*
 * Four fixed int constants, each readable by name from other code.
 */
package unnamed;

public final class ResourceIds2
{
    public static final int activity_endisable_service = 2131492917;
    public static final int hms_download_progress = 2131493116;
    public static final int upsdk_app_dl_progress_dialog = 2131493491;
    public static final int upsdk_ota_update_view = 2131493492;
}
