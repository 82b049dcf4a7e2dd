/*
 * Checks that the Parceler wrappers carry model graphs through a real Parcel and that Gson maps
 * JSON keys onto the model fields. roundTrip wraps a model, writes it, rewinds the parcel,
 * rebuilds it through the given CREATOR and unwraps it. It fails if any written byte is left
 * unread. The first test then compares values and object identity. The second parses registration,
 * error and feed JSON and builds a weather request's path and query.
 */
package life.paxira.app.data.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Arrays;

import life.paxira.app.data.models.weather_models.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /** Parcels.wrap, writeToParcel into a real Parcel, CREATOR.createFromParcel, Parcels.unwrap. */
    private static <T> T roundTrip(T model, Parcelable.Creator<? extends Parcelable> creator) {
        // Parcels come from a pool, so the finally block recycles this one even when an assertion
        // fails.
        Parcel parcel = Parcel.obtain();
        try {
            Parcels.wrap(model).writeToParcel(parcel, 0);
            // Reading starts at the current position, which the write left at the end, so it is
            // reset to zero first.
            parcel.setDataPosition(0);
            T back = Parcels.unwrap(creator.createFromParcel(parcel));
            // Equal size and position mean the reader consumed exactly what the writer produced; a
            // reader taking fewer values would leave bytes behind.
            assertEquals("whole parcel read back", parcel.dataSize(), parcel.dataPosition());
            return back;
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void modelGraphsSurviveParcelsAndAParcel() {
        LocPoint start = new LocPoint(52.52, 13.405, 1000L);
        LocPoint end = new LocPoint(52.53, 13.41, 1060L);
        ActivityPostModel post = new ActivityPostModel();
        // start is listed twice here and once more in the simplified list, so identity across both
        // lists can be checked after the trip.
        post.locationList = new ArrayList<>(Arrays.asList(start, end, start));
        post.simplifiedLocationList = new ArrayList<>(Arrays.asList(start, end));
        post.speedList = new ArrayList<>(Arrays.asList(new SpeedModel(21.5, 60)));
        post.elevationList = new ArrayList<>(Arrays.asList(new ElevationModel(34.0, 60)));
        post.userMessage = "evening ride";
        post.distance = 1234.5;
        post.gotWeatherData = true;

        ActivityPostModel p = roundTrip(post, ActivityPostModel$$Parcelable.CREATOR);
        assertNotSame(post, p);
        assertEquals("evening ride", p.userMessage);
        assertEquals(1234.5, p.distance, 0);
        assertTrue(p.gotWeatherData);
        // A size of 3 shows repeated points stay separate entries rather than being collapsed.
        assertEquals(3, p.locationList.size());
        assertEquals(13.41, p.locationList.get(1).lon, 0);
        assertEquals(1060L, p.locationList.get(1).time);
        // a point referenced three times comes back as one instance
        assertSame(p.locationList.get(0), p.locationList.get(2));
        assertSame(p.locationList.get(0), p.simplifiedLocationList.get(0));
        assertEquals(21.5, p.speedList.get(0).speed, 0);
        assertEquals(34.0, p.elevationList.get(0).elevation, 0);
        // Distances computed from the rebuilt coordinates must match the originals to within 1e-9,
        // so no precision is lost in the parcel.
        assertEquals(start.getLatLng().distanceTo(end.getLatLng()),
                p.locationList.get(0).getLatLng().distanceTo(p.locationList.get(1).getLatLng()), 1e-9);

        ActivityModel activity = new ActivityModel();
        activity.userModel = new UserModel("a.png", "Berlin", "rider");
        activity.userModel.gender = true;
        activity.locationList = new ArrayList<>(Arrays.asList(start, start));
        // The list is shared with post, but each round trip is independent, so only its values are
        // compared afterwards.
        activity.speedList = post.speedList;
        // A null list must come back null, not as an empty list.
        activity.elevationList = null;
        activity.statistics.avgSpeed = 22.25;
        activity.activityId = 77;
        ActivityModel a = roundTrip(activity, ActivityModel$$Parcelable.CREATOR);
        assertEquals("rider", a.userModel.username);
        assertTrue(a.userModel.gender);
        assertSame(a.locationList.get(0), a.locationList.get(1));
        assertEquals(52.52, a.locationList.get(0).lat, 0);
        assertEquals(60L, a.speedList.get(0).time);
        assertNull(a.elevationList);
        assertEquals(22.25, a.statistics.avgSpeed, 0);
        assertEquals(77, a.activityId);

        // the Mapbox stand-ins go through the parcel as Parcelables
        ActivityRecordingModel recording = new ActivityRecordingModel();
        recording.locationList.add(end);
        recording.mapData.latLng = new LatLng(1.5, 2.5);
        recording.mapData.polyOptions.width(5).color(7).add(new LatLng(3, 4)).add(recording.mapData.latLng);
        ActivityRecordingModel r = roundTrip(recording, ActivityRecordingModel$$Parcelable.CREATOR);
        // state is never set above, so this checks that the value a new recording starts with
        // survives the parcel.
        assertEquals(9, r.state);
        assertEquals(new LatLng(1.5, 2.5), r.mapData.latLng);
        // The polyline's points come back in insertion order, including the one that is also
        // mapData.latLng.
        assertEquals(Arrays.asList(new LatLng(3, 4), new LatLng(1.5, 2.5)), r.mapData.polyOptions.getPoints());
        assertEquals(1060L, r.locationList.get(0).time);
        assertNull(Parcels.unwrap(null));
    }

    @Test
    public void gsonKeysAndWeatherRequest() {
        Gson gson = new Gson();
        // The user sits under the data key and the absence time under absent_since, so these
        // checks fail if either field's key mapping changes.
        RegisterationResponseModel reg = gson.fromJson(
                "{\"data\":{\"id\":4,\"username\":\"rider\",\"gender\":1,\"token\":\"t\"},\"absent_since\":9}",
                RegisterationResponseModel.class);
        assertEquals("rider", reg.user.username);
        assertEquals("t", reg.user.token);
        assertEquals(9L, reg.absentSince);
        ApiErrorModel error = gson.fromJson("{\"code\":400,\"message\":\"bad\",\"fields\":[\"email\"]}",
                ApiErrorModel.class);
        assertEquals("bad", error.message);
        assertEquals(Arrays.asList("email"), error.fields);
        // a feed entry keeps its data as a JsonObject that FeedFragment reads as an ActivityListModel
        FeedResponseModel item = gson.fromJson("{\"id\":3,\"data\":{\"id\":5,\"subjectId\":8,"
                + "\"objectId\":13,\"hasComment\":true}}", FeedResponseModel.class);
        // The entry's data stays a raw JSON object until this second parse, where its id,
        // subjectId, objectId and hasComment keys fill the fields checked below.
        ActivityListModel listed = gson.fromJson(item.data, ActivityListModel.class);
        assertEquals(5L, listed.feedItemId);
        assertEquals(8L, listed.userId);
        assertEquals(13L, listed.activityId);
        assertTrue(listed.isCommented);

        Request request = new Request();
        request.setLat("52.5");
        request.setLng("13.4");
        // With only coordinates set no query parameters exist; lat and lng appear only in
        // toString, joined by a comma.
        assertTrue(request.getQueryParams().isEmpty());
        request.setUnits(Request.Units.SI);
        request.setLanguage("de");
        request.addExcludeBlock(Request.Block.HOURLY);
        request.addExcludeBlock(Request.Block.DAILY);
        request.addExcludeBlock(Request.Block.MINUTELY);
        assertEquals("52.5,13.4", request.toString());
        // Parameters appear in the order they were set, and excluded blocks are joined with commas
        // in the order added.
        assertEquals("{units=si, lang=de, exclude=hourly,daily,minutely}", request.getQueryParams().toString());
    }
}
