/*
 * Index tables for four groups of rounded-view attributes. Each int array lists resource ids, and
 * each constant with the same prefix is a position in that array, so
 * RoundFrameLayout[RoundFrameLayout_rv_cornerRadius] picks the entry at index 2, the third one.
 * All four arrays begin with the same thirteen ids in the same order, which is why constants with
 * the same suffix share values across groups.
 */
package unnamed;

public final class RoundViewAttrs {
    /**
     * Order matters: each RoundFrameLayout_ constant below is an index into this array, so
     * inserting, removing or reordering an entry means renumbering the constants that follow it.
     */
    public static final int[] RoundFrameLayout = new int[]{
            2130969519, 2130969521, 2130969547,
            2130969548, 2130969549, 2130969550,
            2130969551, 2130969554, 2130969555,
            2130969556, 2130969585, 2130969589,
            2130969593
    };
    /**
     * Indices run from 0 to 12 without gaps, one for each entry of the thirteen-entry array above.
     */
    public static final int RoundFrameLayout_rv_backgroundColor = 0;
    public static final int RoundFrameLayout_rv_backgroundPressColor = 1;
    public static final int RoundFrameLayout_rv_cornerRadius = 2;
    /**
     * The four corner-radius indices sit in the order BL, BR, TL, TR, directly after the shared
     * cornerRadius entry at index 2.
     */
    public static final int RoundFrameLayout_rv_cornerRadius_BL = 3;
    public static final int RoundFrameLayout_rv_cornerRadius_BR = 4;
    public static final int RoundFrameLayout_rv_cornerRadius_TL = 5;
    public static final int RoundFrameLayout_rv_cornerRadius_TR = 6;
    public static final int RoundFrameLayout_rv_isRadiusHalfHeight = 7;
    public static final int RoundFrameLayout_rv_isRippleEnable = 8;
    public static final int RoundFrameLayout_rv_isWidthHeightEqual = 9;
    public static final int RoundFrameLayout_rv_strokeColor = 10;
    public static final int RoundFrameLayout_rv_strokePressColor = 11;
    /**
     * Index 12 is the last valid position; any larger index falls outside the array.
     */
    public static final int RoundFrameLayout_rv_strokeWidth = 12;
    /**
     * Same thirteen ids in the same order as RoundFrameLayout, so these index constants mirror
     * that group's one for one.
     */
    public static final int[] RoundLinearLayout = new int[]{
            2130969519, 2130969521, 2130969547,
            2130969548, 2130969549, 2130969550,
            2130969551, 2130969554, 2130969555,
            2130969556, 2130969585, 2130969589,
            2130969593
    };
    /**
     * RoundLinearLayout_ indices match the RoundFrameLayout_ ones value for value.
     */
    public static final int RoundLinearLayout_rv_backgroundColor = 0;
    public static final int RoundLinearLayout_rv_backgroundPressColor = 1;
    public static final int RoundLinearLayout_rv_cornerRadius = 2;
    public static final int RoundLinearLayout_rv_cornerRadius_BL = 3;
    public static final int RoundLinearLayout_rv_cornerRadius_BR = 4;
    public static final int RoundLinearLayout_rv_cornerRadius_TL = 5;
    public static final int RoundLinearLayout_rv_cornerRadius_TR = 6;
    public static final int RoundLinearLayout_rv_isRadiusHalfHeight = 7;
    public static final int RoundLinearLayout_rv_isRippleEnable = 8;
    public static final int RoundLinearLayout_rv_isWidthHeightEqual = 9;
    public static final int RoundLinearLayout_rv_strokeColor = 10;
    public static final int RoundLinearLayout_rv_strokePressColor = 11;
    public static final int RoundLinearLayout_rv_strokeWidth = 12;
    /**
     * Also identical to RoundFrameLayout, giving the RoundRelativeLayout_ constants the same range
     * of 0 to 12.
     */
    public static final int[] RoundRelativeLayout = new int[]{
            2130969519, 2130969521, 2130969547,
            2130969548, 2130969549, 2130969550,
            2130969551, 2130969554, 2130969555,
            2130969556, 2130969585, 2130969589,
            2130969593
    };
    public static final int RoundRelativeLayout_rv_backgroundColor = 0;
    public static final int RoundRelativeLayout_rv_backgroundPressColor = 1;
    public static final int RoundRelativeLayout_rv_cornerRadius = 2;
    public static final int RoundRelativeLayout_rv_cornerRadius_BL = 3;
    public static final int RoundRelativeLayout_rv_cornerRadius_BR = 4;
    public static final int RoundRelativeLayout_rv_cornerRadius_TL = 5;
    public static final int RoundRelativeLayout_rv_cornerRadius_TR = 6;
    public static final int RoundRelativeLayout_rv_isRadiusHalfHeight = 7;
    public static final int RoundRelativeLayout_rv_isRippleEnable = 8;
    public static final int RoundRelativeLayout_rv_isWidthHeightEqual = 9;
    public static final int RoundRelativeLayout_rv_strokeColor = 10;
    public static final int RoundRelativeLayout_rv_strokePressColor = 11;
    public static final int RoundRelativeLayout_rv_strokeWidth = 12;
    /**
     * Has fourteen entries: the shared thirteen plus one more at the end, the only id here that
     * appears in no other array.
     */
    public static final int[] RoundTextView = new int[]{
            2130969519, 2130969521, 2130969547,
            2130969548, 2130969549, 2130969550,
            2130969551, 2130969554, 2130969555,
            2130969556, 2130969585, 2130969589,
            2130969593, 2130969597
    };
    public static final int RoundTextView_rv_backgroundColor = 0;
    public static final int RoundTextView_rv_backgroundPressColor = 1;
    public static final int RoundTextView_rv_cornerRadius = 2;
    public static final int RoundTextView_rv_cornerRadius_BL = 3;
    public static final int RoundTextView_rv_cornerRadius_BR = 4;
    public static final int RoundTextView_rv_cornerRadius_TL = 5;
    public static final int RoundTextView_rv_cornerRadius_TR = 6;
    public static final int RoundTextView_rv_isRadiusHalfHeight = 7;
    public static final int RoundTextView_rv_isRippleEnable = 8;
    public static final int RoundTextView_rv_isWidthHeightEqual = 9;
    public static final int RoundTextView_rv_strokeColor = 10;
    public static final int RoundTextView_rv_strokePressColor = 11;
    public static final int RoundTextView_rv_strokeWidth = 12;
    /**
     * Index 13 is valid only for RoundTextView; used against any other array here, it goes past
     * the end.
     */
    public static final int RoundTextView_rv_textPressColor = 13;
}
