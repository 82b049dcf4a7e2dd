/*
 * Binds SummaryActivity's pager, tab bar and toolbar from the layout. It also resolves the accent
 * and disabled-tab colours into the activity's int fields. Unbind clears only the three view
 * references.
 */
package life.paxira.app.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import life.paxira.app.R;

public class SummaryActivity_ViewBinding<T extends SummaryActivity> implements Unbinder {
  protected T target;

  public SummaryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The colours are resolved once, at bind time, from the source view's context.
    target.activeTabColor = ContextCompat.getColor(context, R.color.colorAccent);
    target.disabledTabColor = ContextCompat.getColor(context, R.color.disabledTab);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;
    target.toolbar = null;

    // The colour ints are left as they are, since they hold no reference to a view.
    this.target = null;
  }
}
