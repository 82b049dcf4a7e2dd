package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class ViewUtils {

    /**
     * Not read or written by any method here; getNavigationBarHeight looks the value up on every
     * call.
     */
    private static int cachedNavigationBarHeight = -1;

    /**
     * Returns 0 when the platform has no navigation_bar_height dimen, as a lookup id of 0 means
     * not found.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }
        return 0;
    }

    public static final Property<View, Integer> BACKGROUND_COLOR = new TransitionHelper.IntProperty<View>("backgroundColor") {
        @Override
        public void setValue(View object, int value) {
            object.setBackgroundColor(value);
        }

        @Override
        public Integer get(View object) {
            // Only a plain color background has a readable color; any other drawable reports 0, so
            // an animation starts from transparent.
            Drawable background = object.getBackground();
            if (background instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) background;
                return colorDrawable.getColor();
            }
            return 0;
        }
    };

    public static final Property<ImageView, Integer> IMAGE_ALPHA = new TransitionHelper.IntProperty<ImageView>("imageAlpha") {
        @Override
        public void setValue(ImageView object, int value) {
            object.setImageAlpha(value);
        }

        @Override
        public Integer get(ImageView object) {
            return object.getImageAlpha();
        }
    };

    public static final ViewOutlineProvider OVAL_OUTLINE_PROVIDER = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            int x = view.getPaddingLeft();
            int y = view.getPaddingTop();
            // The oval fits the padded content box, so padding shrinks the outline instead of
            // clipping the content.
            outline.setOval(x, y,
                    view.getWidth() - view.getPaddingRight(),
                    view.getHeight() - view.getPaddingBottom());
        }
    };
}
