/*
 * Holds one shared boxed Boolean constant whose value is false.
 */
package unnamed;

public class Flags {
    public static final Boolean DISABLED = false;
}
