/*
 * Reformats server timestamps by parsing them with a fixed pattern and formatting them with the
 * caller's pattern, both in Locale.CHINA.
 */
package com.caltevan.ticket.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * Formats a "yyyy-MM-dd HH:mm:ss" time with the given pattern. Text in another form comes
     * back unchanged.
     */
    public static String formatDateSecond(String date, String pattern) {
        try {
            // New formatters are made on each call, so no formatter instance is shared. For
            // example, the pattern "HH:mm" turns 08:30:00 into 08:30.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
