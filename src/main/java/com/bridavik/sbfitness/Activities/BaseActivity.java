/*
 * Base screen that other activities extend, supplying a navigation drawer, a menu of feature
 * screens, Google sign-in, subscription checks, ads, a daily reminder alarm and logout. onCreate
 * binds the views, builds the drawer menu, creates the sign-in client and adds a banner ad.
 * onResume builds a new billing client, reapplies the floating button's visibility and
 * re-registers the reminder. checkGooglePurchase and checkSubscription query mBillingClient, which
 * initBilling creates in onResume. Logout runs alertBox, then signOut, then goNext, which wipes
 * local data, reseeds defaults through resetConfig and returns to the login screen.
 */
package com.bridavik.sbfitness.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.bridavik.sbfitness.Adapter.NavAdapter;
import com.bridavik.sbfitness.ApiConnect.ApiClient;
import com.bridavik.sbfitness.ApiConnect.ApiInterface;
import com.bridavik.sbfitness.ApiModel.ModelNavItems;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.AppUtils.RecyclerTouchListener;
import com.bridavik.sbfitness.DBUtils.AppConfig;
import com.bridavik.sbfitness.DBUtils.DBHelper;
import com.bridavik.sbfitness.DBUtils.Intervals;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;
import com.bridavik.sbfitness.notification.MyReceiver;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Also acts as the connection-failure listener for the auto-managed Google client built in
 * getGloginInstance.
 */
