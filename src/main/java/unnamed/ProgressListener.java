/*
 * Callback pair reporting when a piece of work starts and when it finishes.
 */
package unnamed;

public interface ProgressListener<T> {

    void onStarted();

    void onFinished();
}
