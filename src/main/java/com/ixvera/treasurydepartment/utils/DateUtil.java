/*
 * Formats a millisecond timestamp held as text into a calendar date.
 */
package com.ixvera.treasurydepartment.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** Millisecond timestamp text to "yyyy-MM-dd". */
    public static String stampToDate(String stamp) {
        // Non-numeric text throws NumberFormatException from Long.parseLong; the date is taken in
        // the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(stamp)));
    }
}
