/*
 * Holds named int constants in three name families, progress_, rv_ and title_, plus the unprefixed
 * disabledAlpha and pressedAlpha, and nothing else, so the class only maps names to fixed numbers.
 * Each field is public static final and set from a literal, which makes it a compile-time
 * constant: javac copies the number into every class that reads it, so a changed value takes
 * effect elsewhere only after those classes are recompiled too. Being constants, they can also
 * serve as case labels, and all values in the file are distinct, so no two labels in one switch
 * collide.
 */
package unnamed;

/**
 * Final and holding only static fields, so an instance would carry no state of its own; the values
 * are read as AttrIds.name.
 */
public final class AttrIds {

    /**
     * disabledAlpha holds the smallest value in the file yet is declared first, so declaration
     * order is not value order and code must not assume the fields are sorted by number.
     */
    public static final int disabledAlpha = 2130968968;

    /**
     * The four progress_ values are consecutive, 2130969483 through 2130969486, in the same order
     * as their alphabetically sorted names.
     */
    public static final int progress_arcColor = 2130969483;

    public static final int progress_borderWidth = 2130969484;

    public static final int progress_duration = 2130969485;

    public static final int progress_roundEnable = 2130969486;

    /**
     * pressedAlpha is smaller than every progress_ value even though it is declared after them.
     */
    public static final int pressedAlpha = 2130969474;

    /**
     * From here to rv_widthHeightEqualEnable the rv_ names run in alphabetical order and their
     * values rise with them, but not always by one: rv_backgroundDisabledColor is 2130969520 and
     * the next, rv_backgroundPressedAlpha, is 2130969522. A value therefore cannot be worked out
     * from a field's place in the list. The background names cover Checked, plain, Disabled,
     * PressedAlpha, Pressed and Selected variants.
     */
    public static final int rv_backgroundCheckedColor = 2130969518;

    public static final int rv_backgroundColor = 2130969519;

    public static final int rv_backgroundDisabledColor = 2130969520;

    public static final int rv_backgroundPressedAlpha = 2130969522;

    public static final int rv_backgroundPressedColor = 2130969523;

    public static final int rv_backgroundSelectedColor = 2130969524;

    /**
     * Each of the prefixes bottom, button, left, right and top has the same ten drawable names:
     * Checked, Disabled, plain, ColorCircleEnable, ColorRadius, Height, SystemEnable, Width,
     * Pressed and Selected. For button, left and right the ten values are consecutive. For bottom
     * and top they are not, because corner radius names sort between them.
     */
    public static final int rv_bottomCheckedDrawable = 2130969525;

    public static final int rv_bottomDisabledDrawable = 2130969526;

    public static final int rv_bottomDrawable = 2130969527;

    public static final int rv_bottomDrawableColorCircleEnable = 2130969528;

    public static final int rv_bottomDrawableColorRadius = 2130969529;

    public static final int rv_bottomDrawableHeight = 2130969530;

    public static final int rv_bottomDrawableSystemEnable = 2130969531;

    public static final int rv_bottomDrawableWidth = 2130969532;

    /**
     * The four corner names are rv_bottomLeftRadius, rv_bottomRightRadius, rv_topLeftRadius and
     * rv_topRightRadius. rv_radius and rv_radiusHalfHeightEnable sit apart from them under r.
     */
    public static final int rv_bottomLeftRadius = 2130969533;

    public static final int rv_bottomPressedDrawable = 2130969534;

    public static final int rv_bottomRightRadius = 2130969535;

    public static final int rv_bottomSelectedDrawable = 2130969536;

    public static final int rv_buttonCheckedDrawable = 2130969537;

    public static final int rv_buttonDisabledDrawable = 2130969538;

    public static final int rv_buttonDrawable = 2130969539;

    public static final int rv_buttonDrawableColorCircleEnable = 2130969540;

    public static final int rv_buttonDrawableColorRadius = 2130969541;

    public static final int rv_buttonDrawableHeight = 2130969542;

    public static final int rv_buttonDrawableSystemEnable = 2130969543;

    public static final int rv_buttonDrawableWidth = 2130969544;

    public static final int rv_buttonPressedDrawable = 2130969545;

    public static final int rv_buttonSelectedDrawable = 2130969546;

    /**
     * The two fade values, 2130969552 and 2130969553, follow a jump from 2130969546, the last
     * button value.
     */
    public static final int rv_enterFadeDuration = 2130969552;

    public static final int rv_exitFadeDuration = 2130969553;

    public static final int rv_leftCheckedDrawable = 2130969557;

    public static final int rv_leftDisabledDrawable = 2130969558;

