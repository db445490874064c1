/*
 * Night counterpart of DayEntity with the same three string fields, but it has no getters at all:
 * values go in through setters and come out only through toString. The WeatherEntity passed to the
 * constructor is not kept.
 */
package com.quavalia.bulter.more.bean;

import java.io.Serializable;

public final class NightEntity implements Serializable{

    private String windPower;
    private String windDirection;
    private String type;

    public NightEntity(WeatherEntity weatherEntity) {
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
        return "NightEntity{" +
                "fengli='" + windPower + '\'' +
                ", fengxiang='" + windDirection + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
