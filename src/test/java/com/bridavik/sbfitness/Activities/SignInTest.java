package com.bridavik.sbfitness.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bridavik.sbfitness.ApiConnect.ApiClient;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

import stubs.api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-6: email login, guest, sign up with OTP, forgot password and social sign-in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final String PASSWORD = "secret1";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the system installs the app signed and grants its normal permissions
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("5bf17e55")};
        shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET);
        // statics left from an earlier test of this sandbox: ButterKnife's click debounce (off until a
        // posted runnable that the test's end dropped), the snackbar queue (its current one would never
        // end) and FacebookSdk (started on that test's application)
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(Class.forName("android.support.design.widget.SnackbarManager"), "snackbarManager", null);
        setStatic(FacebookSdk.class, "sdkInitialized", false);
        FacebookSdk.sdkInitialize(app);
    }

    @Test
    public void emailLoginFromStartStoresUserAndOpensHome() throws Exception {
        String email = registered();
        Activity login = launch();
        type(login, R.id.etUserName, email);
        type(login, R.id.etPassword, PASSWORD);
        login.findViewById(R.id.btSubmit).performClick();

        opens(ExerciseActivity.class);
        assertTrue(login.isFinishing());
        JSONObject user = new JSONObject(SharedPrefData.GetStringPref(app, "LoginModel", ""));
        assertEquals(email, user.getString("user_email"));
        assertFalse(user.getString("user_id").isEmpty());
        assertTrue(SharedPrefData.GetBooleanPref(app, Constants.isLoggedIn, false));
    }

    @Test
    public void loginRefusesEmptyFieldsOfflineAndWrongPasswordAndOpensLanguageDialog() {
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btSubmit).performClick();
        assertSnack(login, login.getString(R.string.error_username));
        type(login, R.id.etUserName, "demo@sbfitness.test");
        login.findViewById(R.id.btSubmit).performClick();
        assertSnack(login, login.getString(R.string.error_password));

        type(login, R.id.etPassword, "wrong-password");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        login.findViewById(R.id.btSubmit).performClick();
        assertSnack(login, Constants.NoInternet);
        shadowOf(cm).setActiveNetworkInfo(network);
        login.findViewById(R.id.btSubmit).performClick();
        assertSnack(login, "Invalid email or password");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        login.findViewById(R.id.tvLanguage).performClick();
        Dialog language = ShadowDialog.getLatestDialog();
        assertTrue(language.isShowing());
        language.findViewById(R.id.tvDone).performClick();
        assertFalse(language.isShowing());
    }

    @Test
    public void guestSkipsToHomeWhereCustomHistorySettingsAndBuyingAskForLogin() {
        Activity login = launch();
        login.findViewById(R.id.btGuest).performClick();
        Dialog guest = loginDialog();
        guest.findViewById(R.id.tvLogin).performClick();     // "login" only closes the dialog
        assertFalse(guest.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        login.findViewById(R.id.btGuest).performClick();
        loginDialog().findViewById(R.id.tvSkip).performClick();
        assertTrue(SharedPrefData.GetBooleanPref(app, Constants.isGuestMode, false));
        assertTrue(login.isFinishing());

        Activity home = started(ExerciseActivity.class);
        RecyclerView nav = home.findViewById(R.id.rvNav);
        await(() -> nav.getChildCount() > 0);
        for (int item : new int[]{2, 4}) {                   // drawer items Custom, History
            tap(nav, item);
            assertGuestAsked();
        }
        tap(nav, 6);                                         // More
        Activity more = started(MoreActivity.class);
        more.findViewById(R.id.ccSetting).performClick();
        assertGuestAsked();
        Activity purchase = Robolectric.setupActivity(PurchaseActivity.class);
        purchase.findViewById(R.id.llMonthly).performClick();
        assertGuestAsked();
    }

    @Test
    public void signUpFromStartWithMailedCodeOpensHome() throws Exception {
        String email = "new" + System.nanoTime() + "@sbfitness.test";
        launch().findViewById(R.id.tvSignUp).performClick();
        Activity signUp = started(SignUpActivity.class);
        type(signUp, R.id.etUserName, "New User");
        type(signUp, R.id.etEmail, email);
        type(signUp, R.id.etPassword, PASSWORD);
        signUp.findViewById(R.id.btSubmit).performClick();

        Activity otp = started(OTPActivity.class);
        assertEquals("New User", otp.getIntent().getStringExtra("iUserName"));
        assertEquals(email, otp.getIntent().getStringExtra("iEmail"));
        assertEquals(PASSWORD, otp.getIntent().getStringExtra("iPassword"));
        await(() -> otp.findViewById(R.id.tvOtp).getVisibility() == View.VISIBLE);
        type(otp, R.id.lineField, ApiServer.otpFor(email));   // the code as the e-mail reads
        otp.findViewById(R.id.btSubmit).performClick();

        opens(ExerciseActivity.class);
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
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != 0) type(signUp, fields[i], texts[i]);
            signUp.findViewById(R.id.btSubmit).performClick();
            assertSnack(signUp, refusals[i]);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void otpRefusesEmptyAndWrongCodeAndResendSendsANewOne() {
        String email = "otp" + System.nanoTime() + "@sbfitness.test";
        Activity otp = Robolectric.buildActivity(OTPActivity.class, new Intent(app, OTPActivity.class)
                .putExtra("iUserName", "Otp User").putExtra("iEmail", email).putExtra("iPassword", PASSWORD)).setup().get();
        await(() -> otp.findViewById(R.id.tvOtp).getVisibility() == View.VISIBLE);
        String first = ApiServer.otpFor(email);
        otp.findViewById(R.id.btSubmit).performClick();
        assertSnack(otp, "Enter Otp");
        type(otp, R.id.lineField, first.equals("1111") ? "2222" : "1111");
        otp.findViewById(R.id.btSubmit).performClick();
        assertSnack(otp, "Invalid Otp");

        otp.findViewById(R.id.tvResend).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        String second = ApiServer.otpFor(email);
        if (!second.equals(first)) {                         // a fresh code replaces the first
            type(otp, R.id.lineField, first);
            otp.findViewById(R.id.btSubmit).performClick();
            assertSnack(otp, "Invalid Otp");
        }
        type(otp, R.id.lineField, second);
        otp.findViewById(R.id.btSubmit).performClick();
        opens(ExerciseActivity.class);
    }

    @Test
    public void forgotPasswordFromLoginShowsServersAnswerAndMailsTheUser() throws Exception {
        String email = registered();
        launch().findViewById(R.id.tvForgot).performClick();
        Activity forgot = started(ForgotPasswordActivity.class);
        forgot.findViewById(R.id.btSubmit).performClick();
        assertSnack(forgot, forgot.getString(R.string.error_email));
        type(forgot, R.id.etEmail, email);
        forgot.findViewById(R.id.btSubmit).performClick();
        assertSnack(forgot, "Password reset instructions have been sent to " + email);
        assertTrue(ApiServer.mailTo(email).startsWith("Your SB Fitness password reset code is "));
    }

    @Test
    public void googleSignInResultLogsInThroughSocialLogin() throws Exception {
        Activity login = launch();
        login.findViewById(R.id.llGoogle).performClick();
        Intent signIn = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(SignInHubActivity.class.getName(), signIn.getComponent().getClassName());

        // The sign-in service's answer, as its activity returns it: the account (here in the library's
        // own JSON form, which GoogleSignInAccount.zaa reads) under the extra "googleSignInAccount".
        String email = "g" + System.nanoTime() + "@gmail.test";
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"" + email.hashCode() + "\",\"email\":\"" + email
                + "\",\"displayName\":\"Google User\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"obfuscatedIdentifier\":\"x\",\"grantedScopes\":[]}");
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        opens(ExerciseActivity.class);
        assertEquals(email, new JSONObject(SharedPrefData.GetStringPref(app, "LoginModel", "")).getString("user_email"));
        assertTrue(SharedPrefData.GetBooleanPref(app, Constants.isLoggedIn, false));
    }

    @Test
    public void facebookButtonAsksLoginManagerToLogIn() {
        Activity login = launch();
        assertNotNull(login.findViewById(R.id.login_button));
        login.findViewById(R.id.llFacebook).performClick();
        Intent facebook = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
        // the service's answer "cancelled" reaches the registered callback
        shadowOf(login).receiveResult(facebook, Activity.RESULT_CANCELED, null);
        assertSnack(login, "Login Cancelled.");
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Registers a user on the server through the app's own API client; returns the e-mail. */
    private String registered() throws Exception {
        String email = "user" + System.nanoTime() + "@sbfitness.test";
        assertEquals(Constants.isSuccess, ApiClient.getApiService(app)
                .signUp("Test User", email, PASSWORD, Constants.DeviceType, "").execute().body().getStatus());
        return email;
    }

    /** Starts the app from its launcher activity (logged out) and returns the Login screen it opens. */
    private Activity launch() {
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, main).setup();
        return started(LoginActivity.class);
    }

    /** Waits for the app to start an activity, which must be of this type; returns its intent. */
    private Intent opens(Class<? extends Activity> type) {
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull(type.getSimpleName() + " not started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for the app to start an activity of this type and starts it as the system would. */
    private <T extends Activity> T started(Class<T> type) {
        return Robolectric.buildActivity(type, opens(type)).setup().get();
    }

    /** The guest's login dialog is showing, without "skip", and no screen opened; closes it. */
    private void assertGuestAsked() {
        Dialog dialog = loginDialog();
        assertNotNull("no login dialog", dialog);
        assertEquals(View.GONE, dialog.findViewById(R.id.tvSkip).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        dialog.dismiss();
    }

    /** The showing dialog with the guest_dialog layout, if any. */
    private static Dialog loginDialog() {
        idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tvLogin) != null) return d;
        }
        return null;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void assertSnack(Activity activity, String text) {
        await(() -> text.equals(snack(activity)));
        assertEquals(text, snack(activity));
    }

    private static String snack(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** A tap on a row, as RecyclerTouchListener sees it. */
    private static void tap(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
        View row = rv.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Runs the app (its main looper and clock; the server answers on its own threads) until value
     * gives something other than null or false, or 30 s of app time have passed; returns the last value.
     */
    private static <T> T await(Supplier<T> value) {
        T v = value.get();
        for (int i = 0; i < 300 && (v == null || Boolean.FALSE.equals(v)); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
            v = value.get();
        }
        return v;
    }
}
