/*
 * Shows the home screen: a drawer menu, a grid of route functions, a weather block, a route
 * countdown and a step-by-step tutorial overlay. initData binds the views and starts the tasks for
 * server time, provinces, location and user info. initListeners sends most clicks to onClick,
 * which opens the matching screen, often only when TApplication.initialized is set. The static
 * helpers take the activity as an argument and update its views, and the countdown reposts
 * refreshTimeTask through handler every minute. The tutorial runs on the shared TApplication.state
 * and errorCount values, which several handlers check, advance and send through reportGuideState.
 */
package com.quavalia.bulter.system.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quavalia.bulter.R;
import com.quavalia.bulter.more.activity.CommonPhoneActivity;
import com.quavalia.bulter.more.activity.CounterActivity;
import com.quavalia.bulter.more.activity.GuideAcademyActivity;
import com.quavalia.bulter.more.activity.RestaurantListActivity;
import com.quavalia.bulter.more.activity.TicketCategoryActivity;
import com.quavalia.bulter.more.activity.TravelInformationActivity;
import com.quavalia.bulter.more.activity.WeatherInfoActivity;
import com.quavalia.bulter.more.bean.WeatherBean;
import com.quavalia.bulter.more.bean.WeatherEntity;
import com.quavalia.bulter.more.weather.IconColor;
import com.quavalia.bulter.more.weather.WeatherIcons;
import com.quavalia.bulter.route.activity.AccommodationActivity;
import com.quavalia.bulter.route.activity.CallTheRollActivity;
import com.quavalia.bulter.route.activity.JourneyActivity;
import com.quavalia.bulter.route.activity.ListManagementActivity;
import com.quavalia.bulter.route.activity.SelectRouteActivity;
import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.system.bean.AppVersionBean;
import com.quavalia.bulter.system.bean.NoticeBean;
import com.quavalia.bulter.system.executor.TaskExecutor;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.TimeUtils;
import com.quavalia.bulter.system.view.NoticeView;
import com.quavalia.bulter.system.view.TitleView;
import com.quavalia.bulter.system.view.UpdatePromptView;
import com.quavalia.bulter.system.view.style.OverlayConfig;
import com.quavalia.bulter.system.view.style.PopupConfig;
import com.quavalia.bulter.system.view.style.TextStyle;
import com.quavalia.bulter.system.view.style.TutorialOverlay;
import com.quavalia.bulter.system.widgets.PopupDialog;
import com.quavalia.bulter.tally.activity.RenderAccountActivity;

import common.AppUtils;

import java.text.ParseException;

public class MainActivity extends BaseActivity {
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always count as a first press.
     */
    private long lastBackTime = 0L;

    /**
     * Holds the delayed repeats of refreshTimeTask. loadRouteItems and onDestroy remove them here.
     */
    Handler handler = new MainHandler(this);

    /**
     * While this is null, onClick opens the weather screen without a bundle.
     */
    WeatherBean weatherInfo;

    DrawerLayout drawerLayout;
    LinearLayout routeItem;
    private LinearLayout menuMask;

    private LinearLayout ticketItem;
    private LinearLayout restaurantItem;
    private LinearLayout phoneItem;
    private LinearLayout travelItem;
    private LinearLayout academyItem;

    private RelativeLayout journeyLayout;

    private RelativeLayout weatherLayout;
    private LinearLayout listManageLayout;
    private LinearLayout rollCallLayout;
    private LinearLayout accountLayout;
    private LinearLayout dispatchLayout;
    private LinearLayout accommodationLayout;
    private LinearLayout counterLayout;

    private LinearLayout guideLayout;

    RelativeLayout welcomeGuideView;

    TitleView titleView;

    TextView journeyText;
    TextView statusText;
    TextView hintText;
    TextView emptyText;
    TextView userText;

    TextView cityText;
    SimpleDraweeView weatherIcon;
    TextView weatherText;
    TextView temperatureText;

    TextView timeValueText;
    TextView timeLabelText;

    private RelativeLayout tipLayout;
    private TextView tipCloseText;

