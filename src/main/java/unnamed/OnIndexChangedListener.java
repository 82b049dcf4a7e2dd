package unnamed;

/**
 * Callback that receives a new index.
 */
public interface OnIndexChangedListener {
    void onIndexChanged(int index);
}
