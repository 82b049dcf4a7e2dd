package life.paxira.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of SearchActivity's no-results message, inflated from a ViewStub.
 */
public class BaselineGridTextView extends TextView {

    public BaselineGridTextView(Context context) {
        super(context);
    }

    /**
     * Inflation from a layout, including the ViewStub, uses this constructor.
     */
    public BaselineGridTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
