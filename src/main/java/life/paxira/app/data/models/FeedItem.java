package life.paxira.app.data.models;

import unnamed.ApiField;

/**
 * Feed entry. The API field id is bound to feedItemId.
 */
public class FeedItem {
    @ApiField(value = "creationDate")
    public long creationDate;

    @ApiField(value = "id")
    public long feedItemId;
}
