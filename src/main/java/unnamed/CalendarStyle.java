/*
 * Reads the calendar's theme style once and turns each day and year attribute into a
 * CalendarDayStyle, along with a Paint for range fill. All results are held in final fields. The
 * TypedArray is recycled at the end of the constructor, so every value must be read from it before
 * that point.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

public final class CalendarStyle {

    public final CalendarDayStyle dayStyle;
    public final CalendarDayStyle dayInvalidStyle;
    public final CalendarDayStyle daySelectedStyle;
    public final CalendarDayStyle dayTodayStyle;
    public final Paint rangeFillPaint;
    public final CalendarDayStyle yearStyle;
    public final CalendarDayStyle yearSelectedStyle;
    public final CalendarDayStyle yearTodayStyle;

    public CalendarStyle(Context context) {
        // Resolves the style resource through the theme attribute, then reads the MaterialCalendar
        // attribute set from that style.
        TypedArray a = context
                .obtainStyledAttributes(ThemeAttrs.getThemeInt(context, ThemeResources.materialCalendarStyle, CalendarPicker.class.getCanonicalName()), StyleableResources.MaterialCalendar);
        // If an attribute is absent, getResourceId yields 0, and that 0 is passed on to
        // createFromResource unchanged.
        dayStyle = CalendarDayStyle.createFromResource(context, a.getResourceId(StyleableResources.MaterialCalendar_dayStyle, 0));
        dayInvalidStyle = CalendarDayStyle.createFromResource(context, a.getResourceId(StyleableResources.MaterialCalendar_dayInvalidStyle, 0));
        daySelectedStyle = CalendarDayStyle.createFromResource(context, a.getResourceId(StyleableResources.MaterialCalendar_daySelectedStyle, 0));
        dayTodayStyle = CalendarDayStyle.createFromResource(context, a.getResourceId(StyleableResources.MaterialCalendar_dayTodayStyle, 0));

        // The colour must be read here, before recycle, because a TypedArray cannot be read once
        // it has been recycled.
        ColorStateList rangeFillColor = AttributeResourceUtils.loadColorStateList(context, a, StyleableResources.MaterialCalendar_rangeFillColor);

        yearStyle = CalendarDayStyle.createFromResource(context, a.getResourceId(StyleableResources.MaterialCalendar_yearStyle, 0));
        yearSelectedStyle = CalendarDayStyle.createFromResource(context, a.getResourceId(StyleableResources.MaterialCalendar_yearSelectedStyle, 0));
        yearTodayStyle = CalendarDayStyle.createFromResource(context, a.getResourceId(StyleableResources.MaterialCalendar_yearTodayStyle, 0));

        rangeFillPaint = new Paint();
        // Only the state list's default colour reaches the Paint; colours for other states are
        // dropped.
        rangeFillPaint.setColor(rangeFillColor.getDefaultColor());
        // Must stay after every read from the array.
        a.recycle();
    }

}
