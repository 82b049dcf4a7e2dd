/*
 * Full-screen user search that animates in from a menu position given by the caller, queries users
 * and shows them in a list, then animates back out. createIntent packs two x positions. onCreate
 * binds views, sets up the search field and results list, handles any query in the launching
 * intent, and then runs the enter animation that reads those positions. A query from submit or
 * from an intent goes through search, which clears old results, shows progress, and lets
 * searchCallback either fill the adapter or show a lazily inflated no-results message. dismiss
 * runs the exit animations only once and finishes the activity when the back-button slide ends.
 */
package life.paxira.app.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.UserModel;
import life.paxira.app.ui.widget.BaselineGridTextView;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ErrorHandler;
import unnamed.SearchRequests;
import unnamed.UserListAdapter;
import unnamed.SlideFadeItemAnimator;
import unnamed.BaseActivity;
import unnamed.TransitionHelper;
import unnamed.KeyboardUtils;
import unnamed.ViewUtils;

public class SearchActivity extends BaseActivity {

  /**
   * Both extras are read in startEnterAnimation and default to 0 when missing.
   */
  private static final String EXTRA_MENU_LEFT = "EXTRA_MENU_LEFT";
  private static final String EXTRA_MENU_CENTER_X = "EXTRA_MENU_CENTER_X";

  /**
   * Set to the activity itself in onCreate; the layout manager and the error handler in
   * searchCallback use it.
   */
  private Context context;

  @BindView(R.id.container)
  ViewGroup container;

  /**
   * Set on the first dismiss and never reset, so later back presses and clicks do nothing while
   * the exit runs.
   */
  private boolean isDismissing;

  @BindView(R.id.scrim)
  View scrim;

  @BindView(R.id.search_background)
  View searchBackground;

  @BindView(R.id.searchback)
  ImageButton searchBack;

  @BindView(R.id.searchback_container)
  ViewGroup searchBackContainer;

  @BindView(R.id.search_view)
  SearchView searchView;

  /**
   * Stays null until the first empty result inflates it from its ViewStub.
   */
  private BaselineGridTextView noResultsView;
  @BindView(R.id.results_container)
  ViewGroup resultsContainer;
  @BindView(R.id.results_scrim)
  View resultsScrim;
  @BindView(R.id.search_results)
  RecyclerView resultsRecycler;
  /**
   * Loaded in setupResults; passed to beginDelayedTransition so visibility changes in container
   * animate.
   */
  private Transition contentTransition;
  @BindView(android.R.id.empty)
  ProgressBar progress;
  private UserListAdapter resultsAdapter;

  /**
   * menuLeftX is the left extra minus 4 dp. It is the start offset of the back container, the
   * offset it returns to on dismiss, and one leg of the reveal radius.
   */
  private int menuLeftX;
  private int centerX;

  @BindView(R.id.search_toolbar)
  ViewGroup searchToolbar;

  /**
   * Example: with menuLeftX 300 at density 2.0, the stored offset becomes 300 - 8 = 292 px.
   */
  public static Intent createIntent(Context context, int menuLeftX, int centerX) {
    Intent intent = new Intent(context, SearchActivity.class);
    intent.putExtra(EXTRA_MENU_LEFT, menuLeftX);
    intent.putExtra(EXTRA_MENU_CENTER_X, centerX);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;

    setContentView(R.layout.activity_search);
    ButterKnife.bind(this);

    setupSearchView();
    setupResults();
    // Calling onNewIntent directly handles a query in the launching intent. It must follow the two
    // setup calls, since search uses the search view and the adapter.
    onNewIntent(getIntent());
    startEnterAnimation();
  }

  private void setupResults() {

    contentTransition = TransitionInflater.from(this).
            inflateTransition(R.transition.auto);

    resultsAdapter = new UserListAdapter(this);
    resultsAdapter.hideFooter();
    resultsRecycler.setAdapter(resultsAdapter);
    // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
    // relayout.
    resultsRecycler.setHasFixedSize(true);
    resultsRecycler.setLayoutManager(new LinearLayoutManager(context));
    resultsRecycler.setItemAnimator(new SlideFadeItemAnimator());
  }

  private void startEnterAnimation() {
    // Converts 4 dp to pixels; at density 2.0 this is 8.
    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            4, getResources().getDisplayMetrics());
    menuLeftX = getIntent().getIntExtra(EXTRA_MENU_LEFT, 0) - padding;
    centerX = getIntent().getIntExtra(EXTRA_MENU_CENTER_X, 0);

    // Starts the back container at the menu position and slides it to 0 over 650 ms.
    searchBackContainer.setTranslationX(menuLeftX);
    searchBackContainer.animate()
            .translationX(0f)
            .setDuration(650L)
            .setInterpolator(TransitionHelper.getFastOutSlowInInterpolator(this));

