/*
 * Holds a province's id and name as filled by getProvinceCityList; in the map that method returns,
 * the name, not the id, is the key for the province's cities.
 */
package com.quavalia.bulter.system.bean;

public final class ProvinceBean {
    private String provinceName;

    private String provinceId;

    public final String getProvinceName() {
        return this.provinceName;
    }

    public final void setProvinceName(final String provinceName) {
        this.provinceName = provinceName;
    }

    public final String getProvinceId() {
        return this.provinceId;
    }

    public final void setProvinceId(final String provinceId) {
        this.provinceId = provinceId;
    }
}
