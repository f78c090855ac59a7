/*
 * Runs sign-up by one of three routes. The e-mail form is validated locally and then sent to the
 * server to check the address; if the address is free, the name, e-mail and password go to
 * OTPActivity as extras. Facebook and Google sign-in each fill the shared fields socialToken,
 * gName, gEmail and gPhoto, then call socialLogin. socialLogin posts the fields with the stored
 * firebase token and, on success, saves the user, sets the logged-in flag and replaces the task
 * with ExerciseActivity. onActivityResult sends the RC_SIGN_IN result to the Google path and every
 * other result to the Facebook callbackManager, so both must be set up in onCreate before a login
 * is started.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridavik.sbfitness.ApiConnect.ApiClient;
import com.bridavik.sbfitness.ApiConnect.ApiInterface;
import com.bridavik.sbfitness.ApiModel.ModelLogin;
import com.bridavik.sbfitness.ApiModel.ModelOtp;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.AppUtils.InputValidate;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SaveApiModelUtil;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import java.util.Arrays;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rlHeaderView)
    ImageView rlHeaderView;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btSubmit)
    Button btSubmit;
    @BindView(R.id.llFacebook)
    LinearLayout llFacebook;
    @BindView(R.id.llGoogle)
    LinearLayout llGoogle;
    /**
     * Set at construction to this instance and used as the context for every helper call and
     * Intent below.
     */
    Activity activity = SignUpActivity.this;

    /**
     * Hold the validated form values from checkData until checkEmail's asynchronous callback
     * passes them to OTPActivity.
     */
    String strUserName = "", strEmail = "", strPassword = "";
    Dialog progressDialog;
    ApiInterface apiService;

    /**
     * Lets onActivityResult tell the Google picker's result apart from Facebook's, which arrives
     * with other request codes.
     */
    private static final int RC_SIGN_IN = 7;
    private CallbackManager callbackManager;
    private LoginResult fbResult;

    /**
     * gPhoto, gName, gEmail and socialToken are shared by both social flows: the provider callback
     * fills them, then socialLogin reads gName, gEmail and socialToken.
     */
    private String gPhoto = "";
    private String gName = "";
    private String gEmail = "";
    private String socialToken;

    private GoogleApiClient mGoogleApiClient;
    private GoogleSignInResult googleResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(activity);
        apiService = ApiClient.getApiService(activity);
        // Created once and reused; each request path calls show and then dismiss or cancel on this
        // same dialog.
        progressDialog = CommonFun.progress(activity, progressDialog);
        callbackManager = CallbackManager.Factory.create();
        configureSignIn();
    }

    /**
     * Logs out any current Facebook session that has not expired, so each tap starts a fresh login
     * that asks for public_profile and email. The outcome reaches the registered callback through
     * callbackManager once onActivityResult forwards it.
     */
    private void facebookSetUp() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
        if (isLoggedIn) LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.DIALOG_ONLY);
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                progressDialog.show();
                fbResult = loginResult;
                // The token sent to the server is the Facebook user id, not the access token
                // string.
                socialToken = loginResult.getAccessToken().getUserId();
                // The dialog shown above stays up while setFacebookData fetches the profile and
                // until socialLogin's request completes.
                setFacebookData(fbResult);
            }

            @Override
            public void onCancel() {
                Log.e("onCancel: ", "cccc");
                // The dialog was not shown on cancel, so only a message is needed.
                CommonFun.showSnackBar(activity, "Login Cancelled.");

            }

            @Override
            public void onError(FacebookException error) {
                Log.e("onError: ", error.getLocalizedMessage());
                CommonFun.showSnackBar(activity, "Login Error." + error.getLocalizedMessage());
            }
        });
    }

    /**
     * enableAutoManage ties the client's connection to this activity's lifecycle and reports
     * failures to onConnectionFailed. The options add e-mail to the default sign-in scope.
     */
    public void configureSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Called after a successful server login so the Google session is not kept on the device; the
     * sign-out result is ignored.
     */
    private void logout() {
        // signOut throws on a client that is not connected (no Play services): nothing to sign out then
        if (!mGoogleApiClient.isConnected()) return;
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
            }
        });
    }

    /**
     * ButterKnife.bind in onCreate connects these four view ids to this handler.
     */
    @OnClick({R.id.ivBack, R.id.btSubmit, R.id.llFacebook, R.id.llGoogle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.btSubmit:
                checkData();

                break;
            case R.id.llFacebook:
                facebookSetUp();
                break;
            case R.id.llGoogle:
                googleSignIn();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows a message and focuses that
     * field. For example, a filled name and e-mail with password "12345" fail the length check,
     * while "123456" passes. Only when every check passes are the values copied into the fields.
     */
    private void checkData() {

        if (TextUtils.isEmpty(etUserName.getText().toString())) {
            etUserName.requestFocus();
            CommonFun.showSnackBar(activity, getString(R.string.error_username));
        } else if (TextUtils.isEmpty(etEmail.getText().toString())) {
            etEmail.requestFocus();
            CommonFun.showSnackBar(activity, getString(R.string.error_email));
        } else if (!InputValidate.isValidEmail(etEmail.getText().toString())) {
            CommonFun.showSnackBar(activity, getString(R.string.error_email_valid));
            etEmail.requestFocus();
        } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
            CommonFun.showSnackBar(activity, getString(R.string.error_password));
            etPassword.requestFocus();
        } else if (etPassword.getText().toString().length() < 6) {
            CommonFun.showSnackBar(activity, getString(R.string.error_valid_password));
            etPassword.requestFocus();
        } else {
            strUserName = etUserName.getText().toString();
            strEmail = etEmail.getText().toString();
            strPassword = etPassword.getText().toString();
            checkEmail();
        }
    }

    public void checkEmail() {

        progressDialog.show();
        Call<ModelOtp> call = apiService.checkEmail(strEmail);
        call.enqueue(new Callback<ModelOtp>() {
            @Override
            public void onResponse(Call<ModelOtp> call, Response<ModelOtp> response) {
                progressDialog.dismiss();
                // On a non-2xx reply the body is not read and the HTTP code is shown instead.
                if (!response.isSuccessful()) {
                    CommonFun.showSnackBar(activity, Constants.ErrorServerResponse + response.code());
                    return;
                }
                // A success status means the e-mail is already taken; otherwise continue with OTP verification
                if (response.body().getStatus().equals(Constants.isSuccess)) {
                    CommonFun.showSnackBar(activity, response.body().getMessage());

                } else {
                    // This activity is not finished, so back from OTPActivity returns to the
                    // filled form.
                    startActivity(new Intent(activity, OTPActivity.class)
                            .putExtra("iUserName", strUserName)
                            .putExtra("iEmail", strEmail)
                            .putExtra("iPassword", strPassword));
                }
            }

            @Override
            public void onFailure(Call<ModelOtp> call, Throwable t) {
                Log.e("onFailure: ", "" + t.getMessage());
                CommonFun.showSnackBar(activity, t.getMessage());
                progressDialog.dismiss();
            }
        });

    }


    /**
     * The chosen account comes back in onActivityResult under RC_SIGN_IN.
     */
    private void googleSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A failed or cancelled Google result shows nothing to the user.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                socialToken = acct.getId();
                gName = acct.getDisplayName();
                gEmail = acct.getEmail();
                // The photo URL is optional, so an empty string is kept when the account has none.
                if (acct.getPhotoUrl() != null) {
                    gPhoto = acct.getPhotoUrl().toString();
                } else {
                    gPhoto = "";
                }
                // 1 = Google sign-in
                socialLogin(1, socialToken);
            }
        } else {
            // Any other request code is passed to Facebook, which then calls onSuccess, onCancel
            // or onError in facebookSetUp.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs a Graph "me" request with the fields set below. The e-mail is copied only when present,
     * so without it gEmail keeps whatever value it held before, empty at first.
     */
    private void setFacebookData(final LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    if (response.getJSONObject().has("email")) {
                        gEmail = response.getJSONObject().getString("email");
                    }
                    // getString throws when either name part is missing; the catch only prints the
                    // error, so socialLogin is not reached in that case.
                    gName = response.getJSONObject().getString("first_name") + " " + response.getJSONObject().getString("last_name");

                    if (Profile.getCurrentProfile() != null) {
                        gPhoto = "";
                        // Asks for a profile picture URI sized 200 by 200.
                        gPhoto = String.valueOf(Profile.getCurrentProfile().getProfilePictureUri(200, 200));
                    }
                    // 0 = Facebook sign-in
                    socialLogin(0, socialToken);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,email,first_name,last_name,gender");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Rejects an empty token or the literal text "null", then sends the name and e-mail from the
     * fields rather than from parameters. The loginType argument is not part of the request.
     */
    public void socialLogin(int loginType, String socialToken) {

        if (!socialToken.equals("") && !socialToken.equals("null")) {

            // With no firebase token saved, an empty string is sent.
            String token = SharedPrefData.GetStringPref(activity, "firebaseToken", "");
            progressDialog.show();

            Call<ModelLogin> call = apiService.socialLoginApi(gEmail, gName, socialToken, Constants.DeviceType, token);
            Log.e("socialLogin: ", " " + gName);
            call.enqueue(new Callback<ModelLogin>() {
                @Override
                public void onResponse(Call<ModelLogin> call, Response<ModelLogin> response) {
                    progressDialog.dismiss();
                    try {
                        // On an error reply body() is null and the call throws; the catch then
                        // shows the code, for example " server response : 500".
                        if (response.body().getStatus().equals(Constants.isSuccess)) {
                            logout();

                            // Only the first entry of the result list is saved as the user's
                            // details.
                            SaveApiModelUtil.storeUserDetailsList(activity, response.body().getResult().get(0));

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
            // On the Facebook path this hides the dialog shown in onSuccess; on the Google path it
            // was never shown.
            progressDialog.cancel();

        }
    }


    /**
     * finishAffinity removes this activity and the ones below it in the task, so back from
     * ExerciseActivity does not return to sign-up.
     */
    private void goNext() {
        SharedPrefData.SetBooleanPref(activity, Constants.isLoggedIn, true);
        startActivity(new Intent(activity, ExerciseActivity.class));
        finishAffinity();
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        CommonFun.showSnackBar(activity, "" + connectionResult.getErrorMessage());
    }
}
