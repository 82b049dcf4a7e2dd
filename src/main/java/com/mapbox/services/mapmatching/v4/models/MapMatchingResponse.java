package com.mapbox.services.mapmatching.v4.models;

import com.google.gson.JsonArray;
import com.mapbox.services.commons.geojson.Feature;
import com.mapbox.services.commons.geojson.FeatureCollection;

import java.util.List;

import com.mapbox.services.commons.models.Position;

/**
 * Map Matching API response object.
 */
public class MapMatchingResponse extends FeatureCollection {

  private static final String KEY_MATCHED_POINTS = "matchedPoints";
  private String code;

  /**
   * Public constructor using features.
   *
   * @param features list of {@link Feature}'s
   */
  public MapMatchingResponse(List<Feature> features) {
    super(features);
  }

  /**
   * Gets the status of the response.
   *
   * @return string representing the status of the response
   */
  public String getCode() {
    return code;
  }



  /**
   * Sets the status of the response.
   *
   * @param code string containing the status of the response
   */
  public void setCode(String code) {
    this.code = code;
  }


  /**
   * Fetches and returns the matched points based on the FeatureCollection index 0.
   *
   * @return an array of Position objects made from the matched points
   */
  public Position[] getMatchedPoints() {
    // Convenience for the first feature only; a response with no features throws here.
    return getMatchedPoints(0);
  }

  /**
   * Fetches and returns the matched points for the provided index of the inner FeatureCollection.
   *
   * @param featureIndex the featureCollection's index for which the points belong
   * @return an array of Position objects made from the matched points
   */
  public Position[] getMatchedPoints(int featureIndex) {
    // Throws if featureIndex is outside the feature list or the feature lacks a "matchedPoints"
    // property.
    JsonArray inputMatchedPoints = getFeatures().get(featureIndex)
        .getProperties().getAsJsonArray(KEY_MATCHED_POINTS);
    // The result has one entry per matched point, so an empty property gives an empty array, not
    // null.
    Position[] matchedPoints = new Position[inputMatchedPoints.size()];
    for (int j = 0; j < inputMatchedPoints.size(); j++) {
      // Each matched point is a [longitude, latitude] pair; only the first two values are used.
      matchedPoints[j] = Position.fromCoordinates(inputMatchedPoints.get(j).getAsJsonArray().get(0).getAsDouble(),
          inputMatchedPoints.get(j).getAsJsonArray().get(1).getAsDouble());
    }
    return matchedPoints;
  }
}
