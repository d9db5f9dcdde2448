/*
 * Formats epoch milliseconds with a fresh SimpleDateFormat in the default locale and time zone on
 * every call, and picks a relative label by comparing the time against now and against the start
 * of today.
 */
package com.tortavo.huafen.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {
    private static final long MINUTE = 60 * 1000;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 毫秒值转 yyyy-MM-dd HH:mm，不是数字时原样返回
     */
    public static String getTime_yyyy_MM_dd_HH_mm(String millis) {
        // Null or non-numeric input makes parseLong throw NumberFormatException, and the input is
        // returned unchanged.
        try {
            return format(Long.parseLong(millis), "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /**
     * 友好时间：刚刚、N分钟前、今天 HH:mm、昨天 HH:mm，更早为 yyyy-MM-dd
     */
    public static String getFriendlyTimeSpanByNow(long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        // A time in the future gets the full date and time instead of a relative label.
        if (span < 0) {
            return format(millis, "yyyy-MM-dd HH:mm");
        }
        if (span < MINUTE) {
            return "刚刚";
        }
        if (span < HOUR) {
            // Example: a span of 150000 ms gives 150000 / 60000 = 2, shown as "2分钟前".
            return span / MINUTE + "分钟前";
        }
        long wee = getWeeOfToday();
        // Once the span passes an hour, anything since local midnight is labelled today, and
        // anything in the 24 hours before that is labelled yesterday.
        if (millis >= wee) {
            return "今天" + format(millis, "HH:mm");
        }
        if (millis >= wee - DAY) {
            return "昨天" + format(millis, "HH:mm");
        }
        return format(millis, "yyyy-MM-dd");
    }

    private static String format(long millis, String pattern) {
        // Creating a new formatter per call avoids sharing a SimpleDateFormat, which is not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static long getWeeOfToday() {
        // Zeroes the time fields of the current local time to get today's midnight.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
