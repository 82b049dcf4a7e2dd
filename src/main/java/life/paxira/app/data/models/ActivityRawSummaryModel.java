/*
 * Holds a TimeValueModel speed series and a location track, both starting as empty lists rather
 * than null.
 */
package life.paxira.app.data.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityRawSummaryModel implements Serializable {
    public List<TimeValueModel> speedList;
    public List<LocPoint> locationList;

    public ActivityRawSummaryModel() {
        speedList = new ArrayList<>();
        locationList = new ArrayList<>();
    }
}
