/*
 * Callback contract for changes to a SeekTarget: seeks, enabled state and visibility. Each method
 * returns a boolean to whoever raised the change.
 */
package unnamed;

public interface ChangeListener {
  boolean onSeekLong(SeekTarget seekTarget, int totalWidth, long distance);

  boolean onSeek(SeekTarget seekTarget, int position);

  boolean onEnabledChanged(SeekTarget seekTarget, boolean enabled);

  boolean onVisibilityChanged(SeekTarget seekTarget, boolean visible);
}
