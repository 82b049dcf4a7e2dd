/*
 * A static weak map remembers the last decoration added to each list, so adding removes that one
 * before attaching the new one; weak keys let a discarded list leave the map without a call here.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps at most one item decoration per list: adding one replaces the one added before.
 */
public class RecyclerHelper {

    private static final Map<RecyclerView, RecyclerView.ItemDecoration> decorations = new WeakHashMap<>();

    public static void addDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        removeDecoration(recyclerView);
        recyclerView.addItemDecoration(decoration);
        decorations.put(recyclerView, decoration);
    }

    public static void removeDecoration(RecyclerView recyclerView) {
        // remove both forgets the entry and returns it; a list never decorated here gets null and
        // is left untouched.
        RecyclerView.ItemDecoration decoration = decorations.remove(recyclerView);
        if (decoration != null) recyclerView.removeItemDecoration(decoration);
    }
}
