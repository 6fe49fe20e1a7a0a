/*
 * Mutable holder for one calendar cell with every part set separately. Nothing keeps the parts
 * consistent, so a caller that changes longDate must update the text fields too.
 */
package com.eltetor.app.entity;

/**
 * One day of the calendar pop-up, built by CalendarPopWnd. The parts are kept as text.
 */
public class DateCalendar {
    /**
     * The date parts are strings, so comparing them as text misorders values of different lengths,
     * e.g. "9" sorts after "10".
     */
    private String year;
    /** 1 to 12. */
    private String month;
    private String day;
    /** Weekday name. */
    private String week;
    private String monthEnglish;
    /** Milliseconds since the epoch. */
    private long longDate;
    /** Formatted date, optionally followed by a space and the time. */
    private String date;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getMonthEnglish() {
        return monthEnglish;
    }

    public void setMonthEnglish(String monthEnglish) {
        this.monthEnglish = monthEnglish;
    }

    public long getLongDate() {
        return longDate;
    }

    public void setLongDate(long longDate) {
        this.longDate = longDate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
