/*
 * Shows the list of licences. After binding, setupViews sets up the toolbar, fills an adapter from
 * Licences.getLicences and attaches it to a vertical list with dividers.
 */
package life.paxira.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.LicenceModel;
import life.paxira.app.ui.adapter.LicenceAdapter;

import unnamed.BaseActivity;
import unnamed.DividerItemDecoration;
import unnamed.Licences;
import unnamed.ToolbarHelper;

public class LicenceListActivity extends BaseActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_licences);
    ButterKnife.bind(this);

    setupViews();
  }

  private void setupViews() {
    ToolbarHelper.setupToolbar(this, toolbar);
    // The licence list is loaded directly during onCreate, with no request or callback involved.
    List<LicenceModel> licences = Licences.getLicences();
    LicenceAdapter adapter = new LicenceAdapter(this);
    adapter.addLicences(licences);
    adapter.setEnabled(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.addItemDecoration(new DividerItemDecoration(this));
    // The licences are added once before the adapter is attached, and nothing in this class
    // changes them later.
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
  }
}
