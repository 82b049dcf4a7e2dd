/*
 * Pairs a double value with a long time, both readable and settable.
 */
package life.paxira.app.data.models;

public interface TimeValueModel {

    double getValue();

    long getTime();

    void setValue(double value);

    void setTime(long time);

}
