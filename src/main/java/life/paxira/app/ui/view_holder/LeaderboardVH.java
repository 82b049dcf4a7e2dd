/*
 * Holds a leaderboard card's views: a text field, a nested RecyclerView for the board and a
 * show-all button view. ButterKnife.bind fills them in the constructor.
 */
package life.paxira.app.ui.view_holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import life.paxira.app.R;

public class LeaderboardVH extends RecyclerView.ViewHolder {
    @BindView(R.id.txtOutride)
    public TextView txtOutride;

    @BindView(R.id.recyclerLeaderBoard)
    public RecyclerView recyclerLeaderBoard;

    @BindView(R.id.btnAllBoard)
    public View btnAllBoard;

    public LeaderboardVH(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
