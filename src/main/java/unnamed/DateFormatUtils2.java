/*
 * Turns epoch-millisecond timestamps into display strings, choosing a layout by whether the date
 * falls in the current UTC year and by the Android API level. formatRange and formatSmart pick the
 * case by comparing a UTC calendar built from the timestamp with
 * DateFormatUtils.getTodayUtcCalendar. They then hand off to formatTime or formatDate, unless a
 * caller-supplied SimpleDateFormat is given, which formats the value directly. Each formatter has
 * a default-locale overload and uses one DateFormatUtils getter on API 24 and above and another
 * below it. No state is kept, so every call reads the default locale and time zone afresh.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtils2 {
    /**
     * DateUtils formats in local time, so the instant is moved back by the local offset. At UTC+8,
     * 23:00 UTC on 31 March is 07:00 on 1 April locally. After subtracting 8 hours it formats as
     * 23:00 on 31 March, so the month shown is March.
     */
    public static String formatDateTime(Context context, long timestamp) {
        // shift by the local offset so the formatted month and year follow the UTC value
        return DateUtils.formatDateTime(context, timestamp - TimeZone.getDefault().getOffset(timestamp), DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
    }

    public static Pair2<String, String> formatRange(Long start, Long end) {
        return formatRange(start, end, null);
    }

    /**
     * A null end stays null in the pair and the other end is formatted alone through formatSmart,
     * and two nulls give a pair of nulls. With both ends present, a given simpleDateFormat formats
     * both and the year comparison below is never reached.
     */
    public static Pair2<String, String> formatRange(Long start, Long end, SimpleDateFormat simpleDateFormat) {
        if (start == null && end == null) {
            return Pair2.create(null, null);
        }
        if (start == null) {
            return Pair2.create(null, formatSmart(end, simpleDateFormat));
        }
        if (end == null) {
            return Pair2.create(formatSmart(start, simpleDateFormat), null);
        }
        Calendar utcCalendar = DateFormatUtils.getTodayUtcCalendar();
        Calendar startCalendar = DateFormatUtils.createUtcCalendar();
        startCalendar.setTimeInMillis(start.longValue());
        Calendar endCalendar = DateFormatUtils.createUtcCalendar();
        endCalendar.setTimeInMillis(end.longValue());
        if (simpleDateFormat != null) {
            return Pair2.create(simpleDateFormat.format(new Date(start.longValue())), simpleDateFormat.format(new Date(end.longValue())));
        }
        // The year is taken in UTC. If both dates fall in the current year, both use
        // formatTime. If they share a past year, the result is start formatTime and end
        // formatDate. If the years differ, both use formatDate.
        if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
            if (startCalendar.get(Calendar.YEAR) == utcCalendar.get(Calendar.YEAR)) {
                return Pair2.create(formatTime(start, Locale.getDefault()), formatTime(end, Locale.getDefault()));
            }
            return Pair2.create(formatTime(start, Locale.getDefault()), formatDate(end, Locale.getDefault()));
        }
        return Pair2.create(formatDate(start, Locale.getDefault()), formatDate(end, Locale.getDefault()));
    }

    public static String formatSmart(long timestamp) {
        return formatSmart(timestamp, null);
    }

    /**
     * A timestamp in the current UTC year goes to formatTime and any other year goes to
     * formatDate. When simpleDateFormat is given, it alone formats the Date.
     */
    public static String formatSmart(long timestamp, SimpleDateFormat simpleDateFormat) {
        Calendar utcCalendar = DateFormatUtils.getTodayUtcCalendar();
        Calendar calendar = DateFormatUtils.createUtcCalendar();
        calendar.setTimeInMillis(timestamp);
        if (simpleDateFormat != null) {
            return simpleDateFormat.format(new Date(timestamp));
        }
        if (utcCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            return formatTime(timestamp);
        }
        return formatDate(timestamp);
    }

    /**
     * Formats with the DateFormatUtils.getMonthDayFormat result for the locale on API 24 and
     * above, and with getCompactDateFormat below it.
     */
    public static String formatTime(long timestamp, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormatUtils.getMonthDayFormat(locale).format(new Date(timestamp));
        }
        return DateFormatUtils.getCompactDateFormat(locale).format(new Date(timestamp));
    }

    public static String formatTime(long timestamp) {
        return formatTime(timestamp, Locale.getDefault());
    }

    public static String formatDateTime(long timestamp) {
        return formatDateTime(timestamp, Locale.getDefault());
    }

    /**
     * Unlike the Context overload, no offset shift is applied here, so the Date goes to the
     * locale's DateFormatUtils format as it is.
     */
    public static String formatDateTime(long timestamp, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormatUtils.getMonthWeekdayDayFormat(locale).format(new Date(timestamp));
        }
        return DateFormatUtils.getFullDateFormat(locale).format(new Date(timestamp));
    }

    public static String formatDate(long timestamp) {
        return formatDate(timestamp, Locale.getDefault());
    }

    /**
     * Uses getYearMonthDayFormat on API 24 and above and getMediumDateFormat below it. This is the
     * variant formatSmart and formatRange pick for dates outside the current UTC year.
     */
    public static String formatDate(long timestamp, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormatUtils.getYearMonthDayFormat(locale).format(new Date(timestamp));
        }
        return DateFormatUtils.getMediumDateFormat(locale).format(new Date(timestamp));
    }

    public static String formatShortDate(long timestamp) {
        return formatShortDate(timestamp, Locale.getDefault());
    }

    /**
     * Shares the pre-24 fallback getFullDateFormat with formatDateTime, so on older devices the
     * two methods return the same text.
     */
    public static String formatShortDate(long timestamp, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormatUtils.getYearMonthWeekdayFormat(locale).format(new Date(timestamp));
        }
        return DateFormatUtils.getFullDateFormat(locale).format(new Date(timestamp));
    }
}
