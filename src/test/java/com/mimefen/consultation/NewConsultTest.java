/*
 * Drives the patient app under Robolectric through booking a consult, against the fixture's test
 * server. The route goes from the Dashboard's new-consult button to the care-team doctor list,
 * then member choice, the consult form and the review screen. The review screen pays the fee with
 * a coupon, wallet credit or Razorpay. Each test first changes server or Realm state, then clicks
 * through the screens, answering the dialog each step raises. Finally it checks both the screen
 * and the server. Server changes that only one test needs are undone in finally blocks. The draft
 * test reads the temporary Realm directly to see the saved draft appear and disappear.
 */
package com.mimefen.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.appspot.wayumd.loginWC.LoginWC;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.TRealm;
import com.mimefen.careteam.WHChooseDocActivity;
import com.mimefen.cloud.AppConstants;
import com.mimefen.custom.MoneyLayout;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.model.Consult;
import com.mimefen.patient.R;
import com.mimefen.profile.EditMemberActivity;
import com.mimefen.utils.Utils;
import com.razorpay.Checkout;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Starting a consult (choose doctor and member, form, review, coupon, credit, payment) and resuming its draft. */
public class NewConsultTest extends ConsultFixture {

    /** A seeded doctor that the test marks out of office. */
    private static final int AWAY = 104;

    /**
     * The complaint typed by fillForm; the draft test expects it back both in the stored draft and
     * in the resumed form.
     */
    private static final String COMPLAINT = "Fever and a sore throat";
    /**
     * Date three days before now in the default locale's "dd MMM yyyy", using 86,400,000 ms per
     * day; fillForm types it into the since field and the draft test expects the same text when
     * the form is resumed.
     */
    private static final String SINCE = new SimpleDateFormat("dd MMM yyyy")
            .format(new Date(System.currentTimeMillis() - 3 * 86_400_000L));

    /**
     * With the coupon taking 100 off, the wallet pays the 400 left, so the final amount is 0 and
     * the server balance drops from 1000 to 600 with one consult in status "new".
     */
    @Test
    public void aCouponAndCreditThatCoverTheFeeStartTheConsult() throws Exception {
        Patient p = patient();
        server.addCredit(p.userId, 1000);
        server.addCoupon("SAVE20", 20);
        // The credit the screen uses below, without the coupon, does not cover the fee: that order is refused.
        JSONObject underpaid = new JSONObject(AppConstants.getApiServiceHandle()
                .patAddTransactionOrder(order(null, 0, 400, 0)).setUsername(p.mobile).setSessionKey(p.session)
                .setMemId(String.valueOf(p.memId)).executeUnparsed().parseAsString());
        // The server answers the underpaid order with error code 8; the screen shows the same
        // code's text, R.string.error_code_8, for the unknown coupon below.
        assertEquals(8, underpaid.optInt("error_code"));
        WHReviewConsultActivity review = review(logIn(p));
        applyCoupon(review, "NOSUCH");
        assertEquals(review.getString(R.string.error_code_8), message(dialog()));
        dialog().dismiss();
        // A refused coupon leaves the coupon amount at 0, so the valid one applied next starts
        // from a clean total.
        assertEquals(0.0, ((MoneyLayout) review.findViewById(R.id.couponAmountML)).getAmount(), 0);
        applyCoupon(review, "SAVE20");
        assertEquals("Coupon applied!", message(dialog()));
        dialog().dismiss();
        assertEquals(100.0, ((MoneyLayout) review.findViewById(R.id.couponAmountML)).getAmount(), 0);
        // Ticking the wallet box after the coupon is what brings the final amount to 0.
        review.findViewById(R.id.walletCB).performClick();
        assertEquals(0.0, ((MoneyLayout) review.findViewById(R.id.finalAmountML)).getAmount(), 0);
        click(review, R.id.paymentBtn);
        // The payment button first asks for confirmation; its positive button submits the order.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(review.getString(R.string.consult_submit_success_msg), message(dialog()));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View card = next(DashboardActivity.class).findViewById(R.id.consultInclude);
        List<Integer> consults = server.consultIds(p.userId);
        assertEquals(1, consults.size());
        assertEquals("new", server.consultStatus(consults.get(0)));
        assertEquals(1000 - 400, server.balance(p.userId), 0.001);
        // The Dashboard fills the consult card only after its own load, so the test polls until
        // the card has a tag before reading its consult number.
        waitFor("the new consult's card", () -> card.getTag() != null);
        assertEquals("Consult#: " + consults.get(0), text(card, R.id.constTv));
    }

