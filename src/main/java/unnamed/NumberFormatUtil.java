package unnamed;

import java.text.DecimalFormat;

public class NumberFormatUtil {

    /**
     * At most one decimal, dropped when zero, with grouping in the device locale; e.g. 1234.56
     * gives "1,234.6" and 40.0 gives "40".
     */
    public static String format(double value) {
        // DecimalFormat rounds half-even, so 0.25 gives "0.2" and 0.35 gives "0.4".
        return new DecimalFormat("#,##0.#").format(value);
    }
}
