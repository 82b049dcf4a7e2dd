/*
 * Fills one summary screen in two stages: onCreateView shows the list model unwrapped from the
 * "activity" argument, and setActivity later swaps in the full ActivityModel, whether it comes
 * before or after the view exists. Both paths end in show, which writes the text views and starts
 * the two Glide image loads. btnShare doubles as the marker that views are bound: ButterKnife.bind
 * sets it and unbind in onDestroyView clears it, so setActivity only stores the model while no
 * view exists. Sharing reads the stored full model, and only the full-model path enables the
 * button.
 */
package life.paxira.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import org.parceler.Parcels;

import life.paxira.app.R;
import life.paxira.app.data.models.ActivityListModel;
import life.paxira.app.data.models.ActivityModel;
import life.paxira.app.ui.activity.ImageShareActivity;

import unnamed.CircleCropTransformation;
import unnamed.ScreenTrackingFragment;
import unnamed.TimeFormatter;
import unnamed.UnitFormatter;

/**
 * First page of a ride's summary: the rider, the message, the date, the route's map preview and the
 * main figures. The list model of the "activity" argument is shown at once; the full ride, given by
 * setActivity, replaces it and can then be shared as an image.
 */
public class SummaryOverviewFragment extends ScreenTrackingFragment {

  @BindView(R.id.img_map) ImageView imgMap;
  @BindView(R.id.avatar) ImageView avatar;
  @BindView(R.id.txtUsername) TextView txtUsername;
  @BindView(R.id.txtDate) TextView txtDate;
  @BindView(R.id.txtUserMessage) TextView txtUserMessage;
  @BindView(R.id.txt_duration) TextView txtDuration;
  @BindView(R.id.txt_distance) TextView txtDistance;
  @BindView(R.id.txt_avg_speed) TextView txtAvgSpeed;
  @BindView(R.id.btnShare) View btnShare;

  private Unbinder unbinder;
  /**
   * Full ride from setActivity; null until it arrives, and it outlives the view, so a recreated
   * view shows it again.
   */
  private ActivityModel activity;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layout = inflater.inflate(R.layout.fragment_summary_overview, container, false);
    unbinder = ButterKnife.bind(this, layout);

    // With no arguments or no "activity" entry, listModel stays null and nothing is shown until
    // setActivity.
    ActivityListModel listModel = getArguments() == null ? null
        : (ActivityListModel) Parcels.unwrap(getArguments().getParcelable("activity"));
    // A full ride set before the view existed wins over the lighter list model.
    if (activity != null) {
      showActivity(activity);
    } else if (listModel != null) {
      show(listModel.username, listModel.avatar, listModel.message, listModel.creationDate, listModel.mapUrl,
          listModel.duration, listModel.distance, listModel.avgSpeed);
    }
    return layout;
  }

  /**
   * Shows the loaded ride; when the view is not created yet, onCreateView shows it.
   */
  public void setActivity(ActivityModel activity) {
    this.activity = activity;
    // A null btnShare means no bound view, before onCreateView or after onDestroyView; the next
    // onCreateView then shows the stored model.
    if (btnShare != null) showActivity(activity);
  }

  private void showActivity(ActivityModel activity) {
    show(activity.userModel.username, activity.userModel.avatar, activity.userMessage, activity.timestamp,
        activity.mapPreviewUrl, activity.statistics.duration, activity.statistics.distance,
        activity.statistics.avgSpeed);
    // Only the full ride enables sharing, since shareImage passes this model on.
    btnShare.setEnabled(true);
  }

  private void show(String username, String avatarUrl, String message, long date, String mapUrl,
      long duration, double distance, double avgSpeed) {
    UnitFormatter formatter = UnitFormatter.getInstance(getActivity());
    txtUsername.setText(username);
    txtDate.setText(TimeFormatter.formatDate(date));
    txtUserMessage.setText(message);
    txtDuration.setText(formatter.formatDuration(duration));
    txtDistance.setText(formatter.formatDistanceSpanned(distance));
    txtAvgSpeed.setText(formatter.formatSpeed(avgSpeed));
    // Glide.with(this) ties both loads to this fragment's lifecycle, so they stop with it.
    Glide.with(this).load(mapUrl).into(imgMap);
    Glide.with(this).load(avatarUrl).transform(new CircleCropTransformation(getActivity())).into(avatar);
  }

  @OnClick(R.id.btnShare) void shareImage() {
    ImageShareActivity.start(getActivity(), activity);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the bound fields here is what lets setActivity's null check on btnShare detect that
    // the view is gone.
    unbinder.unbind();
  }
}
