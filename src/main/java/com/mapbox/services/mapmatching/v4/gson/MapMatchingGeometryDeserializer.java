/*
 * Reads a Map Matching geometry as a LineString decoded from an encoded polyline string with
 * precision 6, and yields null when the JSON holds an object instead; deserialize only forwards to
 * parseGeometry.
 */
package com.mapbox.services.mapmatching.v4.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mapbox.services.commons.geojson.Geometry;
import com.mapbox.services.commons.geojson.LineString;

import java.lang.reflect.Type;

public class MapMatchingGeometryDeserializer implements JsonDeserializer<Geometry> {

  @Override
  public Geometry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    throws JsonParseException {
    return parseGeometry(json, typeOfT, context);
  }

  public Geometry parseGeometry(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    throws JsonParseException {
    // An object-form geometry is not parsed, so callers get null for it.
    if (json.isJsonObject()) {
      return null;
    } else {
      return LineString.fromPolyline(json.getAsString(),
        6);
    }
  }
}
