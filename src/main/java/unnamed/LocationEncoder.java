/*
 * Turns location tracks and time-value series into compact strings and back. Each encoder joins
 * records as comma-separated fields with semicolons between records, gzips the text and
 * Base64-encodes it without line breaks. Each decoder reverses those steps and splits the text
 * again. Encode and decode of one kind must be paired, because the field order differs: points are
 * lat,lon,time and pairs are value,time.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import life.paxira.app.data.models.LocPoint;
import life.paxira.app.data.models.TimeValueModel;

public class LocationEncoder {

    /**
     * An empty list has no semicolon, so lastIndexOf gives -1 and substring throws; the catch takes
     * every Exception, so an empty list gives an empty string.
     */
    public static String encodeLocPoints(List<LocPoint> points) {
        StringBuilder stringBuilder = new StringBuilder();
        // Two points (1.5, 2.5, 100) and (3.0, 4.0, 200) give "1.5,2.5,100;3.0,4.0,200;". The
        // trailing semicolon is cut off before compressing.
        for (LocPoint lp : points)
            stringBuilder.append(lp.lat).append(",").append(lp.lon).append(",").append(lp.time).append(";");
        String locString = stringBuilder.toString();
        String encoded;
        try {
            encoded = compress(locString.substring(0, locString.lastIndexOf(";")));
        } catch (Exception e) {
            e.printStackTrace();
            encoded = "";
        }
        return encoded;
    }

    public static List<LocPoint> decodeLocPoints(String encodedStr) {
        List<LocPoint> points = new ArrayList<>();
        try {
            String locString = decompress(encodedStr);
            // The whole loop sits inside one try, so a malformed record stops decoding and the
            // points parsed before it are still returned. Bad Base64 or gzip input returns an
            // empty list.
            for(String point : locString.split(";")) {
                String[] arr = point.split(",");
                points.add(new LocPoint(Double.valueOf(arr[0]), Double.valueOf(arr[1]), Long.valueOf(arr[2])));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return points;
    }

    /**
     * Each record writes the value before the time. As for points, an empty list gives an empty
     * string.
     */
    public static String encodeTimeValues(List<? extends TimeValueModel> list) {
        StringBuilder sb = new StringBuilder();
        for (TimeValueModel pair : list)
            sb.append(pair.getValue()).append(",").append(pair.getTime()).append(";");
        String string = sb.toString();
        String encoded;
        try {
            encoded = compress(string.substring(0, string.lastIndexOf(";")));
        } catch (Exception e) {
            e.printStackTrace();
            encoded = "";
        }
        return encoded;
    }

    public static <T extends TimeValueModel> List<T> decodeTimeValues(String string, Class<T> pairClass) {
        List<T> list = new ArrayList<>();
        try {
            string = decompress(string);
            for (String pairString : string.split(";")) {
                String[] valueAndTime = pairString.split(",");
                // Each element is created by reflection, so the class needs an accessible
                // no-argument constructor. If creation fails, decoding ends and the pairs built so
                // far are returned.
                T pair = pairClass.newInstance();
                pair.setValue(Double.valueOf(valueAndTime[0]));
                pair.setTime(Long.valueOf(valueAndTime[1]));
                list.add(pair);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    private static String compress(String str) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(str.length());
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(str.getBytes());
        gzip.close();
        byte[] outputByte = out.toByteArray();
        out.close();

        // NO_WRAP keeps the result on one line; decompress decodes with DEFAULT, which also
        // accepts that form.
        return Base64.encodeToString(outputByte, Base64.NO_WRAP);
    }

    private static String decompress(String str) throws IOException {
        byte[] input = Base64.decode(str, Base64.DEFAULT);
        ByteArrayInputStream in = new ByteArrayInputStream(input);
        // Reads the inflated bytes in 32-byte chunks until read returns -1 at the end of the
        // stream.
        GZIPInputStream gzip = new GZIPInputStream(in, 32);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[32];

        int bytes_read;
        while (true) {
            bytes_read = gzip.read(buffer);
            if (bytes_read == -1)
                break;
            out.write(buffer, 0, bytes_read);
        }
        gzip.close();

        return out.toString("UTF-8");
    }

}
