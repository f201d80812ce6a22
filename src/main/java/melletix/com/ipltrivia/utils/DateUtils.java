package melletix.com.ipltrivia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text to epoch milliseconds.
 */
public class DateUtils {

    /**
     * Parses date with the given SimpleDateFormat pattern in the default time zone. Returns null
     * when date is null or does not match the pattern.
     */
    public static Long toMillis(String date, String pattern) {
        if (date == null)
            return null;
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}
