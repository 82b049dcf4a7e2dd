/*
 * Callback through which a finished activity recording is passed on as its model.
 */
package unnamed;

import life.paxira.app.data.models.ActivityRecordingModel;

public interface ActivityRecordingListener {

    void onActivityRecorded(ActivityRecordingModel model);


}
