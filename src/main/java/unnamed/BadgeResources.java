/*
 * Holds one constant resource ID for a badge content description.
 */
package unnamed;

public final class BadgeResources {
  public static final int mtrl_badge_content_description = 2131689472;
}
