/*
 * Formats and parses dates with a new SimpleDateFormat built from the given pattern on each call,
 * using the default locale and time zone. No formatter instance is shared between calls.
 */
package galbeza.framework.utility;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomDateUtils extends DateUtils {

    public static String formatDate(Date date, String pattern){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }

    public static Date parseDateString(String dateString, String pattern) throws ParseException {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat(pattern);
        return simpleDateFormat.parse(dateString);
    }

}