    /**
     * Built on the first showTutorial call and reused after that. The close tip sets it back to
     * null, so the next showTutorial builds a new one.
     */
    TutorialOverlay tutorialOverlay = null;

    /**
     * True while the overlay is on screen. showTutorial sets it, and advanceGuide and onResume
     * check it before dismissing or reshowing.
     */
    boolean tutorialShowing = false;

    // True when millisB lies after millisA.
    private static boolean isAfter(long millisA, long millisB) {
        return millisB > millisA;
    }

    /**
     * Last computed current time for the countdown: TimeUtils.now() plus
     * TApplication.lastTimestamp.
     */
    long nowMillis;

    /**
     * Target of the countdown. It holds the route start first and is overwritten with the route
     * end once the start has passed.
     */
    long eventMillis;

    Runnable refreshTimeTask = new MainRefreshTask(this);

    /**
     * Shows the route title and guide line only when TApplication.initialized is set and route is
     * non-null. Otherwise it shows the select-route hint and hides the countdown. journeyText
     * turns INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    static void showRouteInfo(MainActivity activity, RouteBean route) {
        if (TApplication.initialized && route != null) {
            activity.userText.setVisibility(View.VISIBLE);
            activity.emptyText.setVisibility(View.GONE);
            activity.statusText.setVisibility(View.VISIBLE);
            activity.hintText.setVisibility(View.VISIBLE);
            activity.journeyText.setVisibility(View.VISIBLE);
            activity.journeyText.setText(activity.getString(R.string.route_title) + " " + route.getNature());
            activity.userText.setText(activity.getString(R.string.guide_name) + TApplication.routeManager.getHotelAddress());
        } else {
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.hintText.setVisibility(View.GONE);
            activity.userText.setText(activity.getString(R.string.no_route_today));
            activity.emptyText.setText(activity.getString(R.string.select_route_hint));
            activity.statusText.setVisibility(View.GONE);
            activity.journeyText.setVisibility(View.INVISIBLE);
            activity.timeLabelText.setVisibility(View.GONE);
            activity.timeValueText.setVisibility(View.GONE);
        }
    }

    static void showNoticeDialog(MainActivity activity, NoticeBean notice) {
        PopupDialog dialog = new PopupDialog(activity);
        dialog.setDialogView(new NoticeView(activity, notice, dialog), false);
        dialog.show();
    }

    static void startQueryTask(MainActivity activity, String first, String second) {
        new RoutePlanTask(activity, first, second);
    }

    // Always resets the flag, whatever value is passed.
    static boolean clearTutorialShowing(MainActivity activity, boolean showing) {
        activity.tutorialShowing = false;
        return false;
    }

    static void showWeather(MainActivity activity, WeatherBean weather) {
        // An empty weather list leaves the previous city, text and icon as they were. The first
        // entry's day type gives both the weather text and the white icon, and a degree sign is
        // appended to the temperature.
        if (weather.getWeatherList().size() > 0) {
            activity.cityText.setText(weather.getCity());
            activity.weatherText.setText(((WeatherEntity) weather.getWeatherList().get(0)).getDay().getType());
            activity.temperatureText.setText(weather.getTemperature() + "\u00b0");
            SimpleDraweeView icon = activity.weatherIcon;
            new WeatherIcons();
            icon.setImageURI(WeatherIcons.weatherIconUri(
                    ((WeatherEntity) weather.getWeatherList().get(0)).getDay().getType(),
                    IconColor.WHITE));
        }
    }

    static void startReloadTask(MainActivity activity) {
        new CityListTask(activity);
    }

    // Shows the time left until the route starts, or else until it ends, and refreshes every minute.
    static void refreshRouteTime(MainActivity activity) {
        try {
            // Both countdown views are hidden first, so they stay hidden if parsing throws.
            // Example: now 09:00 and start 10:30 shows the start label with formatDuration(now,
            // start). Start 08:00 and end 18:00 shows the end label instead. Once 18:00 has
            // passed, both views stay hidden and no repeat is posted, which ends the cycle.
            activity.timeLabelText.setVisibility(View.GONE);
            activity.timeValueText.setVisibility(View.INVISIBLE);
            activity.nowMillis = TimeUtils.now() + TApplication.lastTimestamp;
            activity.eventMillis = TimeUtils.parseToMillis(TApplication.routeManager.getStartTime(), "yyyy-MM-dd HH:mm");
            if (isAfter(activity.nowMillis, activity.eventMillis)) {
                activity.timeLabelText.setVisibility(View.VISIBLE);
                activity.timeValueText.setVisibility(View.VISIBLE);
                LogUtils.debug("main time====>"
                        + TimeUtils.formatMillis(activity.nowMillis, "yyyy-MM-dd HH:mm"));
                activity.timeValueText.setVisibility(View.VISIBLE);
                String remaining = TimeUtils.formatDuration(activity.nowMillis, activity.eventMillis);
                activity.timeLabelText.setText(activity.getString(R.string.time_to_start));
                activity.timeValueText.setText(remaining);
                // Posts one repeat per call. loadRouteItems removes any pending one before calling
                // again, so repeats do not stack.
                activity.handler.postDelayed(activity.refreshTimeTask, 60000L);
            } else {
                activity.eventMillis = TimeUtils.parseToMillis(TApplication.routeManager.getEndTime(), "yyyy-MM-dd HH:mm");
                LogUtils.debug("main startTime====>"
                        + TimeUtils.formatMillis(activity.eventMillis, "yyyy-MM-dd HH:mm"));
                if (isAfter(activity.nowMillis, activity.eventMillis)) {
                    activity.timeLabelText.setVisibility(View.VISIBLE);
                    activity.timeValueText.setVisibility(View.VISIBLE);
                    String remaining = TimeUtils.formatDuration(activity.nowMillis, activity.eventMillis);
                    activity.timeLabelText.setText(activity.getString(R.string.time_to_end));
                    activity.timeValueText.setText(remaining);
                    activity.handler.postDelayed(activity.refreshTimeTask, 60000L);
                } else {
                    activity.timeLabelText.setVisibility(View.GONE);
                    activity.timeValueText.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void startSyncTask(MainActivity activity) {
        // Hands RollListResetTask to TaskExecutor instead of running it in this method.
        TaskExecutor.execute(new RollListResetTask(activity));
    }

    // The route start time came back from the server: store it locally and restart the countdown.
    static void onRouteSaved(MainActivity activity) {
        startSyncTask(activity);
        // Runs after the sync task has been queued, restarting the countdown from the current
        // route times.
        activity.loadRouteItems();
    }

    // Restarts the route countdown from the current route, dropping a pending repeat first.
    final void loadRouteItems() {
        // Removing the pending repeat first keeps a single one-minute cycle. Without it, each call
        // would add another chain of repeats.
        handler.removeCallbacks(refreshTimeTask);
        refreshRouteTime(this);
    }

    // A server version differing from this one offers the update, as the settings screen does.
    final void showUpgradeTip(AppVersionBean versionBean) {
        PopupDialog dialog = new PopupDialog(this);
        // The prompt view receives both the version data and the dialog it sits in.
        dialog.setDialogView(new UpdatePromptView(this, versionBean, dialog), false);
        dialog.show();
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected final void initViews() {
    }

    @Override
    protected final void initData() {
        // Every field bound here is used by initListeners, so initData must run before it.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setScrimColor(getResources().getColor(R.color.drawer_mask));
        timeValueText = (TextView) findViewById(R.id.time_value);
        timeLabelText = (TextView) findViewById(R.id.time_label);
        cityText = (TextView) findViewById(R.id.city);
        weatherIcon = (SimpleDraweeView) findViewById(R.id.weather_icon);
        weatherText = (TextView) findViewById(R.id.weather);
        temperatureText = (TextView) findViewById(R.id.temperature);

        titleView = (TitleView) findViewById(R.id.title_view);
        journeyLayout = (RelativeLayout) findViewById(R.id.journey);

        weatherLayout = (RelativeLayout) findViewById(R.id.weather_layout);
        userText = (TextView) findViewById(R.id.user_name);

        journeyText = (TextView) findViewById(R.id.route_plan);
        statusText = (TextView) findViewById(R.id.route_status);
        hintText = (TextView) findViewById(R.id.route_hint);
        emptyText = (TextView) findViewById(R.id.route_empty);

        routeItem = (LinearLayout) findViewById(R.id.select_route);
        menuMask = (LinearLayout) findViewById(R.id.drawer_mask);

        ticketItem = (LinearLayout) findViewById(R.id.ticket);
        restaurantItem = (LinearLayout) findViewById(R.id.restaurant);
        phoneItem = (LinearLayout) findViewById(R.id.phone);
        travelItem = (LinearLayout) findViewById(R.id.travel);
        academyItem = (LinearLayout) findViewById(R.id.academy);

        tipLayout = (RelativeLayout) findViewById(R.id.reminder);
        tipCloseText = (TextView) findViewById(R.id.close);

        listManageLayout = (LinearLayout) findViewById(R.id.list_management);
        rollCallLayout = (LinearLayout) findViewById(R.id.call_the_roll);
        accountLayout = (LinearLayout) findViewById(R.id.account);
        dispatchLayout = (LinearLayout) findViewById(R.id.dispatch);
        accommodationLayout = (LinearLayout) findViewById(R.id.accommodation);
        counterLayout = (LinearLayout) findViewById(R.id.counter);

        guideLayout = (LinearLayout) findViewById(R.id.guide_layout);

        welcomeGuideView = (RelativeLayout) findViewById(R.id.tutorial_wrap);

        titleView.setTitle(R.string.app_title);

        // These tasks are only constructed. No reference to them is kept here.
        new ServerTimeTask(this);

        new ProvinceCityTask(this);

        // Tutorial step at errorCount 2. With state 1, the overlay points at the welcome guide
        // area on a yellow bottom popup and closes on an outside tap.
        if (TApplication.state == 1 &&
                TApplication.errorCount == 2) {
            PopupConfig popupConfig = new PopupConfig();
            popupConfig.title = "";
            popupConfig.message = "";
            popupConfig.gravity = Gravity.BOTTOM;
            popupConfig.backgroundColor = R.drawable.simple_popup_yellow;

            OverlayConfig overlayConfig = new OverlayConfig();
            overlayConfig.outsideDismiss = true;
            overlayConfig.animationStyle = 2;

            View v = welcomeGuideView;
            showTutorial(v, popupConfig, overlayConfig);
            LogUtils.debug("USER_GUIDE_STEPS==>" + "1open");
        }

        // The reminder tip is hidden unless state is 1 and errorCount is 0, so it stays visible
        // only at the very start of the tutorial. Example: state 1 with errorCount 2 shows the
        // overlay above and also hides the tip here.
        if (TApplication.state != 1 ||
                TApplication.errorCount != 0) {
            // Tutorial step at errorCount 1: the overlay points at the title bar's left button on
            // a dark mask, and the step is reported.
            if (TApplication.state == 1 &&
                    TApplication.errorCount == 1) {

                TApplication.errorCount = 1;

                PopupConfig popupConfig = new PopupConfig();
                popupConfig.title = "";
                popupConfig.message = "";
                popupConfig.gravity = Gravity.BOTTOM;
                popupConfig.backgroundColor = R.drawable.simple_popup_yellow3;

                OverlayConfig overlayConfig = new OverlayConfig();
                overlayConfig.maskColor = Color.parseColor("#cc000000");
                overlayConfig.outsideDismiss = true;
                overlayConfig.animationStyle = 1;

                ImageButton location = titleView.getLeftIconButton();

                new TextStyle();

                showTutorial(location, popupConfig, overlayConfig);

                reportGuideState(new String[] { TApplication.state + "",
                        TApplication.errorCount + "" });
            }
            tipLayout.setVisibility(View.GONE);
        }

        // An empty city sends a broadcast asking for a location. handleBroadcast starts
        // LocationCityTask on the success action, the same task the else branch starts directly.
        if (AppUtils.isEmpty(TApplication.locationInfo.getLocationCity())) {
            Intent intent = new Intent();
            intent.setAction("com.quavalia.bulter.requestlocation");

            sendBroadcast(intent);
        } else {
            new LocationCityTask(this);
        }

        new UserInfoTask(this);
    }

    @Override
    protected final void initListeners() {
        // The plain views share this activity as their listener and are told apart by id in
        // onClick. The title icons and the drawer get their own listener objects.
        weatherLayout.setOnClickListener(this);
        titleView.setLeftIcon(R.drawable.ic_title_menu, new DrawerMenuClickListener(this));

        drawerLayout.setDrawerListener(new DrawerStateListener(this));
        titleView.setRightIcon(R.drawable.ic_title_more, new MineClickListener(this));

        titleView.setSearchIcon(R.drawable.ic_title_exit, new MainLogoutListener(this));

        tipLayout.setOnClickListener(this);
        journeyLayout.setOnClickListener(this);
        tipCloseText.setOnClickListener(this);

        listManageLayout.setOnClickListener(this);
        rollCallLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);
        dispatchLayout.setOnClickListener(this);
        accommodationLayout.setOnClickListener(this);
        counterLayout.setOnClickListener(this);

        routeItem.setOnClickListener(this);
        menuMask.setOnClickListener(this);

        ticketItem.setOnClickListener(this);
        restaurantItem.setOnClickListener(this);
        phoneItem.setOnClickListener(this);
        travelItem.setOnClickListener(this);
        academyItem.setOnClickListener(this);
    }

    public final void showTutorial(final View target,
                                   PopupConfig popupConfig,
                                   OverlayConfig overlayConfig) {
        // The first call builds the overlay with style 1 and no handle listener, and keeps what
        // show returns. Later calls reuse it, dismissing a visible one before swapping in the new
        // configs and target. Either way tutorialShowing ends true.
        if (tutorialOverlay == null) {
            LogUtils.debug("mTutorialHandler==========>null");
            TutorialOverlay overlay = TutorialOverlay.create(this).setStyle(1);
            overlay.handleListener = null;
            overlay.popupConfig = popupConfig;
            overlay.overlayConfig = overlayConfig;
            tutorialOverlay = overlay.show(target);
        } else {
            LogUtils.debug("mTutorialHandler==========>open");
            if (tutorialShowing) {
                tutorialOverlay.dismiss();
            }
            tutorialOverlay.popupConfig = popupConfig;
            tutorialOverlay.overlayConfig = overlayConfig;
            tutorialOverlay.show(target);
        }

        tutorialShowing = true;
    }

    public final void reportGuideState(final String[] states) {
        // Values go as strings, state first. Example: state 1 with errorCount 3 sends {"1","3"}.
        TaskExecutor.execute(new TallyUploadRunnable(this, states));
    }

    public final void advanceGuide() {
        // Acts only at the last step: state 1, errorCount 4 and the overlay visible. It dismisses
        // the overlay and sets state to 2, which no state-1 check in this class matches, so the
        // tutorial ends. It then reports {"2","4"}.
        if (TApplication.state == 1 &&
                TApplication.errorCount == 4 &&
                tutorialShowing) {
            tutorialOverlay.dismiss();
            tutorialShowing = false;

            TApplication.state = 2;
            reportGuideState(new String[] { TApplication.state + "",
                    TApplication.errorCount + "" });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.weather_layout:
                drawerLayout.closeDrawers();
                // When present, weatherInfo goes to the weather screen as a Serializable under the
                // intent_weather key.
                if (weatherInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(getString(R.string.intent_weather),
                            weatherInfo);
                    AppUtils.openActivity(this, WeatherInfoActivity.class, bundle);
                } else {
                    AppUtils.openActivity(this, WeatherInfoActivity.class);
                }
                break;
            case R.id.journey: {
                if (TApplication.initialized) {
                    // Request code 1 identifies the result coming back from the journey screen.
                    AppUtils.openActivityForResult(this, JourneyActivity.class, 1);
                } else {
                    AppUtils.showToast(this, getString(R.string.no_route));
                }
            }
                break;
            case R.id.select_route:
                drawerLayout.closeDrawers();
                AppUtils.openActivity(this, SelectRouteActivity.class);

                // The errorCount 2 step ends when route selection is opened: the overlay closes,
                // errorCount moves to 3 and the step is reported.
                if (TApplication.state == 1 &&
                        TApplication.errorCount == 2) {

                    tutorialShowing = true;
                    tutorialOverlay.dismiss();
                    tutorialShowing = false;
                    TApplication.errorCount = 3;

                    reportGuideState(new String[] { TApplication.state + "",
                            TApplication.errorCount + "" });
                }
                break;
            case R.id.list_management: {
                if (TApplication.initialized) {
                    AppUtils.openActivity(this, ListManagementActivity.class);
                } else {
                    AppUtils.showToast(this, getString(R.string.no_route));
                }

                // Runs after the click whether or not a route exists, so any function tile can
                // close the last tutorial step.
                advanceGuide();
            }
                break;
            case R.id.call_the_roll: {
                if (TApplication.initialized) {
                    AppUtils.openActivity(this, CallTheRollActivity.class);
                } else {
                    AppUtils.showToast(this, getString(R.string.no_route));
                }

                advanceGuide();
            }
                break;
            case R.id.account: {
                if (TApplication.initialized) {
                    try {
                        // Uses the same current-time sum as the countdown. The account screen
                        // opens only once the route start is no longer in the future. Example:
                        // start 10:30 and now 09:00 makes isAfter true and shows a toast, while
                        // now 11:00 opens the screen.
                        long currentTime = TimeUtils.now()
                                + TApplication.lastTimestamp;
                        String startTimeText = TApplication.routeManager
                                .getStartTime();
                        long startTime = TimeUtils.parseToMillis(
                                startTimeText, "yyyy-MM-dd HH:mm");

                        boolean flag = isAfter(currentTime, startTime);

                        if (!flag) {
                            AppUtils.openActivity(this,
                                    RenderAccountActivity.class);

                            LogUtils.debug("isStartTimeprintStackTrace1");
                        } else {
                            AppUtils.showToast(this,
                                    getString(R.string.no_time_tally));
                            LogUtils.debug("isStartTimeprintStackTrace2");
                        }
                    } catch (ParseException e) {
                        LogUtils.debug("isStartTimeprintStackTrace3");
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToast(this, getString(R.string.no_route));
                }

                advanceGuide();
            }
                break;
            case R.id.dispatch: {
                if (TApplication.initialized) {
                    // Hands the edit list load to LoadEditListTask together with the shared thread
                    // pool.
                    new LoadEditListTask(this, TApplication.threadPool);
                } else {
                    AppUtils.showToast(this, getString(R.string.no_route));
                }

                advanceGuide();
            }
                break;
            case R.id.accommodation: {
                if (TApplication.initialized) {
                    AppUtils.openActivity(this, AccommodationActivity.class);
                } else {
                    AppUtils.showToast(this, getString(R.string.no_route));
                }

                advanceGuide();
            }
                break;
            case R.id.counter: {
                // Unlike the other tiles, the counter opens without checking for a route.
                AppUtils.openActivity(this, CounterActivity.class);

                advanceGuide();
            }
                break;
            case R.id.drawer_mask:
                drawerLayout.closeDrawers();
                break;
            case R.id.ticket:
                drawerLayout.closeDrawers();
                // TextUtils.equals is null-safe, so a missing value counts as unequal and shows
                // the offline toast. Only exactly "1" opens the screen. The restaurant case below
                // works the same way.
                if (TextUtils.equals("1", TApplication.locationInfo.getAllCompanyIds())) {
                    AppUtils.openActivity(this, TicketCategoryActivity.class);
                } else {
                    AppUtils.showToast(this, getString(R.string.offline_location));
                }
                break;
            case R.id.restaurant:
                drawerLayout.closeDrawers();
                if (TextUtils.equals("1", TApplication.locationInfo.getAllCompanyIds())) {
                    AppUtils.openActivity(this, RestaurantListActivity.class);
                } else {
                    AppUtils.showToast(this, getString(R.string.offline_location));
                }
                break;
            case R.id.phone:
                drawerLayout.closeDrawers();
                AppUtils.openActivity(this, CommonPhoneActivity.class);
                break;
            case R.id.travel:
                drawerLayout.closeDrawers();
                AppUtils.openActivity(this, TravelInformationActivity.class);
                break;
            case R.id.academy:
                drawerLayout.closeDrawers();
                AppUtils.openActivity(this, GuideAcademyActivity.class);
                break;
            case R.id.reminder:
                // Tapping the tip only hides it. The close label below also ends the tutorial.
                tipLayout.setVisibility(View.GONE);
                break;
            case R.id.close:
                tipLayout.setVisibility(View.GONE);

                // State 0 makes every state-1 check fail, so no tutorial step shows again.
                // Dropping the overlay reference makes a later showTutorial build a new one.
                TApplication.state = 0;
                reportGuideState(new String[] { TApplication.state + "",
                        TApplication.errorCount + "" });

                if (tutorialOverlay != null) {
                    tutorialOverlay.dismiss();
                    tutorialOverlay = null;
                }
                break;
            default:
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        // Back is always consumed, so the default finish never runs. Only a first, non-repeated
        // down event counts. Presses at 0 ms and 1500 ms exit through finishAllActivities(true),
        // while presses at 0 ms and 2500 ms show the hint again and restart the window.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    event.getRepeatCount() == 0) {
                if (System.currentTimeMillis() - lastBackTime > 2000) {
                    AppUtils.showToast(this,
                            getString(R.string.exit_hint));
                    lastBackTime = System.currentTimeMillis();
                } else {
                    finishAllActivities(true);
                }
            }

            result = true;

        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Final tutorial step: if the overlay is not already visible, it appears at the top over
        // guideLayout, with MainClickListener on the popup.
        if (TApplication.state == 1 &&
                TApplication.errorCount == 4 &&
                !tutorialShowing) {
            TApplication.errorCount = 4;
            reportGuideState(new String[]{TApplication.state + "",
                    TApplication.errorCount + ""});

            PopupConfig popupConfig = new PopupConfig();
            popupConfig.title = "";
            popupConfig.message = "";
            popupConfig.gravity = Gravity.TOP;
            popupConfig.backgroundColor = R.drawable.simple_popup_yellow6;

            MainClickListener listener = new MainClickListener(this);
            popupConfig.clickListener = listener;

            OverlayConfig overlayConfig = new OverlayConfig();
            overlayConfig.maskColor = Color.parseColor("#cc000000");
            overlayConfig.outsideDismiss = true;
            overlayConfig.animationStyle = 2;
            new TextStyle();
            showTutorial(guideLayout, popupConfig, overlayConfig);

            reportGuideState(new String[]{TApplication.state + "",
                    TApplication.errorCount + ""});
        }

        // Runs on every resume, so route, member count and weather are reloaded each time the
        // screen comes back to the front.
        SweetAlertDialog progressDialog = new SweetAlertDialog(this,
                SweetAlertDialog.PROGRESS_TYPE);
        new RouteRequestTask(this, TApplication.threadPool, progressDialog);

        TaskExecutor.execute(new MemberCountTask(this));
        requestWeatherInfo();
    }

    private void requestWeatherInfo() {
        // Constructs ItemPresenceTask with the shared thread pool and keeps no reference to it.
        new ItemPresenceTask(this, TApplication.threadPool);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending one-minute repeat so it does not run after the activity is
        // destroyed.
        handler.removeCallbacks(refreshTimeTask);
        super.onDestroy();
    }

    @Override
    protected final void handleBroadcast(Context context, Intent intent) {
        // The location failure action is matched and ignored. super runs last for every action.
        if (intent.getAction().equals("com.quavalia.bulter.location.success")) {
            new LocationCityTask(this);
        } else if (intent.getAction().equals("com.quavalia.bulter.location.fail")) {
        } else if (intent.getAction().equals("com.quavalia.frog.im.service.IMService.downloadfinish")) {
            requestWeatherInfo();
        }

        super.handleBroadcast(context, intent);
    }
}
