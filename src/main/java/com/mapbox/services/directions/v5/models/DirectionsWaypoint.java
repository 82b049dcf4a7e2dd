package com.mapbox.services.directions.v5.models;

import com.mapbox.services.commons.models.Position;

/**
 * Being used to give you information about waypoints returned by the Mapbox Directions API response.
 */
public class DirectionsWaypoint {

  private String name;
  /**
   * Holds longitude first, then latitude, in the order the response array gives them.
   */
  private double[] location;

  /**
   * Gets a single waypoint object showing the name of the waypoint
   *
   * @return String name of the waypoint
   */
  public String getName() {
    return name;
  }

  /**
   * Gets a single waypoint object showing the location of the waypoint
   *
   * @return double[] which contains lon,lat information of the waypoint
   */
  public double[] getLocation() {
    return location;
  }

  /**
   * Waypoints snapped location in {@link Position} format.
   *
   * @return {@link Position} representing the waypoint
   */
  public Position asPosition() {
    // Only the first two entries are read, as longitude then latitude; a location with fewer than
    // two entries throws instead of yielding a position.
    return Position.fromCoordinates(location[0], location[1]);
  }
}
