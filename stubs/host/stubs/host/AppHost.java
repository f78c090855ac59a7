/*
 * Stand-in for the Android system (the host) that starts the app here, in Robolectric: it starts the
 * stand-in server (stubs/api), grants the normal permissions and signs the package as the system has at
 * install, launches
 * the activity of the manifest's launcher intent, runs the main looper and its clock, follows each
 * activity the app starts, and prints what each screen shows (the activity's name and the texts of
 * its visible views, shown dialogs and toasts). It only does the host's part; it taps nothing and
 * calls none of the app's own logic.
 *
 * Run: mvn -B -ntp test -Dtest=AppHost   (not named *Test, so a plain "mvn test" leaves it out)
 */
package stubs.host;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.api.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app under Robolectric as the Android system would: it launches the launcher activity,
 * then advances the main looper in 100 ms slices, starts each activity the app asks for, and
 * prints changed screens and new toasts until 5 s of app time pass with nothing new.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    private static final Duration STEP = Duration.ofMillis(100);
    private static final int QUIET_STEPS = 50;   // 5 s of app time with nothing new ends the run
    private static final int MAX_STEPS = 1200;   // at most 2 min of app time

    private Application app;
    private ActivityController<? extends Activity> current;
    private String lastScreen = "";
    private int toastsSeen;

    @BeforeClass
    public static void startServer() throws Exception {
        // before the app's Application starts, so the app reads this server setting
        System.out.println("[host] server " + ApiServer.startForApp());
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowApplication system = shadowOf(app);
        // Only these three permissions are granted here, whereas Android grants at install every
        // normal permission the manifest declares.
        system.grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET);
        // an installed package is signed; Robolectric's own package info has no signature
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(app.getPackageName().getBytes())};

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("the manifest has no launcher activity");
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(launch);

        int quiet = 0;
        // The run ends after the quiet period or 1200 steps, unlike the real system, which keeps
        // running the app.
        for (int step = 0; step < MAX_STEPS && quiet < QUIET_STEPS; step++) {
            Thread.sleep(10); // the app's network calls answer on their own threads
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            quiet++;
            if (ShadowToast.shownToastCount() > toastsSeen) {
                toastsSeen = ShadowToast.shownToastCount();
                System.out.println("[host] toast: " + ShadowToast.getTextOfLatestToast());
                quiet = 0;
            }
            Intent next = system.getNextStartedActivity();
            if (next != null) {
                start(next);
                quiet = 0;
            } else if (show()) {
                quiet = 0;
            }
        }
        System.out.println("[host] nothing new for " + QUIET_STEPS * STEP.toMillis() / 1000 + " s of app time; stopping");
    }

    /** Starts the activity an intent names, as the system would; the previous one is paused. */
    private void start(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null) component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        // An intent aimed at another package is dropped here, whereas Android would start that
        // app's activity.
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("[host] intent for outside the app, not followed: " + intent);
            return;
        }
        System.out.println("[host] start " + component.getShortClassName() + extras(intent));
        ActivityController<? extends Activity> previous = current;
        if (previous != null && !previous.get().isFinishing()) previous.pause();
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup();
        if (previous != null) {
            previous.stop();
            if (previous.get().isFinishing()) previous.destroy();
        }
        lastScreen = "";
        show();
    }

    /** Prints the current screen if it differs from what was printed last; true if it did. */
    private boolean show() {
        StringBuilder sb = new StringBuilder();
        Activity activity = current.get();
        sb.append("[host] screen ").append(activity.getClass().getSimpleName())
                .append(activity.isFinishing() ? " (finishing)" : "").append('\n');
        texts(activity.getWindow().getDecorView(), sb);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                sb.append("    dialog:\n");
                texts(dialog.getWindow().getDecorView(), sb);
            }
        }
        String screen = sb.toString();
        if (screen.equals(lastScreen)) return false;
        lastScreen = screen;
        System.out.print(screen);
        return true;
    }

    private static void texts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String kind = view instanceof EditText ? "field" : view instanceof Button ? "button" : "text";
            CharSequence text = tv.getText();
            if (text.length() == 0 && tv.getHint() != null) {
                sb.append("      ").append(kind).append(" (hint): ").append(tv.getHint()).append('\n');
            } else if (text.length() > 0) {
                sb.append("      ").append(kind).append(": ").append(text.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), sb);
        }
    }

    @SuppressWarnings("deprecation") // Bundle.get: any extra's value, for printing
    private static String extras(Intent intent) {
        if (intent.getExtras() == null || intent.getExtras().isEmpty()) return "";
        StringBuilder sb = new StringBuilder(" with");
        for (String key : intent.getExtras().keySet()) {
            sb.append(' ').append(key).append('=').append(intent.getExtras().get(key));
        }
        return sb.toString();
    }
}
