/*
 * Checks a one-time code before creating an account from the name, email and password passed in
 * the launching intent. getIntentData reads those extras and at once requests a code for the
 * email, keeping the server's value in otp; the resend link repeats that request. Submitting
 * compares the typed code with otp and, on a match while online, calls signup. signup saves the
 * returned user, marks the session logged in and replaces the whole task with ExerciseActivity.
 * onCreate must create apiService and progressDialog before getIntentData runs, because getOtp
 * uses both straight away.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridavik.sbfitness.ApiConnect.ApiClient;
import com.bridavik.sbfitness.ApiConnect.ApiInterface;
import com.bridavik.sbfitness.ApiConnect.NetworkUtil;
import com.bridavik.sbfitness.ApiModel.ModelOtp;
import com.bridavik.sbfitness.ApiModel.ModelSignup;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SaveApiModelUtil;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;
import com.poovam.pinedittextfield.LinePinField;
import com.poovam.pinedittextfield.PinField;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.bridavik.sbfitness.AppUtils.CommonFun.progress;
import static com.bridavik.sbfitness.AppUtils.CommonFun.showSnackBar;
import static com.bridavik.sbfitness.AppUtils.Constants.DeviceType;
import static com.bridavik.sbfitness.AppUtils.Constants.ErrorServerResponse;
import static com.bridavik.sbfitness.AppUtils.Constants.isLoggedIn;

public class OTPActivity extends AppCompatActivity {
    @BindView(R.id.lineField)
    LinePinField lineField;
    @BindView(R.id.tvResend)
    TextView tvResend;
    @BindView(R.id.tvOtp)
    TextView tvOtp;
    ApiInterface apiService;
    Activity activity = this;
    /**
     * These default to empty strings, so missing extras still leave non-null values for the
     * requests.
     */
    String strUserName = "", strEmail = "", strPassword = "";
    private Dialog progressDialog;
    /**
     * otp starts empty, so before the server replies any non-empty input fails the check in
     * checkOtp; strInputOtp starts at "-1" and is replaced on completion or submit.
     */
    private String otp = "", strInputOtp = "-1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);
        apiService = ApiClient.getApiService(activity);
        // Created before getIntentData, which calls getOtp and shows this dialog at once.
        progressDialog = progress(activity, progressDialog);
        getIntentData();
        initView();
    }

    private void initView() {
        lineField.setOnTextCompleteListener(new PinField.OnTextCompleteListener() {
            @Override
            public boolean onTextComplete(@NotNull String enteredText) {
                // Stored when every box is filled, but checkOtp reads the field again, so this
                // value is only a running copy.
                strInputOtp = enteredText;
                return true;
            }
        });
    }

    private void getIntentData() {
        // If the extras are missing entirely, the fields stay empty and getOtp still runs with an
        // empty email.
        if (getIntent().getExtras() != null) {
            strUserName = getIntent().getExtras().getString("iUserName", "");
            strEmail = getIntent().getExtras().getString("iEmail", "");
            strPassword = getIntent().getExtras().getString("iPassword", "");
        }
        getOtp();
    }

    @OnClick({R.id.btSubmit, R.id.ivClose, R.id.tvResend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btSubmit:
                checkOtp();
                break;
            case R.id.ivClose:
                onBackPressed();
                break;
            case R.id.tvResend:
                getOtp();
                break;
        }
    }

    // Compares the entered code with the one received from the server before signing up
    private void checkOtp() {
        strInputOtp = lineField.getText().toString();
        // Empty input is caught first, so an empty string never reaches the comparison with otp,
        // which is also empty until a code arrives.
        if (strInputOtp.equalsIgnoreCase("")) {
            showSnackBar(activity, "Enter Otp");
        } else if (otp.equalsIgnoreCase(strInputOtp)) {
            if (NetworkUtil.isOnline(activity)) {
                signup();
            } else {
                showSnackBar(activity, "No internet connection");
            }
        } else {
            showSnackBar(activity, "Invalid Otp");
        }
    }

    public void getOtp() {
        progressDialog.show();
        Call<ModelOtp> call = apiService.getOtp(strEmail);
        call.enqueue(new Callback<ModelOtp>() {
            @Override
            public void onResponse(Call<ModelOtp> call, Response<ModelOtp> response) {
                progressDialog.dismiss();
                if (!response.isSuccessful()) {
                    showSnackBar(activity, ErrorServerResponse + response.code());
                    return;
                }
                // Here the status must exactly equal Constants.isSuccess, case included, unlike
                // the case-insensitive status checks in the other activities.
                if (response.body().getStatus().equals(Constants.isSuccess)) {
                    try {
                        if (response.body().getStatus().equals(Constants.isSuccess)) {
                            // Each successful request, resends included, replaces the stored code,
                            // so only the latest code is accepted.
                            otp = String.valueOf(response.body().getOtp());
                            tvOtp.setVisibility(View.VISIBLE);
                            // The code label is made visible but cleared, so the code itself is
                            // never shown.
                            tvOtp.setText("");
                            showSnackBar(activity, response.body().getMessage());
                        } else {
                            showSnackBar(activity, response.body().getMessage());
                        }

                    } catch (Exception e) {
                        // Any exception while reading the body is reported with the HTTP code, not
                        // the exception's text.
                        showSnackBar(activity, ErrorServerResponse + response.code());
                    }
                } else {
                    showSnackBar(activity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ModelOtp> call, Throwable t) {
                Log.e("onFailure: ", "" + t.getMessage());
                showSnackBar(activity, t.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    public void signup() {
        progressDialog.show();
        // A missing token is sent as an empty string; nothing on this screen writes the
        // "firebaseToken" preference.
        String token = SharedPrefData.GetStringPref(activity, "firebaseToken", "");
        Call<ModelSignup> call = apiService.signUp(strUserName, strEmail, strPassword, DeviceType, token);
        call.enqueue(new Callback<ModelSignup>() {
            @Override
            public void onResponse(Call<ModelSignup> call, Response<ModelSignup> response) {
                progressDialog.dismiss();
                if (!response.isSuccessful()) {
                    showSnackBar(activity, ErrorServerResponse + response.code());
                    return;
                }
                if (response.body().getStatus().equals(Constants.isSuccess)) {
                    try {
                        // Only the first result entry is stored; an empty result list throws and
                        // lands in the catch, so the user is not logged in.
                        SaveApiModelUtil.storeUserDetailsList(activity, response.body().getResult().get(0));
                        SharedPrefData.SetBooleanPref(activity, isLoggedIn, true);
                        startActivity(new Intent(activity, ExerciseActivity.class));
                        // finishAffinity closes this activity and every one below it in the task,
                        // so pressing back in ExerciseActivity does not return to the signup flow.
                        finishAffinity();
                    } catch (Exception e) {
                        showSnackBar(activity, ErrorServerResponse + response.code());
                    }
                } else {
                    showSnackBar(activity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ModelSignup> call, Throwable t) {
                Log.e("onFailure: ", "" + t.getMessage());
                showSnackBar(activity, t.getMessage());
                progressDialog.dismiss();
            }
        });
    }
}
