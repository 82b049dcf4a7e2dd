package unnamed;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.data.models.ActivityPostModel;
import life.paxira.app.data.models.ElevationModel;
import life.paxira.app.data.models.ElevationPostModel;
import life.paxira.app.data.models.LocPoint;
import life.paxira.app.data.models.MQElevationModel;

public class ElevationBuilder {

    /**
     * Splits a track into chunks, opening a new chunk once the summed distance passes 300000, so a
     * long track gives several models.
     */
    public static List<ElevationPostModel> buildElevationPosts(List<LocPoint> locations) {
        int distance = 0;
        List<ElevationPostModel> elevationPostModels = new ArrayList<>();
        // A first model is always present, so an empty or one-point list gives one model with no
        // coordinates.
        elevationPostModels.add(new ElevationPostModel());
        int lastIndex = locations.size() - 1;
        // Each step adds point i; the last point is added only on the final step, as the loop
        // stops before it.
        for (int i = 0; i < lastIndex; i++) {
            distance += locations.get(i).getLatLng().distanceTo(locations.get(i + 1).getLatLng());
            ElevationPostModel currentModel = elevationPostModels.get(elevationPostModels.size() - 1);
            currentModel.locationList.add(locations.get(i).lat);
            currentModel.locationList.add(locations.get(i).lon);
            if (lastIndex == i + 1) {
                currentModel.locationList.add(locations.get(i + 1).lat);
                currentModel.locationList.add(locations.get(i + 1).lon);
            }
            if (distance > 300000 && i + 1 < lastIndex) {//start a new post model once the distance passes 300000, if points are left
                distance = 0;
                elevationPostModels.add(new ElevationPostModel());
            }
        }
        return elevationPostModels;
    }

    /**
     * indexOffset is the ride index of the chunk's first point, so each height takes its own point's
     * time. Heights of -32768 (no data) are skipped, and listIndex advances only for the heights
     * added; it is held to the list's size, as earlier chunks may have skipped heights or not be in
     * yet.
     */
    public static ActivityPostModel fillElevation(int indexOffset, ActivityPostModel activityPostModel,
                                                  List<MQElevationModel.ElevationPoint> elevationPointList) {
        int size = elevationPointList.size();
        int listIndex = indexOffset;
        for (int i = 0; i < size; i++) {
            double currentHeight = elevationPointList.get(i).height;
            if (currentHeight != -32768) {
                activityPostModel.elevationList.add(Math.min(listIndex++, activityPostModel.elevationList.size()),
                        new ElevationModel(currentHeight, activityPostModel.locationList.get(indexOffset + i).time));
                // Ascent and descent use the next raw height, unless it is -32768 too.
                if (i + 1 < size && elevationPointList.get(i + 1).height != -32768) {
                    double nextHeight = elevationPointList.get(i + 1).height;
                    if (currentHeight > nextHeight)
                        activityPostModel.descent += currentHeight - nextHeight;
                    else
                        activityPostModel.ascent += nextHeight - currentHeight;
                }
            }
        }
        List<ElevationModel> heights = activityPostModel.elevationList;
        if (heights.size() > 1)
            //slope is measured from the first height to the last one, of the chunks in so far
            activityPostModel.avgSlope = (float) ((heights.get(heights.size() - 1).elevation - heights.get(0).elevation) / activityPostModel.distance * 100);

        activityPostModel.calorieBurned = CalorieCalculator.caloriesBurned(activityPostModel.avgSpeed,
                activityPostModel.duration, activityPostModel.avgSlope, 85, CalorieCalculator.ActivityType.CYCLING);
        return activityPostModel;
    }
}
