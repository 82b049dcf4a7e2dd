/*
 * Finds the title text and the two buttons of a licence row by id, stores them on the holder, and
 * clears them again in unbind.
 */
package life.paxira.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class LicenceAdapter$LicenceVH_ViewBinding<T extends LicenceAdapter.LicenceVH> implements Unbinder {
  protected T target;

  public LicenceAdapter$LicenceVH_ViewBinding(T target, View source) {
    this.target = target;

    // These lookups are required, so a missing id throws instead of leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.btnLicence = Utils.findRequiredView(source, R.id.btnLicence, "field 'btnLicence'");
    target.btnWebsite = Utils.findRequiredView(source, R.id.btnWebsite, "field 'btnWebsite'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.btnLicence = null;
    target.btnWebsite = null;

    this.target = null;
  }
}
