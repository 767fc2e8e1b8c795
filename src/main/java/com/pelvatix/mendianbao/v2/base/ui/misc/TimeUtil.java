/*
 * Turns the gap between two instants into a localized relative phrase, such as minutes ago or days
 * later, and reformats compact timestamp strings into a year-month-day date. getElapseTime picks
 * the largest unit the gap exceeds and fills that unit's format string with the whole count.
 */
package com.pelvatix.mendianbao.v2.base.ui.misc;

import android.content.Context;
import android.text.TextUtils;

import com.pelvatix.mendianbao.v2.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    private static final long SECONDS_PER_MINUTE = 60L;
    private static final long SECONDS_PER_HOUR = 3600L;
    private static final long SECONDS_PER_DAY = 86400L;
    /**
     * A year is taken as 365 days.
     */
    private static final long SECONDS_PER_YEAR = 31536000L;
    private static final long MILLISECONDS_PER_SECOND = 1000L;

    private TimeUtil() {
    }

    public static String getElapseTime(Context context, Date earlier) {
        return getElapseTime(context, earlier, new Date());
    }

    public static String getElapseTime(Context context, Date earlier, Date now) {
        // The millisecond difference is divided down to whole seconds, truncated toward zero.
        long elapseSeconds = (now.getTime() - earlier.getTime()) / MILLISECONDS_PER_SECOND;
        String timeString;
        if (elapseSeconds >= 0) {
            // Each test uses strictly greater than. A gap of exactly 60 seconds reads as just now,
            // and exactly 3600 seconds reads as 60 minutes. Counts are truncated, so 7199 seconds
            // gives 1 hour.
            if (elapseSeconds > SECONDS_PER_YEAR) {
                timeString = String.format(
                        context.getString(R.string.msg_years_earlier), elapseSeconds / SECONDS_PER_YEAR);
            } else if (elapseSeconds > SECONDS_PER_DAY) {
                timeString = String.format(
                        context.getString(R.string.msg_days_earlier), elapseSeconds / SECONDS_PER_DAY);
            } else if (elapseSeconds > SECONDS_PER_HOUR) {
                timeString = String.format(
                        context.getString(R.string.msg_hours_earlier), elapseSeconds / SECONDS_PER_HOUR);
            } else if (elapseSeconds > SECONDS_PER_MINUTE) {
                timeString = String.format(
                        context.getString(R.string.msg_minutes_earlier), elapseSeconds / SECONDS_PER_MINUTE);
            } else {
                timeString = context.getString(R.string.msg_just_now);
            }
        } else {
            // When earlier is actually after now the gap is negative, so it is negated and the
            // same thresholds pick the "after" strings.
            elapseSeconds = -elapseSeconds;
            if (elapseSeconds > SECONDS_PER_YEAR) {
                timeString = String.format(
                        context.getString(R.string.msg_years_after), elapseSeconds / SECONDS_PER_YEAR);
            } else if (elapseSeconds > SECONDS_PER_DAY) {
                timeString = String.format(
                        context.getString(R.string.msg_days_after), elapseSeconds / SECONDS_PER_DAY);
            } else if (elapseSeconds > SECONDS_PER_HOUR) {
                timeString = String.format(
                        context.getString(R.string.msg_hours_after), elapseSeconds / SECONDS_PER_HOUR);
            } else if (elapseSeconds > SECONDS_PER_MINUTE) {
                timeString = String.format(
                        context.getString(R.string.msg_minutes_after), elapseSeconds / SECONDS_PER_MINUTE);
            } else {
                timeString = context.getString(R.string.msg_just_now);
            }
        }
        return timeString;
    }

    public static String dateFormat(String mDate) {
        // Null or empty input gives an empty string, as does any text the pattern cannot parse.
        if (TextUtils.isEmpty(mDate)) {
            return "";
        }
        // The input is the fourteen-digit year, month, day, hour, minute and second form, and only
        // the date part is kept in the output.
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyyMMddhhmmss");
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = oldFormat.parse(mDate);
            return newFormat.format(date);
        } catch (ParseException e) {
            return "";
        }
    }

}