    public static final int rv_leftDrawable = 2130969559;

    public static final int rv_leftDrawableColorCircleEnable = 2130969560;

    public static final int rv_leftDrawableColorRadius = 2130969561;

    public static final int rv_leftDrawableHeight = 2130969562;

    public static final int rv_leftDrawableSystemEnable = 2130969563;

    public static final int rv_leftDrawableWidth = 2130969564;

    public static final int rv_leftPressedDrawable = 2130969565;

    public static final int rv_leftSelectedDrawable = 2130969566;

    public static final int rv_radius = 2130969567;

    public static final int rv_radiusHalfHeightEnable = 2130969568;

    public static final int rv_rightCheckedDrawable = 2130969569;

    public static final int rv_rightDisabledDrawable = 2130969570;

    public static final int rv_rightDrawable = 2130969571;

    public static final int rv_rightDrawableColorCircleEnable = 2130969572;

    public static final int rv_rightDrawableColorRadius = 2130969573;

    public static final int rv_rightDrawableHeight = 2130969574;

    public static final int rv_rightDrawableSystemEnable = 2130969575;

    public static final int rv_rightDrawableWidth = 2130969576;

    public static final int rv_rightPressedDrawable = 2130969577;

    public static final int rv_rightSelectedDrawable = 2130969578;

    public static final int rv_rippleColor = 2130969579;

    public static final int rv_rippleEnable = 2130969580;

    public static final int rv_selected = 2130969581;

    public static final int rv_selectionEndEnable = 2130969582;

    public static final int rv_selectionEndOnceEnable = 2130969583;

    /**
     * The stroke names repeat the six background variants: Checked, plain, Disabled, PressedAlpha,
     * Pressed and Selected. They add DashGap, DashWidth and Width.
     */
    public static final int rv_strokeCheckedColor = 2130969584;

    public static final int rv_strokeColor = 2130969585;

    public static final int rv_strokeDashGap = 2130969586;

    public static final int rv_strokeDashWidth = 2130969587;

    public static final int rv_strokeDisabledColor = 2130969588;

    public static final int rv_strokePressedAlpha = 2130969590;

    public static final int rv_strokePressedColor = 2130969591;

    public static final int rv_strokeSelectedColor = 2130969592;

    public static final int rv_strokeWidth = 2130969593;

    /**
     * The text names have only five variants: Checked, plain, Disabled, Pressed and Selected.
     * Unlike background and stroke, there is no PressedAlpha.
     */
    public static final int rv_textCheckedColor = 2130969594;

    public static final int rv_textColor = 2130969595;

    public static final int rv_textDisabledColor = 2130969596;

    public static final int rv_textPressedColor = 2130969598;

    public static final int rv_textSelectedColor = 2130969599;

    /**
     * thumb and track each carry the same fourteen names. These are the Checked, Disabled, plain,
     * Pressed and Selected drawables, the drawable Height and Width, and Radius. Six stroke names
     * complete the set: Checked, plain, Disabled, Pressed and Selected colours plus Width. Each
     * group's values are consecutive: 2130969600 to 2130969613 for thumb and 2130969626 to
     * 2130969639 for track.
     */
    public static final int rv_thumbCheckedDrawable = 2130969600;

    public static final int rv_thumbDisabledDrawable = 2130969601;

    public static final int rv_thumbDrawable = 2130969602;

    public static final int rv_thumbDrawableHeight = 2130969603;

    public static final int rv_thumbDrawableWidth = 2130969604;

    public static final int rv_thumbPressedDrawable = 2130969605;

    public static final int rv_thumbRadius = 2130969606;

    public static final int rv_thumbSelectedDrawable = 2130969607;

    public static final int rv_thumbStrokeCheckedColor = 2130969608;

    public static final int rv_thumbStrokeColor = 2130969609;

    public static final int rv_thumbStrokeDisabledColor = 2130969610;

    public static final int rv_thumbStrokePressedColor = 2130969611;

    public static final int rv_thumbStrokeSelectedColor = 2130969612;

    public static final int rv_thumbStrokeWidth = 2130969613;

    public static final int rv_topCheckedDrawable = 2130969614;

    public static final int rv_topDisabledDrawable = 2130969615;

    public static final int rv_topDrawable = 2130969616;

    public static final int rv_topDrawableColorCircleEnable = 2130969617;

    public static final int rv_topDrawableColorRadius = 2130969618;

    public static final int rv_topDrawableHeight = 2130969619;

    public static final int rv_topDrawableSystemEnable = 2130969620;

    public static final int rv_topDrawableWidth = 2130969621;