public class BaseActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {


    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * Built in onCreate and reused by enableViews to switch between the drawer icon and a back
     * arrow.
     */
    ActionBarDrawerToggle toggle;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rvNav)
    RecyclerView rvNav;
    NavAdapter navAdapter;
    /**
     * The order of entries fixes the adapter positions used by the click handler and setActivated.
     */
    ArrayList<ModelNavItems> navItems;
    @BindView(R.id.llFragmentView)
    FrameLayout llFragmentView;
    ApiInterface apiService;
    Dialog progressDialog;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    Activity activity;
    GoogleApiClient mGoogleApiClient;
    private static final String TAG = "baseAct";
    /**
     * Keeps enableViews from attaching a second navigation click listener when it is called with
     * true repeatedly.
     */
    private boolean mToolBarNavigationListenerIsRegistered = false;
    /**
     * Set to true once a subscription purchase is found and never set back to false in this class,
     * so later checks can return true from it.
     */
    public boolean hasPlan = false;

    @BindView(R.id.adFbView)
    LinearLayout adFbView;

    private InterstitialAd mInterstitialAd;

    DBHelper dbHelper;
    PendingIntent pendingIntent;
    AlarmManager am;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.setContentView is called here so the drawer layout is installed without going
        // through the override below.
        super.setContentView(R.layout.activity_base_drawer);
        MobileAds.initialize(BaseActivity.this);

        activity = this;

        // Binding must come before setSupportActionBar and the drawer toggle, because toolbar and
        // drawerLayout are filled in by this call.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Needed before onResume, which reads the app config through dbHelper.
        dbHelper = CommonFun.initDatabase().dbHelper();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        // Syncs the hamburger icon with the drawer's current open or closed state.
        toggle.syncState();

        prepareNavItem();
        getGloginInstance();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        apiService = ApiClient.getApiService(activity);
        progressDialog = CommonFun.progress(activity, progressDialog);

         // The preference defaults to true, so the floating button is shown until something stores
         // false.
         boolean isShowMenu = SharedPrefData.GetBooleanPref(this, "is_menu_show", true);
        if (isShowMenu) {
            hideMenu(View.VISIBLE);
         }else {
            hideMenu(View.GONE);

        }
        adView();

    }

    /**
     * The banner is added only when checkGooglePurchase returns false, which also covers guest
     * mode. For a signed-in user without a subscription that call also opens the purchase screen.
     */
    public void adView(){
        if (!checkGooglePurchase()){
            AdView adView = new AdView(this);
            // SMART_BANNER sizes the ad to the screen width.
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

            adFbView.addView(adView);

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();

             adView.loadAd(adRequest);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBilling();

        boolean isShowMenu = SharedPrefData.GetBooleanPref(this, "is_menu_show", true);
        if (isShowMenu) {
            hideMenu(View.VISIBLE);
         }else {
            hideMenu(View.GONE);

        }
        // The alarm is re-registered on each resume while the daily reminder is on. setRepeating
        // with an equal PendingIntent replaces the previous alarm, so alarms do not pile up.
        if (dbHelper.getAppConfig().get(0).isDailyEnable())
            scheduleNotification();
    }

    /**
     * Re-binds ButterKnife after a later layout change so the bound fields point at the views of
     * the new layout.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // A back press closes an open drawer first and only leaves the screen when the drawer is
        // already closed.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * enableAutoManage ties the client to this activity's lifecycle, connecting on start and
     * disconnecting on stop, and sends failures to onConnectionFailed. signOut checks isConnected
     * before using it.
     */
    private void getGloginInstance() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    private void prepareNavItem() {
        navItems = new ArrayList<>();
        // Positions 0 to 7, in order: exercise, workouts, custom, nutrition, history, blog, more,
        // logout. All start unselected.
        navItems.add(new ModelNavItems(R.drawable.ic_body, getResources().getString(R.string.exercise), false));
        navItems.add(new ModelNavItems(R.drawable.ic_workout, getString(R.string.Workoutsmenu), false));
        navItems.add(new ModelNavItems(R.drawable.ic_custom, getString(R.string.Custom), false));
        navItems.add(new ModelNavItems(R.drawable.ic_nutration, getString(R.string.Nutrition), false));
        navItems.add(new ModelNavItems(R.drawable.ic_history, getString(R.string.History), false));
        navItems.add(new ModelNavItems(R.drawable.ic_blogging, getString(R.string.Blog), false));
        navItems.add(new ModelNavItems(R.drawable.ic_more, getString(R.string.More), false));
        navItems.add(new ModelNavItems(R.drawable.ic_logout, getString(R.string.Logout), false));

        rvNav.setLayoutManager(new LinearLayoutManager(this));
        rvNav.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        navAdapter = new NavAdapter(this, navItems);
        rvNav.setAdapter(navAdapter);
        rvNav.addOnItemTouchListener(new RecyclerTouchListener(BaseActivity.this, rvNav, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The first entries are matched against localized strings, but nutrition, history,
                // blog, more and logout are compared with fixed English words, so those branches
                // match only when the label text equals them, ignoring case.
                if (navItems.get(position).getName().equalsIgnoreCase(getString(R.string.exercise))) {
                    startActivity(new Intent(BaseActivity.this, ExerciseActivity.class));
                } else if (navItems.get(position).getName().replaceAll("\\s+", "").equalsIgnoreCase("WorkoutPlan")) {
                    startActivity(new Intent(BaseActivity.this, WorkoutsActivity.class));
                } else if (navItems.get(position).getName().equalsIgnoreCase(getString(R.string.Custom))) {
                    // Guest users get a login prompt instead of the custom screen. History below
                    // is gated the same way.
                    if (SharedPrefData.GetBooleanPref(activity, Constants.isGuestMode, false)) {
                        CommonFun.askLoginDialog(activity, View.GONE);
                    } else {
                        startActivity(new Intent(BaseActivity.this, CustomActivity.class));
                    }
                } else if (navItems.get(position).getName().equalsIgnoreCase("Nutrition")) {
                    CommonFun.setShowRateDialog(activity);
                    startActivity(new Intent(BaseActivity.this, NutritionActivity.class));
                } else if (navItems.get(position).getName().equalsIgnoreCase("History")) {
                    if (SharedPrefData.GetBooleanPref(activity, Constants.isGuestMode, false)) {
                        CommonFun.askLoginDialog(activity, View.GONE);
                    } else {
                        startActivity(new Intent(BaseActivity.this, HistoryActivity.class));
                    }
                } else if (navItems.get(position).getName().equalsIgnoreCase("Blog")) {
                    startActivity(new Intent(BaseActivity.this, BlogActivity.class));
                } else if (navItems.get(position).getName().equalsIgnoreCase("More")) {
                    startActivity(new Intent(BaseActivity.this, MoreActivity.class));


                } else if (navItems.get(position).getName().equalsIgnoreCase("Logout")) {
                    alertBox();
                }
                // Runs after every branch, so the tapped row is highlighted even when only a
                // dialog was shown.
                setActivated(position);


                drawerLayout.closeDrawer(Gravity.START);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so a button must be pressed. The
     * message is chosen by guest mode.
     */
    public void alertBox() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setCancelable(false);

        dialog.setTitle("Logout");
        if (SharedPrefData.GetBooleanPref(activity, Constants.isGuestMode, false)) {
            dialog.setMessage("Would you like to logout.?");
        } else {
            dialog.setMessage("Would you like to logout You will lose your saved data.?");
        }


        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                signOut();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = dialog.create();
        alert.show();
    }

    private void signOut() {
        // The token is read before logOut because logOut clears the current Facebook token. With a
        // Facebook token present, or with no connected Google client, Google sign-out is skipped.
        final AccessToken accessToken = AccessToken.getCurrentAccessToken();
        LoginManager.getInstance().logOut();
        if (accessToken != null) {
            goNext();
        } else {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        goNext();
                    }
                });
            } else {
                goNext();
            }
        }
    }

    /**
     * Clears preferences and the custom exercise, custom workout, history, config and interval
     * tables, then reseeds defaults. finishAffinity closes every activity in this task, so back
     * cannot return to a signed-in screen after LoginActivity starts.
     */
    private void goNext() {
        SharedPrefData.clearSharedPreference(activity);
        dbHelper.deleteCustomExercise();
        dbHelper.deleteCustomWorkout();
        dbHelper.deleteHistory();
        dbHelper.deleteAppConfig();
        dbHelper.deleteInterval();
        resetConfig();
        startActivity(new Intent(activity, LoginActivity.class));
        finishAffinity();
    }

    /**
     * Seeds the default interval and app config only when no interval rows are found. goNext
     * deletes the intervals just before calling this.
     */
    private void resetConfig() {
        Date currentDate = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

        List<Intervals> intervals = CommonFun.initDatabase().dbHelper().getAllInterval();
        if (intervals.isEmpty()) {
            Intervals inter = new Intervals();
            // The work time of 01:00 equals 60000 ms, and the rest time of 00:30 equals 30000 ms.
            inter.setWorkTime("01:00");
            inter.setWorkTimeMillis("60000");

            inter.setRestTime("00:30");
            inter.setRestTimeMillis("30000");
            inter.setRound("3");
            inter.setSelected(true);
            CommonFun.initDatabase().dbHelper().insertInterval(inter);

            AppConfig appConfig = new AppConfig();
            appConfig.setDailyEnable(true);
            appConfig.setRoutineEnable(false);
            appConfig.setDailyTime("07:30");
            appConfig.setRoutineTime("07:30");
            // The last active time is stored as day-month-year, for example 05-03-2024.
            appConfig.setDays("3");
            appConfig.setActiveSound("sound_1.wav");
            appConfig.setLastActiveTime(df.format(currentDate));
            CommonFun.initDatabase().dbHelper().updateConfig(appConfig);
        }

    }

    /**
     * Marks only the row at index as selected and clears the others. For example, index 3
     * highlights nutrition alone. An index outside 0 to 7 clears all rows.
     */
    public void setActivated(int index) {
        for (int i = 0; i < navItems.size(); i++) {
            if (i == index) {
                navItems.get(i).setSelected(true);
            } else {
                navItems.get(i).setSelected(false);
            }

        }
        navAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * true switches to a back-arrow mode: the drawer is locked closed and the arrow calls
     * onBackPressed. false restores the drawer toggle and removes the arrow's listener.
     */
    public void enableViews(boolean enable) {
        if (enable) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            toggle.setDrawerIndicatorEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

            if (!mToolBarNavigationListenerIsRegistered) {
                toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

                mToolBarNavigationListenerIsRegistered = true;
            }

        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            toggle.setDrawerIndicatorEnabled(true);
            toggle.setToolbarNavigationClickListener(null);
            mToolBarNavigationListenerIsRegistered = false;

        }
    }

    @SuppressLint("RestrictedApi")
    public void hideMenu(int visblity) {
        try {
            if (fab != null) {
                fab.setVisibility(visblity);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the first config row. Its dailyTime must be "HH:mm", because the parts feed
     * Integer.parseInt, and a malformed value throws.
     */
    public void scheduleNotification() {

        AppConfig appConfig = dbHelper.getAppConfig().get(0);

        String[] time = appConfig.getDailyTime().split(":");

        Calendar calendar = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        // For example, dailyTime "07:30" gives today at 07:30:00. If it is already 09:00, the time
        // has passed and the first alarm moves to 07:30 tomorrow.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        calendar.set(Calendar.SECOND, 0);
        if (now.after(calendar)) {
            calendar.add(Calendar.DATE, 1);
        }

        Intent intent = new Intent(BaseActivity.this, MyReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes the PendingIntent equal to the one from
        // any earlier call, which cancelAlarm relies on.
        pendingIntent = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am = (AlarmManager) activity.getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP fires at wall-clock time even while the device sleeps, and repeats every
        // INTERVAL_DAY (24 hours) after the first trigger.
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

        // Records in preferences that a reminder is registered. cancelAlarm sets it back to false.
        SharedPrefData.SetBooleanPref(activity, Constants.isAlarm, true);

    }

    public void cancelAlarm() {
        Intent intent = new Intent(BaseActivity.this, MyReceiver.class);
        // Same request code as in scheduleNotification so the scheduled alarm is matched
        pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am = (AlarmManager) activity.getSystemService(ALARM_SERVICE);
        // AlarmManager matches by PendingIntent equality, so the different context used here still
        // matches the alarm from scheduleNotification.
        am.cancel(pendingIntent);
        SharedPrefData.SetBooleanPref(activity, Constants.isAlarm, false);
    }

    /**
     * Loads an interstitial for users without a subscription and shows it as soon as it loads. A
     * load failure is only logged with its error code.
     */
    public void facebookAdsFun() {
        if (!checkGooglePurchase()){
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();
            mInterstitialAd.loadAd(adRequest);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.e("failed", errorCode + "");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mInterstitialAd.show();
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private BillingClient mBillingClient;


    /**
     * Builds a new client on every resume and starts its connection. The purchase and setup
     * callbacks are empty, so results are only read later through queryPurchases.
     */
    private void initBilling() {
        mBillingClient = BillingClient.newBuilder(activity).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
            }
        }).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int billingResponseCode) {
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    // Opens the purchase screen when a signed-in user has no subscription
    public boolean checkGooglePurchase() {
        try {
            // Guests are never treated as subscribed and are not sent to the purchase screen.
            if (SharedPrefData.GetBooleanPref(activity, Constants.isGuestMode, false)) {
                return false;
            }
            // Checks only subscription purchases. A null or empty list opens the purchase screen
            // and returns false, while any entry sets hasPlan.
            Purchase.PurchasesResult resp = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
            if (resp.getPurchasesList() == null) {
                startActivity(new Intent(activity, PurchaseActivity.class));
                return false;
            } else {
                if (resp.getPurchasesList().size() == 0) {
                    startActivity(new Intent(activity, PurchaseActivity.class));
                    return false;
                } else {
                    hasPlan = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasPlan;
    }

    /**
     * Unlike checkGooglePurchase, this opens no screen. Guests count as subscribed and return
     * true. A null or empty purchase list, or any exception, returns false.
     */
    public boolean checkSubscription() {
        boolean result = true;
        try {
            if (SharedPrefData.GetBooleanPref(activity, Constants.isGuestMode, false)) {
            }else {
                Purchase.PurchasesResult resp = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
                if (resp.getPurchasesList() == null) {
                    result = false;
                } else {
                    if (resp.getPurchasesList().size() == 0) {
                        result = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public void rateUs(){
        // A title-less dialog with a transparent window background, so only the layout's own shape
        // is visible. It must be closed with its own buttons.
        final Dialog dialogFeedback = new Dialog(activity);
        dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFeedback.setContentView(R.layout.rate_feedback);
        dialogFeedback.setCancelable(false);
        dialogFeedback.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window window = dialogFeedback.getWindow();
        // This 650-pixel width is overridden below by the width taken from the screen.
        int width = 650;
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        RatingBar rbRate = dialogFeedback.findViewById(R.id.rbRate);
        // The rating bar is display-only, and the send button hands off to CommonFun.doRating.
        rbRate.setEnabled(false);
        ConstraintLayout ccSendBut = dialogFeedback.findViewById(R.id.ccSendBut);
        ImageView ivClose = dialogFeedback.findViewById(R.id.ivClose);

        ccSendBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogFeedback.dismiss();
                CommonFun.doRating(activity);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogFeedback.dismiss();
            }
        });

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // The dialog takes 90% of the screen width, for example 972 pixels on a screen 1080 pixels
        // wide.
        int dialogWidth = (int) (size.x * 0.9);

        dialogFeedback.getWindow().setLayout(dialogWidth, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        dialogFeedback.show();
    }

}
