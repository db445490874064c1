/*
 * Serializable container for one city's weather: city, temperature, wind power, humidity and wind
 * direction as Strings, plus one list of WeatherIndex and two lists of WeatherEntity. The lists
 * are created empty with the bean and have getters but no setters, so callers fill them by adding
 * to the returned list, which is the bean's own list.
 */
package com.quavalia.bulter.more.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class WeatherBean implements Serializable {
    private String city;
    private String temperature ;
    /**
     * windPower, humidity and windDirection have setters only and are read back only through
     * toString.
     */
    private String windPower;
    private String humidity;
    private String windDirection;
    private List<WeatherEntity> weatherList = new ArrayList<>();
    private List<WeatherIndex> indexes = new ArrayList<>();
    private List<WeatherEntity> forecasts = new ArrayList<>();

    public final List<WeatherIndex> getIndexes() {
        return indexes;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final List<WeatherEntity> getForecasts() {
        return forecasts;
    }


    public final void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public final List<WeatherEntity> getWeatherList() {
        return weatherList;
    }


    public final void setWindPower(String windPower) {
        this.windPower = windPower;
    }

    public final String getCity() {
        return city;
    }


    public final void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public final String getTemperature() {
        return temperature;
    }



    public final void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    /**
     * Only weatherList is printed; indexes and forecasts are left out, and the labels use wendu,
     * fengli, shidu and fengxiang.
     */
    @Override
    public final String toString() {
        return "WeatherBean{" +
                "city='" + city + '\'' +
                ", wendu='" + temperature + '\'' +
                ", fengli='" + windPower + '\'' +
                ", shidu='" + humidity + '\'' +
                ", fengxiang='" + windDirection + '\'' +
                ", weather=" + weatherList +
                '}';
    }
}
