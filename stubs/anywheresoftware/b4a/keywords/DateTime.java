// Stand-in for the B4A runtime's DateTime keyword: ticks are milliseconds since 1970, local time.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * DateTime in this stub only has TicksPerMinute, Now, TimeParse and Add; B4A's DateTime also has
 * date parsing, formatting and the settable DateFormat and TimeFormat.
 */
public class DateTime {
    public static final long TicksPerMinute = 60 * 1000L;

    public static long getNow() {
        return System.currentTimeMillis();
    }

    /** The given "HH:mm:ss" time of today. */
    public static long TimeParse(String time) throws ParseException {
        // The pattern is always HH:mm:ss here, whereas B4A's TimeParse parses with the settable
        // DateTime.TimeFormat.
        Calendar t = Calendar.getInstance();
        t.setTime(new SimpleDateFormat("HH:mm:ss").parse(time));
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getNow());
        c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
        c.set(Calendar.SECOND, t.get(Calendar.SECOND));
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static long Add(long ticks, int years, int months, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(ticks));
        c.add(Calendar.YEAR, years);
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }
}
