package life.paxira.app.data.models;

import unnamed.FeedDataModel;
import unnamed.ApiField;

/**
 * Feed entry from the API. creationDate is kept as a String here, unlike FeedItem, where it is a
 * long.
 */
public class FeedResponseModel {
    @ApiField(value = "actionTypeId")
    public int actionTypeId;
    @ApiField(value = "objectTypeId")
    public int objectTypeId;

    @ApiField(value = "objectId")
    public long objectId;

    @ApiField(value = "subjectTypeId")
    public long subjectTypeId;

    @ApiField(value = "subjectId")
    public long subjectId;

    @ApiField(value = "id")
    public long id;

    /**
     * data is bound as the FeedDataModel type.
     */
    @ApiField(value = "data")
    public FeedDataModel data;

    @ApiField(value = "creationDate")
    public String creationDate;
}
