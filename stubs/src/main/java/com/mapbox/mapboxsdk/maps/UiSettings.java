// Stand-in for the Mapbox Android map SDK (a renderer, not rebuilt here): keeps the map's UI settings.
package com.mapbox.mapboxsdk.maps;

/**
 * The setters only store their values and nothing reads them, unlike Mapbox, where they change the
 * map's gestures, compass, logo and attribution.
 */
public final class UiSettings {
    private boolean gesturesEnabled = true;
    private boolean compassEnabled = true;
    private int attributionTintColor;
    private int attributionGravity, logoGravity;
    private final int[] logoMargins = new int[4], attributionMargins = new int[4];

    public void setAllGesturesEnabled(boolean enabled) {
        gesturesEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setAttributionTintColor(int color) {
        attributionTintColor = color;
    }

    public void setAttributionGravity(int gravity) {
        attributionGravity = gravity;
    }

    public void setLogoGravity(int gravity) {
        logoGravity = gravity;
    }

    public void setLogoMargins(int left, int top, int right, int bottom) {
        set(logoMargins, left, top, right, bottom);
    }

    public void setAttributionMargins(int left, int top, int right, int bottom) {
        set(attributionMargins, left, top, right, bottom);
    }

    private static void set(int[] margins, int left, int top, int right, int bottom) {
        margins[0] = left;
        margins[1] = top;
        margins[2] = right;
        margins[3] = bottom;
    }
}
