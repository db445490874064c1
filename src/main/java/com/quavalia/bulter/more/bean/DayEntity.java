/*
 * Holds one daytime weather reading as three strings: wind power, wind direction and type. The
 * WeatherEntity constructor argument is ignored. Only type has a getter, so the wind values can be
 * read only through toString, whose labels use fengli and fengxiang.
 */
package com.quavalia.bulter.more.bean;

import java.io.Serializable;

public final class DayEntity implements Serializable {
    private String windPower;
    private String windDirection;
    private String type;

    public DayEntity(WeatherEntity weatherEntity) {
    }


    public final String getType() {
        return type;
    }

    public final void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    public final void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public final void setType(String type) {
        this.type = type;
    }

    @Override
    final public String toString() {
        return "DayEntity{" +
                "fengli='" + windPower + '\'' +
                ", fengxiang='" + windDirection + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
