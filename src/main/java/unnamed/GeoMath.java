package unnamed;

import com.mapbox.mapboxsdk.geometry.LatLng;

import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

/**
 * Great-circle distance on a spherical earth, using the haversine formula.
 */
public class GeoMath {
    /**
     * Mean earth radius in metres; distances scale linearly with it.
     */
    final static double earth_radius_in_meters = 6371009;

    /**
     * Returns the result of constraining the value within the low and high arguments
     *
     * @param low   the minimum value that can be returned.
     * @param value the value to operate on.
     * @param high  the maximum value that can be returned.
     * @return the value itself, or low or high if value is beyond its bounds.
     */
    public static float clamp(float low, float value, float high) {
        // If low is greater than high, low is returned.
        return Math.max(low, Math.min(value, high));
    }

    /**
     * Returns the haversine of an angle
     *
     * @param value angle in radians
     * @return sin(value / 2) squared
     */
    static double hav(double value) {
        double sinhalf = sin(value * 0.5);
        return sinhalf * sinhalf;
    }

    /**
     * Returns the arc-haversine value
     *
     * @param value the value for which the archaversine should be returned
     * @return the angle in radians whose haversine is the given value
     */
    static double archav(double value) {
        // Inverse of hav; the input must lie in [0, 1] or sqrt and asin return NaN.
        return 2 * asin(sqrt(value));
    }

    /**
     * Returns the central angle between two locations
     *
     * @param latitude1     the first location's latitude (in radians)
     * @param longitude1    the first location's longitude (in radians)
     * @param latitude2     the second location's latitude (in radians)
     * @param longitude2    the second location's longitude (in radians)
     * @return the central angle in radians
     */
    private static double centralAngle(double latitude1, double longitude1, double latitude2, double longitude2) {
        double longitudeDifference = longitude1 - longitude2;

        // Example: points 1 degree of latitude apart give an angle of about 0.01745 rad, about 111
        // km after scaling by the radius.
        return archav(haversineTerm(latitude1, latitude2, longitudeDifference));
    }

    /**
     * Returns hav(latitude1 - latitude2) + hav(longitudeDifference) * cos(latitude1) * cos(latitude2)
     *
     * @param latitude1     the first location's latitude (in radians)
     * @param latitude2     the second location's latitude (in radians)
     * @param longitudeDifference the difference of the two locations' longitudes (in radians)
     * @return the haversine of the central angle between the two locations
     */

    static double haversineTerm(double latitude1, double latitude2, double longitudeDifference) {
        return hav(latitude1 - latitude2) + hav(longitudeDifference) * cos(latitude1) * cos(latitude2);
    }

    /**
     * Returns the angular distance in radians between two geographical locations
     * @param startLocation     the starting location
     * @param endLocation       the ending location
     * @return the angular distance in radians
     */
    static double angularDistance(LatLng startLocation, LatLng endLocation) {
        // LatLng stores degrees, and the trig functions below need radians.
        double radianStartLatitude = Math.toRadians(startLocation.getLatitude());
        double radianStartLongitude = Math.toRadians(startLocation.getLongitude());

        double radianEndLatitude = Math.toRadians(endLocation.getLatitude());
        double radianEndLongitude = Math.toRadians(endLocation.getLongitude());

        return centralAngle(radianStartLatitude, radianStartLongitude, radianEndLatitude, radianEndLongitude);
    }
    /**
     * Returns the distance between two geographical locations in meters
     * @param startLocation     the starting location
     * @param endLocation       the ending location
     * @return the distance in meters
     */
    public static double distanceMeters(LatLng startLocation, LatLng endLocation) {
        // The result is an arc length along the sphere, not a straight-line chord.
        return angularDistance(startLocation, endLocation) * earth_radius_in_meters;
    }

}
