package unnamed;

/**
 * Callback that receives a new count.
 */
public interface OnCountChangedListener {
    void onCountChanged(int count);
}
