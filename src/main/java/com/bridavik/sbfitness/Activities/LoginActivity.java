/*
 * Sign-in screen with four ways in: username and password sent to the backend, Facebook or Google
 * accounts whose identity goes to a social-login endpoint, and guest mode. onCreate binds the
 * views and builds the API service, the progress dialog, the Facebook callback manager and the
 * Google client. Every successful path ends in goNext, which marks the session logged in and
 * replaces the task with ExerciseActivity. The social paths share the gEmail, gName, gPhoto and
 * socialToken fields, which must be filled before socialLogin runs. onActivityResult has to pass
 * results on to the Facebook callback manager, or the Facebook callback never fires.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.ApiConnect.ApiClient;
import com.bridavik.sbfitness.ApiConnect.ApiInterface;
import com.bridavik.sbfitness.ApiConnect.NetworkUtil;
import com.bridavik.sbfitness.ApiModel.ModelLogin;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.StorageUtills.SaveApiModelUtil;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.Arrays;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Context used for dialogs, preferences, snackbars and intents throughout.
     */
    Activity activity = LoginActivity.this;
    @BindView(R.id.ivFit)
    ImageView ivFit;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.llUserName)
    RelativeLayout llUserName;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvForgot)
    TextView tvForgot;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    @BindView(R.id.tvSignUp)
    TextView tvSignUp;
    @BindView(R.id.llFacebook)
    LinearLayout llFacebook;
    @BindView(R.id.llGoogle)
    LinearLayout llGoogle;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.btGuest)
    Button btGuest;
    private Dialog dialog;
    @BindView(R.id.tvSign)
    TextView tvSign;
    /**
     * strEmail and strPassword are copied from the inputs only after checkData's validation
     * passes, and apiLogin reads them.
     */
    String strEmail = "";
    String strPassword = "";
    /**
     * Created once in onCreate and reused. It is shown around password login and the Facebook
     * path, and each response path closes it.
     */
    Dialog progressDialog;
    ApiInterface apiService;
    /**
     * Filled from the Google or Facebook result before socialLogin reads gEmail and gName.
     */
    private String gPhoto = "", gName = "";
    private String gEmail = "";
    /**
     * Provider-side user id, either the Google account id or the Facebook user id, passed to
     * socialLogin as the identity.
     */
    private String socialToken;
    @BindView(R.id.login_button)
    LoginButton loginButton;
    private CallbackManager callbackManager;
    private LoginResult fbResult;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code that links the Google sign-in intent to its result in onActivityResult.
     */
    private static final int RC_SIGN_IN = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, since binding looks up the @BindView ids in the layout just
        // set.
        ButterKnife.bind(activity);
        apiService = ApiClient.getApiService(activity);
        // The dialog returned here is the one shown and dismissed by all later calls.
        progressDialog = CommonFun.progress(activity, progressDialog);
        // Must exist before any Facebook login, because facebookSetUp registers against it and
        // onActivityResult forwards to it.
        callbackManager = CallbackManager.Factory.create();
        setForgotText();
        // Builds the Google client here so enableAutoManage can tie it to this activity's
        // lifecycle before googleSignIn uses it.
        configureSignIn();
    }

    private void setForgotText() {
        // The fromHtml overload that takes a flags argument exists only from API 24 (N). Older
        // versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvForgot.setText(Html.fromHtml("<pre>Forgot <font color='#DE1738'><u>password?</u></font></pre>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvForgot.setText(Html.fromHtml("<pre>Forgot <font color='#DE1738'><u>password?</u></font></pre>"));
        }
    }

    /**
     * One handler serves all of these clickable views and dispatches on the view id.
     */
    @OnClick({R.id.btSubmit, R.id.tvForgot, R.id.tvSignUp, R.id.llFacebook, R.id.llGoogle, R.id.tvLanguage, R.id.btGuest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btSubmit:
                checkData();
                break;
            case R.id.tvForgot:
                startActivity(new Intent(activity, ForgotPasswordActivity.class));
                break;
            case R.id.tvSignUp:
                startActivity(new Intent(activity, SignUpActivity.class));
                break;
            case R.id.llFacebook:
                facebookSetUp();
                break;
            case R.id.llGoogle:
                googleSignIn();
                break;
            case R.id.tvLanguage:
                askForLanguage();
                break;
            case R.id.btGuest:
                askLoginDialog();
                break;
        }
    }

    private void askForLanguage() {
        // Each call builds a new dialog into the shared field, which askLoginDialog also uses, so
        // tvDone dismisses whichever dialog was created last.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.select_language);
        dialog.setCancelable(true);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        // This fixed 650 px width is replaced by the screen-relative width set below, before show.
        window.setLayout(650, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        TextView tvDone = (TextView) dialog.findViewById(R.id.tvDone);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Dialog takes 90% of the screen width
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Example: on a screen 1080 px wide the dialog becomes (int)(1080 * 0.9) = 972 px wide.
        int width = (int) (size.x * 0.9);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void checkData() {
        // Checks run in order. The first empty field gets the message and the focus, and
        // connectivity is checked only when both fields are filled.
        if (TextUtils.isEmpty(etUserName.getText().toString())) {
            CommonFun.showSnackBar(activity, getString(R.string.error_username));
            etUserName.requestFocus();
        } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
            CommonFun.showSnackBar(activity, getString(R.string.error_password));
            etPassword.requestFocus();
        } else if (!NetworkUtil.isOnline(activity)) {
            CommonFun.showSnackBar(activity, Constants.NoInternet);
        } else {
            // Copied into fields because apiLogin takes no arguments and must send exactly what
            // was validated.
            strEmail = etUserName.getText().toString();
            strPassword = etPassword.getText().toString();
            apiLogin();
        }
    }

    private void askLoginDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.guest_dialog);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        window.setLayout(650, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        TextView tvSkip = (TextView) dialog.findViewById(R.id.tvSkip);
        TextView tvLogin = (TextView) dialog.findViewById(R.id.tvLogin);
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guest flag is stored before goNext, which also sets the logged-in flag, so
                // later screens see a guest session.
                SharedPrefData.SetBooleanPref(activity, Constants.isGuestMode, true);
                goNext();
                dialog.dismiss();
            }
        });
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing login only closes the dialog and leaves the user on the form.
                dialog.dismiss();
            }
        });
        // Dialog takes 90% of the screen width
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) (size.x * 0.9);
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void apiLogin() {
        // Shown before the request is queued. onResponse and onFailure both dismiss it.
        progressDialog.show();
        // Push token saved in preferences, or an empty string when none is stored. It is sent with
        // the device type on every login.
        String token = SharedPrefData.GetStringPref(activity, "firebaseToken", "");
        Call<ModelLogin> call = apiService.loginApi(strEmail, strPassword, Constants.DeviceType, token);
        call.enqueue(new Callback<ModelLogin>() {
            @Override
            public void onResponse(Call<ModelLogin> call, Response<ModelLogin> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // An HTTP success is not enough: the body's status must equal
                    // Constants.isSuccess, otherwise the server's message is shown.
                    if (response.body().getStatus().equals(Constants.isSuccess)) {
                        try {
                            // Stores the first entry of the result list. An empty list or a
                            // storage error falls into the catch, which reports the HTTP code.
                            SaveApiModelUtil.storeUserDetailsList(activity, response.body().getResult().get(0));
                            // Clears the guest flag, so a user who earlier skipped login now
                            // leaves guest mode.
                            SharedPrefData.SetBooleanPref(activity, Constants.isGuestMode, false);
                            goNext();
                        } catch (Exception e) {
                            CommonFun.showSnackBar(activity, Constants.ErrorServerResponse + response.code());
                        }
                    } else {
                        CommonFun.showSnackBar(activity, response.body().getMessage());
                    }
                } else {
                    CommonFun.showSnackBar(activity, Constants.ErrorServerResponse + response.code());
                }
            }

            @Override
            public void onFailure(Call<ModelLogin> call, Throwable t) {
                CommonFun.showSnackBar(activity, t.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    private void facebookSetUp() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A current, unexpired token is logged out first, so every tap starts a fresh login and
        // onSuccess receives a new result.
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if (isLoggedIn)
            LoginManager.getInstance().logOut();
        // The result arrives later through onActivityResult and callbackManager, so registering
        // the callback after starting the login still catches it.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Progress stays up through the Graph request and is closed by
                        // socialLogin's callbacks or by the JSON error path.
                        progressDialog.show();
                        fbResult = loginResult;
                        // The Facebook user id serves as the social identity.
                        socialToken = loginResult.getAccessToken().getUserId();
                        setFacebookData(fbResult);
                    }

                    @Override
                    public void onCancel() {
                        CommonFun.showSnackBar(activity, "Login Cancelled.");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        CommonFun.showSnackBar(activity, "Login Error.");
                    }
                });
    }

    private void googleSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Handles the Google result here, then always forwards to callbackManager so that Facebook
     * login results also reach the callback registered in facebookSetUp.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                // The Google account id is the identity. The photo URL can be null, so gPhoto
                // falls back to an empty string.
                socialToken = acct.getId();
                gName = acct.getDisplayName();
                gEmail = acct.getEmail();
                if (acct.getPhotoUrl() != null) {
                    gPhoto = acct.getPhotoUrl().toString();
                } else {
                    gPhoto = "";
                }
                // Passes 1 on the Google path and 0 from setFacebookData.
                socialLogin(1, socialToken);
            } else {
                // A failed or cancelled Google sign-in is only logged. No progress dialog was
                // shown on this path, so there is nothing to close.
                Log.e("onActivityR: ", result.getStatus() + " " + result.isSuccess());
            }
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setFacebookData(final LoginResult loginResult) {
        // Graph "me" request for the logged-in user. The lambda runs when the response arrives.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                (object, response) -> {
                    try {
                        // The email field is present only when the account provides it and the
                        // permission was granted. Otherwise gEmail keeps its earlier value, which
                        // starts as an empty string.
                        if (response.getJSONObject().has("email")) {
                            gEmail = response.getJSONObject().getString("email");
                        }
                        // If first_name or last_name is missing, getString throws JSONException,
                        // and the catch closes the progress dialog and ends the login.
                        gName = response.getJSONObject().getString("first_name") + " " + response.getJSONObject().getString("last_name");
                        if (Profile.getCurrentProfile() != null) {
                            gPhoto = "";
                            // Asks for a 200x200 picture URI. String.valueOf turns a null URI into
                            // the text "null".
                            gPhoto = String.valueOf(Profile.getCurrentProfile().getProfilePictureUri(200, 200));
                        }
                        socialLogin(0, socialToken);
                    } catch (JSONException e) {
                        progressDialog.cancel();
                        e.printStackTrace();
                        Log.e("onCompletedE: ", e.getLocalizedMessage());
                    }
                });
        Bundle parameters = new Bundle();
        // Limits the Graph response to the listed fields, which include the ones read in the
        // callback above.
        parameters.putString("fields", "id,email,first_name,last_name,gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    public void socialLogin(int loginType, String socialToken) {
        // An empty id, or the literal text "null", stops the login with a message and closes the
        // progress dialog.
        if (!socialToken.equals("") && !socialToken.equals("null")) {
            String token = SharedPrefData.GetStringPref(activity, "firebaseToken", "");
            Call<ModelLogin> call = apiService.socialLoginApi(gEmail, gName, socialToken, Constants.DeviceType, token);
            Log.e("socialLogin: ", " " + gName);
            call.enqueue(new Callback<ModelLogin>() {
                @Override
                public void onResponse(Call<ModelLogin> call, Response<ModelLogin> response) {
                    progressDialog.dismiss();
                    try {
                        // isSuccessful is not checked here. For an error response Retrofit's
                        // body() is null, so this line throws and the catch reports the HTTP code.
                        if (response.body().getStatus().equals(Constants.isSuccess)) {
                            // Signs the Google client out after the backend accepts the login, so
                            // a later Google sign-in does not reuse a remembered account.
                            logout();
                            SaveApiModelUtil.storeUserDetailsList(activity, response.body().getResult().get(0));
                            SharedPrefData.SetBooleanPref(activity, Constants.isGuestMode, false);
                            goNext();
                        } else {
                            CommonFun.showSnackBar(activity, "" + response.body().getMessage());
                        }
                    } catch (Exception e) {
                        CommonFun.showSnackBar(activity, " server response : " + response.code());
                    }
                }

                @Override
                public void onFailure(Call<ModelLogin> call, Throwable t) {
                    Log.e("onFailure: ", "" + t.getMessage());
                    CommonFun.showSnackBar(activity, t.getMessage());
                    progressDialog.dismiss();
                }
            });
        } else {
            CommonFun.showSnackBar(activity, "Unable to get token");
            progressDialog.cancel();
        }
    }

    private void goNext() {
        // Sets the logged-in flag before leaving. finishAffinity closes this activity and those
        // below it in the task, so Back cannot return to login.
        SharedPrefData.SetBooleanPref(activity, Constants.isLoggedIn, true);
        startActivity(new Intent(activity, ExerciseActivity.class));
        finishAffinity();
    }

    /**
     * enableAutoManage reports Google connection failures here, and they are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    public void configureSignIn() {
        // DEFAULT_SIGN_IN plus requestEmail lets getEmail in onActivityResult return the address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // enableAutoManage connects the client with this activity's start and disconnects it on
        // stop, reporting failures to this listener.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    private void logout() {
        // signOut throws on a client that is not connected (no Play services): nothing to sign out then
        if (!mGoogleApiClient.isConnected()) return;
        // The sign-out result callback is empty, so the outcome is ignored.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                    }
                });
    }
}