    public static final int rv_topLeftRadius = 2130969622;

    public static final int rv_topPressedDrawable = 2130969623;

    public static final int rv_topRightRadius = 2130969624;

    public static final int rv_topSelectedDrawable = 2130969625;

    public static final int rv_trackCheckedDrawable = 2130969626;

    public static final int rv_trackDisabledDrawable = 2130969627;

    public static final int rv_trackDrawable = 2130969628;

    public static final int rv_trackDrawableHeight = 2130969629;

    public static final int rv_trackDrawableWidth = 2130969630;

    public static final int rv_trackPressedDrawable = 2130969631;

    public static final int rv_trackRadius = 2130969632;

    public static final int rv_trackSelectedDrawable = 2130969633;

    public static final int rv_trackStrokeCheckedColor = 2130969634;

    public static final int rv_trackStrokeColor = 2130969635;

    public static final int rv_trackStrokeDisabledColor = 2130969636;

    public static final int rv_trackStrokePressedColor = 2130969637;

    public static final int rv_trackStrokeSelectedColor = 2130969638;

    public static final int rv_trackStrokeWidth = 2130969639;

    public static final int rv_widthHeightEqualEnable = 2130969640;

    /**
     * The fifty title_ fields take every value from 2130969911 through 2130969960 with no gaps,
     * again in alphabetical name order.
     */
    public static final int title_actionPadding = 2130969911;

    public static final int title_actionTextBackground = 2130969912;

    public static final int title_actionTextColor = 2130969913;

    public static final int title_actionTextSize = 2130969914;

    public static final int title_actionTint = 2130969915;

    public static final int title_actionTintMode = 2130969916;

    public static final int title_centerGravityLeft = 2130969917;

    public static final int title_centerGravityLeftPadding = 2130969918;

    public static final int title_centerLayoutPadding = 2130969919;

    public static final int title_dividerBackground = 2130969920;

    public static final int title_dividerHeight = 2130969921;

    public static final int title_dividerVisible = 2130969922;

    public static final int title_immersible = 2130969923;

    /**
     * The left and right text groups each have the same ten names: Text, Background, Color,
     * Drawable, DrawableHeight, DrawablePadding, DrawableTint, DrawableTintMode, DrawableWidth and
     * Size.
     */
    public static final int title_leftText = 2130969924;

    public static final int title_leftTextBackground = 2130969925;

    public static final int title_leftTextColor = 2130969926;

    public static final int title_leftTextDrawable = 2130969927;

    public static final int title_leftTextDrawableHeight = 2130969928;

    public static final int title_leftTextDrawablePadding = 2130969929;

    public static final int title_leftTextDrawableTint = 2130969930;

    public static final int title_leftTextDrawableTintMode = 2130969931;

    public static final int title_leftTextDrawableWidth = 2130969932;

    public static final int title_leftTextSize = 2130969933;

    public static final int title_outPadding = 2130969934;

    public static final int title_rightText = 2130969935;

    public static final int title_rightTextBackground = 2130969936;

    public static final int title_rightTextColor = 2130969937;

    public static final int title_rightTextDrawable = 2130969938;

    public static final int title_rightTextDrawableHeight = 2130969939;

    public static final int title_rightTextDrawablePadding = 2130969940;

    public static final int title_rightTextDrawableTint = 2130969941;

    public static final int title_rightTextDrawableTintMode = 2130969942;

    public static final int title_rightTextDrawableWidth = 2130969943;

    public static final int title_rightTextSize = 2130969944;

    public static final int title_statusBackground = 2130969945;

    public static final int title_statusBarLightMode = 2130969946;

    public static final int title_statusBarPlusEnable = 2130969947;

    /**
     * The titleMain and titleSub groups each have six names: Text, Background, Color, FakeBold,
     * Marquee and Size.
     */
    public static final int title_titleMainText = 2130969948;

    public static final int title_titleMainTextBackground = 2130969949;

    public static final int title_titleMainTextColor = 2130969950;

    public static final int title_titleMainTextFakeBold = 2130969951;

    public static final int title_titleMainTextMarquee = 2130969952;

    public static final int title_titleMainTextSize = 2130969953;

    public static final int title_titleSubText = 2130969954;

    public static final int title_titleSubTextBackground = 2130969955;

    public static final int title_titleSubTextColor = 2130969956;

    public static final int title_titleSubTextFakeBold = 2130969957;

    public static final int title_titleSubTextMarquee = 2130969958;

    public static final int title_titleSubTextSize = 2130969959;

    /**
     * This is the largest value in the file.
     */
    public static final int title_viewPressedAlpha = 2130969960;

}
