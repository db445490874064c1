package com.quavalia.bulter.more.weather;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Weather kinds with an icon each. The keywords are the weather texts the weather service sends
 * for that kind; a text is matched whole.
 */
public enum WeatherType {
    SUN("晴"),
    SUN_CLOUD("多云"),
    CLOUD("阴"),
    HEAVY_RAIN("大雨", "暴雨", "大暴雨", "特大暴雨", "中到大雨", "大到暴雨", "暴雨到大暴雨", "大暴雨到特大暴雨"),
    RAIN("中雨", "阵雨", "小到中雨"),
    LIGHT_RAIN("小雨"),
    STORM("雷阵雨", "雷阵雨伴有冰雹"),
    LIGHT_SNOW("小雪", "阵雪"),
    SNOW("中雪", "小到中雪"),
    HEAVY_SNOW("大雪", "暴雪", "中到大雪", "大到暴雪"),
    RAIN_SNOW("雨夹雪"),
    FOG("雾"),
    HEAVY_FOG("浓雾", "大雾", "强浓雾", "特强浓雾"),
    SANDSTORM("沙尘暴", "强沙尘暴"),
    DUST("浮尘", "扬沙"),
    LIGHT_HAZE("轻度霾"),
    HAZE("霾", "中度霾"),
    HEAVY_HAZE("重度霾", "严重霾"),
    SQUALL_LINE("飑线"),
    SLEET("冻雨");

    private final Collection<String> keywords;

    WeatherType(String... keywords) {
        this.keywords = Collections.unmodifiableList(Arrays.asList(keywords));
    }

    public Collection<String> getKeywords() {
        return keywords;
    }
}
