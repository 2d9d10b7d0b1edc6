/*
 * Value that MonthView matches by year, month and day; des picks the circle colour (a "g" prefix)
 * and fill (an "n" suffix).
 */
package com.evviria.evviria.utils.calendar.bean;

/**
 * 日历上标记的一天：年、月（1-12）、日，以及标记的类型
 */
public class CalendarInfo {
    public int year;
    public int month;
    public int day;
    public String des;

    public CalendarInfo(int year, int month, int day, String des) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.des = des;
    }
}
