/*
 * A TextView that applies a custom font named in XML attributes. Each constructor passes its
 * attributes to applyAttributes, which reads a font name and hands it to setFont. setFont loads
 * the typeface through FontCache and turns on anti-aliasing.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {

    public FontTextView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    @TargetApi(21)
    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // The font from the referenced text appearance is applied first and the view's own font
        // attribute second, so a font set directly on the view overrides the appearance's font.
        TypedArray styledAttributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.FontTextView);
        // index 0: text appearance reference
        if (styledAttributes.hasValue(0)) {
            // Falls back to the platform TextAppearance style when the attribute holds no resource
            // id.
            int resId = styledAttributes.getResourceId(
                    0,
                    android.R.style.TextAppearance);
            // Opens the referenced style to look up its own font attribute.
            TypedArray tAS = getContext().obtainStyledAttributes(resId,
                    R.styleable.FontTextAppearance);
            // index 3: font name inside the text appearance
            if (tAS.hasValue(3))
                setFont(tAS.getString(3));
            tAS.recycle();
        }
        // index 1: font name set directly on the view
        if (styledAttributes.hasValue(1))
            setFont(styledAttributes.getString(1));
        // Both typed arrays are recycled once read, and neither is used afterward.
        styledAttributes.recycle();
    }

    public void setFont(String fontName) {
        setPaintFlags(getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
        Typeface tf = FontCache.getTypeface(getContext(), fontName);
        setTypeface(tf);
    }
}
