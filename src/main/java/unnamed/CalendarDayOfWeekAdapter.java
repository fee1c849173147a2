/*
 * Supplies the column headers of a calendar grid, one view per weekday, ordered so the locale's
 * first day of the week comes first. A UTC calendar is built once in the constructor, which also
 * fixes the column count and the first day. getView reuses that calendar: it moves DAY_OF_WEEK to
 * each position's day, shows the narrow or short name, and puts the long name in the content
 * description.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

public class CalendarDayOfWeekAdapter extends BaseAdapter {

    /**
     * The narrow style is used only from Android O on, and older releases fall back to short
     * names.
     */
    public static final int dayNameStyle =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? Calendar.NARROW_FORMAT
                    : Calendar.SHORT;

    public final Calendar calendar;
    public final int daysInWeek;
    public final int firstDayOfWeek;

    public CalendarDayOfWeekAdapter() {
        calendar = DateFormatUtils.createUtcCalendar();
        daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
        firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    /**
     * Turns a zero-based column into a Calendar day constant by offsetting from the first day and
     * wrapping past daysInWeek; with first day MONDAY (2) and 7 days, index 6 gives 8, wrapped to
     * 1 (SUNDAY).
     */
    public final int toWeekIndex(int index) {
        int translatedIndex = firstDayOfWeek + index;
        return translatedIndex > daysInWeek ? translatedIndex - daysInWeek : translatedIndex;
    }

    @Override
    public int getCount() {
        return daysInWeek;
    }

    @Override
    public Integer getItem(int index) {
        // Positions past the last column give null instead of wrapping around.
        if (index >= daysInWeek) {
            return null;
        }
        return toWeekIndex(index);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            textView = (TextView) inflater.inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        }

        // The shared calendar is changed in place on every call, so each name read below belongs
        // to this position only.
        calendar.set(Calendar.DAY_OF_WEEK, toWeekIndex(position));

        Locale locale = textView.getResources().getConfiguration().locale;
        textView.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, dayNameStyle, locale));
        // The visible text uses the view's configured locale, while the spoken description uses
        // the long name in the default locale.
        String dayOfWeekText = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        textView.setContentDescription(
                String.format(
                        parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header),
                        dayOfWeekText));

        return textView;
    }
}
