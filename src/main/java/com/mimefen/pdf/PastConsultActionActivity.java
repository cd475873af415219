/*
 * Shows a past consultation from the local Realm database: the consult summary, patient profile,
 * prescription, lab tests and vitals. Each section first loads from local data and loads again
 * after PastConsultDetailsTask finishes without error. Every load method queries inside a Realm
 * async transaction and posts the finished text or chips to the main looper. From this screen the
 * user can open the chat history, open prescription or invoice PDFs, or ask for a follow-up. A
 * free follow-up runs FollowUpTask directly; a paid one runs PaymentOrderGeneratorTask, sometimes
 * a Checkout payment, then PaymentOrderUpdateTask, with transactionBundle carrying the order data
 * between those steps.
 */
package com.mimefen.pdf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.cloud.AppConstants;
import com.mimefen.consultation.PastConsultationActivity;
import com.mimefen.custom.FlowLayout;
import com.mimefen.custom.ITextView;
import com.mimefen.custom.STextView;
import com.mimefen.custom.SpanBuilder;
import com.mimefen.healthrecord.ProductSKU;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.ConsultNote;
import com.mimefen.model.HcpFee;
import com.mimefen.model.LabTest;
import com.mimefen.model.Member;
import com.mimefen.model.Prescription;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.payment.utility.PaymentOrderGeneratorTask;
import com.mimefen.payment.utility.PaymentOrderUpdateTask;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.MathUtils;
import com.mimefen.utils.ParseUtils;
import com.mimefen.utils.PhoneUtils;
import com.mimefen.utils.StringFormatter;
import com.mimefen.utils.TimeFormater;
import com.mimefen.utils.Utils;
import com.welvelix.connection.SettingManager;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;

/**
 * Acts as click listener for the chat and follow-up rows, and as the PaymentResultListener that
 * Checkout calls back after the payment sheet closes.
 */
