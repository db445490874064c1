package com.quavalia.bulter.more.weather;

/**
 * Icon colour set; the value is the suffix of the asset name, e.g. weather_icon_sun_white.png.
 */
public enum IconColor {
    WHITE("white"),
    GERY("gery");

    private final String value;

    IconColor(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
