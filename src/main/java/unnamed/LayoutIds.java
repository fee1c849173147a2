/*
 * Named int identifier constants. All but one are initialized inline.
 */
package unnamed;

public final class LayoutIds {
    /**
     * This field is left blank and assigned in the static block. Unlike the others, it is
     * therefore not a compile-time constant, so callers read the field at run time instead of
     * inlining its value.
     */
    public static final int dialog_recycler;
    /**
     * The notification entries take consecutive values, one apart, in declaration order.
     */
    public static final int notification_action = 2131493252;
    public static final int notification_action_tombstone = 2131493253;
    public static final int notification_media_action = 2131493254;
    public static final int notification_media_cancel_action = 2131493255;
    public static final int notification_template_big_media = 2131493256;
    public static final int notification_template_big_media_custom = 2131493257;
    public static final int notification_template_big_media_narrow = 2131493258;
    public static final int notification_template_big_media_narrow_custom = 2131493259;
    public static final int notification_template_custom_big = 2131493260;
    public static final int notification_template_icon_group = 2131493261;
    public static final int notification_template_lines_media = 2131493262;
    public static final int notification_template_media = 2131493263;
    public static final int notification_template_media_custom = 2131493264;
    public static final int notification_template_part_chronometer = 2131493265;
    public static final int notification_template_part_time = 2131493266;

    static {
        dialog_recycler = 2131493054;
    }
}
