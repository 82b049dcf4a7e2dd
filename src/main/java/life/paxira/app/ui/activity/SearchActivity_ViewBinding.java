/*
 * Finds each view SearchActivity needs in the given source view and stores it in the activity's
 * fields. It fails at once if a required id is missing or has the wrong type. The two views that
 * get click handlers are also kept here, so unbind can remove those handlers. unbind then nulls
 * every field it set, and it can run only once.
 */
package life.paxira.app.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import life.paxira.app.R;

/**
 * Binds SearchActivity's views; the scrim (the activity's literal id 2131886302, pinned in
 * res/values/public.xml) and the back arrow both dismiss the search.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  protected T target;

  private View scrimView;

  private View searchBackView;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for both views that also receive click listeners.
    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.scrim, "field 'scrim' and method 'dismiss'");
    target.scrim = view;
    scrimView = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a quick double tap runs dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    target.searchBackground = Utils.findRequiredView(source, R.id.search_background, "field 'searchBackground'");
    view = Utils.findRequiredView(source, R.id.searchback, "field 'searchBack' and method 'dismiss'");
    // Cast separately, because the uncast view is also kept for removing its listener.
    target.searchBack = Utils.castView(view, R.id.searchback, "field 'searchBack'", ImageButton.class);
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
    target.searchBackContainer = Utils.findRequiredViewAsType(source, R.id.searchback_container, "field 'searchBackContainer'", ViewGroup.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.resultsContainer = Utils.findRequiredViewAsType(source, R.id.results_container, "field 'resultsContainer'", ViewGroup.class);
    target.resultsScrim = Utils.findRequiredView(source, R.id.results_scrim, "field 'resultsScrim'");
    target.resultsRecycler = Utils.findRequiredViewAsType(source, R.id.search_results, "field 'resultsRecycler'", RecyclerView.class);
    // The progress bar sits under the platform's empty id, not an app id.
    target.progress = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'progress'", ProgressBar.class);
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.search_toolbar, "field 'searchToolbar'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.scrim = null;
    target.searchBackground = null;
    target.searchBack = null;
    target.searchBackContainer = null;
    target.searchView = null;
    target.resultsContainer = null;
    target.resultsScrim = null;
    target.resultsRecycler = null;
    target.progress = null;
    target.searchToolbar = null;

    // Removing the listeners ends the views' hold on the target through the anonymous classes.
    scrimView.setOnClickListener(null);
    scrimView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;

    this.target = null;
  }
}
