/*
 * One named weather index with a value and a detail text, all Strings. The WeatherBean constructor
 * argument is not stored. name and detail have getters; value has only a setter, so it is read
 * back only through toString.
 */
package com.quavalia.bulter.more.bean;

import java.io.Serializable;

public final class WeatherIndex implements Serializable {
    private String name;
    private String value;
    private String detail;

    public WeatherIndex(WeatherBean weatherBean) {
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getDetail() {
        return detail;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "WeatherIndex{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", detail='" + detail + '\'' +
                '}';
    }
}
