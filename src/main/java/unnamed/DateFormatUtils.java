package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * UTC calendars for the date picker pieces (used by CalendarDayOfWeekAdapter).
 */
public final class DateFormatUtils {

    /**
     * A UTC calendar with every field cleared.
     */
    public static Calendar createUtcCalendar() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        return calendar;
    }
}
