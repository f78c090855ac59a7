/*
 * Tests the More screen for a signed-in user and for a guest. Its rows open settings, a rate
 * dialog that leads to the store page, a plain-text share and outside web links. Its feedback
 * dialog checks the message and reports the server's answer. Each test assigns the shared activity
 * field, and next() pops that activity's started intents in order.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.R;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: the More screen (its guest gate in SignInTest). */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /**
     * Set by each test before next() is used, since next() reads the intents this activity
     * started.
     */
    private MoreActivity activity;

    @Before
    public void setUp() {
        install();
        firstLaunchDefaults();
    }

    @Test
    public void opensSettingsTheStorePageShareAndTheLinks() {
        signIn();
        activity = Robolectric.setupActivity(MoreActivity.class);
        click(activity.findViewById(R.id.ccSetting));
        started(SettingsActivity.class);

        click(activity.findViewById(R.id.ccRateus));
        Dialog rate = ShadowDialog.getLatestDialog();
        // The rate dialog's send button both closes the dialog and starts the store intent checked
        // next.
        click(rate.findViewById(R.id.ccSendBut));
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=com.bridavik.sbfitness", next().getDataString());

        click(activity.findViewById(R.id.ccFrnd));
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Only the app's package id is required in the share text, not its exact wording.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.bridavik.sbfitness"));

        // The three link rows are checked only for ACTION_VIEW and a web scheme, not for exact
        // addresses.
        for (int link : new int[]{R.id.ccFacebook, R.id.ccTwiter, R.id.ccStayConnect}) {
            click(activity.findViewById(link));
            Intent view = next();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().startsWith("http"));
        }
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndShowsTheServersAnswer() {
        signIn();
        activity = Robolectric.setupActivity(MoreActivity.class);
        click(activity.findViewById(R.id.ccSendFeedback));
        Dialog feedback = ShadowDialog.getLatestDialog();
        // The dialog is prefilled with the e-mail of the account that signIn() stored.
        assertEquals("demo@sbfitness.test", ((TextView) feedback.findViewById(R.id.tvEmail)).getText().toString());

        EditText message = feedback.findViewById(R.id.etMsg);
        // An empty message sets an error on the field and leaves the dialog open.
        click(feedback.findViewById(R.id.ccSendBut));
        assertEquals("Please write a message", message.getError().toString());
        assertTrue(feedback.isShowing());

        message.setText("Great app");
        // failNext(500) fails only the next server call. The snackbar shows ErrorServerResponse
        // followed by the status, here 500, and the dialog stays open for a retry.
        ApiServer.failNext(500);
        click(feedback.findViewById(R.id.ccSendBut));
        assertSnackbar(activity, Constants.ErrorServerResponse + 500);
        assertTrue(feedback.isShowing());
        // The same text is sent again; the one-off failure has been used up, so the send succeeds
        // and the dialog closes.
        click(feedback.findViewById(R.id.ccSendBut));
        assertSnackbar(activity, "Thank you for your feedback");
        assertFalse(feedback.isShowing());
    }

    @Test
    public void feedbackAsksAGuestToLogIn() {
        // In guest mode the feedback row shows the login dialog instead, recognised by its tvLogin
        // view.
        guest();
        activity = Robolectric.setupActivity(MoreActivity.class);
        click(activity.findViewById(R.id.ccSendFeedback));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.tvLogin));
    }

    /**
     * Each call consumes one started intent, so successive calls return them in launch order, or
     * null once none are left.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }
}
