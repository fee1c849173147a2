/*
 * Declares integer constants that mark dimension resources for layout, fast-scroll, drag/swipe and
 * notification sizing, each tagged with @DimenRes so lint checks that callers pass them where a
 * dimension resource is expected. The three fast-scroll fields are assigned in a static
 * initializer, and the rest are assigned directly at their declarations.
 */
package unnamed;

import androidx.annotation.DimenRes;

public final class DimensionIds {
    /**
     * Blank final fields like these three must be assigned exactly once in the static block below,
     * or the class will not compile.
     */
    @DimenRes
    public static final int fastscroll_default_thickness;
    @DimenRes
    public static final int fastscroll_margin;
    @DimenRes
    public static final int fastscroll_minimum_range;

    static {
        // Because these values are set in a static block, they are not compile-time constants:
        // readers load them at class initialization and cannot use them as switch case labels,
        // unlike the fields declared with initializers further down.
        fastscroll_default_thickness = 2131165771;
        fastscroll_margin = 2131165772;
        fastscroll_minimum_range = 2131165773;
    }

    /**
     * Holds no instance state, so an instance carries nothing the static fields do not already
     * give.
     */
    public DimensionIds(){
    }

    /**
     * Fields with constant initializers like this one are compile-time constants, so the compiler
     * copies their values into calling code and changing them needs callers to be recompiled.
     */
    @DimenRes
    public static final int compat_button_inset_horizontal_material = 2131165288;
    @DimenRes
    public static final int compat_button_inset_vertical_material = 2131165289;
    @DimenRes
    public static final int compat_button_padding_horizontal_material = 2131165290;
    @DimenRes
    public static final int compat_button_padding_vertical_material = 2131165291;
    @DimenRes
    public static final int compat_control_corner_material = 2131165292;
    @DimenRes
    public static final int compat_notification_large_icon_max_height = 2131165293;
    @DimenRes
    public static final int compat_notification_large_icon_max_width = 2131165294;
    @DimenRes
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165801;
    @DimenRes
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165802;
    @DimenRes
    public static final int item_touch_helper_swipe_escape_velocity = 2131165803;
    @DimenRes
    public static final int notification_action_icon_size = 2131166020;
    @DimenRes
    public static final int notification_action_text_size = 2131166021;
    @DimenRes
    public static final int notification_big_circle_margin = 2131166022;
    @DimenRes
    public static final int notification_content_margin_start = 2131166023;
    @DimenRes
    public static final int notification_large_icon_height = 2131166024;
    @DimenRes
    public static final int notification_large_icon_width = 2131166025;
    @DimenRes
    public static final int notification_main_column_padding_top = 2131166026;
    @DimenRes
    public static final int notification_media_narrow_margin = 2131166027;
    @DimenRes
    public static final int notification_right_icon_size = 2131166028;
    @DimenRes
    public static final int notification_right_side_padding_top = 2131166029;
    @DimenRes
    public static final int notification_small_icon_background_padding = 2131166030;
    @DimenRes
    public static final int notification_small_icon_size_as_large = 2131166031;
    @DimenRes
    public static final int notification_subtext_size = 2131166032;
    @DimenRes
    public static final int notification_top_pad = 2131166033;
    @DimenRes
    public static final int notification_top_pad_large_text = 2131166034;
}
