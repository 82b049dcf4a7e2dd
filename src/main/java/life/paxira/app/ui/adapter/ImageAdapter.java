/*
 * Shows picked image URIs in a list headed by a fixed add button, and reports taps on either
 * through one selection listener. Adapter position 0 is always the button, so each position p
 * above it maps to uris index p - 1, and getItemCount is one more than the list size. New URIs go
 * to the front of the list and appear at position 1, right after the button. Every bound row
 * passes through a fade-in helper that returns the new highest animated position.
 */
package life.paxira.app.ui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.ui.widget.ForegroundImageView;

import unnamed.UriSelectionListener;
import unnamed.TransitionHelper;
import unnamed.ImageFadeInAnimator;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import android.support.v4.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private       List<Uri> uris;

    private UriSelectionListener<Uri> selectionListener;

    public boolean enabled = true;

    private int fadedCount = 0;

    private int lastAnimatedPosition = -1;

    public ImageAdapter(Activity activity, UriSelectionListener<Uri> selectionListener) {
        this.activity = activity;
        this.selectionListener = selectionListener;
        this.uris = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            // Both view types inflate the same layout; they differ only in what onBindViewHolder
            // puts into it.
            case 12:
            case 13:
                holder = new ImageVH(LayoutInflater.from(activity).inflate(R.layout.list_item_image, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 12:
                bindImage((ImageVH) holder, position);
                break;
            case 13:
                bindAddButton((ImageVH) holder);
                break;
        }
        // The helper takes the previous high mark and returns the one to keep, so the field is
        // reassigned from its result on every bind.
        lastAnimatedPosition = TransitionHelper.fadeInIfNeeded(holder.itemView, position, lastAnimatedPosition);
    }

    private void bindAddButton(ImageVH holder) {
        Glide.with(activity)
                .load(R.drawable.image_multiple)
                .into(holder.imageView);
        holder.imageView.setOnClickListener(view -> {
            // A null selection tells the listener the add button was tapped, as opposed to an
            // image tap, which passes the bound URI.
            selectionListener.onSelected(null);
        });
    }

    private void bindImage(final ImageVH holder, final int position) {
        // Position 0 would give a null URI here. onBindViewHolder sends only view type 12 to this
        // method, and that type covers positions 1 and above.
        final Uri uri = getUri(position);
        Glide.with(activity)
                .load(uri.toString())
                .error(ContextCompat.getDrawable(activity, R.drawable.ic_img_broken_24dp))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource,
                                     String model,
                                     Target<GlideDrawable> target,
                                     boolean fromMemoryCache,
                                     boolean isFirstResource) {
                        // An image fades only while fewer fades have run than its position. With
                        // fadedCount 0, position 1 fades and raises the count to 1. Later loads at
                        // position 1 then skip the fade, while position 2 still fades.
                        if (fadedCount < position) {
                            ImageFadeInAnimator.fadeIn(activity, holder.imageView);
                            fadedCount++;
                        }
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e,
                                     String model,
                                     Target<GlideDrawable> target,
                                     boolean isFirstResource) {
                        return false;
                    }
                })
                .into(new GlideDrawableImageViewTarget(holder.imageView));

        holder.imageView.setOnClickListener(view -> {
            selectionListener.onSelected(uri);
        });
    }

    @Override
    public int getItemViewType(int position) {
        //first item is reserved for add button
        return position == 0
                ? 13
                : 12;
    }

    private Uri getUri(int position) {
        // Offset by one for the button: position 3 reads uris index 2.
        return position == 0 ? null : uris.get(position - 1);
    }

    public void addUri(Uri uri) {
        // Index 0 of the list is adapter position 1. Notifying that single insertion shifts the
        // existing images down by one and leaves the button at position 0.
        uris.add(0, uri);
        notifyItemInserted(1);
    }

    @Override
    public int getItemCount() {
        // Never below 1, so an empty list still shows the add button.
        return uris.size() + 1;
    }

    static class ImageVH extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ForegroundImageView imageView;

        public ImageVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
