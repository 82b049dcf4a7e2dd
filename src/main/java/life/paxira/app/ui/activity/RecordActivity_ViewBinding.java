/*
 * Wires RecordActivity's button fields to views in the given source view and sends each button's
 * clicks to the matching handler, including a back button that has a handler but no field. unbind
 * undoes both: it sets the target's fields to null and removes every click listener set here. It
 * uses its own references to the views so the listeners can still be cleared after the target's
 * fields are gone.
 */
package life.paxira.app.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class RecordActivity_ViewBinding<T extends RecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views after it has cleared
   * those fields.
   */
  private View viewBtnStart;

  private View viewBtnPause;

  private View viewBtnStop;

  private View viewBtnSwitchFragment;

  private View viewBtnToggleScreen;

  private View viewBtnBack;

  /**
   * Every lookup is required, so a layout missing any of these ids makes construction throw
   * instead of leaving a field null.
   */
  public RecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.btnContainer = Utils.findRequiredView(source, R.id.btn_container, "field 'btnContainer'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onStartClicked'");
    target.btnStart = view;
    viewBtnStart = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap calls the
    // handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pause, "field 'btnPause' and method 'onPauseClicked'");
    target.btnPause = view;
    viewBtnPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPauseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onStopClicked'");
    target.btnStop = view;
    viewBtnStop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStopClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_fragment, "field 'btnSwitchFragment' and method 'changeShownFragment'");
    // castView checks that the found view is an ImageView and throws, naming the field, if the
    // layout uses another type.
    target.btnSwitchFragment = Utils.castView(view, R.id.btn_switch_fragment, "field 'btnSwitchFragment'", ImageView.class);
    viewBtnSwitchFragment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeShownFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToggleScreen, "field 'btnToggleScreen' and method 'toggleScreensleep'");
    target.btnToggleScreen = Utils.castView(view, R.id.btnToggleScreen, "field 'btnToggleScreen'", ImageView.class);
    viewBtnToggleScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only this handler receives the clicked view, which toggleScreensleep uses as the
        // snackbar's anchor.
        target.toggleScreensleep(v);
      }
    });
    // The back button is looked up only to attach its click handler, since the activity keeps no
    // field for it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContainer = null;
    target.btnStart = null;
    target.btnPause = null;
    target.btnStop = null;
    target.btnSwitchFragment = null;
    target.btnToggleScreen = null;

    // Each listener set in the constructor is removed, so these views no longer call into the old
    // activity.
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
    viewBtnPause.setOnClickListener(null);
    viewBtnPause = null;
    viewBtnStop.setOnClickListener(null);
    viewBtnStop = null;
    viewBtnSwitchFragment.setOnClickListener(null);
    viewBtnSwitchFragment = null;
    viewBtnToggleScreen.setOnClickListener(null);
    viewBtnToggleScreen = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
