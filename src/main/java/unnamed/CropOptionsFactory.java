/*
 * Builds the uCrop options for a square image crop. The crop screen takes the app's theme colours,
 * shows a circular dimmed overlay and hides the bottom controls. Output is JPEG at quality 90.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;

import com.yalantis.ucrop.UCrop;

import life.paxira.app.R;

public class CropOptionsFactory {

    public static UCrop.Options buildCropOptions(Context context) {
        UCrop.Options options = new UCrop.Options();
        options.setLogoColor(ContextCompat.getColor(context, R.color.colorAccent));
        options.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        options.setActiveWidgetColor(ContextCompat.getColor(context, R.color.colorAccent));
        options.setHideBottomControls(true);
        options.setCircleDimmedLayer(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.withAspectRatio(1, 1);
        // Larger crops are scaled down to fit within 1024 pixels on each side.
        options.withMaxResultSize(1024, 1024);
        return options;
    }
}
