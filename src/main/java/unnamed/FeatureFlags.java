/*
 * Holds two global mutable on/off switches, one false and one true by default.
 */
package unnamed;

public final class FeatureFlags {
    public static boolean enabledA = false;
    public static boolean enabledB = true;

}
