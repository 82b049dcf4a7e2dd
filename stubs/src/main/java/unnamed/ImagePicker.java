// Replacement for the EasyImage picker library (not served): asks the system for one image and
// copies it into the app's cache, where the callers crop it.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public class ImagePicker {
    static final int REQUEST_PICK_IMAGE = 7458;
    private static int pendingType;

    /**
     * Only DOCUMENTS exists here, while EasyImage also has gallery and camera sources.
     */
    public enum ImageSource { DOCUMENTS }

    public abstract static class PickerCallback {
        public void onImagePickerError(Exception e, ImageSource source, int type) {
        }

        public void onImagePicked(File imageFile, ImageSource source, int type) {
        }

        public void onImagesPicked(List<File> imageFiles, ImageSource source, int type) {
            onImagePicked(imageFiles.get(0), source, type);
        }

        public void onCanceled(ImageSource source, int type) {
        }
    }

    /**
     * Opens only the system content picker, with no camera choice, unlike EasyImage's chooser,
     * which also offers taking a photo.
     */
    public static void openChooser(Activity activity, String title, int type) {
        pendingType = type;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(pick, title), REQUEST_PICK_IMAGE);
    }

    /** Answers only the result of openChooser; every other result is left to the caller. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, PickerCallback callback) {
        if (requestCode != REQUEST_PICK_IMAGE) return;
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            callback.onCanceled(ImageSource.DOCUMENTS, pendingType);
            return;
        }
        try {
            File file = copyToCache(activity, data.getData());
            callback.onImagesPicked(Collections.singletonList(file), ImageSource.DOCUMENTS, pendingType);
        } catch (IOException e) {
            callback.onImagePickerError(e, ImageSource.DOCUMENTS, pendingType);
        }
    }

    private static File copyToCache(Activity activity, Uri uri) throws IOException {
        File dir = new File(activity.getCacheDir(), "picked_images");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot read " + uri);
            CommonUtils.copy(in, out, new byte[8192]);
        }
        return file;
    }
}