    /**
     * Without credit or coupon the whole FEE goes to Razorpay. The first attempt fails and no
     * consult exists on the server. After Checkout.setTestPaymentId the same steps succeed and
     * exactly one consult is created.
     */
    @Test
    public void whatIsLeftForRazorpayStaysUnpaidUntilThePaymentSucceeds() throws Exception {
        Patient p = patient();
        WHReviewConsultActivity review = review(logIn(p));
        assertEquals(FEE, ((MoneyLayout) review.findViewById(R.id.finalAmountML)).getAmount(), 0);
        click(review, R.id.paymentBtn);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog failed = dialog();
        assertEquals(review.getString(R.string.payment_failed), message(failed));
        assertTrue(server.consultIds(p.userId).isEmpty());
        failed.dismiss();
        Checkout.setTestPaymentId("pay_new_consult");
        click(review, R.id.paymentBtn);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(review.getString(R.string.consult_submit_success_msg), message(dialog()));
        assertEquals(1, server.consultIds(p.userId).size());
    }

    /**
     * Three refusals in one flow. A doctor inside an out-of-office window shows a dialog and opens
     * nothing. A member without a birth date leads to the member editor instead of the form. A
     * form missing the complaint or the marital status stays on the form.
     */
    @Test
    public void aDoctorAwayAMemberWithoutBirthDateAndAnIncompleteFormAreRefused() throws Exception {
        Patient p = patient();
        LoginWC api = AppConstants.getApiServiceHandle();
        // Puts the AWAY doctor on this patient's care team so it has a row, named Khan, in the
        // doctor list.
        api.patAddToCareTeam().setEmail(p.mobile).setSessionKey(p.session).setHcpId(String.valueOf(AWAY))
                .setStatus("active").executeUnparsed();
        // An empty member id with only a name adds a second member, with no birth date, that the
        // member list shows in row 1.
        api.patMemberProfile().setEmail(p.mobile).setSessionKey(p.session).setMemId("").setFirstName("Kiran")
                .setLastName("Rao").executeUnparsed();
        long now = System.currentTimeMillis();
        // The window runs from one day ago to two days ahead, so now falls inside it.
        server.setOutOfOffice(AWAY, now - 86_400_000L, now + 2 * 86_400_000L);
        WHChooseDocActivity chooseDoc;
        try {
            click(logIn(p), R.id.newConsultFab);
            chooseDoc = next(WHChooseDocActivity.class);
            doctorRow(chooseDoc, "Khan").performClick();
            AlertDialog away = dialog();
            assertTrue(message(away).startsWith("Your Doctor is Out of Office from "));
            away.dismiss();
        } finally {
            // Clearing the window in finally means a failed assertion still leaves the doctor
            // available on the shared server.
            server.setOutOfOffice(AWAY, 0, 0);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The doctor list stays usable after the away dialog, so choosing Rao from it moves on to
        // the member list.
        WHChooseFamilyActivity family = chooseDoctor(chooseDoc);
        RecyclerView members = family.findViewById(R.id.list);
        row(members, 1).performClick();
        AlertDialog noBirthDate = dialog();
        assertEquals(family.getString(R.string.dob_edit_msg), message(noBirthDate));
        // The dialog's positive button opens the member editor instead of the consult form.
        noBirthDate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(EditMemberActivity.class);
        row(members, 0).performClick();
        WHConsultFormActivity form = next(WHConsultFormActivity.class);
        // Only the since date is filled, so the review button must flag the empty complaint field.
        type(form, R.id.sinceTIE, SINCE);
        click(form, R.id.reviewBtn);
        assertNotNull(((TextInputLayout) form.findViewById(R.id.consultTIL)).getError());
        type(form, R.id.consultTIE, "Headache for three days");
        click(form, R.id.reviewBtn);
        // Once the complaint is filled its error clears, and the next check, marital status, is
        // reported in a dialog because fillForm's married radio is not clicked here.
        assertNull(((TextInputLayout) form.findViewById(R.id.consultTIL)).getError());
        assertEquals(String.format(form.getString(R.string.select_field_validation), "Marital Status."), message(dialog()));
        assertNull(shadowOf(form.getApplication()).getNextStartedActivity());
    }

    /**
     * A doctor with no consult fee (DOCTOR, listed as Rao) and one with online consults turned off
     * (AWAY, Khan) both get the same refusal dialog, formatted with the name shown in their row.
     */
    @Test
    public void aDoctorWithoutAFeeOrOnlineConsultsIsNotAvailable() throws Exception {
        Patient p = patient();
        AppConstants.getApiServiceHandle().patAddToCareTeam().setEmail(p.mobile).setSessionKey(p.session)
                .setHcpId(String.valueOf(AWAY)).setStatus("active").executeUnparsed();
        server.setConsultFee(DOCTOR, null);
        server.setOnlineConsults(AWAY, false);
        try {
            click(logIn(p), R.id.newConsultFab);
            WHChooseDocActivity chooseDoc = next(WHChooseDocActivity.class);
            for (String name : new String[] {"Rao", "Khan"}) {
                View doctor = doctorRow(chooseDoc, name);
                doctor.performClick();
                AlertDialog unavailable = dialog();
                assertEquals(String.format(chooseDoc.getString(R.string.no_online_consult_fee_payment),
                        text(doctor, R.id.drNameTv)), message(unavailable));
                unavailable.dismiss();
            }
        } finally {
            // Restores the fee and online consults even when an assertion fails, since later tests
            // book with DOCTOR at FEE.
            server.setConsultFee(DOCTOR, FEE);
            server.setOnlineConsults(AWAY, true);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Reaching review stores the form as a draft under Utils.DRAFT_CONSULT_ID. Back on the doctor
     * list then offers to resume it. The positive answer reopens the form with the saved text, and
     * the negative answer deletes the draft. With no draft left, back simply finishes the list.
     */
    @Test
    public void aReviewedConsultIsKeptAsADraftToResumeOrDrop() throws Exception {
        Patient p = patient();
        click(logIn(p), R.id.newConsultFab);
        WHChooseDocActivity chooseDoc = next(WHChooseDocActivity.class);
        fillForm(chooseDoctor(chooseDoc));
        next(WHReviewConsultActivity.class);
        // The draft is written after the review screen opens, so the test polls the temporary
        // Realm until it holds the typed complaint.
        waitFor("the draft", () -> draft() != null && COMPLAINT.equals(draft().getDescription()));
        chooseDoc.onBackPressed();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        WHConsultFormActivity resumed = next(WHConsultFormActivity.class);
        assertEquals(COMPLAINT, text(resumed.getWindow().getDecorView(), R.id.consultTIE));
        assertEquals(SINCE, text(resumed.getWindow().getDecorView(), R.id.sinceTIE));
        chooseDoc.onBackPressed();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("the draft to go", () -> draft() == null);
        // With no draft left, back finishes the doctor list instead of asking again.
        chooseDoc.onBackPressed();
        assertTrue(chooseDoc.isFinishing());
    }

    /** From the Dashboard through doctor, member and form to the review. */
    private static WHReviewConsultActivity review(DashboardActivity dashboard) {
        click(dashboard, R.id.newConsultFab);
        WHChooseDocActivity chooseDoc = next(WHChooseDocActivity.class);
        fillForm(chooseDoctor(chooseDoc));
        return next(WHReviewConsultActivity.class);
    }

    /**
     * Chooses Rao, the doctor the tests book with, and returns the member list this opens.
     */
    private static WHChooseFamilyActivity chooseDoctor(WHChooseDocActivity chooseDoc) {
        doctorRow(chooseDoc, "Rao").performClick();
        return next(WHChooseFamilyActivity.class);
    }

    /** The care team's row of the doctor with this name. */
    private static View doctorRow(WHChooseDocActivity chooseDoc, String name) {
        RecyclerView doctors = chooseDoc.findViewById(R.id.recycleView);
        for (int k = 0; ; k++) {
            View row = row(doctors, k);
            if (text(row, R.id.drNameTv).contains(name)) {
                return row;
            }
        }
    }

    /**
     * Row 0 is the logged-in patient; filling complaint, since and marital status passes every
     * form check, so the review button opens the review screen.
     */
    private static void fillForm(WHChooseFamilyActivity family) {
        row(family.findViewById(R.id.list), 0).performClick();
        WHConsultFormActivity form = next(WHConsultFormActivity.class);
        type(form, R.id.consultTIE, COMPLAINT);
        type(form, R.id.sinceTIE, SINCE);
        form.findViewById(R.id.marriedRadioBtn).performClick();
        click(form, R.id.reviewBtn);
    }

    private static void applyCoupon(WHReviewConsultActivity review, String code) {
        type(review, R.id.couponEt, code);
        click(review, R.id.couponApplyTv);
    }

    /**
     * Opens the temporary Realm for one query and closes it; copyFromRealm returns a detached copy
     * whose fields can still be read after the Realm is closed, or null when no draft is stored.
     */
    private static Consult draft() {
        try (Realm temp = TRealm.getTempRealm()) {
            Consult draft = temp.where(Consult.class).equalTo("constId", Utils.DRAFT_CONSULT_ID).findFirst();
            return draft == null ? null : temp.copyFromRealm(draft);
        }
    }
}
