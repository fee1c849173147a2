/*
 * Lookup tables that map ConfigValueType and ConfigType ordinals to small case numbers, so a
 * switch on these enums can branch on an int. Ordinals that are not mapped stay at 0.
 */
package unnamed;

public class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$ConfigValueType = new int[ConfigValueType.values().length];
    public static final int[] $SwitchMap$unnamed$ConfigType;

    static {
        // Each assignment sits in its own try block. If a constant is missing from the enum at run
        // time, the NoSuchFieldError leaves only that slot at 0 instead of failing class
        // initialization. For example, LONG's slot gets 2.
        try {
            $SwitchMap$unnamed$ConfigValueType[ConfigValueType.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConfigValueType[ConfigValueType.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConfigValueType[ConfigValueType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConfigValueType[ConfigValueType.BOOLEAN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ConfigType = new int[ConfigType.values().length];
        try {
            $SwitchMap$unnamed$ConfigType[ConfigType.MISC_CONFIG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ConfigType[ConfigType.PLUGIN_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