    AnimatedVectorDrawable searchToBack = (AnimatedVectorDrawable)
            ContextCompat.getDrawable(this, R.drawable.avd_search_to_back);
    searchBack.setImageDrawable(searchToBack);
    searchToBack.start();
    // After 600 ms, swaps the animated icon for a static back arrow, shortly before the 650 ms
    // slide ends.
    searchBack.postDelayed(new Runnable() {
      @Override
      public void run() {
        searchBack.setImageDrawable(ContextCompat.getDrawable(SearchActivity.this,
                R.drawable.ic_arrow_back_padded));
      }
    }, 600L);

    searchBackground.animate()
            .alpha(1f)
            .setDuration(300L)
            .setInterpolator(TransitionHelper.getLinearOutSlowInInterpolator(this));

    // The fade starts at 400 ms. When it ends, the field takes focus and the keyboard opens.
    searchView.animate()
            .alpha(1f)
            .setStartDelay(400L)
            .setDuration(400L)
            .setInterpolator(TransitionHelper.getLinearOutSlowInInterpolator(this))
            .setListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                searchView.requestFocus();
                KeyboardUtils.showKeyboard(searchView);
              }
            });

    // Waits for the next pre-draw, when layout is done and the scrim height and search background
    // bottom are known. The listener removes itself so it runs once. Returning false skips this
    // frame so the scrim is not drawn once before the reveal starts.
    scrim.getViewTreeObserver().addOnPreDrawListener(
            new ViewTreeObserver.OnPreDrawListener() {
              @Override
              public boolean onPreDraw() {
                scrim.getViewTreeObserver().removeOnPreDrawListener(this);
                // The reveal grows from radius 0 at (centerX, search background bottom). Example:
                // menuLeftX 292, scrim height 1900 and bottom 200 give hypot(292, 1700) ≈ 1724.9.
                Animator reveal = ViewAnimationUtils.createCircularReveal(scrim,
                        centerX,
                        searchBackground.getBottom(),
                        0f,
                        (float) Math.hypot(
                                menuLeftX,
                                scrim.getHeight() - searchBackground.getBottom()));
                // Fades the scrim background from transparent to the scrim color together with the
                // reveal, both over 400 ms.
                Animator scrimColor = ObjectAnimator.ofArgb(scrim,
                        ViewUtils.BACKGROUND_COLOR, Color.TRANSPARENT,
                        ContextCompat.getColor(SearchActivity.this, R.color.scrim));
                AnimatorSet together = new AnimatorSet();
                together.playTogether(reveal, scrimColor);
                together.setDuration(400L);
                together.setInterpolator(TransitionHelper.getLinearOutSlowInInterpolator(SearchActivity.this));
                together.start();
                return false;
              }
            });
  }

  @Override
  protected void onNewIntent(Intent intent) {
    // A missing or empty query is ignored. setQuery passes false so the submit listener does not
    // start a second search.
    if (intent.hasExtra(SearchManager.QUERY)) {
      final String query = intent.getStringExtra(SearchManager.QUERY);
      if (!TextUtils.isEmpty(query)) {
        searchView.setQuery(query, false);
        search(query);
      }
    }
  }

  @Override
  public void onBackPressed() {
    dismiss();
  }

  @Override
  protected void onPause() {
    // Turns off the default window animation for the transition under way when the activity
    // pauses, so only the custom animations show.
    overridePendingTransition(0, 0);
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Bound to the back button and one more view. It is also reached through onBackPressed.
   */
  @OnClick({2131886302, R.id.searchback})
  protected void dismiss() {

    if (!isDismissing) {
      isDismissing = true;
      // This 600 ms slide is the only animation whose end finishes the activity. The other exit
      // animations end by 120, 460, 400, 500 and 600 ms, so none is cut short.
      searchBackContainer.animate()
              .translationX(menuLeftX)
              .setDuration(600L)
              .setInterpolator(TransitionHelper.getFastOutSlowInInterpolator(this))
              .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                  finishAfterTransition();
                }
              })
              .start();

      AnimatedVectorDrawable backToSearch =
              (AnimatedVectorDrawable)
                      ContextCompat.getDrawable(this, R.drawable.avd_back_to_search);
      searchBack.setImageDrawable(backToSearch);
      searchBack.setBackground(null);
      backToSearch.start();

      // The view's animator still holds the 400 ms delay and the focus listener from the enter
      // animation, so both are replaced here.
      searchView.animate()
              .alpha(0f)
              .setStartDelay(0L)
              .setDuration(120L)
              .setInterpolator(TransitionHelper.getFastOutLinearInInterpolator(this))
              .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                  searchView.setVisibility(View.INVISIBLE);
                }
              })
              .start();

      // The delay and the cleared listener keep earlier settings on this view's animator from
      // carrying over; the fade runs from 300 to 460 ms.
      searchBackground.animate()
              .alpha(0f)
              .setStartDelay(300L)
              .setDuration(160L)
              .setInterpolator(TransitionHelper.getFastOutLinearInInterpolator(this))
              .setListener(null)
              .start();

      // Animates only when the toolbar is raised.
      if (searchToolbar.getZ() != 0f) {
        searchToolbar.animate()
                .z(0f)
                .setDuration(600L)
                .setInterpolator(TransitionHelper.getFastOutLinearInInterpolator(this))
                .start();
      }

      // Contracts the results only when they have a height. The radius goes from hypot(centerX,
      // height) to 0, for example hypot(540, 1200) ≈ 1315.9 down to 0.
      if (resultsContainer.getHeight() > 0) {
        Animator contract = ViewAnimationUtils.createCircularReveal(resultsContainer,
                centerX, 0, (float) Math.hypot(centerX, resultsContainer.getHeight()), 0f);
        contract.setDuration(500L);
        contract.setInterpolator(TransitionHelper.getFastOutSlowInInterpolator(this));
        contract.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            resultsContainer.setVisibility(View.INVISIBLE);
          }
        });
        contract.start();
      }

      scrim.animate()
              .alpha(0f)
              .setDuration(400L)
              .setInterpolator(TransitionHelper.getFastOutLinearInInterpolator(this))
              .setListener(null)
              .start();
    }
  }

  private void setupSearchView() {
    final SearchManager searchManager =
            (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    // Uses this activity's searchable configuration from SearchManager.
    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    searchView.setQueryHint(getString(R.string.search));
    searchView.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
    // ORs the new flags into the existing ones: a search action key, and no extract or fullscreen
    // editor, so the keyboard does not cover the screen in landscape.
    searchView.setImeOptions(searchView.getImeOptions()
            | EditorInfo.IME_ACTION_SEARCH
            | EditorInfo.IME_FLAG_NO_EXTRACT_UI
            | EditorInfo.IME_FLAG_NO_FULLSCREEN);
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        search(query);
        // Returning true marks the submit as handled, so SearchView does not launch its own search
        // intent.
        return true;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        // Typing alone never searches; only clearing the text resets the results.
        if (TextUtils.isEmpty(newText)) {
          clearResults();
        }
        return true;
      }
    });
  }

  private void clearResults() {
    resultsAdapter.clear();
    // Starts the transition before the visibility changes so the changes animate.
    TransitionManager.beginDelayedTransition(container, contentTransition);
    resultsRecycler.setVisibility(View.GONE);
    progress.setVisibility(View.GONE);
    resultsScrim.setVisibility(View.GONE);
    setNoResultsVisibility(View.GONE);
  }

  /**
   * VISIBLE inflates the stub on first use and refreshes the message for the current query. Any
   * other value applies only if the view already exists.
   */
  private void setNoResultsVisibility(int visibility) {
    if (visibility == View.VISIBLE) {
      if (noResultsView == null) {
        noResultsView = (BaselineGridTextView)
                ((ViewStub) findViewById(R.id.stub_no_search_results)).inflate();
        noResultsView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // reset the search
            searchView.setQuery("", false);
            searchView.requestFocus();
            KeyboardUtils.showKeyboard(searchView);
          }
        });
      }
      String message = String.format(getString(R.string.no_search_results),
              searchView.getQuery().toString());
      SpannableStringBuilder ssb = new SpannableStringBuilder(message);
      // Italicises from just after the first opening curly quote to just before the last
      // character. If there is no such quote, indexOf returns -1 and the span starts at 0.
      ssb.setSpan(new StyleSpan(Typeface.ITALIC),
              message.indexOf('\u201c') + 1,
              message.length() - 1,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      noResultsView.setText(ssb);
    }
    if (noResultsView != null) {
      noResultsView.setVisibility(visibility);
    }
  }

  private void search(String query) {
    // Clears the previous results and no-results message before the new request starts.
    clearResults();
    progress.setVisibility(View.VISIBLE);
    KeyboardUtils.hideKeyboard(searchView);
    searchView.clearFocus();
    // The request runs through SearchRequests, and the outcome arrives in searchCallback.
    SearchRequests.getInstance(this).search(query, searchCallback);
  }

  private retrofit2.Callback<List<UserModel>> searchCallback = new retrofit2.Callback<List<UserModel>>() {
    @Override
    public void onResponse(Call<List<UserModel>> call, Response<List<UserModel>> response) {
      // A non-empty body fills the list; a null or empty body shows the no-results message. An
      // unsuccessful response changes nothing here except the progress line below.
      if (response.isSuccessful()) {
        if (response.body() != null && response.body().size() > 0) {
          TransitionManager.beginDelayedTransition(container, contentTransition);
          progress.setVisibility(View.GONE);
          resultsRecycler.setVisibility(View.VISIBLE);
          resultsAdapter.addItems(response.body());
        } else {
          TransitionManager.beginDelayedTransition(container, contentTransition);
          progress.setVisibility(View.GONE);
          setNoResultsVisibility(View.VISIBLE);
        }
      }
      // Runs on every response path, so progress is hidden even for an error status.
      progress.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<List<UserModel>> call, Throwable t) {
      // Skips UI work once the activity is destroyed; otherwise the error handler gets the
      // progress view along with the error.
      if (!isDestroyed()) {
        ErrorHandler.getInstance(context).handleError(progress, t);
        progress.setVisibility(View.GONE);
      }
    }
  };
}
