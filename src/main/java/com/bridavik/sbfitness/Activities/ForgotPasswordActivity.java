/*
 * Asks the server to start a password reset for an e-mail address. A submit tap runs checkData,
 * which validates the input in order (empty, format, connectivity) and stops at the first problem
 * with a message and focus on the field. Only an address that passes reaches forgotPassword, which
 * makes the asynchronous call behind a progress dialog and reports the result in a snackbar. It
 * extends AppCompatActivity directly, so it creates its own API service and dialog.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridavik.sbfitness.ApiConnect.ApiClient;
import com.bridavik.sbfitness.ApiConnect.ApiInterface;
import com.bridavik.sbfitness.ApiConnect.NetworkUtil;
import com.bridavik.sbfitness.ApiModel.CustomWorkoutBean;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.AppUtils.InputValidate;
import com.bridavik.sbfitness.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the typed e-mail to Api/forget_pass and shows the server's message.
 */
public class ForgotPasswordActivity extends AppCompatActivity {
    /**
     * Assigned at construction and used as the context for binding, the dialog and snackbars.
     */
    Activity activity = ForgotPasswordActivity.this;
    @BindView(R.id.etEmail)
    EditText etEmail;
    Dialog progressDialog;
    ApiInterface apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Binds etEmail and the two click handlers. It must run after setContentView, which
        // creates the views.
        ButterKnife.bind(activity);
        apiService = ApiClient.getApiService(activity);
        // progressDialog is still unset when it is passed in, and the returned dialog is what gets
        // stored.
        progressDialog = CommonFun.progress(activity, progressDialog);
    }

    @OnClick({R.id.ivBack, R.id.btSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.btSubmit:
                checkData();
                break;
        }
    }

    private void checkData() {
        String email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            CommonFun.showSnackBar(activity, getString(R.string.error_email));
            etEmail.requestFocus();
        } else if (!InputValidate.isValidEmail(email)) {
            CommonFun.showSnackBar(activity, getString(R.string.error_email_valid));
            etEmail.requestFocus();
        } else if (!NetworkUtil.isOnline(activity)) {
            // Checked last, so problems with the input are reported even when offline.
            CommonFun.showSnackBar(activity, Constants.NoInternet);
        } else {
            forgotPassword(email);
        }
    }

    private void forgotPassword(String email) {
        progressDialog.show();
        Call<CustomWorkoutBean> call = apiService.forgotPassword(email);
        call.enqueue(new Callback<CustomWorkoutBean>() {
            @Override
            public void onResponse(Call<CustomWorkoutBean> call, Response<CustomWorkoutBean> response) {
                // Dismissed before either outcome is shown.
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Either way the server's message says what happened (mail sent, or unknown
                    // e-mail).
                    CommonFun.showSnackBar(activity, response.body().getMessage());
                } else {
                    // An error response has no parsed body, so only the HTTP code is shown.
                    CommonFun.showSnackBar(activity, Constants.ErrorServerResponse + response.code());
                }
            }

            @Override
            public void onFailure(Call<CustomWorkoutBean> call, Throwable t) {
                progressDialog.dismiss();
                CommonFun.showSnackBar(activity, t.getMessage());
            }
        });
    }
}
