/*
 * Shows live recording figures: elapsed duration, distance, average pace and average speed,
 * formatted by UnitFormatter in the user's unit system. onAttach keeps the context and
 * onCreateView binds the views and writes the unit labels. After that, the host calls
 * showRecordingStats with each fresh model. Only the first update, and only while its duration is
 * at most 2, fades the pace and speed values in. Every other update sets them directly.
 */
package life.paxira.app.ui.fragment;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import life.paxira.app.R;
import life.paxira.app.data.models.ActivityRecordingModel;

import unnamed.ScreenTrackingFragment;
import unnamed.TimeFormatter;
import unnamed.UnitFormatter;

public class RecordStatsFragment extends ScreenTrackingFragment {

  @BindView(R.id.txt_duration) TextView txtDuration;
  @BindView(R.id.txt_distance) TextView txtDistance;
  @BindView(R.id.txt_avg_pace) TextView txtAvgPace;
  @BindView(R.id.txt_avg_speed) TextView txtAvgSpeed;
  private Unbinder unbinder;
  /**
   * Created in onCreateView and reused by TimeFormatter.formatElapsed on every update.
   */
  private StringBuilder builder;
  /**
   * Once false it never becomes true again, so the fade runs at most once per fragment instance.
   */
  private boolean firstLoad = true;
  private Context context;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_record_stats, container, false);
    unbinder = ButterKnife.bind(this, view);
    builder = new StringBuilder();

    setupLabels(view);
    return view;
  }

  private void setupLabels(View view) {
    // A unit of 0 selects the metric strings, and any other value selects the imperial ones.
    int unit = UnitFormatter.getInstance(context).getUnit();
    String distText = unit == 0 ? getString(R.string.unit_distance_metric) :
        getString(R.string.unit_distance_imperial);
    String speedText = unit == 0 ? getString(R.string.unit_speed_metric) :
        getString(R.string.unit_speed_imperial);
    String paceText = unit == 0 ? getString(R.string.unit_pace_metric) :
        getString(R.string.unit_pace_imperial);

    TextView distanceUnit = (TextView) view.findViewById(R.id.lbl_distance);
    // The "%s - %s" format joins the label and its unit with a spaced dash.
    distanceUnit.setText(String.format("%s - %s", getString(R.string.distance), distText));

    TextView paceUnit = (TextView) view.findViewById(R.id.lbl_avg_pace);
    paceUnit.setText(String.format("%s - %s", getString(R.string.stats_avg_pace), paceText));

    TextView speedUnit = (TextView) view.findViewById(R.id.lbl_avg_speed);
    speedUnit.setText(String.format("%s - %s", getString(R.string.stats_avg_speed), speedText));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls the bound views, which the animation's end callback checks for.
    unbinder.unbind();
  }

  public void showRecordingStats(ActivityRecordingModel recordingModel) {
    try {
      //format duration
      txtDuration.setText(TimeFormatter.formatElapsed(builder, recordingModel.duration));
      //format distance
      txtDistance.setText(UnitFormatter.getInstance(context).formatDistanceValue(recordingModel.distance));

      // If the first model already has a duration above 2, no fade ever happens. For example, a
      // first call with a duration of 5 sets the pace and speed directly.
      if (recordingModel.duration > 2) {
        firstLoad = false;
      }

      if (!firstLoad) {
        txtAvgPace.setText(UnitFormatter.getInstance(context).formatPace(recordingModel.avgPace));
        txtAvgSpeed.setText(UnitFormatter.getInstance(context).formatSpeedValue(recordingModel.avgSpeed));
        return;
      }

      // alphaBy(0f) leaves the alpha unchanged. It only serves as a 500 ms delay. The pace
      // animation's end callback then fills in both pace and speed.
      txtAvgSpeed.animate().alphaBy(0f).setInterpolator(new AccelerateInterpolator())
          .setDuration(500).start();

      txtAvgPace.animate().alphaBy(0f).setInterpolator(new AccelerateInterpolator())
          .setDuration(500).setListener(new Animator.AnimatorListener() {
        @Override public void onAnimationStart(Animator animation) {

        }

        @Override public void onAnimationEnd(Animator animation) {

          // The view may have been destroyed during the 500 ms, and unbind leaves the field null.
          if (txtAvgPace != null) {
            txtAvgPace.setText(
                UnitFormatter.getInstance(context).formatPace(recordingModel.avgPace));
            txtAvgSpeed.setText(UnitFormatter.getInstance(context).formatSpeedValue(recordingModel.avgSpeed));
            // The alpha is reset to 0 and then raised by 1, so both values fade in from
            // transparent to opaque.
            txtAvgPace.setAlpha(0f);
            txtAvgSpeed.setAlpha(0f);

            txtAvgPace.animate().alphaBy(1f).setInterpolator(new AccelerateInterpolator())
                .setDuration(500).setListener(null).start();
            txtAvgSpeed.animate().alphaBy(1f).setInterpolator(new AccelerateInterpolator())
                .setDuration(500).setListener(null).start();
          }
        }

        @Override public void onAnimationCancel(Animator animation) {

        }

        @Override public void onAnimationRepeat(Animator animation) {

        }
      }).start();

      // Set even when the duration was at most 2, so a second early update skips the fade.
      firstLoad = false;
    } catch (Exception e) {
    }
  }
}
