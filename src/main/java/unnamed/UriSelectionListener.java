package unnamed;

/**
 * Told which item of a list was chosen; ImageAdapter passes null for its "add an image" row.
 */
public interface UriSelectionListener<T> {
    /**
     * item may be null, which stands for the "add an image" row.
     */
    void onSelected(T item);
}
