package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a file into the base64 text the API takes for uploads; null when it cannot be read.
 */
public class FileEncoder {
    /**
     * Any open or read failure, a missing file included, gives null and never partial text.
     */
    public static String encode(File file) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            CommonUtils.copy(in, bytes, new byte[8192]);
        } catch (IOException e) {
            return null;
        }
        // NO_WRAP keeps the whole encoding on one line, with no line breaks inside it.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
