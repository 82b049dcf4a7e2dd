/*
 * Shows achievements as fixed-width cells, each a third of the screen wide, with an icon, a name,
 * an earned date and an optional progress bar. Items are appended through addAchievements, which
 * redraws the whole list. Every position uses the single view type 13, so onCreateViewHolder and
 * onBindViewHolder each have one branch. Binding loads the icon through Glide in colour when
 * progress is 100 and in grey otherwise. A tap on a cell opens the detail screen with the model
 * wrapped as a parcel and the icon as a shared transition element, throttled by one adapter-wide
 * timestamp.
 */
package life.paxira.app.ui.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.AchievementModel;
import life.paxira.app.ui.activity.AchievementDetailActivity;

import unnamed.TimeFormatter;
import unnamed.UiUtils;
import unnamed.GrayscaleTransformation;
import org.parceler.Parcels;
import com.bumptech.glide.Glide;

public class AchievementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AchievementModel> achievements;
    private Activity activity;

    private int itemWidth;
    private long lastClickTime = 0;
    private int lastAnimatedPosition = -1;

    /**
     * When false, the progress bar keeps whatever visibility and value the layout gives it and is
     * never animated.
     */
    private boolean animateProgress = false;

    public AchievementAdapter(Activity activity) {
        this.activity = activity;
        this.achievements = new ArrayList<>();
        // Integer division: a 1080-pixel-wide screen gives 360-pixel cells. The width is computed
        // only here, so every bind reuses this value.
        itemWidth = UiUtils.getScreenWidth(activity) / 3;
    }
    public AchievementAdapter(Activity activity, boolean animateProgress) {
        this.activity = activity;
        this.animateProgress = animateProgress;
        this.achievements = new ArrayList<>();
        itemWidth = UiUtils.getScreenWidth(activity) / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 13, but getItemViewType never returns another
        // value.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case 13:
                holder = new AchievementVH(LayoutInflater.from(activity).inflate(R.layout.list_item_achievement, parent, false));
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
        AchievementModel model = getAchievement(position);

        // Replacing the layout params on every bind forces each cell to itemWidth whatever the
        // parent provides, while the height follows the content.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        //load view content
        if (model.progress == 100) {
            // Only progress of exactly 100 counts as earned, giving a full-colour icon and a
            // formatted earn date. Any other value, such as 99, takes the grey branch.
            Glide.with(activity)
                    .load(model.iconUrl)
                    .into(holder.imgAch);
            holder.txtEarnDate.setText(TimeFormatter.formatDate(model.achieveDate));

        } else {
            Glide.with(activity)
                    .load(model.iconUrl)
                    .transform(new GrayscaleTransformation(activity))
                    .into(holder.imgAch);
            // Clearing the date matters because holders are recycled. A cell that last showed an
            // earned achievement would otherwise keep its date.
            holder.txtEarnDate.setText("");
        }
        holder.txtAch.setText(model.name);

        if (animateProgress) {
            holder.achProgress.setVisibility(View.VISIBLE);
            // Animates from the bar's current value to this model's value over 700 ms, easing in
            // and out. On a recycled holder the start is the previous item's progress, for example
            // 40 rising to 75.
            ObjectAnimator progressAnimator = ObjectAnimator.ofInt(
                    holder.achProgress,
                    "progress",
                    holder.achProgress.getProgress(),
                    model.progress
            );
            progressAnimator.setDuration(700);
            progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            progressAnimator.start();
        }

        // The lambda captures this model and holder, so the listener is replaced on every bind to
        // point at the item now shown.
        holder.containerAchievement.setOnClickListener(v -> {
            if (isClickAllowed()) {
                Intent intent = new Intent(activity,
                        AchievementDetailActivity.class);

                intent.putExtra("extra_achievement_model",
                        Parcels.wrap(model));

                // The icon view is paired with the transition_logo string, so the scene transition
                // animates it into the detail screen's view with that transition name.
                ActivityOptions options =
                        ActivityOptions.makeSceneTransitionAnimation(activity,
                                Pair.create(holder.imgAch,
                                        activity.getString(R.string.transition_logo)));
                activity.startActivity(intent, options.toBundle());
            }
        });
    }

    public void addAchievements(List<AchievementModel> achievements){
        // Appends without removing earlier items, so passing the same list twice shows duplicates.
        // notifyDataSetChanged rebinds the visible rows, which restarts their progress animations
        // when animateProgress is set.
        this.achievements.addAll(achievements);
        notifyDataSetChanged();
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
            // The time is recorded only for accepted taps. With taps at 0, 500 and 1200 ms, the
            // second is dropped and the third passes, because it is measured from 0.
            lastClickTime = SystemClock.elapsedRealtime();
            return true;
        }
    }

    static class AchievementVH extends RecyclerView.ViewHolder {
        @BindView(R.id.imgAch)
        public ImageView     imgAch;
        @BindView(R.id.txtAch)
        TextView txtAch;
        @BindView(R.id.txtEarnDate)
        TextView txtEarnDate;

        @BindView(R.id.achProgress)
        ProgressBar achProgress;

        @BindView(R.id.containerAchievement)
        View containerAchievement;

        AchievementVH(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; they stay null until this returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
