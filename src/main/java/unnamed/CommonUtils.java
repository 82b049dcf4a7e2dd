/*
 * Small stream and argument-check helpers; each check throws IllegalStateException with the given
 * message.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class CommonUtils {

    static void copy(final InputStream from, final OutputStream to, final byte[] buffer)
            throws IOException {

        int read;
        // Copies until read returns -1, writing only the bytes actually read; neither stream is
        // closed.
        while ((read = from.read(buffer)) != -1) {
            to.write(buffer, 0, read);
        }
    }

    static void requireNonNull(final Object obj, final String msg) {
        if (obj == null) {
            throw new IllegalStateException(msg);
        }
    }

    static void requireNull(final Object obj, final String msg) {
        if (obj != null) {
            throw new IllegalStateException(msg);
        }
    }

    static void requireNonEmpty(final String string, final String msg) {
        // Null fails first via requireNonNull; whitespace-only strings also fail because of the
        // trim.
        requireNonNull(string, msg);
        if ("".equals(string.trim())) {
            throw new IllegalStateException(msg);
        }
    }
}
