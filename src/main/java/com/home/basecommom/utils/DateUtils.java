/*
 * Formats second counts as clock-style text and splits them into hour, minute and second parts. It
 * also parses "HH:mm" back into seconds and checks a second of the day against the current minute.
 */
package com.home.basecommom.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Times of day and durations, in seconds, as the screens show them.
 */
public class DateUtils {

    /**
     * A new id for each request.
     */
    public static String getReqId() {
        // A random UUID without its four hyphens: 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** "HH:mm" of a number of seconds; a whole day shows as "24:00". */
    public static String getTimeHMString(int seconds) {
        // Hours do not wrap at 24, so 5400 gives 01:30 and 90000 gives 25:00. Seconds are dropped,
        // so 59 gives 00:00.
        return String.format(Locale.US, "%02d:%02d", seconds / 3600, seconds % 3600 / 60);
    }

    /** "HH:mm" of a number of seconds, as getTimeHMString. */
    public static String getFormatTimeStr(int seconds) {
        return getTimeHMString(seconds);
    }

    public static String getTimeHMSString(int seconds) {
        // Example: 3725 gives 01:02:05.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** "mm:ss" of a number of seconds. */
    public static String getTimeMSString(long seconds) {
        // Minutes do not wrap at 60, so 3725 gives 62:05.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String getSecondPart(int seconds) {
        return String.format(Locale.US, "%02d", seconds % 60);
    }

    public static int getHourPart(int seconds) {
        // Matches the HH of getTimeHMString, with no wrap at 24.
        return seconds / 3600;
    }

    public static int getMinutePart(int seconds) {
        return seconds % 3600 / 60;
    }

    /** "HH:mm" of a moment in milliseconds, in local time. */
    public static String getDataHM(long millis) {
        // A new formatter is made on every call, so no formatter instance is shared between calls.
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(millis));
    }

    /** Seconds of a "HH:mm" text: "24:00" is 86400. */
    public static int getHmStrToSecond(String hm) {
        String[] parts = hm.split(":");
        // "07:30" gives 7*3600 + 30*60 = 27000. Text without a colon throws
        // ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException.
        return Integer.parseInt(parts[0].trim()) * 3600 + Integer.parseInt(parts[1].trim()) * 60;
    }

    /** Whether a second of the day falls in the current minute. */
    public static boolean eqNowTime(int secondOfDay) {
        Calendar now = Calendar.getInstance();
        int nowMinute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Dividing by 60 and taking modulo 1440 wraps a full day, so 86400 ("24:00") matches
        // minute 0 at midnight. 27030 is minute 450, which matches at 07:30.
        return secondOfDay / 60 % 1440 == nowMinute;
    }
}
