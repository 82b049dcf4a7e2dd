package life.paxira.app.data.models;

/**
 * Marker base class for garage items.
 */
public abstract class GarageItem {

}
