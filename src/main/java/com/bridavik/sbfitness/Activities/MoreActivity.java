/*
 * Shows the "More" menu inside the base activity's content area, and onClick sends each of its
 * seven tiles to an action: settings, a rating dialog, a feedback dialog, sharing, the two social
 * pages and a web page. Settings and feedback depend on the guest-mode preference, so a guest gets
 * a login prompt instead. The feedback and rating dialogs share the dialogFeedback field. The
 * feedback dialog's send button hands the message to doFeedback, which posts it through the
 * inherited apiService and closes the dialog only when the server reports success.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SaveApiModelUtil;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;
import com.google.gson.JsonElement;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Keeps a reference to this activity so the anonymous listeners and callbacks below can pass
     * it as a Context without qualifying this.
     */
    Activity activity;
    /**
     * Holds whichever dialog was opened last, because sendFeedback and rateUs both overwrite it;
     * any listener that reads the field gets the most recent dialog.
     */
    private Dialog dialogFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the screen into llFragmentView, which comes from the base class; this must
        // happen before the findViewById calls below can find the tiles.
        getLayoutInflater().inflate(R.layout.activity_more, llFragmentView);
        activity = this;
        ConstraintLayout ccSetting = findViewById(R.id.ccSetting);
        ConstraintLayout ccRateus = findViewById(R.id.ccRateus);
        ConstraintLayout ccSendFeedback = findViewById(R.id.ccSendFeedback);
        ConstraintLayout ccFrnd = findViewById(R.id.ccFrnd);
        ConstraintLayout ccFacebook = findViewById(R.id.ccFacebook);
        ConstraintLayout ccTwiter = findViewById(R.id.ccTwiter);
        ConstraintLayout ccStayConnect = findViewById(R.id.ccStayConnect);

        // All tiles share this activity as their listener, and onClick tells them apart by view
        // id.
        ccSetting.setOnClickListener(this);
        ccRateus.setOnClickListener(this);
        ccSendFeedback.setOnClickListener(this);
        ccFrnd.setOnClickListener(this);
        ccFacebook.setOnClickListener(this);
        ccTwiter.setOnClickListener(this);
        ccStayConnect.setOnClickListener(this);

        CommonFun.setShowRateDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set here rather than once in onCreate, so it is applied again each time the
        // screen comes back to the foreground.
        tvTitle.setText(getString(R.string.More));
        enableViews(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ccSetting:
                // A stored true for isGuestMode shows the login prompt; a missing value counts as
                // false, so a user without the flag goes straight to settings.
                if (SharedPrefData.GetBooleanPref(activity, Constants.isGuestMode, false)) {
                    CommonFun.askLoginDialog(activity, View.GONE);
                } else {
                    startActivity(new Intent(this, SettingsActivity.class));
                }
                break;
            case R.id.ccRateus:
                rateUs();
                break;
            case R.id.ccSendFeedback:
                // Uses the same guest check as settings; only non-guests reach sendFeedback, which
                // reads the stored user details for the email field and the request.
                if (SharedPrefData.GetBooleanPref(activity, Constants.isGuestMode, false)) {
                    CommonFun.askLoginDialog(activity, View.GONE);
                } else {
                    sendFeedback();
                }
                break;
            case R.id.ccFrnd:
                shareApp();
                break;
            case R.id.ccFacebook:
                facbbok();
                break;
            case R.id.ccTwiter:
                twiter();
                break;
            case R.id.ccStayConnect:
                // Opens the web page in whatever app handles ACTION_VIEW for the URI.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.studio.example/"));
                startActivity(browserIntent);
                break;
            default:
                break;
        }
    }

    // Opens the page in the Facebook app when it is installed, otherwise in the browser
    private void facbbok() {
        String facebookUrl = "https://www.facebook.com/examplepage";
        String facebookPage = "examplepage";
        String urlToUse;
        PackageManager packageManager = activity.getPackageManager();
        Intent sendIntent = new Intent();
        try {
            // Serves only as a presence test: if the package is not installed this throws
            // NameNotFoundException, and the catch builds the web intent instead.
            packageManager.getPackageInfo("com.facebook.katana", 0);
            urlToUse = "fb://page/" + facebookPage;
            sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToUse));
        } catch (Exception e) {
            sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
        }
        // startActivity runs on either path; if no app can handle the chosen URI it throws
        // ActivityNotFoundException, and nothing here catches it.
        startActivity(sendIntent);
    }

    // Opens the profile in the Twitter app when it is installed, otherwise in the browser
    private void twiter() {
        String url = "https://twitter.com/USERID_OR_PROFILENAME";
        String screenName = "USERID";
        String urlToUse;
        PackageManager packageManager = getPackageManager();
        Intent sendIntent = new Intent();
        try {
            // Uses the same presence test as facbbok; a missing package sends control to the catch
            // and the profile URL.
            packageManager.getPackageInfo("com.twitter.android", 0);
            urlToUse = "twitter://user?user_id=" + screenName;
            sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToUse));
            // Only the app-scheme intent gets FLAG_ACTIVITY_NEW_TASK; the web fallback starts
            // without it.
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        startActivity(sendIntent);
    }

    private void shareApp() {
        Intent sendIntent = new Intent();
        // ACTION_SEND with a text/plain type lets the system offer any app that accepts shared
        // text; the extra carries the store link followed by two newlines.
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my app at: https://play.google.com/store/apps/details?id=com.bridavik.sbfitness\n\n");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Builds a feedback dialog with the user's email, a message box, a send button and a close
     * icon, then shows it; the send button checks the message and passes it to doFeedback.
     */
    private void sendFeedback() {
        dialogFeedback = new Dialog(activity);
        dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFeedback.setContentView(R.layout.send_feedback);
        // Because the dialog is not cancelable, back presses and outside taps do not close it;
        // only ivClose or a successful send does.
        dialogFeedback.setCancelable(false);
        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        dialogFeedback.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialogFeedback.getWindow();
        // This fixed 650-pixel width lasts only until the 90%-of-screen width is set just before
        // show, which replaces it.
        window.setLayout(650, RelativeLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        ConstraintLayout ccSendBut = dialogFeedback.findViewById(R.id.ccSendBut);
        ImageView ivClose = dialogFeedback.findViewById(R.id.ivClose);
        TextView tvEmail = dialogFeedback.findViewById(R.id.tvEmail);
        EditText etMsg = dialogFeedback.findViewById(R.id.etMsg);

        // Any failure while reading the stored user details is only logged, and the email field
        // keeps its layout text, so the dialog still opens.
        try {
            tvEmail.setText(SaveApiModelUtil.getUserDetailsList(activity).getUser_email());
        } catch (Exception e) {
            e.printStackTrace();
        }

        ccSendBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty because trim reduces it to "", so the
                // field shows an error; otherwise the untrimmed text is sent.
                if (etMsg.getText().toString().trim().equalsIgnoreCase(""))
                    etMsg.setError("Please write a message");
                else {
                    doFeedback(etMsg.getText().toString(), dialogFeedback);
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogFeedback.dismiss();
            }
        });

        // Dialog takes 90% of the screen width
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // For example, a display 1080 pixels wide gives (int)(1080 * 0.9) = 972 pixels; the cast
        // drops any fraction.
        int width = (int) (size.x * .9);
        dialogFeedback.getWindow().setLayout(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialogFeedback.show();
    }

    @Override
    public void rateUs() {
        dialogFeedback = new Dialog(activity);
        dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFeedback.setContentView(R.layout.rate_feedback);
        dialogFeedback.setCancelable(false);
        dialogFeedback.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialogFeedback.getWindow();
        window.setLayout(650, RelativeLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        ConstraintLayout ccSendBut = dialogFeedback.findViewById(R.id.ccSendBut);
        ImageView ivClose = dialogFeedback.findViewById(R.id.ivClose);
        RatingBar rbRate = dialogFeedback.findViewById(R.id.rbRate);
        // Disabled so the stars cannot be changed; the code never reads a rating value from the
        // bar.
        rbRate.setEnabled(false);
        ccSendBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed first, so it is gone before CommonFun.doRating runs.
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

        // Dialog takes 90% of the screen width
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) (size.x * .9);
        dialogFeedback.getWindow().setLayout(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialogFeedback.show();
    }

    /**
     * Sends the message with the stored user id and email. The progress dialog stays up until one
     * of the callbacks runs. The dialog passed in is closed only on a success status, so after an
     * error the user can edit the message and send again.
     */
    private void doFeedback(String msg, Dialog dialogFeedback) {
        progressDialog.show();
        // Both values come from the same stored user details, but each call reads storage again.
        String userid = SaveApiModelUtil.getUserDetailsList(activity).getUser_id();
        String email = SaveApiModelUtil.getUserDetailsList(activity).getUser_email();
        Call<JsonElement> call = apiService.doFeedback(userid, email, msg);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                if (!response.isSuccessful()) {
                    CommonFun.showSnackBar(activity, Constants.ErrorServerResponse + response.code());
                    return;
                }
                try {
                    // The JsonElement body is parsed again as a JSONObject to read "status" and
                    // "message"; if a key is missing, JSONException is thrown and its message
                    // appears in a snackbar.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // The status match ignores case, so "Success" also closes the dialog; any
                    // other status leaves it open and only shows the server's message.
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        dialogFeedback.dismiss();
                        CommonFun.showSnackBar(activity, jsonObject.getString("message"));
                    } else
                        CommonFun.showSnackBar(activity, jsonObject.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonFun.showSnackBar(activity, e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Prefixing an empty string turns a null message into the text "null" instead of
                // passing null to the snackbar.
                CommonFun.showSnackBar(activity, "" + t.getMessage());
                progressDialog.dismiss();
            }
        });
    }
}
