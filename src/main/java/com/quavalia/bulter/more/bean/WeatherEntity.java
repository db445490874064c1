/*
 * One dated forecast entry: date, high and low as Strings, plus a NightEntity and a DayEntity.
 * Both are created along with the entity, so they are never null unless setNight or setDay
 * replaces them with null. There is a getDay but no getNight, so night data shows only through
 * toString. The WeatherBean constructor argument is not stored.
 */
package com.quavalia.bulter.more.bean;

import java.io.Serializable;

public final class WeatherEntity implements Serializable {

    private String date;
    private String high;
    private String low;
    /**
     * Passing this during field initialization has no effect, since neither constructor uses its
     * argument.
     */
    private NightEntity night=new NightEntity(this);

    private DayEntity day=new DayEntity(this);

    public WeatherEntity(WeatherBean weatherBean) {
    }


    public final String getDate() {
        return date;
    }

    public final void setDay(DayEntity day) {
        this.day = day;
    }

    public final void setNight(NightEntity night) {
        this.night = night;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final String getHigh() {
        return high;
    }

    public final void setHigh(String high) {
        this.high = high;
    }

    public final String getLow() {
        return low;
    }

    public final void setLow(String low) {
        this.low = low;
    }


    public final DayEntity getDay() {
        return day;
    }

    @Override
    final public String toString() {
        return "WeatherEntity{" +
                "date='" + date + '\'' +
                ", high='" + high + '\'' +
                ", low='" + low + '\'' +
                ", night=" + night +
                ", day=" + day +
                '}';
    }
}
