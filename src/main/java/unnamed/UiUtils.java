/*
 * Theme, density and screen-size helpers that read the context's theme, resources and display
 * metrics.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

public class UiUtils {

    public static int resolveThemeAttr(Context context, int attrRes) {
        TypedValue outValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // The boolean result of resolveAttribute is ignored, so an unresolved attribute is not
        // reported to the caller.
        theme.resolveAttribute(attrRes, outValue, true);
        return outValue.data;
    }

    public static int dpToPx(Context context, float dp) {
        int pxValue;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        try {
            float densityDpi = metrics.densityDpi;
            float density = DisplayMetrics.DENSITY_DEFAULT;
            // Scales by densityDpi over the 160 dpi baseline and truncates: 480 dpi and 10 dp give
            // 3 × 10 = 30 px.
            pxValue = (int)(densityDpi / density * dp);
        }
        catch (NoSuchFieldError noSuchFieldError){
            pxValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        }
        return pxValue;
    }

    /**
     * Converts the current screen pixel width to dp.
     *
     * @param context    for retrieving the {@link Resources}.
     * @return The current screen width in dp.
     */
    public static int getScreenWidthDp(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Example: 1080 px at density 3.0 gives 360 dp; any fraction is truncated by the cast.
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        return (int) dpWidth;
    }


    /**
     * The current screen width in px.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    protected static void setTextAppearanceCompat(TextView textView, int textAppearanceResId) {
        // The single-argument setTextAppearance exists from API 23; older versions need the form
        // that takes a context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(textAppearanceResId);
        } else {
            textView.setTextAppearance(textView.getContext(), textAppearanceResId);
        }
    }
}
