/*
 * Builds styled text from plain value-and-unit strings by placing spans at the first space or at
 * unit labels. The shared instance keeps the application context and a 12dp text size. That size
 * is converted to pixels through UnitFormatter once, at first creation. The static methods use
 * neither field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import life.paxira.app.R;

public class SpanFormatter {
    /**
     * Holds pixels, not dp, because AbsoluteSizeSpan's int constructor takes pixels.
     */
    private int textSize;
    private static SpanFormatter instance;
    private Context context;

    public static SpanFormatter getInstance(Context context) {
        if (null == instance) {
            instance = new SpanFormatter(context);
        }
        return instance;
    }

    private SpanFormatter(Context context) {
        textSize = UnitFormatter.getInstance(context).dpToPx(12);
        this.context = context.getApplicationContext();
    }

    public static SpannableString formatValueWithUnit(String string) {
        SpannableString ss = new SpannableString(string);
        // Enlarges the number before the first space by 1.5 and greys the rest, so in "12.5 km"
        // the "12.5" grows and " km" turns grey. The string needs a space, or indexOf returns -1
        // and setSpan throws.
        ss.setSpan(new RelativeSizeSpan(1.5f), 0, string.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#868686")), string.indexOf(" "), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * Colours the words after the first one (e.g. "during" in "kilometers during") with the accent
     * colour; the text must contain a space.
     */
    public static SpannableString infixSuffixColor(Context context, String string) {
        SpannableString ss = new SpannableString(string);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)), string.indexOf(" "), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public SpannableString formatUnit(String string) {
        SpannableString ss = new SpannableString(string);
        // Sets everything from the first space to the end at 12dp; the inclusive flags make text
        // inserted at either edge take the span too.
        ss.setSpan(new AbsoluteSizeSpan(textSize), string.indexOf(" "), string.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    SpannableString formatDuration(String string) {
        SpannableString ss = new SpannableString(string);

        // Each unit label must occur in the string, and only the first character at each label's
        // position gets the 12dp size.
        int hourIndex = string.indexOf(context.getString(R.string.unit_hour));
        int minuteIndex = string.indexOf(context.getString(R.string.unit_minute_short));
        int secondIndex = string.indexOf(context.getString(R.string.unit_second));

        ss.setSpan(new AbsoluteSizeSpan(textSize), hourIndex, hourIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(textSize), minuteIndex, minuteIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(textSize), secondIndex, secondIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }
}
