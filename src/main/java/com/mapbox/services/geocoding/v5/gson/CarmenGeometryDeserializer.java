/*
 * Turns a GeoJSON geometry object from a Gson tree into a Point, the only geometry type it
 * accepts. deserialize hands straight to parseGeometry, which reads the type field, rejects
 * anything else with a JsonParseException, and builds the Position from the first two entries of
 * the coordinates array.
 */
package com.mapbox.services.geocoding.v5.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mapbox.services.commons.geojson.Geometry;
import com.mapbox.services.commons.geojson.Point;

import java.lang.reflect.Type;

import com.mapbox.services.commons.models.Position;

public class CarmenGeometryDeserializer implements JsonDeserializer<Geometry> {

  @Override
  public Geometry deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    throws JsonParseException {
    return parseGeometry(json, typeOfT, context);
  }

  public Geometry parseGeometry(JsonElement json, Type typeOfT, JsonDeserializationContext context)
    throws JsonParseException {
    JsonObject geoJsonObject = (JsonObject) json;
    String type = geoJsonObject.get("type").getAsString();
    // Any other type, such as LineString, fails the whole parse instead of yielding null.
    if (!type.equals("Point")) {
      throw new JsonParseException("Unexpected geometry found: " + type);
    }
    JsonArray coordinates = geoJsonObject.getAsJsonArray("coordinates");
    // Entries past index 1 are ignored, and index 0 is passed first, following GeoJSON's
    // longitude-then-latitude order.
    return Point.fromCoordinates(Position.fromCoordinates(coordinates.get(0).getAsDouble(), coordinates.get(1).getAsDouble()));
  }
}
