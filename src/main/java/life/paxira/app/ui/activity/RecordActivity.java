/*
 * Screen for recording a ride through ActivityRecordService. Each onResume starts and binds the
 * service. On connection, the activity matches its start, pause and stop buttons to the service's
 * recording state and registers a listener that sends each recorded update to a stats page and a
 * map page in a ViewPager. Start and pause set the service state directly; stop first checks the
 * recorded distance, then asks in a dialog whether to finish and open the summary, or, for short
 * rides, whether to discard. onStop unbinds, but the service stays running because it was also
 * started.
 */
package life.paxira.app.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import life.paxira.app.R;
import life.paxira.app.data.models.ActivityPostModel;
import life.paxira.app.data.models.ActivityRecordingModel;
import life.paxira.app.service.ActivityRecordService;
import life.paxira.app.ui.fragment.RecordStatsFragment;

import unnamed.ActivityCache;
import unnamed.ActivityRecordingListener;
import unnamed.FragmentTitlePagerAdapter;
import unnamed.HostActivity;
import unnamed.RecordMapFragment;
import unnamed.TransitionHelper;
import unnamed.AnalyticsLogger;

public class RecordActivity extends HostActivity {

    /**
     * Set when the service connects; the click handlers use it directly, so they assume a
     * connection has already happened.
     */
    private ActivityRecordService recordService;
    private ViewPager viewPager;
    private RecordMapFragment mapFragment;
    private RecordStatsFragment statsFragment;
    /**
     * Holds the finish dialog so that a later reconnect in the recording state can dismiss it; the
     * short-ride dialog is not stored here.
     */
    private MaterialDialog dialog;
    /**
     * Tracks whether FLAG_KEEP_SCREEN_ON is set on the window; it starts false, matching a window
     * without the flag.
     */
    private boolean keepScreenOn = false;
    /**
     * True between bindRecordService and the unbind in onStop, so unbindService is called only for
     * a binding that exists.
     */
    private boolean isBound = false;
    private Context context = this;

    @BindView(R.id.btn_container)
    View btnContainer;

    @BindView(R.id.btn_start)
    View btnStart;

    @BindView(R.id.btn_pause)
    View btnPause;

    @BindView(R.id.btn_stop)
    View btnStop;

    @BindView(R.id.btn_switch_fragment)
    ImageView btnSwitchFragment;

