/*
 * Lays out items in one horizontal row and reports that it can never scroll vertically.
 */
package life.paxira.app.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class HorizontalLayoutManager extends LinearLayoutManager {
  public HorizontalLayoutManager(Context context) {
    super(context);
    setOrientation(LinearLayoutManager.HORIZONTAL);
  }

  @Override public boolean canScrollVertically() {
    return false;
  }
}
