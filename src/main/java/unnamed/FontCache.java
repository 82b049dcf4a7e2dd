/*
 * Loads each font from assets at "fonts/<name>.ttf" once and returns the same Typeface after that.
 * Locking the map means concurrent first requests create a single Typeface and the map stays
 * consistent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontCache {
    private static final Map<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(Context context, String name) {
        synchronized (fontCache) {
            if (!fontCache.containsKey(name)) {
                Typeface typeface = Typeface.createFromAsset(context.getApplicationContext()
                        .getAssets(), "fonts/" + name + ".ttf");
                fontCache.put(name, typeface);
            }
            return fontCache.get(name);
        }
    }
}
