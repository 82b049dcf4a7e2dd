/*
 * Maps weather condition names to a drawable icon and to an image address carrying search keywords
 * for that weather. Both methods switch on the same exact spellings, and only some cases look at
 * isDay. A null name throws at the switch.
 */
package unnamed;

import life.paxira.app.R;

public class WeatherAssets {

    public static int getWeatherIcon(String weatherName, boolean isDay) {
        // Stays 0 for any name with no matching case, and 0 is not a valid resource id.
        int imageId = 0;
        switch (weatherName) {
            case "clear-day":
                imageId = R.drawable.ic_weather_clear;
                break;
            case "clear-night":
                imageId = R.drawable.ic_weather_clear_night;
                break;
            case "wind":
                imageId = R.drawable.ic_weather_wind;
                break;
            // "cloudy_day" uses an underscore, unlike the hyphenated names, and shares the clouds
            // icon with "cloudy".
            case "cloudy_day":
                imageId = R.drawable.ic_weather_clouds;
                break;
            case "cloudy":
                imageId = R.drawable.ic_weather_clouds;
                break;
            case "rain":
                // Rain is the only icon that depends on isDay.
                imageId = isDay ? R.drawable.ic_weather_rain_day : R.drawable.ic_weather_rain_night;
                break;
            case "sleet":
                imageId = R.drawable.ic_weather_snow_rain;
                break;
            case "snow":
                imageId = R.drawable.ic_weather_snow;
                break;
            case "fog":
                imageId = R.drawable.ic_weather_fog;
                break;
            case "partly-cloudy-night":
                imageId = R.drawable.ic_weather_few_clouds_night;
                break;
            case "partly-cloudy-day":
                imageId = R.drawable.ic_weather_few_clouds;
                break;
            case "thunderstorm":
                imageId = R.drawable.ic_weather_storm;
                break;
            case "hail":
                imageId = R.drawable.ic_weather_hail;
                break;

        }
        return imageId;
    }

    public static String getWeatherImageUrl(String weatherName, boolean isDay) {
        // An unknown name keeps the empty keywords, so the address ends in a bare "?".
        String keywords = "";
        switch (weatherName) {
            case "clear-day":
                keywords = "sunny";
                break;
            case "clear-night":
                keywords = "stars";
                break;
            case "wind":
                // Day adds ",light" and night adds ",dark", so "snow" at night gives "snow,dark".
                keywords = "wind" + (isDay ? ",light" : ",dark");
                break;
            case "cloudy":
                keywords = "cloudy" + (isDay ? ",light" : ",dark");
                break;
            case "rain":
                keywords = "rain" + (isDay ? ",light" : ",dark");
                break;
            case "cloudy_day":
                keywords = "cloud,day";
                break;
            // Sleet and hail both reuse the rain keywords.
            case "sleet":
                keywords = "rain" + (isDay ? ",light" : ",dark");
                break;
            case "snow":
                keywords = "snow" + (isDay ? ",light" : ",dark");
                break;
            case "fog":
                keywords = "fog" + (isDay ? ",light" : ",dark");
                break;
            case "partly-cloudy-night":
                keywords = "cloud,dark";
                break;
            case "partly-cloudy-day":
                keywords = "cloud,day";
                break;
            case "thunderstorm":
                keywords = "thunder";
                break;
            case "hail":
                keywords = "rain" + (isDay ? ",light" : ",dark");
                break;
        }

        return "https://source.unsplash.com/category/nature/1280x720?" + keywords;
    }
}
