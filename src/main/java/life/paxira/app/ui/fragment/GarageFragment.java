/*
 * Builds a home screen with a weather card, a weekly distance chart, a monthly leaderboard preview
 * and a record button. onResume drives all three data cards: each one either starts a network load
 * or, if its response is already cached in a field, redraws from that field without animation.
 * Each load callback stores the response body in its field and calls the matching show method with
 * init true, guarded by isAdded so views are touched only while attached. The instance is
 * retained, so the cached fields outlive view recreation, and each detail screen opens only once
 * its field is filled.
 */
package life.paxira.app.ui.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import life.paxira.app.R;
import life.paxira.app.data.models.LeaderBoardUserModel;
import life.paxira.app.data.models.UserWeeklyStatsModel;
import life.paxira.app.data.models.weather_models.DataPoint;
import life.paxira.app.data.models.weather_models.WeatherResponse;
import life.paxira.app.ui.activity.LeaderMonthlyDetailActivity;
import life.paxira.app.ui.activity.RecordActivity;
import life.paxira.app.ui.activity.WeatherDetailActivity;
import life.paxira.app.ui.activity.WeeklyStatsDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ErrorHandler;
import unnamed.UserRequests;
import unnamed.WeatherFetcher;
import unnamed.AddressCallback;
import unnamed.LocationProvider;
import unnamed.LeaderBoardAdapter;
import unnamed.BaseActivity;
import unnamed.ScreenTrackingFragment;
import unnamed.TransitionHelper;
import unnamed.NetworkStatus;
import unnamed.WeatherAssets;
import unnamed.AddressResolver;
import unnamed.LocationPermission;
import unnamed.Preferences;
import unnamed.NetworkSnackbar;
import unnamed.UnitFormatter;
import unnamed.EmptyStateViews;
import unnamed.WeeklyChartHelper;
import org.parceler.Parcels;

public class GarageFragment extends ScreenTrackingFragment {

  /**
   * Static, so it is shared by every instance. startRecording sets it to true on entry and resets
   * it to false in each of its three branches.
   */
  public static boolean recordStarting;

  @BindView(R.id.lblTotal) View lblTotal;
  @BindView(R.id.progress_weather) View progressWeather;
  @BindView(R.id.progressWeeklyStats) View progressWeeklyStats;
  @BindView(R.id.progressLeaderBoard) View progressLeaderBoard;
  @BindView(R.id.stub_connection_state) ViewStub stubConnection;
  @BindView(R.id.nestedScrollView) View nestedScrollView;
  @BindView(R.id.weather_card) View weatherCard;

  @BindView(R.id.txt_weather_degree) TextView weatherDegree;
  @BindView(R.id.weather_placeholder) TextView weatherPlaceholder;
  @BindView(R.id.txtLocation) TextView weatherLocation;
  @BindView(R.id.txtFeelsLike) TextView weatherFeelsLike;
  @BindView(R.id.txtPrecipChance) TextView weatherPrecipChance;
  @BindView(R.id.txtWindSpeed) TextView weatherWindSpeed;

  @BindView(R.id.chartWeekly)    LineChart chart;
  @BindView(R.id.txtWeeklyDistance) TextView txtWeeklyDistance;
  @BindView(R.id.txtWeeklyDuration) TextView txtWeeklyDuration;
  @BindView(R.id.weatherImage) ImageView weatherImage;

  @BindColor(R.color.colorAccentBlue) int weeklyChartColor;

  @BindView(R.id.txtOutride) TextView txtOutride;
  @BindView(R.id.recyclerLeaderBoard) RecyclerView recyclerLeaderBoard;

  /**
   * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after that, every
   * bound view field is null.
   */
  private Unbinder unbinder;
  /**
   * The sub-admin area from reverse geocoding, kept so showWeather can put it back when it redraws
   * from cache. It is null until geocoding answers with an address.
   */
  private String areaName;