public class PastConsultActionActivity extends BaseActivity implements View
        .OnClickListener, PaymentResultListener {

    private final String TAG = "ConsultActionActivity";

    /**
     * Tapping this row opens the consult's chat history in PastConsultationActivity.
     */
    @BindView(R.id.chatLinear)
    LinearLayout chatLinear;
    /**
     * Tapping this row starts the follow-up flow, which goes to the paid or the free branch in
     * onClick.
     */
    @BindView(R.id.followUpLinear)
    LinearLayout followUpLinear;
    /**
     * Holds the consult summary chips, followed by an Invoice chip that opens printInvoice.
     */
    @BindView(R.id.consultFl)
    FlowLayout consultFl;
    @BindView(R.id.rxTv)
    TextView rxTv;
    /**
     * Holds one chip per non-empty patient profile value, built by loadMemberDetails.
     */
    @BindView(R.id.profileFl)
    FlowLayout profileFl;
    @BindView(R.id.labTv)
    TextView labTv;
    /**
     * Holds one single-line chip per vital sign found for this consult.
     */
    @BindView(R.id.vitalFl)
    FlowLayout vitalFl;

    /**
     * These five IDs come from the launching intent's extras or, after recreation, from the saved
     * state, under the same keys that onSaveInstanceState writes.
     */
    private int memId;
    private int userId;
    private int hcoId;
    private int hcpId;
    private int constId;

    /**
     * Opened in onCreate and closed in onDestroy; it serves the synchronous queries made on the UI
     * thread, while each async transaction receives its own Realm instance in the lambda.
     */
    private Realm mRealm;
    private String chatUser;
    /**
     * Unmanaged copy of the consult, set by loadConsultDetails or, if that has not finished yet,
     * by the follow-up click; onPaymentSuccess reads isQuickConsult from it.
     */
    private Consult mConsult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_past_consult_action);
        ButterKnife.bind(this);
        mRealm = Realm.getDefaultInstance();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        super.setBannerView(findViewById(R.id.connectionInclude));
        // A null state means a fresh launch, so the IDs come from the intent; Bundle.getInt gives
        // 0 for any key that is absent.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            memId = bundle.getInt("mem_id");
            userId = bundle.getInt("user_id");
            hcoId = bundle.getInt("hco_id");
            hcpId = bundle.getInt("hcp_id");
            constId = bundle.getInt("const_id");
        } else {
            memId = savedInstanceState.getInt("mem_id");
            userId = savedInstanceState.getInt("user_id");
            hcoId = savedInstanceState.getInt("hco_id");
            hcpId = savedInstanceState.getInt("hcp_id");
            constId = savedInstanceState.getInt("const_id");
        }

        // The doctor's JID, passed to composeMessage for every follow-up chat message.
        chatUser = String.format(SettingManager.XMPP_DOC_JABER_ID, hcpId);

        // local loading first.
        loadConsultDetails(constId);
        loadMemberDetails(memId);
        // Fetches the consult from the server; on success all five sections reload so they show
        // the fetched data, and on error the locally loaded views stay as they are and onError
        // handles the code.
        new PastConsultDetailsTask(this, constId).withCompleteHandler
                (new ResultCallback() {
                     @Override
                     public void onCompletion(int errorCode) {
                         if (ErrorCode.hasError(errorCode)) {
                             PastConsultActionActivity.this.onError(errorCode);
                             return;
                         }
                         loadConsultDetails(constId);
                         loadMemberDetails(memId);
                         loadRxDetails(constId);
                         loadLabTest(constId);
                         loadVitals(constId);
                     }
                 }
        ).execute();
    }

    /**
     * Loads the prescription, lab test and vitals sections from local data, since onCreate's local
     * pass loads only the summary and profile, and then wires the two click rows.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadRxDetails(constId);
        loadLabTest(constId);
        loadVitals(constId);
        chatLinear.setOnClickListener(this);
        followUpLinear.setOnClickListener(this);
    }

    /**
     * Adds the menu whose print action opens the prescription PDF.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.menu_consult_action, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returning true for the print and home items stops the superclass from handling them again.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Opens the prescription PDF through executeReport, which reads the IDs from the
            // activity's fields.
            case R.id.action_print:
                Bundle rxBundle = new Bundle();
                rxBundle.putInt("const_id", constId);
                rxBundle.putInt("hcp_id", hcpId);
                rxBundle.putInt("mem_id", memId);
                rxBundle.putInt("hco_id", hcoId);
                rxBundle.putInt("user_id", userId);
                rxBundle.putString("from", "ipv");
                executeReport(rxBundle);
                return true;
            case android.R.id.home:
                supportFinishAfterTransition();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Unbinding sets the bound view fields to null, which is why every posted UI lambda checks its
     * view for null before touching it.
     */
    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        mRealm.close();
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }

    /**
     * Saves the IDs under the keys that onCreate reads back when savedInstanceState is not null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("mem_id", memId);
        outState.putInt("user_id", userId);
        outState.putInt("const_id", constId);
        outState.putInt("hcp_id", hcpId);
        outState.putInt("hco_id", hcoId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Dispatches taps on the two rows registered in onPostCreate; other views fall through the
     * switch untouched.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chatLinear:
                Intent intent1 = new Intent(this, PastConsultationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("const_id", constId);
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
            case R.id.followUpLinear:
                // mConsult is still null when loadConsultDetails has not finished or found no row,
                // so the consult is queried here on the UI Realm; with no local consult the tap
                // does nothing.
                if (mConsult == null) {
                    Consult consult = mRealm.where(Consult.class)
                            .equalTo("constId", constId)
                            .findFirst();
                    if (consult == null) {
                        return;
                    }
                    mConsult = mRealm.copyFromRealm(consult);
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("const_id", constId);
                bundle1.putInt("hcp_id", hcpId);
                boolean isFollowUpPaid = false;
                // Builds the fee text for the payment dialog from this doctor's HcpFee row; a
                // consult fee of 500 gives "INR 500", and with no HcpFee row the text is just "INR
                // ".
                StringBuilder follow_up_fee = new StringBuilder();
                follow_up_fee.append("INR");
                follow_up_fee.append(" ");
                HcpFee hcpFee = mRealm.where(HcpFee.class).equalTo("hcpId", hcpId).findFirst();
                if (hcpFee != null) {
                    follow_up_fee.append(hcpFee.getConsultFee());
                }
                // Only in-person and online visit types are checked, so any other visit type
                // leaves the flag false and takes the free follow-up branch.
                if (Consult.VisitType.IN_PERSON.toString().equalsIgnoreCase(mConsult.getVisitType())) {
                    isFollowUpPaid = DateFormater.needFollowUpPayment(mConsult.getStartTime(), 7);
                } else if (Consult.VisitType.ONLINE.toString().equalsIgnoreCase(mConsult.getVisitType())) {
                    isFollowUpPaid = DateFormater.needFollowUpPayment(mConsult.getStartTime(), 7);
                }
                // A true result from needFollowUpPayment sends the user through the payment
                // dialog; otherwise the free follow-up dialog opens once a network check passes.
                if (isFollowUpPaid) {
                    showPaymentDialog(mConsult, follow_up_fee.toString());
                } else {
                    // The paid branch checks the network later, in executeTransactionTask, after
                    // the user has entered a note.
                    if (!Network.isNetworkAvailable(this)) {
                        Network.noInternetDialog(this);
                        return;
                    }
                    showFollowUpDialog(bundle1);
                }
                break;
        }
    }

    // Paid follow-up dialog.
    private void showPaymentDialog(final Consult consult, String fee) {
        // The message is the follow-up payment string formatted with the fee text built in
        // onClick; the positive button leads on to the note dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.follow_u_payment_title))
                .setMessage(String.format(getString(R.string.follow_up_payment_msg), fee))
                .setPositiveButton("Follow-up", (dialog, which) -> {
                    showFollowUpNoteDialog(consult);
                    dialog.dismiss();
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .show();
    }

    // Paid follow-up note message dialog.
    private void showFollowUpNoteDialog(Consult consult) {
        // Inflated without a parent because AlertDialog hosts it through setView.
        View followView = LayoutInflater.from(this).inflate(R.layout.dialog_follow, null, false);
        final TextInputEditText noteTIE = (TextInputEditText) followView.findViewById(R.id
                .noteTIE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.follow_up))
                .setView(followView)
                .setPositiveButton(getResources().getString(R.string.button_ok), (dialog, which)
                        -> {
                    Utils.hideKeyBoard(this, noteTIE);
                    // The note may be empty; sendFollowUpXmppMessage later sends the default
                    // follow-up text in that case.
                    String note = noteTIE.getText().toString();
                    executeTransactionTask(consult, note);
                })
                .setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) ->
                {
                    Utils.hideKeyBoard(this, noteTIE);
                    dialog.dismiss();
                });
        builder.show();
    }

    /**
     * Creates the payment order for a paid follow-up: the note, the IDs and the quick-consult flag
     * go to PaymentOrderGeneratorTask, and its result decides between opening Checkout and
     * recording the order straight away.
     */
    private void executeTransactionTask(Consult consult, String note) {
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("note", note);
        bundle.putInt("const_id", constId);
        bundle.putInt("hcp_id", hcpId);
        bundle.putInt("user_id", userId);
        bundle.putInt("mem_id", memId);
        bundle.putBoolean("is_quick", consult.isQuickConsult());
        // The generic ResultCallback<Bundle> sends the order data through onDataReceived and
        // reports the outcome through onCompletion.
        new PaymentOrderGeneratorTask(this, bundle).withCompleteHandler(new ResultCallback<Bundle>() {
            // Set by onDataReceived; onCompletion reads the order fields from it, so it depends on
            // the data having arrived before completion is reported.
            Bundle order_data_bundle;

            @Override
            public void onDataReceived(Bundle data) {
                order_data_bundle = data;
            }

            @Override
            public void onCompletion(int errorCode) {
                // On failure onError handles the code and no payment or transaction update starts.
                if (ErrorCode.hasError(errorCode)) {
                    PastConsultActionActivity.this.onError(errorCode);
                    return;
                }
                // Checkout.open and the toasts touch the UI, so the success branch runs on the
                // main thread.
                runOnUiThread(() -> {
                    try {
                        // Keeps a copy of the order data in the activity because onPaymentSuccess
                        // receives only the payment ID and must rebuild the update bundle from it.
                        transactionBundle = new Bundle();
                        transactionBundle.putAll(order_data_bundle);
                        String otp = order_data_bundle.getString("OTP");
                        String coupon = order_data_bundle.getString("COUPON");
                        String accDebit = order_data_bundle.getString("ACCDEBIT");
                        int constId = order_data_bundle.getInt("const_id");
                        String order_id = order_data_bundle.getString("order_id");
                        String type = order_data_bundle.getString("type");
                        String email = order_data_bundle.getString("email");
                        String phone = order_data_bundle.getString("phone");
                        String country = order_data_bundle.getString("country");
                        String fullName = order_data_bundle.getString("fullName");
                        double final_amount = order_data_bundle.getDouble("final_amount", 0.0);
                        double coupon_amount = order_data_bundle.getDouble("coupon_amount", 0.0);
                        double credit_amount = order_data_bundle.getDouble("credit_amount", 0.0);
                        Log.i(TAG, "Payable Amount: " + final_amount);
                        // Checkout opens only when the payable amount is above zero and an OTP
                        // came back; a final_amount of 0.0, or an empty OTP, records the order at
                        // once as approved with an empty payment_id.
                        if (final_amount > 0.0d && !TextUtils.isEmpty(otp)) {
                            Checkout checkout = new Checkout();
                            JSONObject options = new JSONObject();
                            options.put("name", "ClinicApp");
                            options.put("description", "Consult # " + constId);
                            options.put("image", "http://www.clinic-portal.example/assets/images/logo_pg.png");
                            options.put("currency", "INR");
                            // Checkout takes the amount in the smallest currency unit, so
                            // final_amount passes through MathUtils.toPaisa first.
                            options.put("amount", MathUtils.toPaisa(final_amount));
                            options.put("order_id", order_id);
                            JSONObject prefill = new JSONObject();
                            prefill.put("name", fullName);
                            prefill.put("email", email);
                            prefill.put("contact", PhoneUtils.parseMobileNumber(phone));
                            JSONObject notes = new JSONObject();
                            // The order's OTP goes in the payment notes as shopping_order_id,
                            // which links the payment to this order.
                            notes.put("shopping_order_id", otp);
                            JSONObject theme = new JSONObject();
                            theme.put("color", "#08B6B9");
                            options.put("prefill", prefill);
                            options.put("notes", notes);
                            options.put("theme", theme);

                            // open payment
                            checkout.open(PastConsultActionActivity.this, options);
                        } else {
                            // This bundle has the same keys as the one built in onPaymentSuccess,
                            // but with an empty payment_id, and const_id here comes from the order
                            // data rather than the field.
                            String coupon_code = transactionBundle.getString("coupon_code", "");
                            Bundle bundle = new Bundle();
                            bundle.putDouble("credit_amount", credit_amount);
                            bundle.putDouble("coupon_amount", coupon_amount);
                            bundle.putString("coupon_code", coupon_code);
                            bundle.putDouble("final_amount", final_amount);
                            bundle.putString("payment_id", "");
                            bundle.putString("payment_status", "approved");
                            bundle.putString("COUPON", coupon);
                            bundle.putString("ACCDEBIT", accDebit);
                            bundle.putString("OTP", otp);
                            bundle.putString("currency", "INR");
                            bundle.putDouble("conversion_rate", 1.0);
                            bundle.putString("note", note);
                            bundle.putInt("const_id", constId);
                            bundle.putInt("hcp_id", hcpId);
                            bundle.putInt("user_id", userId);
                            bundle.putInt("mem_id", memId);
                            bundle.putBoolean("is_quick", consult.isQuickConsult());
                            updateTransaction(bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast(PastConsultActionActivity.this, "Error in payment: " + e.getMessage());
                    }
                });
            }
        }).execute();
    }

    // Free Follow-up dialog.
    private void showFollowUpDialog(Bundle bundle) {
        // The free follow-up dialog; the bundle passed in from onClick already holds const_id and
        // hcp_id, and the note is added to it when the user confirms.
        View followView = LayoutInflater.from(this).inflate(R.layout.dialog_follow, null, false);
        final TextInputEditText noteTIE = (TextInputEditText) followView.findViewById(R.id
                .noteTIE);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.follow_up_title))
                .setMessage(getResources().getString(R.string.follow_up_msg))
                .setView(followView)
                .setPositiveButton("Follow-up", (dialog, which) -> {
                    // Put into the same bundle, so the completion callback below reads the note
                    // back from it.
                    String note = noteTIE.getText().toString();
                    bundle.putString("note", note);
                    Utils.hideKeyBoard(this, noteTIE);
                    // On success the follow-up chat message goes to the doctor, and then the
                    // finishing dialog closes the screen.
                    new FollowUpTask(this, bundle).withCompleteHandler(new ResultCallback() {
                        @Override
                        public void onCompletion(int errorCode) {
                            if (ErrorCode.hasError(errorCode)) {
                                PastConsultActionActivity.this.onError(errorCode);
                                return;
                            }
                            //Send some consult chat message.
                            sendFollowUpXmppMessage(bundle.getString("note"));
                            // runOnUiThread makes sure the dialog is shown on the main thread,
                            // whatever thread the callback runs on.
                            runOnUiThread(() -> singleDialogWithFinish());
                        }
                    }).execute();
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Clears the summary chips, then on a background Realm thread builds one bold-labelled chip
     * each for description, symptoms-since date and medications (consultation category only),
     * consult number, status, fee and date, and posts them and an Invoice chip to consultFl.
     */
    private void loadConsultDetails(int constId) {
        consultFl.removeAllViews();
        mRealm.executeTransactionAsync(realm -> {
            Consult consult = realm.where(Consult.class).equalTo
                    ("constId", constId).findFirst();
            if (consult != null) {
                // copyFromRealm gives an unmanaged object that stays usable after this
                // transaction's Realm closes and can be read from other threads.
                mConsult = realm.copyFromRealm(consult);
                final List<SpannableStringBuilder> groups = new ArrayList<>();
                // unescapeJava turns stored escape sequences into real characters, so a stored
                // backslash followed by n shows as a line break.
                String desc = StringEscapeUtils.unescapeJava(StringFormatter.trimStringWithNA
                        (consult.getDescription()));
                SpanBuilder spanBuilder = new SpanBuilder();
                spanBuilder.append("Description: ", new StyleSpan(Typeface.BOLD)).append(desc);
                SpannableStringBuilder builder = spanBuilder.build();
                if (builder.length() > 0) {
                    groups.add(builder);
                }
                // Symptoms-since and medications chips appear only for the consultation category;
                // other categories skip both.
                if (Consult.Category.CONSULTATION.toString().equalsIgnoreCase(consult.getCategory())) {
                    SpanBuilder spanBuilder2 = new SpanBuilder();
                    spanBuilder2.append("Symptoms Since: ", new StyleSpan(Typeface.BOLD))
                            .append(StringFormatter.trimStringWithNA(DateFormater.localConsultDate(consult.getDate())));
                    SpannableStringBuilder builder2 = spanBuilder2.build();
                    if (builder2.length() > 0) {
                        groups.add(builder2);
                    }
                    SpanBuilder spanBuilder3 = new SpanBuilder();
                    spanBuilder3.append("Medications taken: ", new StyleSpan(Typeface.BOLD))
                            .append(StringEscapeUtils.unescapeJava(StringFormatter.trimStringWithNA(consult.getPreviousTreatment())));
                    SpannableStringBuilder builder3 = spanBuilder3.build();
                    if (builder3.length() > 0) {
                        groups.add(builder3);
                    }
                }
                SpanBuilder spanBuilder4 = new SpanBuilder();
                spanBuilder4.append("Consult # ", new StyleSpan(Typeface.BOLD))
                        .append(String.valueOf(consult.getConstId()));
                SpannableStringBuilder builder4 = spanBuilder4.build();
                if (builder4.length() > 0) {
                    groups.add(builder4);
                }
                SpanBuilder spanBuilder5 = new SpanBuilder();
                spanBuilder5.append("Status: ", new StyleSpan(Typeface.BOLD))
                        .append(consult.getStatus());
                SpannableStringBuilder builder5 = spanBuilder5.build();
                if (builder5.length() > 0) {
                    groups.add(builder5);
                }
                SpanBuilder spanBuilder6 = new SpanBuilder();
                // The currency label comes from getCurrencyFromMobile; a fee of 500 on an Indian
                // number reads "Fee: INR 500", otherwise "Fee: USD 500".
                spanBuilder6.append("Fee: ", new StyleSpan(Typeface.BOLD))
                        .append(getCurrencyFromMobile())
                        .append(" ").append(String.valueOf(consult.getConsultFee()));
                SpannableStringBuilder builder6 = spanBuilder6.build();
                if (builder6.length() > 0) {
                    groups.add(builder6);
                }
                // In-person visits show the start time and online visits the check-in time; any
                // other visit type leaves only the "Date: " label in the chip.
                SpanBuilder spanBuilder7 = new SpanBuilder();
                spanBuilder7.append("Date: ");
                if(Consult.VisitType.IN_PERSON.toString().equalsIgnoreCase(consult.getVisitType())){
                    spanBuilder7.append(TimeFormater.getCreatedAtDate(consult.getStartTime()));
                } else if(Consult.VisitType.ONLINE.toString().equalsIgnoreCase(consult.getVisitType())){
                    spanBuilder7.append(TimeFormater.getCreatedAtDate(consult.getCheckInTime()));
                }
                SpannableStringBuilder builder7 = spanBuilder7.build();
                if (builder7.length() > 0) {
                    groups.add(builder7);
                }
                // Views may only be changed on the main thread, so the finished chips are posted
                // to the main looper; the null check skips the work once the views have been
                // unbound.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (consultFl == null) return;
                    for (int i = 0; i < groups.size(); i++) {
                        SpannableStringBuilder text = groups.get(i);
                        STextView textView = new STextView(PastConsultActionActivity.this);
                        textView.setText(text);
                        // Makes the container visible as soon as it has a chip, in case the layout
                        // starts it hidden.
                        if (consultFl.getVisibility() == View.GONE || consultFl.getVisibility() == View.INVISIBLE) {
                            consultFl.setVisibility(View.VISIBLE);
                        }
                        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins(5, 5, 5, 5);
                        consultFl.addView(textView, lp);
                    }
                    // Added after the summary chips whenever a consult row exists; whether an
                    // invoice actually exists is checked only when it is tapped.
                    ITextView invoiceView = new ITextView(PastConsultActionActivity.this);
                    invoiceView.setMaxLines(1);
                    invoiceView.setLines(1);
                    invoiceView.setText("Invoice");
                    invoiceView.setTextColor(Color.WHITE);
                    invoiceView.setOnClickListener(onInvoiceClickListener);
                    if (consultFl.getVisibility() == View.GONE || consultFl.getVisibility() == View.INVISIBLE) {
                        consultFl.setVisibility(View.VISIBLE);
                    }
                    FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(5, 5, 5, 5);
                    consultFl.addView(invoiceView, lp);
                });
            }
        });
    }

    /**
     * Returns "USD" unless PhoneUtils reports an Indian number; it affects only the fee chip's
     * label.
     */
    private String getCurrencyFromMobile() {
        if (!PhoneUtils.isNumberFromIndia(this)) {
            return "USD";
        }
        return "INR";
    }

    /**
     * Builds the prescription text on a background Realm thread in a fixed order: symptoms,
     * diagnosis, the medicine list and general instructions, each part only when it has content;
     * an empty result leaves rxTv blank.
     */
    private void loadRxDetails(int constId) {
        rxTv.setText("");
        mRealm.executeTransactionAsync(realm -> {
            ConsultNote consultNote = realm.where(ConsultNote.class).equalTo
                    ("constId", constId).findFirst();
            RealmResults<Prescription> prescriptions = realm.where(Prescription.class)
                    .equalTo("constId", constId).notEqualTo("status", "deleted").findAll();
            SpanBuilder builder = new SpanBuilder();
            if (consultNote != null) {
                String symptoms = consultNote.getSymptoms();
                if (!TextUtils.isEmpty(symptoms)) {
                    builder.append("Symptoms: ", new StyleSpan(Typeface.BOLD)).append(symptoms).append
                            ("\n\n");
                }
                String diagnosis = consultNote.getDiagnosis();
                if (!TextUtils.isEmpty(diagnosis)) {
                    builder.append("Diagnosis: ", new StyleSpan(Typeface.BOLD)).append(diagnosis)
                            .append("\n\n");
                }
            }
            // Each medicine is a bulleted line, and a discontinued one is also struck through.
            if (prescriptions.size() > 0) {
                builder.append("Medicines: ", new StyleSpan(Typeface.BOLD)).append("\n");
                for (Prescription prescription : prescriptions) {
                    if ("discontinue".equalsIgnoreCase(prescription.getStatus())) {
                        builder.append(prescription.getMedicineWithDosages(), new BulletSpan(),
                                new StrikethroughSpan());
                    } else {
                        builder.append(prescription.getMedicineWithDosages(), new BulletSpan());
                    }
                    builder.append("\n");
                }
            }
            if (consultNote != null) {
                String note = consultNote.getNote();
                if (!TextUtils.isEmpty(note)) {
                    builder.append("\n").append("General Instructions: ", new StyleSpan(Typeface.BOLD)).append(note).append("\n");
                }
            }
            // The spannable is built on the background thread and only shown on the main thread.
            SpannableStringBuilder spannable = builder.build();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (rxTv == null) return;
                // Visibility is switched on only when there is text, so a consult with no note and
                // no medicines leaves the view as it was.
                if (!TextUtils.isEmpty(spannable)) {
                    rxTv.setVisibility(View.VISIBLE);
                    rxTv.setText(spannable);
                }
            });
        });
    }

    /**
     * Clears the profile chips, then on a background Realm thread collects name, gender, age,
     * blood group, allergies and medical history, skipping each one that is empty after
     * ParseUtils.parseString; with no member row nothing is posted.
     */
    private void loadMemberDetails(int memId) {
        profileFl.removeAllViews();
        mRealm.executeTransactionAsync(realm -> {
            Member member = realm.where(Member.class).equalTo
                    ("memId", memId).findFirst();
            if (member == null) {
                return;
            }
            final List<String> groups = new ArrayList<>();
            // The name chip, when there is one, is always first.
            String name = (ParseUtils.parseString(member.getFirstName()) + " "
                    + ParseUtils.parseString(member.getLastName())).trim();
            // The trim removes the joining space when only one name part is present, so a member
            // without a last name still gives a clean chip.
            if (!TextUtils.isEmpty(name)) {
                groups.add(name);
            }
            String gender = member.getGender();
            if (!TextUtils.isEmpty(ParseUtils.parseString(gender))) {
                groups.add(gender);
            }
            // The chip shows the age that DateFormater.getAge derives from the date of birth, not
            // the raw date.
            String dob = DateFormater.getAge(member.getDob());
            if (!TextUtils.isEmpty(ParseUtils.parseString(dob))) {
                groups.add(dob);
            }
            String blood = member.getBloodGroup();
            if (!TextUtils.isEmpty(ParseUtils.parseString(blood))) {
                groups.add(blood);
            }
            String allergies = member.getAllergies();
            if (!TextUtils.isEmpty(ParseUtils.parseString(allergies))) {
                groups.add(allergies);
            }
            String medHistory = member.getMedicalHistory();
            if (!TextUtils.isEmpty(ParseUtils.parseString(medHistory))) {
                groups.add(medHistory);
            }


            // Adds one chip per collected value on the main thread, skipping all of it if the view
            // was unbound first.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (profileFl == null) return;
                for (int i = 0; i < groups.size(); i++) {
                    String text = groups.get(i);
                    STextView textView = new STextView(PastConsultActionActivity.this);
                    textView.setText(text);
                    profileFl.setVisibility(View.VISIBLE);
                    FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(5, 5, 5, 5);
                    profileFl.addView(textView, lp);
                }
            });
        });
    }

    /**
     * Lists the consult's lab tests as bullet lines, oldest modified first; with no tests the text
     * stays empty and labTv is not changed.
     */
    private void loadLabTest(int constId) {
        labTv.setText("");
        mRealm.executeTransactionAsync(realm -> {
            RealmResults<LabTest> labTestRealmResults = realm.where(LabTest.class)
                    .equalTo("constId", constId)
                    .findAll().sort("modifiedDate", Sort.ASCENDING);
            if (labTestRealmResults == null) {
                return;
            }
            SpanBuilder builder = new SpanBuilder();
            for (LabTest labTest : labTestRealmResults) {
                builder.append(labTest.getTestName(), new BulletSpan());
                builder.append("\n");
            }
            SpannableStringBuilder spannable = builder.build();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (labTv == null) return;
                // Visibility is switched on only for a non-empty list.
                if (!TextUtils.isEmpty(spannable)) {
                    labTv.setVisibility(View.VISIBLE);
                    labTv.setText(spannable);
                }
            });
        });
    }

    /**
     * For each of seven vital types, in a fixed order, picks the reading with the latest
     * captureDate for this consult and turns it into a chip with its unit; for a blood pressure
     * reading with values 120 and 80 the chip reads " Blood Pressure: 120/80 mmHg".
     */
    protected void loadVitals(int constId) {
        vitalFl.removeAllViews();
        mRealm.executeTransactionAsync(realm -> {
            RealmResults<HealthTrendData> htBP = realm.where(HealthTrendData.class).equalTo
                    ("htCode", ProductSKU.WMD_HT_BP_1612.toString()).equalTo("constId", constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            List<String> healthData = new ArrayList<>();
            // RealmResults.first() throws on an empty result, so the isEmpty check is needed
            // before picking the newest reading.
            HealthTrendData bpData = htBP.isEmpty() ? null : htBP.first();
            if (bpData != null) {
                healthData.add(" " + "Blood Pressure: " + bpData.getValue1() + "/" + bpData.getValue2() + " mmHg");
            }
            //Glucose
            RealmResults<HealthTrendData> htGlucose = realm.where(HealthTrendData.class).equalTo
                    ("htCode", ProductSKU.WMD_HT_BG_1613.toString()).equalTo("constId", constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            HealthTrendData bgData = htGlucose.isEmpty() ? null : htGlucose.first();
            if (bgData != null) {
                healthData.add(" " + "Blood Glucose: " + bgData.getValue1() + " mg/dL");
            }
            //Weight
            RealmResults<HealthTrendData> htWeight = realm.where(HealthTrendData.class).equalTo
                    ("htCode", ProductSKU.WMD_HT_WT_1614.toString()).equalTo("constId", constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            HealthTrendData wtData = htWeight.isEmpty() ? null : htWeight.first();
            if (wtData != null) {
                healthData.add(" " + "Weight: " + wtData.getValue1() + " Kg");
            }
            //Height
            RealmResults<HealthTrendData> htHeight = realm.where(HealthTrendData.class).equalTo
                    ("htCode", ProductSKU.WMD_HT_HT_1615.toString()).equalTo("constId", constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            HealthTrendData htData = htHeight.isEmpty() ? null : htHeight.first();
            if (htData != null) {
                healthData.add(" " + "Height: " + htData.getValue1() + " Cm");
            }
            //Head Circumference
            RealmResults<HealthTrendData> htHeadSize = realm.where(HealthTrendData.class).equalTo
                    ("htCode", ProductSKU.WMD_HT_HC_1616.toString()).equalTo("constId", constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            HealthTrendData hcData = htHeadSize.isEmpty() ? null : htHeadSize.first();
            if (hcData != null) {
                healthData.add(" " + "Head Size: " + hcData.getValue1() + " Cm");
            }
            //Heart Rate
            RealmResults<HealthTrendData> htHR = realm.where(HealthTrendData.class).equalTo
                    ("htCode", ProductSKU.WMD_HT_HR_1617.toString()).equalTo("constId", constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            HealthTrendData hrData = htHR.isEmpty() ? null : htHR.first();
            if (hrData != null) {
                healthData.add(" " + "Heart Rate: " + hrData.getValue1() + " bpm");
            }
            //Temperature
            RealmResults<HealthTrendData> htTE = realm.where(HealthTrendData.class).equalTo
                    ("htCode", ProductSKU.WMD_HT_TE_1618.toString()).equalTo("constId", constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            HealthTrendData teData = htTE.isEmpty() ? null : htTE.first();
            if (teData != null) {
                healthData.add(" " + "Temperature: " + teData.getValue1() + " "+getString(R.string.fahrenheit));
            }
            // Chips are forced to a single line, and the container is made visible on the first
            // one added.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (vitalFl == null) return;
                for (int i = 0; i < healthData.size(); i++) {
                    String text = healthData.get(i);
                    STextView textView = new STextView(PastConsultActionActivity.this);
                    textView.setMaxLines(1);
                    textView.setLines(1);
                    textView.setText(text);
                    if (vitalFl.getVisibility() == View.GONE || vitalFl.getVisibility() == View.INVISIBLE) {
                        vitalFl.setVisibility(View.VISIBLE);
                    }
                    FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(5, 5, 5, 5);
                    vitalFl.addView(textView, lp);
                }
            });
        });
    }

    /**
     * Attached to the Invoice chip created in loadConsultDetails.
     */
    private View.OnClickListener onInvoiceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            printInvoice();
        }
    };

    /**
     * Opens the consult's invoice PDF in an app the user picks, using a synchronous query on the
     * UI Realm; with no local consult the tap does nothing.
     */
    private void printInvoice() {
        Consult consult = mRealm.where(Consult.class).equalTo
                ("constId", constId).findFirst();
        if (consult == null) {
            return;
        }
        // An invoice ID of zero or less means no invoice exists yet, so only an information dialog
        // is shown.
        if (consult.getInvId() > 0) {
            String url;
            // Without a stored PDF blob key the server generates the invoice from const_id, hco_id
            // and inv_id; with a key the stored file is served by blob key.
            if (TextUtils.isEmpty(consult.getInvPdfBlobKey())) {
                url = String.format(AppConstants.BASE_URL + "hcogenerateinvoice?const_id=%1$s&hco_id" +
                                "=%2$s&inv_id=%3$s",
                        constId, hcoId, consult.getInvId());
            } else {
                url = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", consult.getInvPdfBlobKey());
            }
            Log.i(TAG, "Serving Url: " + url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "application/pdf");
            startActivity(Intent.createChooser(intent, "Choose"));
        } else {
            DialogUtils.singleBtnDialog(this, getResources().getString(R.string.invoice),
                    getResources().getString(R.string.invoice_msg));
        }
    }

    /**
     * Opens the prescription PDF in an app the user picks; the URL depends on the consult's status
     * and on whether a stored PDF blob key exists.
     */
    private void executeReport(Bundle bundle) {
        Consult consult = mRealm.where(Consult.class).equalTo
                ("constId", constId).findFirst();
        if (consult == null) {
            return;
        }
        String url;
        // For a completed consult the stored PDF is served by blob key when one exists; otherwise
        // the server builds it from the four IDs.
        if (Consult.Status.COMPLETED.toString().equalsIgnoreCase(consult.getStatus())) {
            if (TextUtils.isEmpty(consult.getRxPdfBlobKey())) {
                url = String.format(AppConstants.BASE_URL + "prescriptionPDF" +
                                "?const_id=%1$s&hcp_id=%2$s&user_id=%3$s&mem_id=%4$s",
                        String.valueOf(constId), String.valueOf(hcpId),
                        String.valueOf(userId), String.valueOf(memId));
            } else {
                url = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", consult.getRxPdfBlobKey());
            }
        } else {
            // For a consult that is not completed the PDF is requested with const_id, and the
            // doctor notes value is sent as the otp parameter.
            url = String.format(AppConstants.BASE_URL + "prescriptionPDF?const_id=%1$s&otp=%2$s",
                    String.valueOf(constId), consult.getDoctorNotes());
        }

        Log.i(TAG, "Serving Url: " + url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "application/pdf");
        startActivity(Intent.createChooser(intent, "Choose"));
    }

    /**
     * Sends the follow-up chat message to the doctor's chat ID held in chatUser, after both the
     * free and the paid follow-up succeed.
     */
    public void sendFollowUpXmppMessage(String message) {
        String defaultMsg = ConsultChat.Action.FOLLOW_UP.getMessage();
        String finalMsg = defaultMsg;
        // A null or empty note falls back to the FOLLOW_UP action's default message.
        if (!TextUtils.isEmpty(message)) {
            finalMsg = message;
        }
        // The chat carries the FOLLOW_UP action together with the consult, doctor, user and member
        // IDs.
        ConsultChat chat = createChatMessage(ConsultChat.Action.FOLLOW_UP.toString(), finalMsg, constId, hcpId, userId, memId);
        sendMessage(chat.composeMessage(chatUser));
    }

    /**
     * Order data kept between executeTransactionTask and the payment callbacks; it is cleared and
     * set to null after a successful transaction update.
     */
    Bundle transactionBundle;
    /**
     * Rebuilds the transaction update from the order data saved in transactionBundle plus the
     * payment ID from Checkout, then hands it to updateTransaction; any exception is only logged.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {
            Log.i(TAG, "Payment Successful: " + razorpayPaymentID);
            double credit_amount = transactionBundle.getDouble("credit_amount", 0.0);
            double coupon_amount = transactionBundle.getDouble("coupon_amount", 0.0);
            String coupon_code = transactionBundle.getString("coupon_code", "0");
            double final_amount = transactionBundle.getDouble("final_amount", 0.0);
            String otp = transactionBundle.getString("OTP");
            String coupon = transactionBundle.getString("COUPON");
            String accDebit = transactionBundle.getString("ACCDEBIT");
            int constId = transactionBundle.getInt("const_id");
            String note = transactionBundle.getString("note");
            Bundle bundle = new Bundle();
            bundle.putDouble("credit_amount", credit_amount);
            bundle.putDouble("coupon_amount", coupon_amount);
            bundle.putString("coupon_code", coupon_code);
            bundle.putDouble("final_amount", final_amount);
            bundle.putString("payment_id", razorpayPaymentID);
            bundle.putString("payment_status", "approved");
            bundle.putString("COUPON", coupon);
            bundle.putString("ACCDEBIT", accDebit);
            bundle.putString("OTP", otp);
            bundle.putString("currency", "INR");
            bundle.putDouble("conversion_rate", 1.0);
            bundle.putString("note", note);
            bundle.putInt("const_id", constId);
            bundle.putInt("hcp_id", hcpId);
            bundle.putInt("user_id", userId);
            bundle.putInt("mem_id", memId);
            // mConsult was set before the payment flow could start, since onClick fills it before
            // opening the payment dialog.
            bundle.putBoolean("is_quick", mConsult.isQuickConsult());
            updateTransaction(bundle);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    /**
     * Tells the user the outcome of a payment that did not succeed; nothing is retried and
     * transactionBundle is left as it is.
     */
    @Override
    public void onPaymentError(int code, String response) {
        try {
            Log.i(TAG, "Payment failed: " + code + " " + response);
            // Code 0 shows the cancelled message, codes 1 and 2 the failed message, and any other
            // code is only logged.
            switch (code) {
                case 0:
                    DialogUtils.singleBtnDialog(this, "Status", getString(R.string.payment_cancel));
                    break;
                case 1:
                case 2:
                    DialogUtils.singleBtnDialog(this, "Status", getString(R.string.payment_failed));
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }

    }

    /**
     * Records the payment or zero-amount order with PaymentOrderUpdateTask; on success it clears
     * the saved order data, sends the follow-up chat message and shows the finishing dialog, while
     * on error onError handles the code and transactionBundle stays as it is.
     */
    private void updateTransaction(Bundle bundle) {
        new PaymentOrderUpdateTask(this, bundle).withCompleteHandler(new ResultCallback() {
            @Override
            public void onCompletion(int errorCode) {
                if (ErrorCode.hasError(errorCode)) {
                    PastConsultActionActivity.this.onError(errorCode);
                    return;
                }
                //Just clear transactionBundle here.
                if (transactionBundle != null) {
                    // Clearing after a successful update keeps a later payment callback from
                    // reusing this order's data.
                    transactionBundle.clear();
                    transactionBundle = null;
                }

                //Send some consult chat message.
                sendFollowUpXmppMessage(bundle.getString("note"));
                runOnUiThread(() -> singleDialogWithFinish());
            }

        }).execute();
    }

    /**
     * The dialog cannot be cancelled, so the user must press Ok, which closes it and finishes the
     * activity with its transition.
     */
    public void singleDialogWithFinish(){
        AlertDialog.Builder builder = new AlertDialog.Builder(PastConsultActionActivity.this)
                .setTitle(getString(R.string.consult_submit_success_title))
                .setMessage(getString(R.string.consult_submit_success_msg))
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                    supportFinishAfterTransition();
                })
                .setCancelable(false);
        builder.show();
    }
}
