/*
 * Holds seven fixed int constants named for fragment transitions. Nothing here computes or changes
 * them; callers read them directly.
 */
package unnamed;

public final class AnimRes {

    public static final int fragment_fast_out_extra_slow_in = 2130772010;

    public static final int fragment_close_enter = 2130772006;

    public static final int fragment_close_exit = 2130772007;

    public static final int fragment_fade_enter = 2130772008;

    public static final int fragment_fade_exit = 2130772009;

    public static final int fragment_open_enter = 2130772011;

    public static final int fragment_open_exit = 2130772012;

}
