/*
 * Assigns RecordStatsFragment's four stat text views from the inflated layout and nulls them on
 * unbind. Each lookup throws if the id is missing or the view is not a TextView. Calling unbind a
 * second time throws because target has already been cleared.
 */
package life.paxira.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class RecordStatsFragment_ViewBinding<T extends RecordStatsFragment> implements Unbinder {
  protected T target;

  public RecordStatsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextView.class);
    target.txtAvgPace = Utils.findRequiredViewAsType(source, R.id.txt_avg_pace, "field 'txtAvgPace'", TextView.class);
    target.txtAvgSpeed = Utils.findRequiredViewAsType(source, R.id.txt_avg_speed, "field 'txtAvgSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtDuration = null;
    target.txtDistance = null;
    target.txtAvgPace = null;
    target.txtAvgSpeed = null;

    this.target = null;
  }
}
