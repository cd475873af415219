/*
 * Covers consults after the doctor ends them, from the Dashboard's past consults list. Each test
 * ends a consult on the fixture's server, then opens the list. The list fetches on its own, so
 * tests wait for its spinner or row count before reading rows. From a row the details screen
 * offers prescription and invoice PDFs, the chat history and a free or paid follow-up. The last
 * two tests send an "endconsult" push to the messaging service and relaunch the app to see whether
 * feedback is asked for.
 */
package com.mimefen.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.RemoteMessage;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.feedback.FeedbackActivity;
import com.mimefen.notification.MFirebaseMessagingService;
import com.mimefen.patient.R;
import com.mimefen.pdf.PastConsultActionActivity;
import com.mimefen.utils.Preference;
import com.razorpay.Checkout;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Past consults, a past consult's details, chat and PDFs, follow-up visit, feedback. */
public class PastConsultTest extends ConsultFixture {

    /**
     * The consult ends after log-in, so the list must fetch it. Leaving at once and idling one
     * second lets the first list's fetches end before the reopened list reads its rows.
     */
    @Test
    public void aConsultTheDoctorEndsMovesToThePastList() throws Exception {
        Patient p = patient();
        int constId = paidConsult(p);
        server.startConsult(constId);
        DashboardActivity dashboard = logIn(p);
        server.endConsult(constId);
        // Leaving the past list at once keeps the app running once its pending fetches end (they end before the reopened list's)
        click(dashboard, R.id.archiveLinear);
        leave(next(PastConsultListActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(dashboard, R.id.archiveLinear);
        PastConsultListActivity past = next(PastConsultListActivity.class);
        SwipeRefreshLayout spinner = past.findViewById(R.id.swipeRefreshLayout);
        // Rows are read only after the reopened list's spinner stops, once its own fetch has
        // filled them.
        waitFor("the list's own fetch", () -> !spinner.isRefreshing());
        assertEquals("Consult#: " + constId, text(row(past.findViewById(R.id.recyclerView), 0), R.id.constTv));
    }

    @Test
    public void aPullToRefreshWhileOfflineSaysSoAndStopsTheSpinner() throws Exception {
        // pulling the past consults while offline shows the no-internet dialog and the spinner stops
        click(loggedIn(), R.id.archiveLinear);
        PastConsultListActivity past = next(PastConsultListActivity.class);
        SwipeRefreshLayout swipe = past.findViewById(R.id.swipeRefreshLayout);
        // Idling one second lets the list's second pull, half a second after it opens, run and end
        // before the network is switched off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list pulls again 500 ms after it opens
        waitFor("the list's own refresh", () -> !swipe.isRefreshing());
        ConnectivityManager network = past.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network is what the app reads as offline.
        shadowOf(network).setActiveNetworkInfo(null);
        pull(swipe);
        assertEquals("Please check your internet connection and try again.", message(dialog()));
        assertFalse(swipe.isRefreshing());
        // The network saved before going offline is put back once the check is done.
        shadowOf(network).setActiveNetworkInfo(online);
    }

    /**
     * A consult ended with a prescription shows an Invoice chip, a "Consult # id" chip and the
     * prescription line. Printing and the invoice chip each open a PDF, and the chat history ends
     * with "Consult completed".
     */
    @Test
    public void aPastConsultShowsItsDetailsChatPrescriptionAndInvoice() throws Exception {
        Patient p = patient();
        int constId = paidConsult(p);
        server.startConsult(constId);
        server.addPrescription(constId, "Cetirizine 10 mg", "1 tablet", "at night", 5, "");
        server.endConsult(constId);
        PastConsultActionActivity details = pastConsult(logIn(p), 0);
        ViewGroup consultFl = details.findViewById(R.id.consultFl);
        // The details task rewrites the stored consult; printing waits until it has finished.
        awaitStartedTasks();
        waitFor("the details", () -> chip(consultFl, "Invoice") != null
                && ((TextView) details.findViewById(R.id.rxTv)).getText().toString()
                        .contains("Cetirizine 10 mg   1 tablet   at night   5 days"));
        assertTrue(chip(consultFl, "Consult # " + constId) != null);
        shadowOf(details).clickMenuItem(R.id.action_print);
        assertEquals("application/pdf", fetch(viewedUrl()));
        chip(consultFl, "Invoice").performClick();
        assertEquals("application/pdf", fetch(viewedUrl()));
        click(details, R.id.chatLinear);
        PastConsultationActivity history = next(PastConsultationActivity.class);
        MChatAdapter chat = (MChatAdapter) ((RecyclerView) history.findViewById(R.id.chatListView)).getAdapter();
        waitFor("the chat history", () -> chat.getLastMessage() != null);
        assertEquals("Consult completed", chat.getLastMessage().getMessage());
    }

    /**
     * A consult ended without an invoice still shows the Invoice chip, but clicking it only shows
     * invoice_msg and starts nothing.
     */
    @Test
    public void aPastConsultWithoutAnInvoiceSaysSoInsteadOfOpeningOne() throws Exception {
        Patient p = patient();
        int constId = paidConsult(p);
        server.startConsult(constId);
        server.endConsultUninvoiced(constId);
        PastConsultActionActivity details = pastConsult(logIn(p), 0);
        ViewGroup consultFl = details.findViewById(R.id.consultFl);
        waitFor("the invoice chip", () -> chip(consultFl, "Invoice") != null);
        chip(consultFl, "Invoice").performClick();
        assertEquals(details.getString(R.string.invoice_msg), message(dialog()));
        assertNull(shadowOf(details.getApplication()).getNextStartedActivity());
    }

    /**
     * Two ended consults, the later-booked one started with the extra argument 8. Row 1, the first
     * booked, takes a free follow-up through follow_up_msg and becomes "in progress". Row 0, the
     * other, asks for FEE first; a failed payment leaves it "completed", and a paid one makes it
     * "new".
     */
    @Test
    public void aFollowUpVisitIsFreeWithinSevenDaysAndPaidAfter() throws Exception {
        Patient p = patient();
        int recent = paidConsult(p);
        server.startConsult(recent);
        server.endConsult(recent);
        int older = paidConsult(p);
        server.startConsult(older, 8);
        server.endConsult(older);
        DashboardActivity dashboard = logIn(p);
        PastConsultActionActivity details = pastConsult(dashboard, 1);
        click(details, R.id.followUpLinear);
        AlertDialog free = dialog();
        assertEquals(details.getString(R.string.follow_up_msg), message(free));
        ((TextView) free.findViewById(R.id.noteTIE)).setText("The rash came back");
        free.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog done = dialog();
        assertEquals(details.getString(R.string.consult_submit_success_msg), message(done));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("in progress", server.consultStatus(recent));

        // With the first consult back in progress, row 0 is the one started with 8.
        details = pastConsult(dashboard, 0);
        followUpPaid(details);
        AlertDialog failed = dialog();
        assertEquals(details.getString(R.string.payment_failed), message(failed));
        failed.dismiss();
        assertEquals("completed", server.consultStatus(older));
        Checkout.setTestPaymentId("pay_follow_up_visit");
        followUpPaid(details);
        assertEquals(details.getString(R.string.consult_submit_success_msg), message(dialog()));
        assertEquals("new", server.consultStatus(older));
    }

    /**
     * The push arrives while the app is closed, and the next launch opens feedback after the
     * Dashboard. Submitting with only the doctor rating shows rating_msg. With both ratings and a
     * comment it succeeds and clears the feedback flag.
     */
    @Test
    public void afterTheEndPushTheNextStartAsksForFeedbackWithBothRatings() throws Exception {
        Patient p = patient();
        int constId = paidConsult(p);
        server.startConsult(constId);
        server.endConsult(constId);
        // Logging in first stores the ended consult on this phone before the push arrives.
        logIn(p).finish();
        Robolectric.setupService(MFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("fcm",
                Map.of("type", "endconsult", "const_id", String.valueOf(constId), "hcp_id", String.valueOf(DOCTOR),
                        "message", "Your consultation has ended."), null));
        launch();
        next(DashboardActivity.class);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        assertEquals(String.format(feedback.getString(R.string.feed_back_screen_msg), "Asha Rao"),
                text(feedback.getWindow().getDecorView(), R.id.screenMsgTv));
        click(feedback, R.id.radioButtonDocFour);
        click(feedback, R.id.submitBtn);
        AlertDialog unrated = dialog();
        assertEquals(feedback.getString(R.string.rating_msg), message(unrated));
        unrated.dismiss();
        click(feedback, R.id.radioButtonExFive);
        type(feedback, R.id.commentTIE, "Quick and clear");
        click(feedback, R.id.submitBtn);
        assertEquals(feedback.getString(R.string.feedback_success_msg), message(dialog()));
        assertFalse(Preference.needFeedback(feedback));
    }

    /**
     * The consult is booked only after log-in, so this phone has not stored it; the next launch
     * opens no feedback screen but keeps the feedback flag set.
     */
    @Test
    public void anEndPushForAConsultThisPhoneHasNotStoredLeavesFeedbackForALaterStart() throws Exception {
        // The consult is booked and ended after this log-in, as from another phone.
        Patient p = patient();
        logIn(p).finish();
        int constId = paidConsult(p);
        server.startConsult(constId);
        server.endConsult(constId);
        Robolectric.setupService(MFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("fcm",
                Map.of("type", "endconsult", "const_id", String.valueOf(constId), "hcp_id", String.valueOf(DOCTOR),
                        "message", "Your consultation has ended."), null));
        launch();
        DashboardActivity dashboard = next(DashboardActivity.class);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(Preference.needFeedback(dashboard));
    }

    /** From the Dashboard's past consults, the details of the consult in this row. */
    private static PastConsultActionActivity pastConsult(DashboardActivity dashboard, int position) {
        click(dashboard, R.id.archiveLinear);
        PastConsultListActivity past = next(PastConsultListActivity.class);
        RecyclerView list = past.findViewById(R.id.recyclerView);
        waitFor("both past consults", () -> list.getAdapter().getItemCount() > position);
        row(list, position).performClick();
        return next(PastConsultActionActivity.class);
    }

    /**
     * The payment dialog names the fee as "INR " plus FEE. The note dialog replaces it only after
     * confirming, so the test waits for a different latest dialog before typing the note.
     * Confirming the note starts the payment.
     */
    private static void followUpPaid(PastConsultActionActivity details) {
        click(details, R.id.followUpLinear);
        AlertDialog paid = dialog();
        assertEquals(String.format(details.getString(R.string.follow_up_payment_msg), "INR " + FEE), message(paid));
        paid.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the note", () -> ShadowDialog.getLatestDialog() != paid);
        AlertDialog note = dialog();
        ((TextView) note.findViewById(R.id.noteTIE)).setText("Need to review the reports");
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Looks only at direct children, matching text views whose trimmed text equals the given text
     * exactly; null when none matches, which the waits above treat as not shown yet.
     */
    private static View chip(ViewGroup flow, String text) {
        for (int k = 0; k < flow.getChildCount(); k++) {
            View child = flow.getChildAt(k);
            if (child instanceof TextView && ((TextView) child).getText().toString().trim().equals(text)) {
                return child;
            }
        }
        return null;
    }
}
