package life.paxira.app.data.models.weather_models;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A Dark Sky forecast request. toString() gives the "lat,lng" path segment; getQueryParams() gives
 * the units, lang and exclude options, with only the keys that were set.
 */
public class Request {

    public enum Units {
        SI, US
    }

    /** The data blocks of a forecast answer that exclude can leave out. */
    public enum Block {
        CURRENTLY, MINUTELY, HOURLY, DAILY, ALERTS, FLAGS
    }

    private String lat;
    private String lng;
    private Units units;
    private String language;
    private final List<Block> excludeBlocks = new ArrayList<>();

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setUnits(Units units) {
        this.units = units;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Duplicates are ignored, so exclude names each block at most once, in the order first added.
     */
    public void addExcludeBlock(Block block) {
        if (!excludeBlocks.contains(block)) {
            excludeBlocks.add(block);
        }
    }

    public Map<String, String> getQueryParams() {
        // LinkedHashMap keeps the keys in insertion order: units, lang, exclude.
        Map<String, String> params = new LinkedHashMap<>();
        if (units != null) {
            // Locale.ROOT keeps the lower-casing the same whatever the device locale is.
            params.put("units", units.name().toLowerCase(Locale.ROOT));
        }
        if (language != null) {
            params.put("lang", language);
        }
        if (!excludeBlocks.isEmpty()) {
            StringBuilder exclude = new StringBuilder();
            for (Block block : excludeBlocks) {
                if (exclude.length() > 0) {
                    exclude.append(',');
                }
                exclude.append(block.name().toLowerCase(Locale.ROOT));
            }
            params.put("exclude", exclude.toString());
        }
        return params;
    }

    /** Used as the Retrofit path segment. */
    @Override
    public String toString() {
        // An unset coordinate prints as "null", e.g. "null,12.5".
        return lat + "," + lng;
    }
}
