/*
 * Decides whether a bitmap reads as dark. isDarkAt asks Palette for up to three swatches and
 * judges the most populous one by HSL lightness; when no swatch comes back, it judges the single
 * pixel at the given point instead. isDark uses the bitmap centre as that point.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapDarkness {

    public static int brightnessOf(Palette palette) {
        Palette.Swatch dominant = dominantSwatch(palette);
        // Returns 2 when there is no swatch, 1 for a dark dominant swatch and 0 for a light one.
        return dominant == null ? 2 : isDarkHsl(dominant.getHsl()) ? 1 : 0;
    }

    public static boolean isDarkHsl(float[] hslColor) {
        // Index 2 of an HSL array is lightness, from 0 to 1, so 0.49 counts as dark and 0.5 does
        // not.
        return hslColor[2] < 0.5f;
    }

    public static Palette.Swatch dominantSwatch(Palette palette) {
        Palette.Swatch dominant = null;
        if (palette != null) {
            for (Palette.Swatch swatch : palette.getSwatches()) {
                // Strict greater-than keeps the earlier swatch when two have the same population.
                dominant = dominant == null || swatch.getPopulation() > dominant.getPopulation() ? swatch : dominant;
            }
        }
        return dominant;
    }

    public static boolean isDark(Bitmap bitmap) {
        return isDarkAt(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    public static boolean isDarkAt(Bitmap bitmap, int x, int y) {
        boolean isDark;
        Palette palette = Palette.from(bitmap)
                .maximumColorCount(3).generate();
        if (palette != null && palette.getSwatches().size() > 0) {
            isDark = brightnessOf(palette) == 1;
        } else {
            isDark = isDarkColor(bitmap.getPixel(x, y));
        }
        return isDark;
    }

    public static boolean isDarkColor(int color) {
        float[] hslColor = new float[3];
        ColorUtils.colorToHSL(color, hslColor);
        return isDarkHsl(hslColor);
    }
}
