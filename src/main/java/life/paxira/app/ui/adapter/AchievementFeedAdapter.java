/*
 * Displays a caller-supplied list of achievements, each as an icon and a name that opens the
 * detail screen when tapped. The list passed to the constructor is stored as given rather than
 * copied, and getItemCount reads its size directly. Binding loads the icon through Glide with an
 * error drawable and a listener that fades it in once per model. It then animates the row the
 * first time a higher position is bound. Click throttling and the highest animated position are
 * single fields shared by all rows.
 */
package life.paxira.app.ui.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.AchievementModel;
import life.paxira.app.ui.activity.AchievementDetailActivity;

import unnamed.ListAnimations;
import unnamed.ImageFadeInAnimator;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import org.parceler.Parcels;
import android.support.v4.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class AchievementFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AchievementModel> achievements;
    private Activity activity;

    /**
     * lastClickTime starts at 0, so the first tap passes once the uptime clock is past one second.
     */
    private long lastClickTime;
    private int lastAnimatedPosition;

    public AchievementFeedAdapter(Activity activity, List<AchievementModel> achievements) {
        this.activity = activity;
        this.achievements = achievements;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 13:
                holder = new AchievementVH(LayoutInflater.from(activity)
                        .inflate(R.layout.list_item_achievement_unlocked, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 13:
                bindAchievement((AchievementVH) holder, position);
                break;
        }
    }

    private void bindAchievement(AchievementVH holder, int position) {
        final AchievementModel model = getAchievement(position);

        // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, and the error drawable
        // replaces the icon when the load fails.
        Glide.with(activity)
                .load(model.iconUrl)
                .error(ContextCompat.getDrawable(activity, R.drawable.ic_img_broken_24dp))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onResourceReady(GlideDrawable resource,
                                     String imageUrl,
                                     Target<GlideDrawable> target,
                                     boolean fromMemoryCache,
                                     boolean isFirstResource) {
                        // fade each achievement's image in only the first time it loads
                        if (!model.hasFadedImage) {
                            ImageFadeInAnimator.fadeIn(activity, holder.imgAch);
                            // The flag lives on the model, not the holder, so it survives
                            // recycling. Scrolling an item away and back shows its icon without a
                            // second fade.
                            model.hasFadedImage = true;
                        }
                        // Returning false lets Glide set the drawable into the target itself; the
                        // listener only adds the fade.
                        return false;
                    }

                    @Override
                    public boolean onException(Exception e,
                                     String imageUrl,
                                     Target<GlideDrawable> target,
                                     boolean isFirstResource) {
                        // Returning false here lets Glide show the error drawable as usual.
                        return false;
                    }
                })
                .into(new GlideDrawableImageViewTarget(holder.imgAch));
        holder.txtAch.setText(model.name);

        // A tap wraps this model as a parcel under extra_achievement_model and starts the detail
        // screen, with the icon shared under the transition_logo name.
        holder.containerAchievement.setOnClickListener(v -> {
            if (isClickAllowed()) {
                Intent intent = new Intent(activity,
                        AchievementDetailActivity.class);

                intent.putExtra("extra_achievement_model",
                        Parcels.wrap(model));

                ActivityOptions options =
                        ActivityOptions.makeSceneTransitionAnimation(activity,
                                Pair.create(holder.imgAch,
                                        activity.getString(R.string.transition_logo)));
                activity.startActivity(intent, options.toBundle());
            }
        });

        // Runs on every bind, but animateItem lets through only positions above the highest one
        // already animated.
        animateItem(holder.itemView, position);
    }


    @Override
    public int getItemCount() {
        return achievements.size();
    }

    private AchievementModel getAchievement(int position) {
        return achievements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the model's own id, so two models with equal ids give equal item ids.
        return achievements.get(position).id;
    }

    @Override
    public int getItemViewType(int position) {
        return 13;
    }

    // Ignores clicks that come within a second of the last accepted one.
    private boolean isClickAllowed() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return false;
        } else {
            lastClickTime = SystemClock.elapsedRealtime();
            return true;
        }
    }

    private void animateItem(View view, int position) {
        // Only forward progress animates. After positions 1 to 5 are bound, rebinding 3 is
        // skipped, while 6 animates and becomes the new mark.
        if (position > lastAnimatedPosition) {
            ListAnimations.animateView(view);
            lastAnimatedPosition = position;
        }
    }

    static class AchievementVH extends RecyclerView.ViewHolder {
        @BindView(R.id.imgAch)
        public ImageView     imgAch;
        @BindView(R.id.txtAch)
        TextView txtAch;

        @BindView(R.id.containerAchievement)
        View containerAchievement;

        AchievementVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
