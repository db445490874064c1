/*
 * Maps a weather description to an asset URI for its icon, and strips configured words from city
 * names. weatherIconUri tests the text against each WeatherType's keywords in a fixed order and
 * builds the file name from the matching type and the colour's value. removeIgnoredWords reads its
 * word list from the application's resources.
 */
package com.quavalia.bulter.more.weather;

import android.net.Uri;
import android.text.TextUtils;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.interf.TApplication;

public class WeatherIcons {

    public static Uri weatherIconUri(String weatherText, IconColor iconColor) {
        // Null or empty text takes the na icon before any keyword lookup runs.
        if (TextUtils.isEmpty(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_na_" + iconColor.getValue() + ".png");
        } else if (WeatherType.SUN.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_sun_" + iconColor.getValue() + ".png");
        } else if (WeatherType.SUN_CLOUD.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_sun_cloud_" + iconColor.getValue() + ".png");
        } else if (WeatherType.CLOUD.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_cloud_" + iconColor.getValue() + ".png");
        } else if (WeatherType.HEAVY_RAIN.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_heavy_rain_" + iconColor.getValue() + ".png");
        } else if (WeatherType.RAIN.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_rain_" + iconColor.getValue() + ".png");
        } else if (WeatherType.LIGHT_RAIN.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_light_rain_" + iconColor.getValue() + ".png");
        } else if (WeatherType.STORM.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_storm_" + iconColor.getValue() + ".png");
        } else if (WeatherType.LIGHT_SNOW.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_light_snow_" + iconColor.getValue() + ".png");
        } else if (WeatherType.SNOW.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_snow_" + iconColor.getValue() + ".png");
        } else if (WeatherType.HEAVY_SNOW.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_heavy_snow_" + iconColor.getValue() + ".png");
        } else if (WeatherType.RAIN_SNOW.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_rain_snow_" + iconColor.getValue() + ".png");
        } else if (WeatherType.FOG.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_fog_" + iconColor.getValue() + ".png");
        } else if (WeatherType.HEAVY_FOG.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_heavy_fog_" + iconColor.getValue() + ".png");
        } else if (WeatherType.SANDSTORM.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_sandstorm_" + iconColor.getValue() + ".png");
        } else if (WeatherType.DUST.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_dust_" + iconColor.getValue() + ".png");
        } else if (WeatherType.LIGHT_HAZE.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_light_haze_" + iconColor.getValue() + ".png");
        } else if (WeatherType.HAZE.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_haze_" + iconColor.getValue() + ".png");
        } else if (WeatherType.HEAVY_HAZE.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_heavy_haze_" + iconColor.getValue() + ".png");
        } else if (WeatherType.SQUALL_LINE.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_squall_line_" + iconColor.getValue() + ".png");
        } else if (WeatherType.SLEET.getKeywords().contains(weatherText)) {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_sleet_" + iconColor.getValue() + ".png");
        } else {
            return Uri.parse("asset:///" + "weather/" + "weather_icon_na_" + iconColor.getValue() + ".png");
        }
    }

    /**
     * Removes every occurrence of each word in weather_ignored_words, in array order. A city with
     * none of the listed words comes back unchanged, and a null city throws NullPointerException.
     */
    public static String removeIgnoredWords(String city) {
        // Reads through the static application context, so the application must be initialised
        // before this is called.
        String[] words = TApplication.appContext.getResources().getStringArray(R.array.weather_ignored_words);

        for (String word : words) {
            // Order matters when words overlap: once a shorter word has been removed from inside a
            // longer one, the longer word can no longer match.
            city = city.replace(word, "");
        }

        return city;
    }
}
