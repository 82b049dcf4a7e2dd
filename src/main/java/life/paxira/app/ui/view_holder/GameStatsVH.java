/*
 * Holds the views of a game statistics card: a level container with a progress bar and label, XP
 * detail and pax amount texts, the XP and pax from-last texts with their title, a nested
 * RecyclerView for achievements, and an all-achievements button view. The constructor has
 * ButterKnife.bind fill each @BindView field from the card by resource id.
 */
package life.paxira.app.ui.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import life.paxira.app.R;

public class GameStatsVH extends RecyclerView.ViewHolder {
    @BindView(R.id.containerLevel)
    public View containerLevel;
    @BindView(R.id.lvlProgress)
    public ProgressBar lvlProgress;
    @BindView(R.id.txtLevel)
    public TextView txtLevel;
    @BindView(R.id.txtXpDetail)
    public TextView txtXpDetail;
    @BindView(R.id.txtPaxAmount)
    public TextView txtPaxAmount;
    @BindView(R.id.txtXpFromLast)
    public TextView txtXpFromLast;
    @BindView(R.id.txtPaxFromLast)
    public TextView txtPaxFromLast;
    @BindView(R.id.titleFromLast)
    public TextView titleFromLast;
    @BindView(R.id.recyclerAch)
    public RecyclerView recyclerAch;
    @BindView(R.id.btnAllAch)
    public View btnAllAch;

    public GameStatsVH(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
