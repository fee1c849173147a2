/*
 * Holds integer layout identifiers as constants.
 */
package unnamed;

public final class PickerViewIds {
    public static final int include_pickerview_topbar = 2131493124;

    static {
        // Three of the constants get their values in this static initializer rather than where
        // they are declared.
        layout_basepickerview = 2131493193;
        pickerview_options = 2131493274;
        pickerview_time = 2131493275;
    }

    public static final int layout_basepickerview;
    public static final int pickerview_options;
    public static final int pickerview_time;
}
