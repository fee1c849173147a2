/*
 * Exposes four drawable resource ids from R as constants under the same names, so callers can
 * reference them here.
 */
package unnamed;

public final class XUpdateDrawableIds {
    public static final int xupdate_bg_app_info = R.drawable.xupdate_bg_app_info;

    public static final int xupdate_bg_app_top = R.drawable.xupdate_bg_app_top;

    public static final int xupdate_icon_app_close = R.drawable.xupdate_icon_app_close;

    public static final int xupdate_icon_app_update = R.drawable.xupdate_icon_app_update;
}
