// Stand-in for the Mapbox Android map SDK (a renderer, not rebuilt here): keeps what it is given.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

/** A marker image. */
public class Icon {
    private final Bitmap bitmap;

    Icon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
