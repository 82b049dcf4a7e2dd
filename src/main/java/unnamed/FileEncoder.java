package unnamed;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a file into the base64 text the API takes for uploads; null when it cannot be read.
 */
public class FileEncoder {
    public static String encode(File file) {
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            for (int read = 0, n; read < bytes.length && (n = in.read(bytes, read, bytes.length - read)) > 0; read += n) ;
        } catch (IOException e) {
            return null;
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
