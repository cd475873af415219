/*
 * Covers what the patient does with a consult already paid for, from the ongoing consults list
 * through the consult screen. The fixture's server moves the consult between states: started or
 * not, with a follow-up window, with prescription data. Each test opens the screen and waits for
 * the matching controls. Picture tests feed a generated PNG and the image editor's result back
 * into the consult screen through Robolectric's activity results. The uploaded blobs are then
 * fetched from the server. Follow-ups go through Razorpay and succeed only after a test payment id
 * is set.
 */
package com.mimefen.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.image.WHMainActivity;
import com.mimefen.patient.R;
import com.mimefen.pdf.ConsultActionActivity;
import com.razorpay.Checkout;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Ongoing consults, chat (the screen half), pictures, cancel, prescription, paid follow-up. */
public class OngoingConsultTest extends ConsultFixture {

    /**
     * A consult the doctor has not started shows the not-started bar and keeps the chat input
     * disabled.
     */
    @Test
    public void theOngoingListOpensANewConsultThatWaitsForTheDoctor() throws Exception {
        Patient p = patient();
        int constId = paidConsult(p);
        click(logIn(p), R.id.consultLinear);
        WHOngoingConsultActivity ongoing = next(WHOngoingConsultActivity.class);
        View row = row(ongoing.findViewById(R.id.list), 0);
        assertEquals("Consult#: " + constId, text(row, R.id.constTv));
        row.performClick();
        ConsultationActivity consult = next(ConsultationActivity.class);
        // The row's click hands its consult id to the consult screen.
        assertEquals(constId, consult.constId);
        waitFor("the not-started bar", () -> consult.findViewById(R.id.newStatusLinear).getVisibility() == View.VISIBLE);
        assertFalse(consult.findViewById(R.id.msg_et).isEnabled());
    }

