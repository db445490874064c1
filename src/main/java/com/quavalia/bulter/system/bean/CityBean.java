/*
 * Plain holder for one city's id and name, built for each entry of a province's citys list in
 * getProvinceCityList.
 */
package com.quavalia.bulter.system.bean;

public final class CityBean {
    private String cityId;

    private String cityName;

    public final String getCityId() {
        return this.cityId;
    }

    public final void setCityId(final String cityId) {
        this.cityId = cityId;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final void setCityName(final String cityName) {
        this.cityName = cityName;
    }
}
