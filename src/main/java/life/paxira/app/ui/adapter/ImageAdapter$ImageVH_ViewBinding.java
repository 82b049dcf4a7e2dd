/*
 * Finds the single ForegroundImageView of an image cell by id, assigns it to the holder and clears
 * it on unbind. Unbinding twice throws because the first call drops the target.
 */
package life.paxira.app.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;
import life.paxira.app.ui.widget.ForegroundImageView;

public class ImageAdapter$ImageVH_ViewBinding<T extends ImageAdapter.ImageVH> implements Unbinder {
    protected T target;

    public ImageAdapter$ImageVH_ViewBinding(final T target, View source) {
        this.target = target;

        // Fails if the id is missing or the view found is not a ForegroundImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ForegroundImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.imageView = null;

        this.target = null;
    }
}
