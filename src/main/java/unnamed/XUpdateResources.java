/*
 * Holds the Android resource id of the xupdate default theme color.
 */
package unnamed;

public final class XUpdateResources {
    public static final int xupdate_default_theme_color = 2131100127;
}
