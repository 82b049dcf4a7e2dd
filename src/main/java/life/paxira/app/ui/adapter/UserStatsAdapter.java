/*
 * Shows a user's statistics as one list that mixes section headers and value rows. Each model's
 * isTitle flag picks the view type. That type decides both the layout inflated in
 * onCreateViewHolder and the bind method called in onBindViewHolder. Models are only ever
 * appended, through addStats, which reports just the newly inserted range.
 */
package life.paxira.app.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.UserStatsModel;

import android.support.v4.content.ContextCompat;

public class UserStatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: TITLE for header models and ITEM for statistic rows. getItemViewType
     * returns only these two.
     */
    private static final int TITLE = 12;
    private static final int ITEM = 13;

    private final Activity activity;
    private List<UserStatsModel> stats;

    public UserStatsAdapter(final Activity activity) {
        this.activity = activity;
        this.stats = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TITLE:
                vh = new TitleVH(LayoutInflater
                        .from(activity)
                        .inflate(R.layout.list_item_title, parent, false));
                break;
            case ITEM:
                vh = new StatVH(LayoutInflater
                        .from(activity)
                        .inflate(R.layout.list_item_statistic, parent, false));
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast matches the holder built for the same type, so TITLE positions get a TitleVH
        // and ITEM positions get a StatVH.
        switch (getItemViewType(position)) {
            case TITLE:
                bindTitle(((TitleVH) holder), getItem(position));
                break;
            case ITEM:
                bindStat(((StatVH) holder), getItem(position));
                break;
        }
    }

    final private void bindTitle(TitleVH holder, UserStatsModel item) {
        holder.title.setText(item.title);
    }

    final private void bindStat(StatVH holder, UserStatsModel item) {
        holder.title.setText(item.title);
        // Places the model's drawable resource at the left of the title, sized to the drawable's
        // own intrinsic bounds.
        holder.title.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(activity, item.resourceId), null, null, null);
        // A styled valueSpan is used when present; otherwise the plain value text is shown.
        holder.value.setText(item.valueSpan == null ? item.value : item.valueSpan);
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the model on every call, so changing isTitle on a model already in the list
        // changes the type the list sees for that position.
        return stats.get(position).isTitle ? TITLE : ITEM;
    }

    private UserStatsModel getItem(int position) {
        return stats.get(position);
    }

    public int getStatCount() {
        return stats.size();
    }

    public void addStats(List<UserStatsModel> items) {
        // Read before addAll so it marks where the new rows start. With 10 rows and 4 new items,
        // this notifies an insert at 10 with count 4.
        final int startIndex = getStatCount();

        this.stats.addAll(items);
        notifyItemRangeInserted(startIndex, items.size());
    }

    @Override
    public int getItemCount() {
        return stats.size();
    }

    static class StatVH extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.value)
        public TextView value;

        public StatVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TitleVH extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView title;

        TitleVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
