/*
 * Holds a calendar date as public year, month and day ints and formats it as year-MM-DD text. A
 * month one past either end is folded into the next or previous year when the date is built, and
 * the no-argument constructor reads today's values from TimeUtils.
 */
package com.quavalia.bulter.system.bean;

import com.quavalia.bulter.system.util.TimeUtils;

import java.io.Serializable;

public final class DateBean implements Serializable {

    public int year;

    public int month;

    public int day;

    public DateBean(int year, int month, int day) {
        // Only the month is normalized, and by a single step: (y, 13, d) becomes (y+1, 1, d) and
        // (y, 0, d) becomes (y-1, 12, d). Any month above 12, such as 15, also becomes 1. The day
        // is stored without a check.
        if (month > 12) {
            month = 1;
            year++;
        } else if (month <= 0) {
            month = 12;
            year--;
        }
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public DateBean() {
        this.year = TimeUtils.currentYear();
        this.month = TimeUtils.currentMonth();
        this.day = TimeUtils.currentDay();
    }

    /**
     * Goes through the normalizing constructor, keeping old's year and month and using the new
     * day.
     */
    public static DateBean withDay(DateBean old, int day) {
        return new DateBean(old.year, old.month, day);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        // Month and day are padded to two digits but the year is not: year 7, month 3, day 12
        // gives "7-03-12".
        if (this.month < 10) {
            sb.append("0");
        }
        sb.append(this.month);
        String month = sb.toString();

        sb = new StringBuilder();
        if (this.day < 10) {
            sb.append("0");
        }
        sb.append(this.day);
        String day = sb.toString();

        return this.year + "-" + month + "-" + day;
    }
}
