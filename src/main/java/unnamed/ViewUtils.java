/*
 * Static helpers for views: the navigation bar height, animatable properties for background color
 * and image alpha, an oval outline provider, a gradient scrim drawable, and saving a snapshot of a
 * view as a shareable JPEG. The Property constants are built on TransitionHelper.IntProperty so
 * animators can drive them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Outline;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViewUtils {

    private static int cachedNavigationBarHeight = -1;

    /**
     * Reads the platform's navigation_bar_height dimension in pixels. getIdentifier returns 0 when
     * the name is absent, and the method then returns 0.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }
        return 0;
    }

    /**
     * get reads the color back only from a ColorDrawable. For any other background, or none, it
     * returns 0, fully transparent.
     */
    public static final Property<View, Integer> BACKGROUND_COLOR = new TransitionHelper.IntProperty<View>("backgroundColor") {
        @Override
        public void setValue(View object, int value) {
            object.setBackgroundColor(value);
        }

        @Override
        public Integer get(View object) {
            Drawable background = object.getBackground();
            if (background instanceof ColorDrawable) {
                ColorDrawable colorDrawable = (ColorDrawable) background;
                return colorDrawable.getColor();
            }
            return 0;
        }
    };

    /**
     * Image alpha runs from 0 to 255.
     */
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

    /**
     * Gives the view an oval outline inside its padding, which is used for its shadow and for
     * clipping.
     */
    public static final ViewOutlineProvider OVAL_OUTLINE_PROVIDER = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            int x = view.getPaddingLeft();
            int y = view.getPaddingTop();
            outline.setOval(x, y,
                    view.getWidth() - view.getPaddingRight(),
                    view.getHeight() - view.getPaddingBottom());
        }
    };

    /**
     * A scrim of the color: transparent on the side away from gravity and growing along a cubic
     * curve, over the given number of stops, to the full color at the gravity edge.
     */
    public static Drawable makeGradient(int color, int stops, int gravity) {
        // A gradient needs at least two colors, so a stops value below 2 still gives 2.
        final int[] colors = new int[Math.max(stops, 2)];
        for (int i = 0; i < colors.length; i++) {
            float x = i / (float) (colors.length - 1);
            // Alpha grows with the cube of the position. Example: 3 stops and a fully opaque color
            // give alphas 0, 31 and 255.
            colors[i] = Color.argb((int) (Color.alpha(color) * x * x * x), Color.red(color), Color.green(color), Color.blue(color));
        }
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        // Start and end of the gradient as fractions of the width and the height.
        final float x0 = horizontal == Gravity.LEFT ? 1 : 0, x1 = horizontal == Gravity.RIGHT ? 1 : 0;
        final float y0 = vertical == Gravity.TOP ? 1 : 0, y1 = vertical == Gravity.BOTTOM ? 1 : 0;
        PaintDrawable drawable = new PaintDrawable();
        drawable.setShape(new RectShape());
        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                // Called again for each size the drawable takes, so the gradient always spans its
                // current bounds.
                return new LinearGradient(width * x0, height * y0, width * x1, height * y1, colors, null, Shader.TileMode.CLAMP);
            }
        });
        return drawable;
    }

    /**
     * Draws the view as it is now into a JPEG in the app's Pictures folder on external storage and
     * returns its content Uri (the app's FileProvider), or null when the file cannot be written.
     */
    public static Uri saveViewAsImage(Activity activity, View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        // The name comes from the current time in milliseconds, so each save makes a new file.
        File file = new File(folder, "ride_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The authority must match a FileProvider that the app declares with paths covering this
        // folder, or getUriForFile throws.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }
}
