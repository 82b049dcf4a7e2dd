package unnamed;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import life.paxira.app.data.models.LocPoint;

public class PolylineSimplifier {

    /**
     * Ramer–Douglas–Peucker simplification with a 3 m tolerance; the first and last points are
     * always kept.
     */
    public static List<LocPoint> simplify(List<LocPoint> locationPoints) {
        double epsilon = 3;

        int length = locationPoints.size();

        // An empty list throws; a single point is returned as-is because index 0 and length-1
        // coincide.
        if (length < 1) {
            throw new IllegalArgumentException("Polyline must have at least 1 point");
        }

        boolean isClosedLoop = isClosedLoop(locationPoints);

        LocPoint origEnd = null;

        // A closed loop would give a zero-length base segment, so the last point is nudged
        // slightly for the run and restored afterwards; this mutates the caller's list
        // temporarily.
        if (isClosedLoop) {
            origEnd = locationPoints.get(locationPoints.size() - 1);
            locationPoints.remove(locationPoints.size() - 1);
            locationPoints.add(new LocPoint(origEnd.lat + 1e-11, origEnd.lon + 1e-11,origEnd.time));
        }

        Stack<int[]> simplificationStack = new Stack<>();

        // Stores each kept point's deviation, with 1 for the endpoints; only non-zero matters when
        // filtering.
        double[] includedIndices = new double[length];

        // a non-zero value means the point shall be included
        // 0 means it shouldn't
        includedIndices[0] = 1;
        includedIndices[length - 1] = 1;

        double maxValue;
        int index = 0;

        if (length > 2) {
            simplificationStack.push(new int[]{0, length - 1});

            // An explicit stack replaces recursion, so long tracks cannot overflow the call stack.
            while (simplificationStack.size() > 0) {
                int[] currInd = simplificationStack.pop();

                maxValue = 0;

                for (int i = currInd[0] + 1; i < currInd[1]; i++) {
                    double distance =
                            perpendicularDistance(new LatLng(locationPoints.get(i).lat, locationPoints.get(i).lon),
                                    new LatLng(locationPoints.get(currInd[0]).lat, locationPoints.get(currInd[0]).lon),
                                    new LatLng(locationPoints.get(currInd[1]).lat, locationPoints.get(currInd[1]).lon));

                    if (distance > maxValue) {
                        maxValue = distance;
                        index = i;
                    }
                }

                // Splits at the farthest point only when it is more than epsilon metres off the
                // segment; otherwise every interior point is dropped.
                if (maxValue > epsilon) {
                    includedIndices[index] = maxValue;
                    simplificationStack.push(new int[]{currInd[0], index});
                    simplificationStack.push(new int[]{index, currInd[1]});
                }
            }
        }



        if (isClosedLoop) {
            locationPoints.remove(locationPoints.size() - 1);
            locationPoints.add(origEnd);
        }

        // filter out all points based on mapped bit and return final set


        List<LocPoint> finalLocPoints = new ArrayList<>();
        int i = 0;
        for (LocPoint locPoint : locationPoints) {
            // The filter relies on list order being unchanged after restoring the end point.
            if (includedIndices[i] != 0) {
                finalLocPoints.add(locPoint);
            }
            i++;
        }

        return finalLocPoints;
    }


    /**
     * Determines if it's a closed loop by simply checking if the first
     * and last points of the polyline are the same.
     *
     * @param locationPoints point list forming the polyline
     * @return boolean indicating if polyline is a closed loop.
     */
    private static boolean isClosedLoop(List<LocPoint> locationPoints) {

        // Exact coordinate equality only; nearly equal ends are not treated as a loop.
        if (((new LatLng(locationPoints.get(0).lat, locationPoints.get(0).lon)).equals(new LatLng(locationPoints.get(locationPoints.size() - 1).lat, locationPoints.get(locationPoints.size() - 1).lon)))) {
            return true;
        }
        return false;
    }

    private static double perpendicularDistance(LatLng point, LatLng lineStart, LatLng lineEnd) {


        // A degenerate segment falls back to plain point distance.
        if (lineStart.equals(lineEnd)) {

            return GeoMath.distanceMeters(lineEnd,point);
        }


        // To radian
        double p1lat = Math.toRadians(point.getLatitude());
        double p1lng = Math.toRadians(point.getLongitude());

        double p2lat = Math.toRadians(lineStart.getLatitude());
        double p2lng = Math.toRadians(lineStart.getLongitude());

        double p3lat = Math.toRadians(lineEnd.getLatitude());
        double p3lng = Math.toRadians(lineEnd.getLongitude());

        // Longitude differences are scaled by the cosine of the latitude, so both axes are in the
        // same length.
        double ABx = (p3lng - p2lng) * Math.cos(p2lat);
        double ABy = p3lat - p2lat;

        // Projection parameter of the point on the segment in that flat space; values outside 0
        // to 1 mean the nearest point is an endpoint.
        double result = ((p1lng - p2lng) * Math.cos(p2lat) * ABx + (p1lat - p2lat) * ABy) / (ABx * ABx + ABy * ABy);

        if (result <= 0.0)
            return GeoMath.distanceMeters(point,lineStart);
        if (result >= 1.0)
            return GeoMath.distanceMeters(point,lineEnd);


        double PAx = point.getLatitude() - lineStart.getLatitude();
        double PAy = point.getLongitude() - lineStart.getLongitude();

        double PBx = (lineEnd.getLatitude() - lineStart.getLatitude()) * result;
        double PBy = result * (lineEnd.getLongitude() - lineStart.getLongitude());
        // Measured from the point to its foot on the segment, where both lie, not near the equator.
        return GeoMath.distanceMeters(new LatLng(lineStart.getLatitude() + PAx, lineStart.getLongitude() + PAy),
                new LatLng(lineStart.getLatitude() + PBx, lineStart.getLongitude() + PBy));
    }
}
