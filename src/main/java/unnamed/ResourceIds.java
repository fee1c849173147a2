/*
 * Holds one integer resource identifier as a compile-time constant.
 */
package unnamed;

public final class ResourceIds {

    public static final int srl_classics_footer = 2131493460;
}
