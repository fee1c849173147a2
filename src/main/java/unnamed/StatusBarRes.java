/*
 * Holds a single compile-time integer id for resource lookups.
 */
package unnamed;

public final class StatusBarRes
{
    public static final int status_bar_notification_info_maxnum = 0x7f0a002d;
}