    /**
     * Paying takes the wallet balance to 0, and cancelling from the options menu puts FEE back.
     * The cancelled consult leaves the ongoing list, and a consult booked afterwards becomes its
     * only row.
     */
    @Test
    public void aNewConsultIsCancelledAndItsFeeRefunded() throws Exception {
        Patient p = patient();
        int constId = paidConsult(p);
        assertEquals(0, server.balance(p.userId), 0);
        DashboardActivity dashboard = logIn(p);
        click(dashboard, R.id.consultLinear);
        WHOngoingConsultActivity ongoing = next(WHOngoingConsultActivity.class);
        RecyclerView rows = ongoing.findViewById(R.id.list);
        row(rows, 0).performClick();
        ConsultationActivity consult = next(ConsultationActivity.class);
        // The options menu and the cancel item appear only after the screen has loaded the
        // consult, so the test polls all three conditions together.
        waitFor("the cancel action", () -> shadowOf(consult).getOptionsMenu() != null
                && shadowOf(consult).getOptionsMenu().findItem(R.id.action_cancel).isVisible()
                && consult.findViewById(R.id.newStatusLinear).getVisibility() == View.VISIBLE);
        shadowOf(consult).clickMenuItem(R.id.action_cancel);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog cancelled = dialog();
        assertEquals(String.format(consult.getString(R.string.cancel_cons_success_msg), "Asha Rao"), message(cancelled));
        cancelled.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the consult screen to close", consult::isFinishing);
        // Back on the ongoing list, the cancelled (last open) consult's row is gone and the empty label shows
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(ongoing);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(ongoing);
        waitFor("the empty label", () -> ongoing.findViewById(R.id.emptyTv).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals("cancelled", server.consultStatus(constId));
        assertEquals(FEE, server.balance(p.userId), 0);
        int another = paidConsult(p);
        click(dashboard, R.id.consultLinear);
        RecyclerView list = next(WHOngoingConsultActivity.class).findViewById(R.id.list);
        assertEquals("Consult#: " + another, text(row(list, 0), R.id.constTv));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Starting the consult on the server enables the chat input, hides cancelling and the
     * follow-up payment bar. A sent message appears as the last chat row, and the input is
     * emptied.
     */
    @Test
    public void inAStartedConsultASentMessageShows() throws Exception {
        Patient p = patient();
        server.startConsult(paidConsult(p));
        ConsultationActivity consult = openLatestConsult(logIn(p));
        waitFor("the chat input", () -> consult.findViewById(R.id.msg_et).isEnabled());
        assertFalse(shadowOf(consult).getOptionsMenu().findItem(R.id.action_cancel).isVisible());
        assertEquals(View.GONE, consult.findViewById(R.id.paymentLinear).getVisibility());
        type(consult, R.id.msg_et, "Still feverish tonight");
        click(consult, R.id.sendBtn);
        RecyclerView chat = consult.findViewById(R.id.chatListView);
        assertEquals("Still feverish tonight", text(row(chat, chat.getAdapter().getItemCount() - 1), R.id.msgTv));
        assertEquals("", text(consult.getWindow().getDecorView(), R.id.msg_et));
    }

    /**
     * Each path sends one picture. The negative answer sends the picked file unchanged. The
     * positive answer opens the editor, rotates and saves, and its result is handed back to the
     * consult screen. The two blob keys must differ, and the server must serve both as images.
     */
    @Test
    public void aPictureIsSentToTheConsultAsItIsOrEdited() throws Exception {
        Patient p = patient();
        server.startConsult(paidConsult(p));
        ConsultationActivity consult = openLatestConsult(logIn(p));
        waitFor("the chat input", () -> consult.findViewById(R.id.optionBtn).isEnabled());
        // The picker is offered only with camera and storage permissions granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pickFromGallery(consult);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        String asItIs = sentPicture(consult, null);
        pickFromGallery(consult);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WHMainActivity editor = next(WHMainActivity.class);
        click(editor, R.id.rotateBtn);
        click(editor, R.id.saveBtn);
        // Robolectric does not deliver the editor's result by itself, so the test passes the
        // editor's start intent and result intent back to the consult screen.
        shadowOf(consult).receiveResult(editor.getIntent(), Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        String edited = sentPicture(consult, asItIs);
        assertTrue(fetch(server.baseUrl() + "servefiles?blob_key=" + asItIs).startsWith("image/"));
        assertTrue(fetch(server.baseUrl() + "servefiles?blob_key=" + edited).startsWith("image/"));
    }

    /**
     * Prescription, note and lab test added on the server appear on the action screen. A
     * prescription line reads as medicine, dose, frequency and "N days", joined by three spaces.
     * Printing opens a PDF.
     */
    @Test
    public void thePrescriptionNotesAndLabTestsShowAndPrint() throws Exception {
        Patient p = patient();
        int constId = paidConsult(p);
        server.startConsult(constId);
        server.addPrescription(constId, "Paracetamol 500 mg", "1 tablet", "3 times a day", 5, "after food");
        server.addNote(constId, "Drink plenty of water", "Fever", "Viral fever");
        server.addLabTest(constId, "Complete blood count");
        ConsultationActivity consult = openLatestConsult(logIn(p));
        waitFor("the prescription button", () -> consult.findViewById(R.id.rxFabBtn).getVisibility() == View.VISIBLE);
        click(consult, R.id.rxFabBtn);
        ConsultActionActivity rx = next(ConsultActionActivity.class);
        TextView rxTv = rx.findViewById(R.id.rxTv);
        TextView labTv = rx.findViewById(R.id.labTv);
        waitFor("the prescription", () -> rxTv.getText().toString().contains("Paracetamol 500 mg")
                && labTv.getText().toString().contains("Complete blood count"));
        assertTrue(rxTv.getText().toString().contains("Paracetamol 500 mg   1 tablet   3 times a day   5 days"));
        assertTrue(rxTv.getText().toString().contains("Viral fever"));
        assertTrue(rxTv.getText().toString().contains("Drink plenty of water"));
        shadowOf(rx).clickMenuItem(R.id.action_print);
        assertEquals("application/pdf", fetch(viewedUrl()));
    }

    /**
     * Started with the extra argument 8, the consult shows the follow-up payment bar instead of
     * the chat input. A failed payment leaves it "in progress". A paid follow-up posts a
     * "patient/followup: " line to the consult's chat on the server.
     */
    @Test
    public void afterTheFreeWindowAFollowUpIsPaidThroughRazorpay() throws Exception {
        Patient p = patient();
        int constId = paidConsult(p);
        server.startConsult(constId, 8);
        ConsultationActivity consult = openLatestConsult(logIn(p));
        waitFor("the follow-up bar", () -> consult.findViewById(R.id.paymentLinear).getVisibility() == View.VISIBLE);
        assertFalse(consult.findViewById(R.id.msg_et).isEnabled());
        followUp(consult);
        AlertDialog failed = dialog();
        assertEquals(consult.getString(R.string.payment_failed), message(failed));
        failed.dismiss();
        assertEquals("in progress", server.consultStatus(constId));
        Checkout.setTestPaymentId("pay_follow_up");
        followUp(consult);
        assertEquals(consult.getString(R.string.consult_submit_success_msg), message(dialog()));
        assertTrue(server.chatLines(constId).stream().anyMatch(line -> line.startsWith("patient/followup: ")));
    }

    /**
     * idleFor runs the main looper two seconds ahead, past the list's 1.5 s delayed pull, after
     * the screen is already gone.
     */
    @Test
    public void leavingTheOngoingListAtOnceSkipsItsPull() throws Exception {
        // Leaving the ongoing consults before their pull is due (1.5 s) does not crash the app when that time comes.
        click(loggedIn(), R.id.consultLinear);
        leave(next(WHOngoingConsultActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Opens the follow-up note dialog, types a note and confirms it, which starts the Razorpay
     * payment.
     */
    private static void followUp(ConsultationActivity consult) {
        click(consult, R.id.followUptBtn);
        AlertDialog note = dialog();
        ((TextView) note.findViewById(R.id.noteTIE)).setText("The fever is back");
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the picker, chooses the gallery and answers with a new picture. */
    private static void pickFromGallery(ConsultationActivity consult) throws Exception {
        click(consult, R.id.optionBtn);
        AlertDialog picker = dialog();
        picker.getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = new File(consult.getCacheDir(), "rash" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(consult).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The blob key of the picture message the consult shows last, once it differs from the one before. */
    private static String sentPicture(ConsultationActivity consult, String before) {
        MChatAdapter chat = (MChatAdapter) ((RecyclerView) consult.findViewById(R.id.chatListView)).getAdapter();
        waitFor("the picture message", () -> chat.getLastMessage() != null
                && !chat.getLastMessage().getBlobKey().isEmpty() && !chat.getLastMessage().getBlobKey().equals(before));
        return chat.getLastMessage().getBlobKey();
    }
}
