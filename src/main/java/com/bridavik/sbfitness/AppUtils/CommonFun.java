/*
 * Gathers static helpers the screens call directly. The database is one instance per process, tied
 * to the context AppController stores, so AppController.onCreate must have run before
 * initDatabase. The dialogs and the snackbar need a live Activity; the login and rating prompts
 * read and write shared preferences through SharedPrefData.
 */
package com.bridavik.sbfitness.AppUtils;

import android.app.Activity;
import android.app.Dialog;
import android.arch.persistence.room.Room;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bridavik.sbfitness.Activities.LoginActivity;
import com.bridavik.sbfitness.AppController;
import com.bridavik.sbfitness.DBUtils.AppDatabase;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

/**
 * Helpers shared by the screens: the app database, progress dialog, snackbar, the guest's login
 * prompt, the rating prompt, the weight display and exercise images.
 */
public class CommonFun {

    private static final String DATABASE_NAME = "sbfitness_db";
    public static final double LBS_PER_KG = 2.20462;
    // the rating prompt shows on every RATE_AFTER-th call of setShowRateDialog until the user rates
    private static final int RATE_AFTER = 5;

    /**
     * Set together with databaseContext, which records the context the instance was built with, so
     * a later call can tell whether it still matches.
     */
    private static AppDatabase appDatabase;
    private static Context databaseContext;

    /**
     * The one database of the app. Every caller queries on the main thread, so that is allowed.
     * A new application context (a new process, or a new test) gets a new instance.
     */
    public static AppDatabase initDatabase() {
        Context context = AppController.getContext();
        // The first call builds; later calls reuse it unless AppController now returns another
        // context, in which case the old database is closed before the new one opens, so this
        // class holds at most one open instance.
        if (appDatabase == null || databaseContext != context) {
            if (appDatabase != null) {
                appDatabase.close();
            }
            appDatabase = Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .build();
            databaseContext = context;
        }
        return appDatabase;
    }

    /**
     * A non-cancelable progress dialog; the caller shows and dismisses it. An existing one is reused.
     */
    public static Dialog progress(Activity activity, Dialog dialog) {
        // Only a null dialog is built, so callers keep the returned value and pass it back, as in
        // dialog = progress(this, dialog), to avoid a second dialog.
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A bare ProgressBar is the whole content, and the transparent window background
            // leaves only the spinner visible.
            dialog.setContentView(new ProgressBar(activity));
            // Back presses and outside touches do not close it, so every path that shows it must
            // dismiss it.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    public static void showSnackBar(Activity activity, String message) {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Tells a guest to log in (guest_dialog). skipVisibility is the visibility of the dialog's
     * "skip" action (callers pass View.GONE: they are guests already). Login leaves guest mode and
     * opens LoginActivity as a new task.
     */
    public static void askLoginDialog(final Activity activity, int skipVisibility) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.guest_dialog);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        TextView tvSkip = (TextView) dialog.findViewById(R.id.tvSkip);
        TextView tvLogin = (TextView) dialog.findViewById(R.id.tvLogin);
        tvSkip.setVisibility(skipVisibility);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first, so its window is not left attached to an activity that is about
                // to finish.
                dialog.dismiss();
                // Both flags are cleared, so the app comes back logged out, neither as a guest nor
                // as a signed-in user.
                SharedPrefData.SetBooleanPref(activity, Constants.isGuestMode, false);
                SharedPrefData.SetBooleanPref(activity, Constants.isLoggedIn, false);
                // NEW_TASK with CLEAR_TASK drops the back stack and finishAffinity closes this
                // activity and those below it, so going back from login does not return to guest
                // screens.
                activity.startActivity(new Intent(activity, LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finishAffinity();
            }
        });
        // Dialog takes 90% of the screen width
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // A display 1080 pixels wide gives a width of 972; the height follows the content.
        window.setLayout((int) (size.x * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Counts the visits of the screens that call it and asks for a rating on every RATE_AFTER-th,
     * until the user chose to rate.
     */
    public static void setShowRateDialog(final Activity activity) {
        if (SharedPrefData.GetBooleanPref(activity, "is_rated", false)) {
            return;
        }
        // Saved on every call, whether the prompt shows or not, so the prompt appears on calls 5,
        // 10, 15 and so on.
        int count = SharedPrefData.getIntPref(activity, "rate_count", 0) + 1;
        SharedPrefData.setIntPref(activity, "rate_count", count);
        if (count % RATE_AFTER != 0) {
            return;
        }
        // "Later" leaves is_rated unset, so the prompt comes back five calls on; only "Rate now"
        // ends it.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.app_name))
                .setMessage("Enjoying the app? Please rate us on the Play Store.")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Set before the store opens, so the prompt stays off even if the user
                        // leaves the store page without rating.
                        SharedPrefData.SetBooleanPref(activity, "is_rated", true);
                        doRating(activity);
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }

    /**
     * Opens the app's store page: the Play Store app, or the web page when there is none.
     */
    public static void doRating(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // If no app handles the market scheme, startActivity throws ActivityNotFoundException
            // and the web page opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Weights are stored in kg; shows one in the unit chosen by "is_kg_unit" (default kg), e.g.
     * "20 KG" or "44.09 LBS". A value that is not a number is shown as it is.
     */
    public static String convertWeight(String weight, Activity activity) {
        double kg;
        try {
            // Trimmed first, so " 20 " parses; null or non-numeric text falls to the catch and is
            // returned unchanged, with null returned as null.
            kg = Double.parseDouble(weight.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return weight;
        }
        // Up to two decimals, with trailing zeros dropped: 20 gives "20", 12.5 gives "12.5" and
        // 3.456 gives "3.46".
        DecimalFormat format = new DecimalFormat("#.##");
        if (SharedPrefData.GetBooleanPref(activity, "is_kg_unit", true)) {
            return format.format(kg) + " KG";
        }
        // For 20 kg: 20 × 2.20462 = 44.0924, shown as "44.09 LBS".
        return format.format(kg * LBS_PER_KG) + " LBS";
    }

    /**
     * Loads an exercise picture: a picked image's URI (it has a scheme, e.g. "content://...") as it
     * is, else a file name on the server, from Constants.imageBaseURL.
     */
    public static void loadExerciseImage(Activity activity, String image, ImageView into) {
        // A bare file name such as "squat.png" has no scheme and takes the server branch.
        if (image != null && Uri.parse(image).getScheme() != null) {
            Glide.with(activity).load(Uri.parse(image)).into(into);
        } else {
            Glide.with(activity).load(Constants.imageBaseURL + image).into(into);
        }
    }
}
