/*
 * Holds fourteen int compile-time constants, so callers keep copies of the numbers and must be
 * recompiled after a change. The blue, green, purple and red names come in _start/_end pairs, and
 * each _end value is one below its _start.
 */
package unnamed;

public final class ColorIds {

    public static final int colorAccent = 2131099725;

    public static final int colorPrimary = 2131099740;

    public static final int colorPrimaryDark = 2131099741;

    public static final int dark_orange = 2131099787;

    public static final int default_track_color = 2131099789;

    public static final int light_orange = 2131099846;

    public static final int blue_end = 2131099688;

    public static final int blue_start = 2131099689;

    public static final int green_end = 2131099841;

    public static final int green_start = 2131099842;

    public static final int purple_end = 2131100001;

    public static final int purple_start = 2131100002;

    public static final int red_end = 2131100071;

    public static final int red_start = 2131100072;

}
