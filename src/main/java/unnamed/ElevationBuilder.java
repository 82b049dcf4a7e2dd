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
            if (distance > 300000) {//start a new post model once the distance passes 300000
                distance = 0;
                elevationPostModels.add(new ElevationPostModel());
            }
        }
        return elevationPostModels;
    }

    /**
     * Heights of -32768 are skipped, yet listIndex still advances so later entries keep their
     * positions.
     */
    public static ActivityPostModel fillElevation(int indexOffset, ActivityPostModel activityPostModel,
                                                  List<MQElevationModel.ElevationPoint> elevationPointList) {
        int size = elevationPointList.size();
        int listIndex = indexOffset;
        for (int i = 0; i < size; i++) {
            double currentHeight = elevationPointList.get(i).height;
            if (currentHeight != -32768) {
                activityPostModel.elevationList.add(listIndex,
                        new ElevationModel(currentHeight, activityPostModel.locationList.get(i).time));
                // Ascent and descent use the next raw height, which may itself be -32768.
                if (i + 1 < size) {
                    double nextHeight = elevationPointList.get(i + 1).height;
                    if (currentHeight > nextHeight)
                        activityPostModel.descent += currentHeight - nextHeight;
                    else
                        activityPostModel.ascent += nextHeight - currentHeight;
                }
            }
            listIndex++;
        }
        if (elevationPointList.size() > 1)
            //slope is measured from the first point to the last one
            activityPostModel.avgSlope = (float) ((elevationPointList.get(size - 1).height - elevationPointList.get(0).height) / activityPostModel.distance * 100);

        activityPostModel.calorieBurned = CalorieCalculator.caloriesBurned(activityPostModel.avgSpeed,
                activityPostModel.duration, activityPostModel.avgSlope, 85, CalorieCalculator.ActivityType.CYCLING);
        return activityPostModel;
    }
}
