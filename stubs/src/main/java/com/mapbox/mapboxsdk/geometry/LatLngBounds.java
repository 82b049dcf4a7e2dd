// Stand-in for the Mapbox Android map SDK (a renderer, not rebuilt here): the box around some points.
package com.mapbox.mapboxsdk.geometry;

public class LatLngBounds {
    private final double north, south, east, west;

    LatLngBounds(double north, double south, double east, double west) {
        this.north = north;
        this.south = south;
        this.east = east;
        this.west = west;
    }

    public LatLng getCenter() {
        return new LatLng((north + south) / 2, (east + west) / 2);
    }

    public double getLatNorth() {
        return north;
    }

    public double getLatSouth() {
        return south;
    }

    public double getLonEast() {
        return east;
    }

    public double getLonWest() {
        return west;
    }

    public static final class Builder {
        private double north = -90, south = 90, east = -180, west = 180;
        private int count;

        public Builder include(LatLng point) {
            north = Math.max(north, point.getLatitude());
            south = Math.min(south, point.getLatitude());
            east = Math.max(east, point.getLongitude());
            west = Math.min(west, point.getLongitude());
            count++;
            return this;
        }

        /** As the SDK does, bounds need at least two points. */
        public LatLngBounds build() {
            // With fewer than two points this stub throws IllegalStateException, where the SDK
            // throws its own InvalidLatLngBoundsException.
            if (count < 2) throw new IllegalStateException("Cannot create a LatLngBounds from " + count + " items");
            return new LatLngBounds(north, south, east, west);
        }
    }
}
