package life.paxira.app.data.models;

import org.parceler.Parcel;

import unnamed.ApiField;

/**
 * Plain API acknowledgement holding a single flag.
 */
@Parcel
public class BasicResponseModel {

    @ApiField(value = "status")
    public boolean status;
}
