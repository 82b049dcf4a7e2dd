/*
 * Draws the theme's list divider under each visible child of a RecyclerView, across the width
 * inside its horizontal padding. The drawable is read once from android.R.attr.listDivider in the
 * constructor and redrawn on every onDraw pass.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    
    private Drawable divider;
    
    public DividerItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);
        // The TypedArray is recycled right after reading; the drawable it returned stays in use.
        styledAttributes.recycle();
    }
    
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            
            // Each divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height. No item offsets are reserved for it, so it is drawn
            // into whatever space lies there.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
