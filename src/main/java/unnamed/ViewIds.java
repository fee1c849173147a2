/*
 * Mirrors entries of the generated R.id class as int constants in one holder, each field set from
 * the R.id member of the same name. Names are case-sensitive, so BOTTOM, Bottom and bottom are
 * three separate fields bound to three separate resource entries, and the same holds for TOP, Top
 * and top.
 */
package unnamed;

public final class ViewIds {

    /**
     * Fields follow the character-code order of their names, so every name with an upper-case
     * initial comes before every name with a lower-case one.
     */
    public static final int BLOCK = R.id.BLOCK;
    public static final int BOTH = R.id.BOTH;
    public static final int BOTTOM = R.id.BOTTOM;
    public static final int Bottom = R.id.Bottom;
    public static final int Center = R.id.Center;
    public static final int LEFT = R.id.LEFT;
    public static final int NONE = R.id.NONE;
    public static final int NORMAL = R.id.NORMAL;
    public static final int RIGHT = R.id.RIGHT;
    public static final int SELECT = R.id.SELECT;
    public static final int TOP = R.id.TOP;
    public static final int TRIANGLE = R.id.TRIANGLE;
    public static final int Top = R.id.Top;
    /**
     * From here on every name starts with a lower-case letter, and each field still only copies
     * its R.id value.
     */
    public static final int action0 = R.id.action0;
    public static final int action_container = R.id.action_container;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    public static final int async = R.id.async;
    public static final int blocking = R.id.blocking;
    public static final int bottom = R.id.bottom;
    public static final int cancel_action = R.id.cancel_action;
    public static final int chronometer = R.id.chronometer;
    public static final int end = R.id.end;
    public static final int end_padder = R.id.end_padder;
    public static final int forever = R.id.forever;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int info = R.id.info;
    public static final int italic = R.id.italic;
    public static final int iv_tab_icon = R.id.iv_tab_icon;
    /**
     * left, none, normal, right and top repeat upper-case names from above in lower case but read
     * their own R.id entries.
     */
    public static final int left = R.id.left;
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int ll_tap = R.id.ll_tap;
    public static final int media_actions = R.id.media_actions;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int right = R.id.right;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    public static final int rtv_msg_tip = R.id.rtv_msg_tip;
    public static final int start = R.id.start;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    /**
     * The three tag_ fields are plain ids like the rest; nothing in this holder treats them
     * differently.
     */
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    public static final int top = R.id.top;
    public static final int tv_tab_title = R.id.tv_tab_title;
    public static final int tv_tav_title_dmg = R.id.tv_tav_title_dmg;
}
