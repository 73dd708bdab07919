/*
 * Turns times into short Chinese display strings. formatDuration splits milliseconds into hours,
 * minutes and seconds. formatRelativeTime parses "yyyy-MM-dd HH:mm:ss" with DATE_TIME_PATTERN and
 * parseDateTime, then picks a bucket, from just now, through minutes, hours, yesterday and the day
 * before, up to days, months and years ago. formatDate and reformatDate convert between patterns
 * and return the input unchanged when parsing fails.
 */
package com.rentetia.qingliu.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 时间格式化
 * <p/>
 */
public class TimeFormatter {

    /**
     * Null, or text that is not an integer, becomes 0.
     */
    private static int toInt(Object raw) {
        if (raw == null) {
            return 0;
        } else {
            return parseIntOrDefault(raw.toString(), 0);
        }
    }

    private static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }


    /**
     * 毫秒单位的时间转化为特殊显示
     * hh小时mm分ss秒 一般用于音视频的时间显示
     */
    public static String formatDuration(int mssecond) {
        StringBuilder sb = new StringBuilder();
        // Milliseconds are truncated to seconds, with a minimum of 1, so 500 or any negative value
        // shows as "1秒".
        int second = mssecond / 1000;
        second = second < 1 ? 1 : second;
        //小时
        int hh = second / 3600;
        // Zero parts are left out. For example, 3725000 ms is 3725 s: 1 hour, leaving 125 s, which
        // is 2 minutes and 5 seconds, giving "1小时2分5秒". 3600000 ms gives just "1小时".
        if (hh != 0) {
            sb.append(hh);
            sb.append("小时");
        }
        //分钟
        int remainder = second - hh * 3600;
        int mm = remainder / 60;
        if (mm != 0) {
            sb.append(mm);
            sb.append("分");
        }
        //秒
        int ss = remainder - mm * 60;
        if (ss != 0) {
            sb.append(ss);
            sb.append("秒");
        }
        return sb.toString();
    }


    /**
     * find() is used with this pattern, so the date and time may be embedded in longer text, with
     * one or more whitespace characters between them.
     */
    private static final Pattern DATE_TIME_PATTERN = Pattern.compile(
            "([0-9]{4})-([0-9]{2})-([0-9]{2})[\\s]+([0-9]{2}):([0-9]{2}):([0-9]{2})");


    /***
     * 个性化时间,相对于当前时间,过去了多久
     */
    public static String formatRelativeTime(String dateTime) {
        // Text that does not match the pattern is returned unchanged.
        if (dateTime == null) return "";

        Calendar hours = parseDateTime(dateTime);
        if (hours == null) {
            return dateTime;
        }

        Calendar now = Calendar.getInstance();

        long ntime = now.getTimeInMillis();
        long time = hours.getTimeInMillis();
        long delta = ntime - time;

        int currYear = now.get(Calendar.YEAR);
        int currMonth = now.get(Calendar.MONTH);
        int currDay = now.get(Calendar.DAY_OF_MONTH);

        String s;
        // A negative delta, meaning a time in the future, also falls into this first bucket.
        if (delta < 1L * 60 * 1000)// 小于一分钟
        {
            s = "刚刚";
            return s;
        } else {
            if (delta < 60L * 60 * 1000)// 小于一小时
            {
                long minutes = delta / 60L / 1000L;
                s = "" + (minutes <= 0 ? 1 : minutes);
                return s + "分钟前";

            }

            // 与今天、昨天、前天的零点比较
            now.set(currYear, currMonth, currDay, 0, 0, 0);
            // Times since midnight today show whole hours, e.g. a delta of 3 h 40 min gives
            // "3小时前".
            if (time >= now.getTimeInMillis()) {
                long hour = delta / (60L * 60 * 1000);
                s = String.format("%s小时前", hour);
                return s;
            }
            // Setting day currDay - 1 relies on Calendar rolling into the previous month when the
            // day is 1.
            now.set(currYear, currMonth, currDay - 1, 0, 0, 0);
            if (time >= now.getTimeInMillis()) {

                return "昨天";
            }
            now.set(currYear, currMonth, currDay - 2, 0, 0, 0);
            if (time >= now.getTimeInMillis()) {
                return "前天";
            }


            // The L suffix keeps this arithmetic in long; the one-year bound, 31104000000 ms,
            // would overflow an int.
            if (delta < 1000L * 60 * 60 * 24 * 30)// 小于一月
            {
                long days = delta / (1000L * 60 * 60 * 24);
                s = String.format("%s天前", days);
                return s;
            } else if (delta < 1000L * 60 * 60 * 24 * 30 * 12)// 小于一年
            {
                // Months are counted as 30-day blocks, e.g. 95 days gives "3月前".
                long months = delta / (1000L * 60 * 60 * 24 * 30);
                s = String.format("%s月前", months);
                return s;
            } else {
                // By this point now holds midnight two days before today, and a difference of 0 or
                // less is shown as 1 year.
                int year = now.get(Calendar.YEAR) - hours.get(Calendar.YEAR);
                s = String.format("%s年前", year <= 0 ? 1 : year);
                return s;
            }
        }
    }

    /**
     * 根据指定的pattern获取时间字符串
     */
    public static String formatDate(String dateTime, String pattern) {
        // The input format is fixed, and only the output pattern is chosen by the caller.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = null;
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateTime;
        }
        SimpleDateFormat formater = new SimpleDateFormat(pattern, Locale.CHINA);
        return formater.format(date);
    }

    /**
     * 按旧格式解析时间字符串，返回指定的新格式字符串。
     */
    public static String reformatDate(String dateTime, String newPattern, String oldPattern) {
        // Note the argument order: the new pattern comes before the old one.
        SimpleDateFormat format = new SimpleDateFormat(oldPattern, Locale.CHINA);
        Date date = null;
        try {
            date = format.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateTime;
        }
        SimpleDateFormat formater = new SimpleDateFormat(newPattern, Locale.CHINA);
        return formater.format(date);
    }

    /**
     * 把"yyyy-MM-dd HH:mm:ss"格式的字符串转换为Calendar
     */
    private static Calendar parseDateTime(String dateTime) {
        Matcher matcher = DATE_TIME_PATTERN.matcher(dateTime);
        Calendar c = Calendar.getInstance();
        // All six groups are required in the pattern, so after a successful find() none is null.
        if (matcher.find()) {
            int year = matcher.group(1) == null ? 0 : toInt(matcher.group(1));
            // Subtracts 1 because Calendar months start at 0.
            int month = matcher.group(2) == null ? 0 : toInt(matcher.group(2)) - 1;
            int day = matcher.group(3) == null ? 0 : toInt(matcher.group(3));

            int hour = matcher.group(4) == null ? 0 : toInt(matcher.group(4));
            int minute = matcher.group(5) == null ? 0 : toInt(matcher.group(5));
            int second = matcher.group(6) == null ? 0 : toInt(matcher.group(6));

            c.set(year, month, day, hour, minute, second);
        } else {
            return null;
        }
        return c;
    }

}
