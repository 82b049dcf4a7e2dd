/*
 * Connects DuelCreateActivity's view fields and click handlers to the views under a given root.
 * The constructor looks up each view by id, assigns it into the target, and keeps the two
 * clickable views so that their listeners can be detached later. btnContend and btnBack get
 * debouncing listeners that call attemptContend and close. unbind nulls every field and listener
 * and may run only once.
 */
package life.paxira.app.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gigamole.library.PulseView;

import life.paxira.app.R;
import life.paxira.app.ui.widget.ToggleTextView;

/**
 * The type parameter lets the same binding fill a subclass of DuelCreateActivity.
 */
public class DuelCreateActivity_ViewBinding<T extends DuelCreateActivity> implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the back button's listener, because that view has no field
   * on the target.
   */
  private View viewBtnBack;

  private View viewBtnContend;

  public DuelCreateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two views that also receive a click listener.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class; the quoted text
    // names the field in the error it raises if the view is absent.
    target.swordsPulse = Utils.findRequiredViewAsType(source, R.id.swordsPulse, "field 'swordsPulse'", PulseView.class);
    target.challengerAvatar = Utils.findRequiredViewAsType(source, R.id.challengerAvatar, "field 'challengerAvatar'", ImageView.class);
    target.opponentAvatar = Utils.findRequiredViewAsType(source, R.id.opponentAvatar, "field 'opponentAvatar'", ImageView.class);
    target.txtChallengerName = Utils.findRequiredViewAsType(source, R.id.txtChallengerName, "field 'txtChallengerName'", TextView.class);
    target.txtChallengerLevel = Utils.findRequiredViewAsType(source, R.id.txtChallengerLevel, "field 'txtChallengerLevel'", TextView.class);
    target.txtChallengerWinRate = Utils.findRequiredViewAsType(source, R.id.txtChallengerWinRate, "field 'txtChallengerWinRate'", TextView.class);
    target.txtChallengerSurvived = Utils.findRequiredViewAsType(source, R.id.txtChallengerSurvived, "field 'txtChallengerSurvived'", TextView.class);
    target.txtOpponentName = Utils.findRequiredViewAsType(source, R.id.txtOpponentName, "field 'txtOpponentName'", TextView.class);
    target.txtOpponentLevel = Utils.findRequiredViewAsType(source, R.id.txtOpponentLevel, "field 'txtOpponentLevel'", TextView.class);
    target.txtOpponentWinRate = Utils.findRequiredViewAsType(source, R.id.txtOpponentWinRate, "field 'txtOpponentWinRate'", TextView.class);
    target.txtOpponentSurvived = Utils.findRequiredViewAsType(source, R.id.txtOpponentSurvived, "field 'txtOpponentSurvived'", TextView.class);
    target.lblKmDuring = Utils.findRequiredViewAsType(source, R.id.lblKmDuring, "field 'lblKmDuring'", TextView.class);
    target.lblDays = Utils.findRequiredViewAsType(source, R.id.lblDays, "field 'lblDays'", TextView.class);
    target.lblPax = Utils.findRequiredViewAsType(source, R.id.lblPax, "field 'lblPax'", TextView.class);
    target.distance1 = Utils.findRequiredViewAsType(source, R.id.distance1, "field 'distance1'", ToggleTextView.class);
    target.distance2 = Utils.findRequiredViewAsType(source, R.id.distance2, "field 'distance2'", ToggleTextView.class);
    target.distance3 = Utils.findRequiredViewAsType(source, R.id.distance3, "field 'distance3'", ToggleTextView.class);
    target.distance4 = Utils.findRequiredViewAsType(source, R.id.distance4, "field 'distance4'", ToggleTextView.class);
    target.duration1 = Utils.findRequiredViewAsType(source, R.id.duration1, "field 'duration1'", ToggleTextView.class);
    target.duration2 = Utils.findRequiredViewAsType(source, R.id.duration2, "field 'duration2'", ToggleTextView.class);
    target.duration3 = Utils.findRequiredViewAsType(source, R.id.duration3, "field 'duration3'", ToggleTextView.class);
    target.duration4 = Utils.findRequiredViewAsType(source, R.id.duration4, "field 'duration4'", ToggleTextView.class);
    target.bet1 = Utils.findRequiredViewAsType(source, R.id.bet1, "field 'bet1'", ToggleTextView.class);
    target.bet2 = Utils.findRequiredViewAsType(source, R.id.bet2, "field 'bet2'", ToggleTextView.class);
    target.bet3 = Utils.findRequiredViewAsType(source, R.id.bet3, "field 'bet3'", ToggleTextView.class);
    target.bet4 = Utils.findRequiredViewAsType(source, R.id.bet4, "field 'bet4'", ToggleTextView.class);
    target.containerInput = Utils.findRequiredView(source, R.id.containerInput, "field 'containerInput'");
    // The description names both the field and the method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.btnContend, "field 'btnContend' and method 'attemptContend'");
    target.btnContend = view;
    viewBtnContend = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, so one tap
    // triggers attemptContend only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.attemptContend();
      }
    });
    target.containerOpponent = Utils.findRequiredView(source, R.id.containerOpponent, "field 'containerOpponent'");
    target.containerUser = Utils.findRequiredView(source, R.id.containerUser, "field 'containerUser'");
    target.lblSent = Utils.findRequiredView(source, R.id.lblSent, "field 'lblSent'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // btnBack has no field on the target and is looked up only to attach the close handler.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'close'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Copying target into a local and checking it makes a second unbind throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping every view reference leaves the activity holding no views after unbind.
    target.swordsPulse = null;
    target.challengerAvatar = null;
    target.opponentAvatar = null;
    target.txtChallengerName = null;
    target.txtChallengerLevel = null;
    target.txtChallengerWinRate = null;
    target.txtChallengerSurvived = null;
    target.txtOpponentName = null;
    target.txtOpponentLevel = null;
    target.txtOpponentWinRate = null;
    target.txtOpponentSurvived = null;
    target.lblKmDuring = null;
    target.lblDays = null;
    target.lblPax = null;
    target.distance1 = null;
    target.distance2 = null;
    target.distance3 = null;
    target.distance4 = null;
    target.duration1 = null;
    target.duration2 = null;
    target.duration3 = null;
    target.duration4 = null;
    target.bet1 = null;
    target.bet2 = null;
    target.bet3 = null;
    target.bet4 = null;
    target.containerInput = null;
    target.btnContend = null;
    target.containerOpponent = null;
    target.containerUser = null;
    target.lblSent = null;
    target.nestedScrollView = null;

    // Removing the listeners stops these views from calling back into the activity once it is
    // unbound.
    viewBtnContend.setOnClickListener(null);
    viewBtnContend = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    this.target = null;
  }
}
