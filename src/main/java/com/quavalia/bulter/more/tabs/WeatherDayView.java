/*
 * Renders one day's forecast tile from a WeatherEntity: condition text, a condition icon in the
 * GERY colour, high and low temperatures, a MM/dd date and a day label. Everything is set once in
 * the constructor. With a null entity the inflated views keep their layout defaults.
 */
package com.quavalia.bulter.more.tabs;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.bulter.R;
import com.quavalia.bulter.more.bean.WeatherEntity;
import com.quavalia.bulter.more.weather.IconColor;
import com.quavalia.bulter.more.weather.WeatherIcons;
import com.quavalia.bulter.system.util.TimeUtils;

/**
 * 天气视图
 */
public final class WeatherDayView extends LinearLayout {

    private TextView dayLabel;
    private TextView weatherText;
    private TextView highTemp;
    private SimpleDraweeView weatherIcon;
    private TextView lowTemp;
    private TextView dateText;

    private int dayOffset;
    private Context context;
    private WeatherEntity dayWeather;

    public WeatherDayView(Context context, WeatherEntity dayWeather, int dayOffset) {
        super(context);
        this.context = context;
        this.dayWeather = dayWeather;
        this.dayOffset = dayOffset;

        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout.
        LayoutInflater.from(this.context).inflate(R.layout.widget_weather_day_layout, this);

        dayLabel = (TextView) findViewById(R.id.weather_day_label);
        weatherText = (TextView) findViewById(R.id.weather_day_weather);
        highTemp = (TextView) findViewById(R.id.weather_day_high_temp);
        weatherIcon = (SimpleDraweeView) findViewById(R.id.weather_day_icon);
        lowTemp = (TextView) findViewById(R.id.weather_day_low_temp);
        dateText = (TextView) findViewById(R.id.weather_day_date);

        if (this.dayWeather != null) {
            weatherText.setText(this.dayWeather.getDay().getType());
            // Keeps the characters from index 2 up to, but not including, the last one, then
            // appends a degree sign; a 6-character value keeps indices 2 to 4. Values shorter than
            // 3 characters make substring throw.
            highTemp.setText(this.dayWeather.getHigh().substring(2,
                    this.dayWeather.getHigh().length() - 1) + "°");
            lowTemp.setText(this.dayWeather.getLow().substring(2,
                    this.dayWeather.getLow().length() - 1)+ "°");
            // The offset is multiplied in int arithmetic at 86,400,000 ms per day, so offset 2
            // adds 172,800,000 ms; offsets above 24 go past the int range.
            dateText.setText(TimeUtils.formatTimestamp(
                    TimeUtils.now() + dayOffset * 24 * 60 * 60 * 1000, "MM/dd"));
            WeatherIcons weatherIcons = new WeatherIcons();
            weatherIcon.setImageURI(weatherIcons.weatherIconUri(this.dayWeather.getDay().getType(), IconColor.GERY));

            // Offset 0 marks today with an orange background and the today label. Other days use
            // the week label plus the last character of the entity's date.
            if (dayOffset == 0) {
                setBackgroundColor(getResources().getColor(R.color.orange));
                dayLabel.setText(this.context.getString(R.string.weather_today));
            } else {
                dayLabel.setText(this.context.getString(R.string.weather_week)
                        + this.dayWeather.getDate().charAt(this.dayWeather.getDate().length() - 1));
            }
        }
    }
}