    @BindView(R.id.btnToggleScreen)
    ImageView btnToggleScreen;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the window has the explode transition before content is
        // added.
        TransitionHelper.setupExplodeTransition(getWindow());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_record);
        ButterKnife.bind(this);

        setupViewPager();
    }

    private void setupViewPager() {
        // Resets a static flag on MainActivity each time the pager is built, which is once per
        // onCreate.
        MainActivity.recordActivityOpen = false;

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        statsFragment = new RecordStatsFragment();
        mapFragment = new RecordMapFragment();

        FragmentTitlePagerAdapter adapter = new FragmentTitlePagerAdapter(getFragmentManager());
        // Page 0 is the stats fragment and page 1 the map; the page-change listener and
        // changeShownFragment both rely on this order. Both titles are empty.
        adapter.addFragment(statsFragment, "");
        adapter.addFragment(mapFragment, "");
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The switch button shows the icon of the other page: the clipboard while the map
                // is shown, the map while the stats are shown.
                if(position == 1) {
                    btnSwitchFragment.setImageResource(R.drawable.ic_clipboard_24dp);
                } else {
                    btnSwitchFragment.setImageResource(R.drawable.ic_map_24dp);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Runs each time a binding to the service succeeds, which can happen after every onResume.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            ActivityRecordService.LocalBinder recordBinder = (ActivityRecordService.LocalBinder) binder;
            recordService = recordBinder.getService();

            // Brings the buttons in line with a recording that may have continued while this
            // screen was away; states other than 5, 6, 7 and 8 leave the buttons unchanged.
            switch (recordService.getRecordingState()) {
                case 6:
                    updateButtons(recordService.getRecordingState());
                    break;
                case 5:
                    // If a finish dialog was built earlier, it is closed once the service reports
                    // that it is recording again.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    updateButtons(recordService.getRecordingState());
                    break;
                // States 7 and 8 go straight into the stop flow, opening the finish or discard
                // dialog, and show the paused button set behind it.
                case 7:
                case 8:
                    onStopClicked();
                    updateButtons(6);
                    break;
            }

            // Replaces the service's listener on each connection; each update goes to both pages,
            // the model to the stats page and its mapData to the map.
            recordService.setRecordingListener(new ActivityRecordingListener() {
                @Override
                public void onActivityRecorded(ActivityRecordingModel recordingModel) {
                    statsFragment.showRecordingStats(recordingModel);
                    mapFragment.updateMap(recordingModel.mapData);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * startService comes before bindService so the service outlives the binding: once onStop
     * unbinds, a started service keeps running until it is stopped.
     */
    private void bindRecordService() {
        Intent serviceIntent = new Intent(this, ActivityRecordService.class);
        startService(serviceIntent);
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        isBound = true;
    }

    /**
     * Called by the stop button and also by the connection callback for states 7 and 8.
     */
    @OnClick(R.id.btn_stop)
    public void onStopClicked() {
        if(isDistanceSufficient()) {
            // The cached ride is marked as properly finished and saved before the dialog is shown.
            ActivityPostModel postModel = ActivityCache.loadRideCache(context);
            postModel.isFinishedProperly = true;
            ActivityCache.saveRideCache(context, postModel);

            dialog = new MaterialDialog.Builder(this)
                    .customView(R.layout.dialog_header_finish_riding, false)
                    .positiveText(getString(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        // Answering yes sets both the buttons and the service to state 9, then
                        // opens the summary screen.
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            updateButtons(9);
                            recordService.setRecordingState(9);
                            Intent summaryIntent = new Intent(context, RecordSummaryActivity.class);
                            // NEW_TASK together with CLEAR_TASK clears the current task before the
                            // summary starts, so back from the summary cannot return to this
                            // screen.
                            summaryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(summaryIntent, TransitionHelper.makeSceneTransitionOptions(RecordActivity.this));
                            AnalyticsLogger.logEvent("interaction", "button_click", "activity_stop");
                        }
                    })
                    .negativeText(getString(R.string.no))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            AnalyticsLogger.logEvent("interaction", "button_click", "activity_dismiss_stop_dialog");
                        }
                    }).build();

            dialog.show();
        } else {
            // Shown when nothing has been recorded yet or the distance is 15 or less; this dialog
            // is not kept in the dialog field.
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.emotion_oops))
                    .content(getString(R.string.dialog_activity_finish_lacking_location_content))
                    .positiveText(getString(R.string.continue_recording))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            AnalyticsLogger.logEvent("interaction", "button_click", "activity_record_dialog_continue");
                        }
                    })
                    .negativeText(getString(R.string.discard))
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Discarding overwrites the cached ride with an empty
                            // ActivityPostModel before the service is told to drop its recording.
                            ActivityCache.saveRideCache(context, new ActivityPostModel());

                            updateButtons(9);
                            recordService.discard();

                            finishAfterTransition();
                            AnalyticsLogger.logEvent("interaction", "button_click", "activity_record_dialog_discard");
                        }
                    }).build().show();
        }
    }

    /**
     * True only when the service has a current activity whose distance is strictly above 15; a
     * distance of exactly 15 counts as too short.
     */
    private boolean isDistanceSufficient() {
        ActivityPostModel activityPostModel = recordService.getCurrentActivity();
        return activityPostModel != null && activityPostModel.distance > 15;
    }

    /**
     * The buttons change first, then the service is paused and its state set to 6 (paused).
     */
    @OnClick(R.id.btn_pause)
    public void onPauseClicked() {
        updateButtons(6);

        recordService.pause();
        recordService.setRecordingState(6);

        AnalyticsLogger.logEvent("interaction", "button_click", "activity_pause");
    }

    /**
     * Only the state is set to 5 (recording); no other service call is made from here.
     */
    @OnClick(R.id.btn_start)
    public void onStartClicked() {
        updateButtons(5);
        recordService.setRecordingState(5);

        AnalyticsLogger.logEvent("interaction", "button_click", "activity_record");
    }

    // States: 5 recording, 6 paused, 9 finished or discarded
    private void updateButtons(int state) {
        // Any state other than 5, 6 or 9 leaves every button unchanged.
        switch (state) {
            case 5:
                btnPause.setVisibility(View.VISIBLE);
                btnStart.setVisibility(View.GONE);
                btnStop.setVisibility(View.GONE);
                break;
            case 6:
                btnStart.setVisibility(View.VISIBLE);
                btnStop.setVisibility(View.VISIBLE);
                btnPause.setVisibility(View.GONE);
                break;
            case 9:
                btnStart.setVisibility(View.VISIBLE);
                btnStop.setVisibility(View.GONE);
                btnPause.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.btn_back)
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binds on each resume, so returning to this screen reconnects and brings the buttons back
        // in line with the service.
        bindRecordService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinds only when a binding was made, and clears the flag so that a second onStop does
        // nothing.
        if(isBound) {
            unbindService(serviceConnection);
            isBound = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, finishAfterTransition plays the exit transition.
        finishAfterTransition();
    }

    @OnClick(R.id.btn_switch_fragment)
    void changeShownFragment() {
        // Moves to the other page and sets the icon and analytics event for the page now shown.
        if(viewPager.getCurrentItem() == 0) {
            viewPager.setCurrentItem(1);
            btnSwitchFragment.setImageResource(R.drawable.ic_clipboard_24dp);
            AnalyticsLogger.logEvent("interaction", "button_click", "activity_record_show_map");
        } else {
            viewPager.setCurrentItem(0);
            btnSwitchFragment.setImageResource(R.drawable.ic_map_24dp);
            AnalyticsLogger.logEvent("interaction", "button_click", "activity_record_show_stats");
        }
    }

    @OnClick(R.id.btnToggleScreen)
    void toggleScreensleep(View view) {
        // FLAG_KEEP_SCREEN_ON acts only while this window is visible; each tap flips the flag,
        // shows a snackbar saying what will happen and swaps the bulb icon.
        if(keepScreenOn) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Snackbar.make(view, getString(R.string.inform_screen_will_dim), Snackbar.LENGTH_LONG)
                    .show();
            keepScreenOn = false;
            btnToggleScreen.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_lightbulb_outline_24dp));
        }
        else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Snackbar.make(view, getString(R.string.inform_screen_will_stay_on), Snackbar.LENGTH_LONG)
                    .show();
            keepScreenOn = true;
            btnToggleScreen.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_lightbulb_24dp));
        }
    }
}
