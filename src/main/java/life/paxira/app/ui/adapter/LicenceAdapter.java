/*
 * Lists open-source licences as rows, each with a name and two buttons. One button opens the
 * licence text and the other opens the project site, both in a custom tab. Rows start empty and
 * are appended through addLicences, which reports only the inserted range so the list animates
 * just the new rows. Every position has the single LICENCE view type, so onCreateViewHolder and
 * onBindViewHolder each take one branch. Each bind passes the running lastPosition through the
 * fade-in helper.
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
import life.paxira.app.data.models.LicenceModel;

import unnamed.CircleCropTransformation;
import unnamed.CustomTabsLauncher;
import unnamed.TransitionHelper;

public class LicenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the only view type. getItemViewType returns it for every position, so the switch in
     * onCreateViewHolder always builds a LicenceVH.
     */
    private static final int LICENCE = 12;

    private int lastPosition = -1;

    private final Activity activity;
    private List<LicenceModel> licences;

    private CircleCropTransformation circleTransform;

    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public LicenceAdapter(Activity activity) {
        this.activity = activity;
        this.licences = new ArrayList<>();
        this.circleTransform = new CircleCropTransformation(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case LICENCE:
                final View licenceView = LayoutInflater
                        .from(activity)
                        .inflate(R.layout.list_item_licence, parent, false);
                vh = new LicenceVH(licenceView);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case LICENCE:
                bindLicence(((LicenceVH) holder), getItem(position));
                break;
        }

        // Runs after the type-specific bind for every row, and stores whatever the helper returns
        // as the new lastPosition.
        lastPosition = TransitionHelper.fadeInIfNeeded(holder.itemView, position, lastPosition);
    }

    private void bindLicence(LicenceVH holder, final LicenceModel licence) {
        holder.title.setText(licence.name);

        // Fresh listeners are set on each bind, so a recycled holder opens the URLs of the licence
        // it now shows rather than the one it last held.
        holder.btnLicence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsLauncher.openCustomTab(activity, licence.licenceUrl);
            }
        });

        holder.btnWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsLauncher.openCustomTab(activity, licence.githubUrl);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return LICENCE;
    }

    private LicenceModel getItem(int position) {
        return licences.get(position);
    }

    public int getLicenceCount() {
        return licences.size();
    }

    public void addLicences(List<LicenceModel> licences) {
        // Taken before addAll, so it is the old end of the list. With 3 rows and 2 added, this
        // notifies notifyItemRangeInserted(3, 2).
        int startIndex = getLicenceCount();

        this.licences.addAll(licences);
        notifyItemRangeInserted(startIndex, licences.size());
    }

    @Override
    public int getItemCount() {
        return licences.size();
    }

    static class LicenceVH extends RecyclerView.ViewHolder {

        @BindView(R.id.title) TextView title;
        @BindView(R.id.btnLicence) View btnLicence;
        @BindView(R.id.btnWebsite) View btnWebsite;


        public LicenceVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
