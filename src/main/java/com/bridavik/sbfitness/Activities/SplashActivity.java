/*
 * Shows a zoom-in logo on launch, then opens the exercise screen or the login screen according to
 * the stored login flag. On first run, when no intervals are saved, it first seeds a default
 * interval and app configuration in the local database. Routing waits for the logo animation to
 * end. On API levels above 23 it also waits for the combined permission result, whose callback
 * then calls checkSession itself. The activity also registers as a OneSignal subscription observer
 * and copies the subscription's user id into preferences.
 */
package com.bridavik.sbfitness.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.AppConfig;
import com.bridavik.sbfitness.DBUtils.Intervals;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SplashActivity extends AppCompatActivity implements OSSubscriptionObserver {


    /**
     * Kept as a field so the anonymous listeners and lambdas below can use the activity as a
     * Context without qualifying this.
     */
    private Activity activity = this;
    /**
     * Read once in onCreate from preferences. checkSession branches on this cached value, so a
     * login change after onCreate is not seen here.
     */
    private boolean loginSession = false;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    Date currentDate;
    SimpleDateFormat df;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);

        // Logs the Base64 of each signing certificate's digest for the given package; see
        // calculateHashKey.
        calculateHashKey("com.bridavik.sbfitness");

        // Once registered here, onOSSubscriptionChanged writes to preferences on each subscription
        // change.
        OneSignal.addSubscriptionObserver(this);

        currentDate = Calendar.getInstance().getTime();
        df = new SimpleDateFormat("dd-MM-yyyy");

        loginSession = SharedPrefData.GetBooleanPref(activity, Constants.isLoggedIn, false);


        // An empty interval table is taken as a first launch. Both defaults below are written only
        // then, so later launches keep what the user has edited.
        List<Intervals> intervals = CommonFun.initDatabase().dbHelper().getAllInterval();
        if (intervals.isEmpty()) {
            Intervals inter = new Intervals();
            // Each time is stored twice, as mm:ss text and as milliseconds: 01:00 is 60 × 1000 =
            // 60000, and 00:30 is 30000.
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
            appConfig.setDays("3");
            appConfig.setActiveSound("sound_1.wav");
            // Stamped with today's date in the dd-MM-yyyy pattern built above, so df must be
            // created before this block runs.
            appConfig.setLastActiveTime(df.format(currentDate));
            CommonFun.initDatabase().dbHelper().updateConfig(appConfig);
        }

        Animation animationZoom = AnimationUtils.loadAnimation(this,
                R.anim.zoom_in);
        animationZoom.reset();
        ivLogo.clearAnimation();
        // The listener is attached just after starting. onAnimationEnd still fires because the
        // animation runs over later frames.
        ivLogo.startAnimation(animationZoom);
        animationZoom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // On API 23 and below this returns true and navigation happens here. Above that it
                // returns false, and askPermission's callback calls checkSession instead.
                if (checkAndRequestPermissions()) {
                    checkSession();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Resets the ad counter to 0 on every launch, whatever it held before.
        SharedPrefData.setIntPref(activity, Constants.adCount, 0);

    }


    private void checkSession() {
        if (loginSession) {
            startActivity(new Intent(activity, ExerciseActivity.class));
            // finishAffinity closes this splash and any activities beneath it in the task, so Back
            // from the next screen leaves the app instead of returning here.
            finishAffinity();
        } else {
            // The logged-out path resets these two flags before showing login.
            SharedPrefData.SetBooleanPref(SplashActivity.this, "is_menu_show", false);
            SharedPrefData.SetBooleanPref(SplashActivity.this, "is_daily_active", true);
            startActivity(new Intent(activity, LoginActivity.class));
            finishAffinity();
        }

    }

    private boolean checkAndRequestPermissions() {
        //Permission checkup
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            return true;
        } else {
            askPermission();
            return false;

        }
    }

    @SuppressLint("CheckResult")
    private void askPermission() {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance

        // requestEachCombined emits a single result for both permissions, granted only when both
        // are granted. Otherwise a toast asks the user and checkSession is not called, so the app
        // stays on the splash.
        rxPermissions
                .requestEachCombined(Manifest.permission.WAKE_LOCK,
                        Manifest.permission.ACCESS_NETWORK_STATE)
                .subscribe(permission -> {
                    if (permission.granted) {

                        checkSession();

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        Toast.makeText(activity, "Please Accept All Permissions", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(activity, "Please GoTo Settings and Accept All Permissions", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void saveToken() {
        // The success listener is tied to the activity, so it is dropped when the activity stops.
        // The token is then written to preferences 200 ms later through a Handler on the thread
        // running the callback.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(activity, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String newToken = instanceIdResult.getToken();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SharedPrefData.SetStringPref(activity, "firebaseToken", newToken);
                            }
                        }, 200);

                    }
                });
    }

    @Override
    public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {

        // Called whenever the OneSignal subscription state changes.

        if (!stateChanges.getFrom().getSubscribed() &&
                stateChanges.getTo().getSubscribed()) {
            String playerId = stateChanges.getTo().getUserId();
        }

        // Runs on every change, not only on the unsubscribed-to-subscribed transition above. It
        // stores the OneSignal user id under the same "firebaseToken" key that saveToken uses, so
        // whichever writes last wins.
        SharedPrefData.SetStringPref(activity, "firebaseToken", stateChanges.getTo().getUserId());
    }

    private void calculateHashKey(String packageName) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // "SHA" selects SHA-1, giving a 20-byte digest per signature. Either exception is
                // only printed, and then nothing is logged.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }
}
