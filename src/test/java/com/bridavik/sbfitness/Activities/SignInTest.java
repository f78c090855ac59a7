/*
 * Walks the account flows: e-mail login, the guest path and the screens that then ask for a login,
 * sign-up confirmed by a mailed code, forgot password, and Google and Facebook sign-in. ApiServer
 * in stubs.api answers the app's requests and can fail the next one or report the code and mail
 * sent to an address. Success is judged by the LoginModel JSON and flags in SharedPrefData and by
 * which activity starts next. Addresses built from System.nanoTime() keep each test's user new,
 * whatever earlier tests registered.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridavik.sbfitness.ApiConnect.ApiClient;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.api.ApiServer;

import static com.bridavik.sbfitness.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-6: email login, guest, sign up with OTP, forgot password and social sign-in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Long enough to pass the sign-up check, unlike the "12345" that
     * signUpRefusesEachFieldAndAKnownEmail shows being refused.
     */
    private static final String PASSWORD = "secret1";
    /**
     * Set in setUp; used for preferences and for reading the activities the application starts.
     */
    private Application app;

    @Before
    public void setUp() {
        app = install();
    }

    @Test
    public void emailLoginFromStartStoresUserAndOpensHome() throws Exception {
        // The account is created through the API before the login screen opens, so only the login
        // path itself is under test.
        String email = registered();
        Activity login = launch(LoginActivity.class);
        type(login, R.id.etUserName, email);
        type(login, R.id.etPassword, PASSWORD);
        login.findViewById(R.id.btSubmit).performClick();

        started(ExerciseActivity.class);
        assertTrue(login.isFinishing());
        // The user is stored as a JSON string; a non-empty user_id shows the server's answer was
        // saved, not just the typed e-mail.
        JSONObject user = new JSONObject(SharedPrefData.GetStringPref(app, "LoginModel", ""));
        assertEquals(email, user.getString("user_email"));
        assertFalse(user.getString("user_id").isEmpty());
        assertTrue(SharedPrefData.GetBooleanPref(app, Constants.isLoggedIn, false));
    }

    @Test
    public void loginRefusesEmptyFieldsOfflineAndWrongPasswordAndOpensLanguageDialog() {
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btSubmit).performClick();
        // With both fields empty the user name is checked first; the password is checked only
        // after a name is typed.
        assertSnackbar(login, login.getString(R.string.error_username));
        type(login, R.id.etUserName, "demo@sbfitness.test");
        login.findViewById(R.id.btSubmit).performClick();
        assertSnackbar(login, login.getString(R.string.error_password));

        type(login, R.id.etPassword, "wrong-password");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored; a null active network makes the app
        // refuse before calling the server.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        login.findViewById(R.id.btSubmit).performClick();
        assertSnackbar(login, Constants.NoInternet);
        shadowOf(cm).setActiveNetworkInfo(network);
        login.findViewById(R.id.btSubmit).performClick();
        // Back online, the wrong password reaches the server, and its refusal text is shown.
        assertSnackbar(login, "Invalid email or password");
        assertFalse(login.isFinishing());
        // None of the refusals started a screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        login.findViewById(R.id.tvLanguage).performClick();
        Dialog language = ShadowDialog.getLatestDialog();
        assertTrue(language.isShowing());
        language.findViewById(R.id.tvDone).performClick();
        assertFalse(language.isShowing());
    }

    @Test
    public void guestSkipsToHomeWhereCustomHistorySettingsAndBuyingAskForLogin() {
        Activity login = launch(LoginActivity.class);
        login.findViewById(R.id.btGuest).performClick();
        Dialog guest = loginDialog();
        guest.findViewById(R.id.tvLogin).performClick();     // "login" only closes the dialog
        assertFalse(guest.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Second guest tap: this time Skip stores guest mode and closes the login screen.
        login.findViewById(R.id.btGuest).performClick();
        loginDialog().findViewById(R.id.tvSkip).performClick();
        assertTrue(SharedPrefData.GetBooleanPref(app, Constants.isGuestMode, false));
        assertTrue(login.isFinishing());

        Activity home = follow(ExerciseActivity.class);
        RecyclerView nav = home.findViewById(R.id.rvNav);
        // The drawer fills its rows after layout, so the taps below wait until rows exist.
        waitFor(() -> nav.getChildCount() > 0);
        for (int item : new int[]{2, 4}) {                   // drawer items Custom, History
            tap(nav, item);
            assertGuestAsked();
        }
        tap(nav, 6);                                         // More
        Activity more = follow(MoreActivity.class);
        more.findViewById(R.id.ccSetting).performClick();
        assertGuestAsked();
        // Created directly rather than through the drawer; buying a plan also asks the guest to
        // log in.
        Activity purchase = Robolectric.setupActivity(PurchaseActivity.class);
        purchase.findViewById(R.id.llMonthly).performClick();
        assertGuestAsked();
    }

    @Test
    public void guestChoosingLoginInTheDialogStartsLoggedOutNextTime() {
        Activity login = launch(LoginActivity.class);
        login.findViewById(R.id.btGuest).performClick();
        loginDialog().findViewById(R.id.tvSkip).performClick();
        Activity home = follow(ExerciseActivity.class);
        RecyclerView nav = home.findViewById(R.id.rvNav);
        waitFor(() -> nav.getChildCount() > 0);
        tap(nav, 2);                                         // Custom
        // Unlike the dialog on the login screen, tvLogin in this dialog starts LoginActivity.
        loginDialog().findViewById(R.id.tvLogin).performClick();
        started(LoginActivity.class);

        // Starting the app again must lead back to LoginActivity, so the earlier guest choice no
        // longer skips it.
        launch(LoginActivity.class);
    }

    @Test
    public void signUpFromStartWithMailedCodeOpensHome() throws Exception {
        String email = "new" + System.nanoTime() + "@sbfitness.test";
        launch(LoginActivity.class).findViewById(R.id.tvSignUp).performClick();
        Activity signUp = follow(SignUpActivity.class);
        type(signUp, R.id.etUserName, "New User");
        type(signUp, R.id.etEmail, email);
        type(signUp, R.id.etPassword, PASSWORD);
        signUp.findViewById(R.id.btSubmit).performClick();

        // The OTP screen receives the sign-up fields as the extras iUserName, iEmail and
        // iPassword, which it needs to finish registration once the code is entered.
        Activity otp = follow(OTPActivity.class);
        assertEquals("New User", otp.getIntent().getStringExtra("iUserName"));
        assertEquals(email, otp.getIntent().getStringExtra("iEmail"));
        assertEquals(PASSWORD, otp.getIntent().getStringExtra("iPassword"));
        // tvOtp appears only after the code request is answered, so the code is read from the
        // server only after that.
        waitFor(() -> otp.findViewById(R.id.tvOtp).getVisibility() == View.VISIBLE);
        type(otp, R.id.lineField, ApiServer.otpFor(email));   // the code as the e-mail reads
        otp.findViewById(R.id.btSubmit).performClick();

        started(ExerciseActivity.class);
        assertEquals(email, new JSONObject(SharedPrefData.GetStringPref(app, "LoginModel", "")).getString("user_email"));
        assertTrue(SharedPrefData.GetBooleanPref(app, Constants.isLoggedIn, false));
    }

    @Test
    public void signUpRefusesEachFieldAndAKnownEmail() {
        Activity signUp = Robolectric.setupActivity(SignUpActivity.class);
        // before each submit: the field typed in (0: none), its text, and the refusal shown
        int[] fields = {0, R.id.etUserName, R.id.etEmail, R.id.etEmail, R.id.etPassword, R.id.etPassword};
        String[] texts = {null, "New User", "new@", "demo@sbfitness.test", "12345", PASSWORD};
        String[] refusals = {signUp.getString(R.string.error_username), signUp.getString(R.string.error_email),
                signUp.getString(R.string.error_email_valid), signUp.getString(R.string.error_password),
                signUp.getString(R.string.error_valid_password), "Email already exists"};
        // Typed text stays in its field, so each pass adds one more valid value. Traced: nothing
        // typed gives error_username, a name gives error_email, "new@" gives error_email_valid,
        // and a known address gives error_password. "12345" then gives error_valid_password, and
        // the full form reaches the server, which answers "Email already exists".
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != 0) type(signUp, fields[i], texts[i]);
            signUp.findViewById(R.id.btSubmit).performClick();
            assertSnackbar(signUp, refusals[i]);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void otpRefusesEmptyAndWrongCodeAndResendSendsANewOne() {
        String email = "otp" + System.nanoTime() + "@sbfitness.test";
        // Builds the OTP screen directly with the extras that sign-up would pass.
        Activity otp = Robolectric.buildActivity(OTPActivity.class, new Intent(app, OTPActivity.class)
                .putExtra("iUserName", "Otp User").putExtra("iEmail", email).putExtra("iPassword", PASSWORD)).setup().get();
        waitFor(() -> otp.findViewById(R.id.tvOtp).getVisibility() == View.VISIBLE);
        String first = ApiServer.otpFor(email);
        otp.findViewById(R.id.btSubmit).performClick();
        assertSnackbar(otp, "Enter Otp");
        // Always types a wrong code: "2222" if the real one is "1111", otherwise "1111".
        type(otp, R.id.lineField, first.equals("1111") ? "2222" : "1111");
        otp.findViewById(R.id.btSubmit).performClick();
        assertSnackbar(otp, "Invalid Otp");

        otp.findViewById(R.id.tvResend).performClick();
        // Resend shows a progress dialog; once it closes, the new code has been issued.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        String second = ApiServer.otpFor(email);
        if (!second.equals(first)) {                         // a fresh code replaces the first
            type(otp, R.id.lineField, first);
            otp.findViewById(R.id.btSubmit).performClick();
            assertSnackbar(otp, "Invalid Otp");
        }
        // The latest code is accepted, completing registration, and home opens.
        type(otp, R.id.lineField, second);
        otp.findViewById(R.id.btSubmit).performClick();
        started(ExerciseActivity.class);
    }

    @Test
    public void signUpAndOtpShowTheServersErrorStatus() {
        String email = "status" + System.nanoTime() + "@sbfitness.test";
        Activity signUp = Robolectric.setupActivity(SignUpActivity.class);
        type(signUp, R.id.etUserName, "Status User");
        type(signUp, R.id.etEmail, email);
        type(signUp, R.id.etPassword, PASSWORD);
        // Only this sign-up request fails, with 502, and the status is appended to
        // ErrorServerResponse.
        ApiServer.failNext(502);
        signUp.findViewById(R.id.btSubmit).performClick();
        assertSnackbar(signUp, Constants.ErrorServerResponse + 502);
        assertNull(shadowOf(app).getNextStartedActivity());

        // The OTP screen requests a code on creation; that request fails with 500, and the resend
        // below succeeds.
        ApiServer.failNext(500);
        Activity otp = Robolectric.buildActivity(OTPActivity.class, new Intent(app, OTPActivity.class)
                .putExtra("iUserName", "Status User").putExtra("iEmail", email).putExtra("iPassword", PASSWORD)).setup().get();
        assertSnackbar(otp, Constants.ErrorServerResponse + 500);
        otp.findViewById(R.id.tvResend).performClick();
        waitFor(() -> otp.findViewById(R.id.tvOtp).getVisibility() == View.VISIBLE);
        type(otp, R.id.lineField, ApiServer.otpFor(email));
        // Verification fails with 503, so no screen is started.
        ApiServer.failNext(503);
        otp.findViewById(R.id.btSubmit).performClick();
        assertSnackbar(otp, Constants.ErrorServerResponse + 503);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordFromLoginRefusesBadEmailsAndMailsAKnownUser() throws Exception {
        String email = registered();
        launch(LoginActivity.class).findViewById(R.id.tvForgot).performClick();
        Activity forgot = follow(ForgotPasswordActivity.class);
        // the e-mail typed before each submit, and the answer shown; an unknown address only gets the server's message
        String[] emails = {"", "demo@", "nobody@sbfitness.test", email};
        String[] answers = {forgot.getString(R.string.error_email), forgot.getString(R.string.error_email_valid),
                "Email is not registered", "Password reset instructions have been sent to " + email};
        // Traced: an empty address and a malformed one are refused locally, an unknown address
        // gets only the server's message, and the registered one is mailed.
        for (int i = 0; i < emails.length; i++) {
            type(forgot, R.id.etEmail, emails[i]);
            forgot.findViewById(R.id.btSubmit).performClick();
            assertSnackbar(forgot, answers[i]);
        }
        // No mail went to the unknown address, and the registered user received a reset code.
        assertNull(ApiServer.mailTo("nobody@sbfitness.test"));
        assertTrue(ApiServer.mailTo(email).startsWith("Your SB Fitness password reset code is "));
    }

    @Test
    public void googleSignInResultLogsInThroughSocialLogin() throws Exception {
        Activity login = launch(LoginActivity.class);
        login.findViewById(R.id.llGoogle).performClick();
        // The returned intent is the request that receiveResult answers below.
        Intent signIn = started(SignInHubActivity.class);

        // The sign-in service's answer, as its activity returns it: the account (here in the library's
        // own JSON form, which GoogleSignInAccount.zaa reads) under the extra "googleSignInAccount".
        String email = "g" + System.nanoTime() + "@gmail.test";
        // The id is derived from the e-mail's hashCode, and expirationTime is in seconds, one hour
        // ahead, so the account is unexpired when read.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"" + email.hashCode() + "\",\"email\":\"" + email
                + "\",\"displayName\":\"Google User\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}");
        // Delivers the result to the login screen's onActivityResult as if the sign-in activity
        // had returned it.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        started(ExerciseActivity.class);
        assertEquals(email, new JSONObject(SharedPrefData.GetStringPref(app, "LoginModel", "")).getString("user_email"));
        assertTrue(SharedPrefData.GetBooleanPref(app, Constants.isLoggedIn, false));
    }

    @Test
    public void facebookButtonAsksLoginManagerToLogIn() {
        Activity login = launch(LoginActivity.class);
        // The layout still holds the login_button widget, while the tap goes to llFacebook.
        assertNotNull(login.findViewById(R.id.login_button));
        login.findViewById(R.id.llFacebook).performClick();
        Intent facebook = started(FacebookActivity.class);
        // the service's answer "cancelled" reaches the registered callback
        shadowOf(login).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        assertSnackbar(login, "Login Cancelled.");
    }

    /** Registers a user on the server through the app's own API client; returns the e-mail. */
    private String registered() throws Exception {
        // Asserting Constants.isSuccess stops the test at once if registration fails, instead of
        // at a later login step.
        String email = "user" + System.nanoTime() + "@sbfitness.test";
        assertEquals(Constants.isSuccess, ApiClient.getApiService(app)
                .signUp("Test User", email, PASSWORD, Constants.DeviceType, "").execute().body().getStatus());
        return email;
    }

    /** The guest's login dialog is showing, without "skip", and no screen opened; closes it. */
    private void assertGuestAsked() {
        Dialog dialog = loginDialog();
        assertNotNull("no login dialog", dialog);
        // A hidden tvSkip tells this dialog apart from the login screen's own guest dialog, which
        // offers Skip.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvSkip).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Dismissed, so the next loginDialog() call cannot find this one again.
        dialog.dismiss();
    }

    /** The showing dialog with the guest_dialog layout, if any. */
    private static Dialog loginDialog() {
        // Runs pending work first, so a dialog opened by the preceding click is already shown.
        idle();
        // Dialogs shown earlier stay in this list, so only one still showing, with a tvLogin view,
        // is returned; null means no login dialog is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tvLogin) != null) return d;
        }
        return null;
    }
}
