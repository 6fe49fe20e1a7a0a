/*
 * Every public time method first passes its input through parse, which reads digit strings as
 * epoch seconds or milliseconds and otherwise tries three text patterns; null means the text is no
 * time. The relative-time methods measure the gap to the device clock. The day methods compare
 * midnights from startOfDay in the device's time zone. The month and numeral helpers are separate
 * lookups into the two fixed tables.
 */
package com.eltetor.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the server sends them ("yyyy-MM-dd HH:mm:ss", or epoch milliseconds / seconds) turned
 * into the texts the lists show.
 */
public class DateUtil {

    public static final SimpleDateFormat formatModel1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static final String[] MONTHS = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};
    private static final String[] CH_NUMBERS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * Relative time: "刚刚" under a minute, "N分钟前", "N小时前", "N天前" under 30 days, after that
     * the date as yyyy-MM-dd. A text that is no time comes back unchanged.
     */
    public static String convertTimeToFormat(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        // A time in the future gives a negative gap, which falls into withinDay and shows as "刚刚".
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < DAY) {
            return withinDay(diff);
        } else if (diff < 30 * DAY) {
            // Integer division rounds down, so a gap of two and a half days reads "2天前".
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** "刚刚" under a minute, "N分钟前" under an hour, else "N小时前" (for less than a day). */
    private static String withinDay(long diff) {
        if (diff < MINUTE) {
            return "刚刚";
        }
        // Example: a gap of 90 minutes is at least an hour, so it reads "1小时前".
        return diff < HOUR ? diff / MINUTE + "分钟前" : diff / HOUR + "小时前";
    }

    /**
     * Comment time: "刚刚", "N分钟前", "N小时前" within a day, then MM-dd HH:mm in the current year
     * and yyyy-MM-dd HH:mm before it.
     */
    public static String convertTimeToFormatNew(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < DAY) {
            return withinDay(diff);
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // Only the year is compared, so a time from an earlier calendar year gets the full date
        // even when it is just over a day old.
        String pattern = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
                ? "MM-dd HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * True when the two times fall on different calendar days.
     */
    public static boolean compare(String time1, String time2) {
        Date d1 = parse(time1);
        Date d2 = parse(time2);
        if (d1 == null || d2 == null) {
            // When only one side fails to parse the answer is true; when both fail it is false.
            return d1 != d2;
        }
        return startOfDay(d1) != startOfDay(d2);
    }

    /**
     * Whole days from the time's day to today: 0 today, 1 yesterday, negative for a later day.
     * A text that is no time gives -1.
     */
    public static int getJudgetoDay(String time) {
        Date date = parse(time);
        if (date == null) {
            return -1;
        }
        // Both ends are cut to midnight before subtracting, so 23:00 yesterday still counts as 1
        // day ago, not 0.
        long days = (startOfDay(new Date()) - startOfDay(date)) / DAY;
        return (int) days;
    }

    /**
     * Year, month (1 to 12) and day of month of an epoch time in milliseconds.
     */
    public static int[] getTimes(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Calendar months are counted from 0, hence the + 1.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * English name of a month given as "1" to "12": the full name, or its first three letters
     * when full is false.
     */
    public static String getMonth(String month, boolean full) {
        int m;
        try {
            m = Integer.parseInt(month.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        if (m < 1 || m > 12) {
            return "";
        }
        String name = MONTHS[m - 1];
        return full ? name : name.substring(0, 3);
    }

    /**
     * A number from 0 to 99 written in Chinese numerals, e.g. 3 is "三", 12 is "十二", 20 is "二十".
     */
    public static String getNumFormatCh(int num) {
        if (num <= 10) {
            // Negative numbers are clamped to index 0 and give "零".
            return CH_NUMBERS[Math.max(num, 0)];
        }
        int tens = num / 10 % 10;
        int ones = num % 10;
        // A tens digit of 1 drops its leading numeral (15 gives "十五"), and a ones digit of 0 adds
        // nothing (40 gives "四十").
        return (tens > 1 ? CH_NUMBERS[tens] : "") + "十" + (ones > 0 ? CH_NUMBERS[ones] : "");
    }

    /**
     * Midnight of the date's day in the device's default time zone, in epoch milliseconds.
     */
    private static long startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static Date parse(String time) {
        if (EmptyUtil.isEmpty(time)) {
            return null;
        }
        String t = time.trim();
        // Nine to thirteen digits count as an epoch time. Ten digits or fewer are seconds and are
        // multiplied by 1000; longer values are milliseconds.
        if (t.matches("\\d{9,13}")) {
            long value = Long.parseLong(t);
            return new Date(t.length() <= 10 ? value * 1000 : value);
        }
        // SimpleDateFormat.parse accepts a leading match and ignores the rest, so the longest
        // pattern goes first. Otherwise a full time would parse as a bare date and lose its clock
        // part.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(t);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