  /**
   * The three cached responses below are null until their load succeeds, and onResume uses null to
   * choose between loading and redrawing.
   */
  private UserWeeklyStatsModel weeklyStats;
  private BaseActivity activity;
  private List<LeaderBoardUserModel> leaderBoardUsers;
  private LeaderBoardAdapter leaderBoardAdapter;
  private String[] weekDayNames;
  private WeatherResponse weather;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * setRetainInstance keeps this object, and with it the cached responses, across configuration
   * changes while the views are rebuilt. The host must be a BaseActivity, or the cast throws.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_garage, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    setRetainInstance(true);
    activity = (BaseActivity) getActivity();
    setUpViews();
    return rootView;
  }

  private void setUpViews() {
    // An empty no-data text keeps the chart blank until the weekly stats arrive.
    chart.setNoDataText("");
    weekDayNames = getResources().getStringArray(R.array.week_days);
    leaderBoardAdapter = new LeaderBoardAdapter(getActivity());
  }

  /**
   * With permission, this asks for one location and then starts the weather request and the
   * reverse geocode side by side. The geocode result updates the label only if the fragment is
   * still attached, but it is reported either way. Without permission, it asks for permission with
   * request code 121.
   */
  private void requestLocation() {
    if (LocationPermission.getInstance(activity).hasLocationPermission()) {
      LocationProvider.getInstance(activity)
              .requestLocation(new AddressCallback<Location>() {
                @Override public void onResult(Location location) {
                  loadWeather(location);

                  AddressResolver.getInstance(activity)
                          .reverseGeocode(location, new AddressCallback<Address>() {
                            @Override public void onResult(Address address) {
                              if (address != null) {
                                areaName = address.getSubAdminArea();
                                if (isAdded()) {
                                  weatherLocation.setText(areaName);
                                }
                                AddressResolver.getInstance(activity).reportLocation(address);
                              }
                            }
                          });
                }
              });
    } else {
      // If the permission request call returns false, no location and so no weather will follow,
      // so the spinner is hidden here.
      if (!LocationPermission.getInstance(activity).requestLocationPermission(activity, 121)) {
        progressWeather.setVisibility(View.GONE);
      }
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
  }

  /**
   * Shows the no-internet empty state in the stub when offline, and hides the stub otherwise.
   */
  private void updateConnectionState() {
    if (!NetworkStatus.getInstance(activity).isNetworkConnected()) {
      EmptyStateViews.showNoInternet(activity, stubConnection);
    } else {
      stubConnection.setVisibility(View.GONE);
    }
  }

  private void loadWeather(Location location) {
    // Asks for the DETAILED forecast at the fix's coordinates. A successful body is shown with
    // init true and then cached, so later resumes redraw it without the stagger animation.
    WeatherFetcher.getInstance(activity).requestWeather(location.getLatitude(), location.getLongitude(), WeatherFetcher.ForecastType.DETAILED, false, new Callback<WeatherResponse>() {
      @Override public void onResponse(Call<WeatherResponse> call, Response<WeatherResponse> response) {

        if (isAdded()) {
          if (response == null || !response.isSuccessful()) return;
          showWeather(response.body(), true);

          weather = response.body();
        }
      }

      @Override public void onFailure(Call<WeatherResponse> call, Throwable t) {
        // A failure only hides the spinner; the weather field stays null, so the next onResume
        // requests the location again.
        if (isAdded()) {
          progressWeather.setVisibility(View.GONE);
        }
      }
    });
  }

  private void loadWeeklyStats() {
    UserRequests.getInstance(activity).getWeeklyStats(new Callback<UserWeeklyStatsModel>() {
      @Override public void onResponse(Call<UserWeeklyStatsModel> call, Response<UserWeeklyStatsModel> response) {
        // The body is cached even when the fragment is detached, so a later onResume can draw it
        // from the field.
        if (response != null && response.isSuccessful()) {
          weeklyStats = response.body();
          if (isAdded()) {
            showWeeklyStats(weeklyStats, true);
          }
        }
        // The spinner can be null here because onDestroyView unbinds the views before a late
        // response arrives.
        if (progressWeeklyStats != null) progressWeeklyStats.setVisibility(View.GONE);
      }

      @Override public void onFailure(Call<UserWeeklyStatsModel> call, Throwable t) {
        if (isAdded()) {
          ErrorHandler.getInstance(activity).handleError(chart, t);
          progressWeeklyStats.setVisibility(View.GONE);
        }
      }
    });
  }

  private void loadLeaderBoard() {
    // The adapter's footer shows loading while the request runs; every response path hides it
    // again.
    leaderBoardAdapter.showFooter();
    UserRequests.getInstance(activity).getMonthlyLeaderBoardSummary(new Callback<List<LeaderBoardUserModel>>() {
      @Override public void onResponse(Call<List<LeaderBoardUserModel>> call, Response<List<LeaderBoardUserModel>> response) {
        leaderBoardAdapter.hideFooter();

        if (response != null && response.isSuccessful()) {
          leaderBoardUsers = response.body();
          if (isAdded()) {
            showLeaderBoard(leaderBoardUsers);
          }
        }
        if (progressLeaderBoard != null) progressLeaderBoard.setVisibility(View.GONE);
      }

      @Override public void onFailure(Call<List<LeaderBoardUserModel>> call, Throwable t) {
        if (isAdded()) {
          ErrorHandler.getInstance(activity).handleError(chart, t);
          progressLeaderBoard.setVisibility(View.GONE);
          leaderBoardAdapter.hideFooter();
        }
      }
    });
  }

  /**
   * With init true, the six weather views fade in one after another using a step of 24 passed to
   * TransitionHelper; otherwise they are made visible at once. In both cases the spinner is hidden
   * first.
   */
  private void showWeather(WeatherResponse weather, boolean init) {
    TransitionHelper.fadeOut(progressWeather);
    progressWeather.setVisibility(View.GONE);

    if (init) {
      List<View> views = new ArrayList<>();
      views.add(weatherDegree);
      views.add(weatherLocation);
      views.add(weatherImage);
      views.add(weatherFeelsLike);
      views.add(weatherPrecipChance);
      views.add(weatherWindSpeed);

      TransitionHelper.staggerFadeIn(activity, views, 24);
    } else {
      weatherImage.setVisibility(View.VISIBLE);
      weatherDegree.setVisibility(View.VISIBLE);
      weatherLocation.setVisibility(View.VISIBLE);
      weatherFeelsLike.setVisibility(View.VISIBLE);
      weatherPrecipChance.setVisibility(View.VISIBLE);
      weatherWindSpeed.setVisibility(View.VISIBLE);
    }

    // Sunrise and sunset come from the first daily data point as Unix seconds in strings,
    // multiplied by 1000 to get milliseconds. For example, "1500000000" becomes 1500000000000 ms.
    // It counts as day only strictly between the two times.
    final Date sunrise = new Date(Long.parseLong(weather.daily.data.get(0).sunriseTime) * 1000);
    final Date sunset = new Date(Long.parseLong(weather.daily.data.get(0).sunsetTime) * 1000);
    final Date now = Calendar.getInstance().getTime();
    boolean isDuringTheDay = now.after(sunrise) && now.before(sunset);

    DataPoint info = weather.currently;
    Drawable weatherIcon = ContextCompat.getDrawable(activity, WeatherAssets.getWeatherIcon(info.icon, isDuringTheDay));

    weatherImage.setImageDrawable(weatherIcon);
    // The int cast truncates toward zero, so 21.7 shows as 21 and -3.6 shows as -3, followed by
    // the degree symbol.
    weatherDegree.setText(String.format("%s%s", (int)info.temperature, getString(R.string.symbol_degree)));
    weatherFeelsLike.setText(String.format("%s %s%s", getString(R.string.feels_like), (int) weather.hourly.data.get(0).apparentTemperature, getString(R.string.symbol_degree)));
    // precipProbability is a fraction in a string: "0.35" times 100 rounds to 35, which is
    // formatted into the percentage string.
    weatherPrecipChance.setText(getString(R.string.symbol_percentage, Math.round(Double.parseDouble(weather.hourly.data.get(0).precipProbability) * 100)));

    // setting wind speed
    int selectedUnit = Preferences.getInstance(activity).getInt("unit");
    double forecastWindSpeed = Double.parseDouble(weather.hourly.data.get(0).windSpeed);
    // The forecast's wind is in m/s, or in mph when it was asked in US units (WeatherFetcher).
    boolean usUnits = WeatherFetcher.getInstance(activity).asksUsUnits();

    String windSpeed;
    // Unit 0 is metric and shows km/h (m/s times 3.6, mph times 1.609344); any other unit shows mph
    // (m/s times 2.2369363), each cut to an int.
    if (selectedUnit == 0) {
      // For example, 5 m/s gives (int) 18.0, so "18" km/h. In US units, 10 mph gives (int) 16.09,
      // so "16".
      windSpeed = String.format("%s %s", (int) (forecastWindSpeed * (usUnits ? 1.609344 : 3.6)), getString(R.string.unit_speed_metric));
    } else {
      // For example, 5 m/s gives (int) 11.18, so "11" mph. A US-unit value is only truncated.
      windSpeed = String.format("%s %s", (int) (usUnits ? forecastWindSpeed : forecastWindSpeed * 2.2369363), getString(R.string.unit_speed_imperial));
    }

    weatherWindSpeed.setText(windSpeed);
    // This puts the geocoded name back on a redraw from cache; it stays null if geocoding has not
    // answered yet.
    weatherLocation.setText(areaName);
  }

  /**
   * Each day's total distance becomes one chart point, with x numbered 1, 2, 3 and so on in list
   * order. The helper receives the inverse of init. On init, the chart fades in and the three
   * labels stagger in; otherwise the labels are simply made visible.
   */
  private void showWeeklyStats(UserWeeklyStatsModel stats, boolean init) {
    progressWeeklyStats.setVisibility(View.GONE);

    List<Entry> chartData = new ArrayList<>();

    int index = 1;
    for (UserWeeklyStatsModel.DayStatistic statistic : stats.dayStatisticList) {
      Entry value = new Entry(index, statistic.totalDistance);
      chartData.add(value);
      index ++;
    }

    WeeklyChartHelper.setupWeeklyChart(activity, chart, chartData, !init);

    String distance = UnitFormatter.getInstance(activity).formatDistance(stats.stats.distance);
    SpannableString spanString = new SpannableString(distance);
    // The formatted distance must contain a space: the part before the first space is drawn 1.5
    // times larger. For example, in "12.4 km" only "12.4" grows. Without a space, indexOf returns
    // -1 and setSpan throws.
    spanString.setSpan(new RelativeSizeSpan(1.5f), 0, distance.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    txtWeeklyDistance.setText(spanString);
    txtWeeklyDuration.setText(UnitFormatter.getInstance(activity).formatDuration(stats.stats.duration));

    if (init) {
      List<View> views = new ArrayList<>();
      views.add(lblTotal);
      views.add(txtWeeklyDistance);
      views.add(txtWeeklyDuration);

      TransitionHelper.fadeInView(chart, TransitionHelper.getFastOutSlowInInterpolator(activity));
      TransitionHelper.staggerFadeIn(activity, views, 24);
    } else {
      lblTotal.setVisibility(View.VISIBLE);
      txtWeeklyDistance.setVisibility(View.VISIBLE);
      txtWeeklyDuration.setVisibility(View.VISIBLE);
    }
  }

  private void showLeaderBoard(List<LeaderBoardUserModel> users) {
    // An empty list returns before the spinner is hidden, so the card keeps its loading state.
    if (users.isEmpty()) return;

    progressLeaderBoard.setVisibility(View.GONE);
    leaderBoardAdapter.hideFooter();

    if (leaderBoardAdapter == null) {
      leaderBoardAdapter = new LeaderBoardAdapter(getActivity());
    }

    // Users are added only to an empty adapter, so a redraw from cache on resume does not add them
    // a second time.
    if (leaderBoardAdapter.isEmpty()) {
      leaderBoardAdapter.addUsers(users);
    }

    recyclerLeaderBoard.setLayoutManager(new LinearLayoutManager(activity));
    recyclerLeaderBoard.setNestedScrollingEnabled(false);
    recyclerLeaderBoard.setHasFixedSize(true);
    recyclerLeaderBoard.setAdapter(leaderBoardAdapter);

    long currentId = Preferences.getInstance(activity).getUserId();

    // The list order is the ranking. For the signed-in user, the gap to the user just above is
    // shown. For example, 120.5 minus 100.0 gives 20.5, which is formatted with that user's name.
    // The leader gets no message, and if the user is not in the list the text is left as it was.
    for (LeaderBoardUserModel user : users) {

      if (currentId == user.userModel.id) {
        int i = users.indexOf(user);
        if (i != 0) {
          LeaderBoardUserModel higherPlacedUser = users.get(i - 1);

          double outride = higherPlacedUser.totalDistance - user.totalDistance;
          String outrideText = UnitFormatter.getInstance(activity).formatDistance(outride);
          String message = getString(R.string.outride_info, outrideText, higherPlacedUser.userModel.username);
          txtOutride.setText(message);
        } else {
          txtOutride.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Opens the detail screen only with location permission and a cached forecast. The forecast is
   * passed as a parcel along with the label's current text, which may be empty before geocoding.
   * Without permission, a snackbar offers the location settings; the clicked view is its anchor.
   */
  @OnClick(R.id.card_weather)
  void openWeatherDetail(View view) {
    if (LocationPermission.getInstance(activity).hasLocationPermission()) {
      if (weather != null) {
        final Intent intent = new Intent(activity, WeatherDetailActivity.class);
        intent.putExtra("weather_data", Parcels.wrap(weather));
        intent.putExtra("location", weatherLocation.getText().toString());
        final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity());
        startActivity(intent, options.toBundle());
      }

    } else {
      Snackbar.make(view, getString(R.string.empty_state_no_location_weather_content), Snackbar.LENGTH_LONG)
              .setAction(getString(R.string.settings), new View.OnClickListener() {
                @Override public void onClick(View view) {
                  activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
              })
              .show();
    }
  }

  @OnClick(R.id.cardWeeklyStats)
  void openWeeklyStatsDetails() {
    if (weeklyStats != null) {
      final Intent intent = new Intent(activity, WeeklyStatsDetailActivity.class);
      intent.putExtra("weekly_stats", Parcels.wrap(weeklyStats));

      // The chart is shared with the detail screen under the transition name from the string
      // resource, so it animates between the two screens.
      Bundle options = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
              Pair.create(chart, activity.getString(R.string.transition_chart))).toBundle();

      startActivity(intent, options);
    }
  }

  @OnClick(R.id.cardLeaderBoard)
  void openLeaderBoardDetails() {
    // The detail screen gets no extras; the click only waits until the preview list has loaded.
    if (leaderBoardUsers != null) {
      startActivity(new Intent(activity, LeaderMonthlyDetailActivity.class));
    }
  }

  @OnClick(R.id.cardRecord)
  void startRecording() {

    // The flag together with isAdded lets only one start attempt run at a time while the fragment
    // is attached. The checks run in order: permission first, then GPS, then the recording screen
    // opens.
    if (!recordStarting && isAdded()) {
      recordStarting = true;
      if (!LocationPermission.getInstance(activity).hasLocationPermission()) {

        View v = EmptyStateViews.fillLocationPermission(activity, activity.getLayoutInflater().inflate(R.layout.stub_dialog_state, null));

        new MaterialDialog.Builder(activity)
                .customView(v, false)
                .positiveText(getString(R.string.settings))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The "package:" URI opens this app's own details page in system settings,
                    // where the user can grant the permission.
                    final Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);
                  }
                })
                .negativeText(getString(R.string.cancel))
                .build().show();

        recordStarting = false;
      } else if (!NetworkStatus.getInstance(activity).isGpsEnabled()) {
        View v = EmptyStateViews.fillNoLocation(activity, activity.getLayoutInflater().inflate(R.layout.stub_dialog_state, null));

        new MaterialDialog.Builder(activity)
                .customView(v, false)
                .positiveText(getString(R.string.settings))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                  @Override public void onClick(MaterialDialog dialog, DialogAction which) {
                    activity.startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                  }
                })
                .negativeText(getString(R.string.cancel))
                .build().show();

        recordStarting = false;
      } else {
        recordStarting = false;
        startActivity(new Intent(activity, RecordActivity.class));
      }
    }
  }

  /**
   * Each resume rechecks connectivity, then for each card either loads it or redraws the cached
   * copy without animation. This method is also the body of refresh.
   */
  @Override public void onResume() {
    super.onResume();
    updateConnectionState();

    if (weather == null) {
      requestLocation();
    } else {
      showWeather(weather, false);
    }

    if (weeklyStats == null) {
      loadWeeklyStats();
    } else {
      showWeeklyStats(weeklyStats, false);
    }

    if (leaderBoardUsers == null) {
      loadLeaderBoard();
    } else {
      showLeaderBoard(leaderBoardUsers);
    }

  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // After this, the bound views are null; late callbacks rely on isAdded or their own null
    // checks before touching them.
    unbinder.unbind();
  }

  public void refresh() {
    if (isAdded()) {
      // Reloads or redraws through onResume, then hides the connection stub. Because this runs
      // after onResume, it overrides any no-internet state that onResume just showed.
      onResume();

      if (stubConnection != null)
        stubConnection.setVisibility(View.GONE);
    }
  }

  public void hideWeatherProgress() {
    if (isAdded() && progressWeather != null) {
      // The spinner serves as the snackbar's anchor, so the error is shown before the spinner is
      // hidden.
      NetworkSnackbar.showNetworkError(progressWeather);
      progressWeather.setVisibility(View.GONE);
    }
  }

}
