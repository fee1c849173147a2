/*
 * Holds a single process-wide switch, false until some code sets it.
 */
package unnamed;

public class GlobalFlags {

    public static boolean enabled;

    public static boolean isEnabled(){
        return enabled;
    }

}
