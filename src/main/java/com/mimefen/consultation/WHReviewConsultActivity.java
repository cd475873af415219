/*
 * Shows the last review step before a consultation is submitted and charges for it. loadOnCreate
 * reads a TConsult from the launch extras or the saved state, fills the doctor, patient and
 * condition views from Realm, and writes a draft copy on a background thread. The coupon field and
 * the wallet checkbox feed updateFinalAmount, and the payment button splits the fee into coupon,
 * credit and payable parts. executeTransactionTask then asks the server for an order. A positive
 * payable amount opens the Razorpay Checkout sheet, while a zero amount goes straight to
 * updateTransaction. transactionBundle carries the order reply from order creation to
 * onPaymentSuccess and is kept across recreation, and a successful update sends a chat message to
 * the doctor and returns to the dashboard.
 */
package com.mimefen.consultation;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.mimefen.TRealm;
import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.circleimageview.CircleImageView;
import com.mimefen.cloud.AppConstants;
import com.mimefen.custom.MoneyLayout;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.model.Account;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.ConsultFile;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.model.Member;
import com.mimefen.model.TConsult;
import com.mimefen.model.UploadFileM;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.MathUtils;
import com.mimefen.utils.PhoneUtils;
import com.mimefen.utils.Preference;
import com.mimefen.utils.StringFormatter;
import com.mimefen.utils.Utils;
import com.welvelix.connection.SettingManager;

import io.realm.Realm;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Message;
import org.json.JSONObject;

/**
 * Implements PaymentResultListener so that the Checkout sheet opened in executeTransactionTask
 * reports back through onPaymentSuccess and onPaymentError. The single onClick handles both the
 * coupon apply text and the payment button.
 */
public class WHReviewConsultActivity extends BaseActivity implements View.OnClickListener, PaymentResultListener {
    final String TAG = "WHConReviewAct";
    @BindView(R.id.paymentBtn)
    MaterialButton paymentBtn;
    @BindView(R.id.couponEt)
    EditText couponEt;
    @BindView(R.id.couponApplyTv)
    TextView couponCodeBtn;
    @BindView(R.id.finalAmountML)
    MoneyLayout finalAmountML;
    @BindView(R.id.consultFeeML)
    MoneyLayout consultFeeML;
    @BindView(R.id.couponAmountML)
    MoneyLayout couponAmountML;
    @BindView(R.id.accountBalanceML)
    MoneyLayout accountBalanceML;
    @BindView(R.id.consultationFeeTv)
    TextView consultationFeeTv;
    @BindView(R.id.maritalLinear)
    LinearLayout maritalLinear;
    @BindView(R.id.radioGroupMarital)
    RadioGroup radioGroupMarital;
    @BindView(R.id.marriedRadioBtn)
    RadioButton marriedRadioBtn;
    @BindView(R.id.singleRadioBtn)
    RadioButton singleRadioBtn;
    @BindView(R.id.pregnantLinear)
    LinearLayout pregnantLinear;
    @BindView(R.id.pregnantCheckBox)
    AppCompatCheckBox pregnantCheckBox;
    @BindView(R.id.diabetesCheckBox)
    AppCompatCheckBox diabetesCheckBox;
    @BindView(R.id.hypertensionCheckBox)
    AppCompatCheckBox hypertensionCheckBox;
    @BindView(R.id.hypothyroidismCheckBox)
    AppCompatCheckBox hypothyroidismCheckBox;
    @BindView(R.id.attachmentLinear)
    LinearLayout attachmentLinear;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.docProfileImageView)
    CircleImageView hcpProfileImageView;
    @BindView(R.id.memIdTv)
    TextView memIdTv;
    @BindView(R.id.drNameTv)
    TextView drNameTv;
    @BindView(R.id.wayuIdTv)
    TextView wayuIdTv;
    @BindView(R.id.patProfileImageView)
    CircleImageView patProfileImageView;
    @BindView(R.id.patNameTv)
    TextView patNameTv;
    @BindView(R.id.walletAmountML)
    MoneyLayout walletAmountML;
    @BindView(R.id.specialityTv)
    TextView specialityTv;
    @BindView(R.id.sinceTv)
    TextView sinceTv;
    @BindView(R.id.consultTv)
    TextView consultTv;
    @BindView(R.id.ageGenderTv)
    TextView ageGenderTv;
    @BindView(R.id.currentMedicationTv)
    TextView currentMedicationTv;
    @BindView(R.id.walletCB)
    AppCompatCheckBox useCreditCB;
    @BindView(R.id.creditRelative)
    RelativeLayout creditRelative;
    /**
     * Chat address of the doctor, built in loadOnCreate from the hcpId. updateTransaction uses it
     * as the recipient of the new-consult message.
     */
    private String chatUser;
    /**
     * Read from the start bundle in loadOnCreate to preset the marital radio buttons.
     */
    private String maritalStatus;
    /**
     * Condition flags read once from the start bundle to preset their checkboxes.
     * onSaveInstanceState stores the three medical flags as they were loaded.
     */
    private boolean isPlaningChild;
    private boolean hasDiabetes;
    private boolean hasHypertension;
    private boolean hasHypothyroidism;
    RecyclerView.LayoutManager mLayoutManager;
    private FileAdapter mAdapter;
    /**
     * Main-thread Realm, opened in onCreate and closed in onDestroy. saveInDraft opens its own
     * instances on its worker thread instead.
     */
    private Realm mRealm;
    /**
     * Detached copy of the doctor's fee record; its consult fee seeds the fee and final
     * MoneyLayouts.
     */
    private HcpFee hcpFee;
    /**
     * Detached copy of the logged-in user's account, set by loadAvailableBalance. Its balance must
     * be loaded before the wallet checkbox or the payment button reads it.
     */
    private Account account;

    private HcpProfile hcpProfile;
    /**
     * The patient member's user id, sent as the sender id in the new-consult chat message.
     */
    private int userId;
    /**
     * The consult under review, unparcelled from the extras or the saved state. It is passed whole
     * to the order, update and draft routines.
     */
    private TConsult tConsult;
    /**
     * Status sent with every order request built in executeTransactionTask.
     */
    final String STATUS_INITIATED = "initiated";
    /**
     * The payment type decides the route after the order reply: TYPE_OTP opens the gateway, and
     * TYPE_ACCOUNT settles without it. The order reply also carries reference strings under the
     * keys "OTP", "COUPON" and "ACCDEBIT".
     */
    final String TYPE_OTP = "OTP";
    final String TYPE_COUPON = "COUPON";
    final String TYPE_ACCOUNT = "ACCDEBIT";
    /**
     * Last coupon code and amount accepted by the validator. Both are reset to "" and 0.0 on any
     * failed or empty apply, so the payment step sends "" when no coupon is in force.
     */
    private String couponCode = "";
    double couponAmount = 0.0;
    /**
     * Order data merged in from the server reply. onPaymentSuccess reads it back, and it is saved
     * and restored across recreation, so a gateway result arriving after recreation still has its
     * order ids.
     */
    private Bundle transactionBundle = new Bundle();
    /**
     * Toggling the wallet checkbox recomputes the amounts so the wallet and final lines follow the
     * choice at once.
     */
    protected CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.i(TAG, " IS_CHECKED: " + isChecked);
            updateFinalAmount();
        }
    };
    /**
     * Multiplier applied when amounts are shown and sent. Nothing in this class reassigns it from
     * 1.0, so amounts pass through unchanged.
     */
    double currencyConversionRate = 1.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whreview_consult);
        // Must run before any bound field is touched; every @BindView field is null until this
        // call.
        ButterKnife.bind(this);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setBannerView(findViewById(R.id.connectionInclude));
        mRealm = Realm.getDefaultInstance();
        // Attachments are shown as a horizontal strip of thumbnails.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new FileAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        couponCodeBtn.setOnClickListener(this);
        // Only the wallet checkbox recalculates on change; the coupon amount is refreshed through
        // the apply button.
        useCreditCB.setOnCheckedChangeListener(onCheckedChangeListener);
        paymentBtn.setOnClickListener(this);
        // Preloading of Checkout components for faster Operations
        Checkout.preload(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After recreation the saved bundle holds "Consult", "transaction_bundle", the condition
        // flags and "draft_saved". There the marital status reads as null and the planning flag as
        // false. On a fresh start the intent extras carry them.
        if (savedInstanceState != null) {
            // Restores the saved order data so that onPaymentSuccess can still build its update
            // after the activity was recreated while the gateway was open.
            transactionBundle = savedInstanceState.getBundle("transaction_bundle");
            loadOnCreate(savedInstanceState);
        } else {
            loadOnCreate(getIntent().getExtras());
        }
    }
    private void loadOnCreate(Bundle bundle) {
        if (bundle != null) {
            // Everything below dereferences tConsult, so the bundle must hold a "Consult" parcel.
            tConsult = bundle.getParcelable("Consult");
            // This runs on a fresh start only, not after recreation, and writes the draft on a
            // separate thread.
            if (!bundle.getBoolean("draft_saved")) {
                saveInDraft(this, tConsult);
            }
            // copyFromRealm returns unmanaged copies, so hcpProfile and hcpFee stay readable
            // without being tied to mRealm's lifecycle.
            hcpProfile = mRealm.copyFromRealm(mRealm.where(HcpProfile.class).equalTo("hcpId", tConsult.hcpId).findFirst());
            hcpFee = mRealm.copyFromRealm(mRealm.where(HcpFee.class).equalTo("hcpId", tConsult.hcpId).findFirst());
            // The chat address comes from formatting the doctor's hcpId into
            // SettingManager.XMPP_DOC_JABER_ID.
            chatUser = String.format(SettingManager.XMPP_DOC_JABER_ID, tConsult.hcpId);
            /*Doctor Basic Details*/
            Glide.with(this).load(hcpProfile.servingUrl).apply(new RequestOptions().placeholder(R.drawable.ic_doctor_placeholder_green)).into(hcpProfileImageView);
            StringBuilder docName = new StringBuilder();
            // The title is prefixed only when present. For example, title T with names F and L
            // gives "T F L", and an empty title gives "F L".
            if (!TextUtils.isEmpty(hcpProfile.title)) {
                docName.append(hcpProfile.title);
                docName.append(" ");
            }
            docName.append(hcpProfile.firstName).append(" ").append(hcpProfile.lastName);
            drNameTv.setText(docName.toString());
            specialityTv.setText(hcpProfile.speciality);
            String consultFee = String.format(getResources().getString(R.string.inr_fee), String.valueOf(hcpFee.getConsultFee()));
            // The numeric fee text appears only when the doctor takes online consults; otherwise a
            // fixed string replaces it.
            if (!hcpProfile.onLineConsult) {
                consultationFeeTv.setText(getResources().getString(R.string.no_online_consult_fee));
            } else {
                consultationFeeTv.setText(consultFee);
            }
            wayuIdTv.setText(String.format("%s %s", getString(R.string.wayu_id), hcpProfile.hcpId));
            double fixedConsultF = hcpFee.getConsultFee();
            // A fee of zero or less only raises an alert; the screen still loads and the amounts
            // below are set from that fee.
            if (fixedConsultF <= 0) {
                DialogUtils.singleBtnDialog(this, getString(R.string.doctor_zero_fee_alert_title), getString(R.string.doctor_zero_fee_alert_message));
            }
            // The fee and final lines both start at the full fee, while coupon and wallet start at
            // zero. updateFinalAmount and the payment button later recompute from the values held
            // in these views.
            consultFeeML.setAmount(indianCurrency(), fixedConsultF, currencyConversionRate);
            finalAmountML.setAmount(indianCurrency(), fixedConsultF, currencyConversionRate);
            couponAmountML.setAmount(indianCurrency(), 0.0, currencyConversionRate);
            walletAmountML.setAmount(indianCurrency(), 0.0, currencyConversionRate);
            /*Patient Details*/
            Member member = mRealm.where(Member.class).equalTo("memId", tConsult.memId).findFirst();
            userId = member.getUserId();
            Glide.with(this).load(member.getServingUrl()).apply(new RequestOptions().placeholder(R.drawable.ic_patient_placeholder_green)).into(patProfileImageView);
            patNameTv.setText(member.getFirstName() + " " + member.getLastName());
            String patAgeGender = DateFormater.formatGenDob(member.getDob(), member.getGender());
            ageGenderTv.setText(patAgeGender);
            memIdTv.setText(String.format("Member ID: %s", String.valueOf(tConsult.memId)));
            consultTv.setText(tConsult.consultQuery);
            sinceTv.setText(tConsult.sinceDate);
            String previousTreatment = tConsult.previousTreatment;
            currentMedicationTv.setText(previousTreatment);
            /*Other Exclusive details*/
            maritalStatus = bundle.getString("marital_status");
            // The marital section shows for patients older than 17 years. A radio button is preset
            // only when the saved string matches "married" or "single", ignoring case; otherwise
            // neither is checked.
            if (DateFormater.getDiffYears(member.getDob()) > 17) {
                maritalLinear.setVisibility(View.VISIBLE);
                if ("married".equalsIgnoreCase(maritalStatus)) {
                    marriedRadioBtn.setChecked(true);
                } else if ("single".equalsIgnoreCase(maritalStatus)) {
                    singleRadioBtn.setChecked(true);
                }
            } else {
                maritalLinear.setVisibility(View.GONE);
            }
            isPlaningChild = bundle.getBoolean("is_planing_child");
            // The planning-child option is shown only for female members.
            if (member.isFemale()) {
                pregnantLinear.setVisibility(View.VISIBLE);
                pregnantCheckBox.setChecked(isPlaningChild);

            } else {
                pregnantLinear.setVisibility(View.GONE);
            }
            hasDiabetes = bundle.getBoolean("has_diabetes");
            diabetesCheckBox.setChecked(hasDiabetes);
            hasHypertension = bundle.getBoolean("has_hypertension");
            hypertensionCheckBox.setChecked(hasHypertension);
            hasHypothyroidism = bundle.getBoolean("has_hypothyroidism");
            hypothyroidismCheckBox.setChecked(hasHypothyroidism);
            // With no attached files the whole attachment section is hidden and the adapter stays
            // empty.
            if (tConsult.files.isEmpty()) {
                attachmentLinear.setVisibility(View.GONE);

            } else {
                attachmentLinear.setVisibility(View.VISIBLE);
                mAdapter.updateFileAdapter(tConsult.files);

            }
            // Balance loading comes last, once the fee views are set, so the account line reflects
            // the stored balance.
            loadAvailableBalance();
        }
    }
    /**
     * Recomputes the wallet, remaining balance and final lines from the fee and coupon views. For
     * example, with fee 100, coupon 20, balance 50 and the wallet checked, the deduction is
     * min(80, 50) = 50, the wallet line shows 50, the balance left is 0 and the final amount is
     * 30. With balance 200 the deduction is 80, 120 is left and the final amount is 0.
     */
    protected void updateFinalAmount() {
        try {
            double cFee = MathUtils.round(consultFeeML.getAmount()) * currencyConversionRate;
            // This local shadows the couponAmount field; it starts from the view value and is then
            // reused as the running total of non-cash payment.
            double couponAmount = MathUtils.round(couponAmountML.getAmount());
            double finalAmount = 0.0;
            // When the coupon covers the whole fee the wallet line is zeroed, finalAmount stays
            // 0.0 and the account line is left as it was.
            if (couponAmount >= cFee) {
                walletAmountML.setAmount(indianCurrency(), 0.0, currencyConversionRate);
            } else {
                if (useCreditCB.isChecked()) {
                    double accBalance = MathUtils.round(account.getBalance());
                    double deductionAmount = cFee - couponAmount; // 100 - 20 = 80
                    // Takes the smaller of the balance and the uncovered part, so the wallet never
                    // shows more than the balance holds.
                    deductionAmount = accBalance >= deductionAmount ? deductionAmount : accBalance;
                    walletAmountML.setAmount(indianCurrency(), deductionAmount, currencyConversionRate);
                    accountBalanceML.setAmount(indianCurrency(), accBalance - deductionAmount, currencyConversionRate);
                    // Adding the deduction to the coupon total lets the single subtraction below
                    // remove both coupon and wallet from the fee.
                    couponAmount += deductionAmount;
                } else {
                    walletAmountML.setAmount(indianCurrency(), 0.0, currencyConversionRate);
                    accountBalanceML.setAmount(indianCurrency(), account.getBalance(), currencyConversionRate);
                }
                finalAmount = cFee - couponAmount;
            }
            finalAmountML.setAmount(indianCurrency(), finalAmount, currencyConversionRate);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries the account by the logged-in user id from Preference rather than the member's user
     * id. The detached copy stays in account for the later wallet calculations.
     */
    void loadAvailableBalance() {
        account = mRealm.copyFromRealm(mRealm.where(Account.class).equalTo("userId", Preference.userId(this)).findFirst());
        accountBalanceML.setAmount(indianCurrency(), account.getBalance(), currencyConversionRate);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow finishes the screen with any shared-element transition
                // instead of navigating to a parent.
                supportFinishAfterTransition();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // The main-thread Realm is closed before super.onDestroy; objects copied with
        // copyFromRealm remain usable after this.
        mRealm.close();
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys are what onPostCreate and loadOnCreate read back after recreation.
        outState.putParcelable("Consult", tConsult);
        outState.putBundle("transaction_bundle", transactionBundle);
        outState.putBoolean("has_diabetes", hasDiabetes);
        outState.putBoolean("has_hypertension", hasHypertension);
        outState.putBoolean("has_hypothyroidism", hasHypothyroidism);
        // Marks the draft as written, so the restore path in loadOnCreate skips a second
        // saveInDraft.
        outState.putBoolean("draft_saved", true);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Applying a coupon: an empty field clears any coupon, and a non-empty one is checked
            // by the server against this doctor and fee.
            case R.id.couponApplyTv:
                Utils.hideKeyBoard(this, couponEt);
                couponCode = couponEt.getText().toString();
                // An empty code zeroes the coupon, recomputes the totals, and then reports it as
                // invalid.
                if (TextUtils.isEmpty(couponCode)) {
                    couponAmount = 0.0;
                    couponAmountML.setAmount(indianCurrency(), couponAmount, currencyConversionRate);
                    updateFinalAmount();
                    DialogUtils.singleBtnDialog(this, "Invalid!", "Coupon invalid.");
                } else {
                    if (Network.isNetworkAvailable(this)) {
                        double consultFee = consultFeeML.getAmount();
                        Bundle bundle = new Bundle();
                        bundle.putString("coupon_code", couponCode);
                        bundle.putString("hcp_id", String.valueOf(tConsult.hcpId));
                        // Sends the fee as currently shown, so the server judges the coupon
                        // against the displayed amount.
                        bundle.putDouble("consult_fee", consultFee);
                        new WHCouponValidatorTask(this, bundle).withCompleteHandler(new ResultCallback<Bundle>() {
                            @Override
                            public void onDataReceived(Bundle result) {
                                // Stores the code and amount exactly as the validator returned
                                // them, replacing what was typed.
                                couponCode = result.getString("coupon_code");
                                couponAmount = result.getDouble("coupon_amount");
                                // View changes are posted with runOnUiThread so they run on the
                                // main thread whatever thread delivers the result.
                                runOnUiThread(() -> {
                                    couponAmountML.setAmount(indianCurrency(), couponAmount, currencyConversionRate);
                                    updateFinalAmount();
                                });
                            }

                            @Override
                            public void onCompletion(int result) {
                                // On failure the coupon is dropped back to zero and the totals are
                                // recomputed before the error is reported through onError.
                                if (ErrorCode.hasError(result)) {
                                    couponCode = "";
                                    couponAmount = 0.0;
                                    runOnUiThread(() -> {
                                        couponAmountML.setAmount(indianCurrency(), couponAmount, currencyConversionRate);
                                        updateFinalAmount();
                                    });
                                    WHReviewConsultActivity.this.onError(result);
                                } else {
                                    DialogUtils.singleBtnDialog(WHReviewConsultActivity.this, "Success!", "Coupon applied!");
                                }
                            }
                        }).execute();
                    } else {
                        Network.noInternetDialog(this);
                    }
                }

                break;

            // Paying: rebuilds the coupon, credit and payable split from the views, then picks the
            // payment route by the payable amount.
            case R.id.paymentBtn:
                Utils.hideKeyBoard(this, getCurrentFocus());
                Bundle bundle = new Bundle();
                bundle.putString("coupon_code", couponCode);
                try {
                    double consultFee = MathUtils.round(consultFeeML.getAmount() * currencyConversionRate);
                    double couponAmount = MathUtils.round(couponAmountML.getAmount());
                    double finalAmount = 0.0;
                    double deductibleAmount = 0.0;
                    double usedCreditAmount = 0.0;
                    Log.i(TAG, "Consultation Fee: " + consultFee + " Coupon Amount: " + couponAmount);
                    // A coupon at or above the fee is clamped to the fee and no credit is used.
                    // For example, fee 100 with coupon 150 records coupon 100, credit 0 and final
                    // 0.
                    if (couponAmount >= consultFee) {
                        usedCreditAmount = 0.0;
                        finalAmount = 0.0;
                        couponAmount = consultFee;
                        bundle.putDouble("credit_amount", usedCreditAmount);
                        bundle.putDouble("final_amount", finalAmount);
                        bundle.putDouble("coupon_amount", couponAmount);
                        Log.i(TAG, "UsedCredit Amount: 0 Payable Amount: 0");
                    } else {
                        bundle.putDouble("coupon_amount", couponAmount);
                        if (useCreditCB.isChecked()) {
                            double accBalance = MathUtils.round(account.getBalance());
                            deductibleAmount = consultFee - couponAmount;
                            // Credit is capped by both the balance and the uncovered part. For
                            // example, fee 100, coupon 20 and balance 50 give credit 50 and final
                            // 30; balance 200 gives credit 80 and final 0.
                            usedCreditAmount = accBalance >= deductibleAmount ? deductibleAmount : accBalance;
                            bundle.putDouble("credit_amount", usedCreditAmount);
                            Log.i(TAG, "Account Balance: " + accBalance + " Deductible Amount: " + deductibleAmount + " UsedCredit Amount: " + usedCreditAmount);
                            finalAmount = consultFee - (couponAmount + usedCreditAmount);
                        } else {
                            usedCreditAmount = 0.0;
                            finalAmount = MathUtils.round(consultFee - couponAmount);
                            bundle.putDouble("credit_amount", usedCreditAmount);
                            Log.i(TAG, "UsedCredit Amount: 0");
                        }
                        bundle.putDouble("final_amount", finalAmount);
                    }
                    Log.i(TAG, "Payable Amount: " + finalAmount);
                    Log.i(TAG, "Coupon Code: " + couponCode);
                    // Any positive payable amount goes through the gateway confirmation. A zero
                    // amount, covered fully by coupon or credit, takes the account-debit
                    // confirmation.
                    if (finalAmount > 0.0) {
                        bundle.putString("type", TYPE_OTP);
                        showOTPConfirmationDialog(bundle);
                    } else {
                        bundle.putString("type", TYPE_ACCOUNT);
                        showACCConfirmationDialog(bundle);
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                break;
            default:
        }
    }


    /**
     * Shows the credit amount with the currency in the confirmation text; only Proceed starts the
     * order, and Cancel leaves the screen unchanged.
     */
    private void showACCConfirmationDialog(Bundle bundle) {
        double usedCreditAmount = bundle.getDouble("credit_amount");
        String currency = indianCurrency();
        String message = String.format(getString(R.string.payment_proceed_msg), currency, String.valueOf(usedCreditAmount));
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.ot_payment_title))
                .setMessage(message)
                .setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executeTransactionTask(bundle);
                        dialog.dismiss();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * Confirmation before a gateway payment; Proceed starts the same order flow with the bundle
     * typed TYPE_OTP.
     */
    private void showOTPConfirmationDialog(Bundle bundle) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.ot_payment_title))
                .setMessage(getString(R.string.ot_payment_msg))
                .setPositiveButton("Proceed", (dialog, which) -> {
                    executeTransactionTask(bundle);
                    dialog.dismiss();
                }).setNegativeButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
        }).show();
    }

    /**
     * Long toast with a "Toast: " prefix, used here for errors while opening the gateway.
     */
    public void showToast(String message) {
        Toast.makeText(this, "Toast: " + message, Toast.LENGTH_LONG).show();
    }

    /**
     * Requests an order from the server with the split amounts, then either opens Checkout or
     * records an account-only payment, depending on the type in the reply. Without a network
     * connection it only shows the no-internet dialog.
     */
    private void executeTransactionTask(Bundle bundle) {
        if (Network.isNetworkAvailable(this)) {
            double usedCreditAmount = bundle.getDouble("credit_amount");
            double usedCouponAmount = bundle.getDouble("coupon_amount");
            double payableAmount = bundle.getDouble("final_amount");
            String couponCode = bundle.getString("coupon_code");
            String type = bundle.getString("type");
            // The request bundle adds the initiated status, the currency and the conversion rate
            // to the amounts chosen on the payment button.
            Bundle bundle1 = new Bundle();
            bundle1.putString("status", STATUS_INITIATED);
            bundle1.putDouble("credit_amount", usedCreditAmount);
            bundle1.putDouble("coupon_amount", usedCouponAmount);
            bundle1.putDouble("final_amount", payableAmount);
            bundle1.putString("coupon_code", couponCode);
            bundle1.putString("currency", indianCurrency());
            bundle1.putDouble("conversion_rate", currencyConversionRate);
            bundle1.putString("type", type);

            new WHOrderGeneratorNTask(this, tConsult, bundle1).withCompleteHandler(new ResultCallback<Bundle>() {
                // onCompletion reads what onDataReceived stored here. If no data arrived,
                // transaction stays null and a successful completion does nothing.
                Bundle transaction;
                @Override
                public void onDataReceived(Bundle result) {
                    transaction = result;
                }
                @Override
                public void onCompletion(int resultCode) {
                    if (ErrorCode.hasError(resultCode)) {
                        WHReviewConsultActivity.this.onError(resultCode);
                    } else {
                        if (transaction != null) {
                            // Merged into the activity-wide bundle so that onPaymentSuccess, which
                            // fires later from the gateway, can find the order references.
                            transactionBundle.putAll(transaction);
                            String otp = transaction.getString("OTP");
                            String coupon = transaction.getString("COUPON");
                            String acc = transaction.getString("ACCDEBIT");
                            String constId = transaction.getString("const_id");
                            String orderId = transaction.getString("order_id");
                            String type = transaction.getString("type");
                            String email = transaction.getString("email");
                            String contact = transaction.getString("phone");
                            transaction.getString("country");
                            String patName = transaction.getString("fullName");
                            double payableAmount = transaction.getDouble("final_amount");
                            double couponAmount = transaction.getDouble("coupon_amount");
                            double usedCreditAmount = transaction.getDouble("credit_amount");
                            Log.i(TAG, "Payable Amount: " + payableAmount);
                            // Both routes need a non-empty "OTP" reference in the reply; without
                            // it only an error is logged.
                            if (!TextUtils.isEmpty(otp)) {
                                if (type.equalsIgnoreCase(TYPE_OTP)) {
                                    Checkout checkout = new Checkout();
                                    try {
                                        JSONObject options = new JSONObject();
                                        options.put("name", "ConsultApp");
                                        options.put("description", "Consult # " + constId);
                                        options.put("image", "http://www.brand.example/assets/images/logo_pg.png");
                                        options.put("currency", "INR");
                                        // The payable amount is passed through MathUtils.toPaisa
                                        // before it goes into the gateway options.
                                        options.put("amount", MathUtils.toPaisa(payableAmount));
                                        options.put("order_id", orderId);
                                        JSONObject prefill = new JSONObject();
                                        prefill.put("name", patName);
                                        prefill.put("email", email);
                                        prefill.put("contact", PhoneUtils.parseMobileNumber(contact));
                                        JSONObject notes = new JSONObject();
                                        // The server's "OTP" reference travels to the gateway in
                                        // the notes under shopping_order_id.
                                        notes.put("shopping_order_id", otp);
                                        JSONObject theme = new JSONObject();
                                        theme.put("color", "#08B6B9");
                                        options.put("prefill", prefill);
                                        options.put("notes", notes);
                                        options.put("theme", theme);
                                        // Opens the payment sheet; its outcome arrives in
                                        // onPaymentSuccess or onPaymentError on this activity.
                                        checkout.open(WHReviewConsultActivity.this, options);
                                    } catch (Exception e) {
                                        showToast("Error in payment: " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                } else if (type.equalsIgnoreCase(TYPE_ACCOUNT)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("COUPON", coupon);
                                    bundle.putString("ACCDEBIT", acc);
                                    bundle.putString("OTP", otp);
                                    bundle.putString("payment_status", "approved");
                                    bundle.putString("const_id", constId);
                                    bundle.putString("type", type);
                                    bundle.putDouble("final_amount", payableAmount);
                                    bundle.putDouble("coupon_amount", couponAmount);
                                    bundle.putDouble("credit_amount", usedCreditAmount);
                                    // This couponCode is the local read from the request bundle in
                                    // the enclosing method, not the activity field.
                                    bundle.putString("coupon_code", couponCode);
                                    bundle.putDouble("conversion_rate", currencyConversionRate);
                                    bundle.putString("currency", indianCurrency());
                                    WHReviewConsultActivity.this.updateTransaction(tConsult, bundle);
                                } else {
                                    Log.e(TAG, "Type is Undefined");
                                }
                            } else {
                                Log.e(TAG, "Unable to get OrderId from Server.");
                            }
                        }
                    }
                }
            }).execute();
        } else {
            Network.noInternetDialog(this);
        }
    }

    /**
     * Sends the final transaction details to the server. On success it notifies the doctor over
     * chat and shows the closing dialog; on error it calls onError and the user stays on this
     * screen.
     */
    private void updateTransaction(TConsult tConsult, Bundle bundle) {
        new WHUpdateTransNTask(this, tConsult, bundle).withCompleteHandler(new ResultCallback<Integer>() {
            // Set by onDataReceived and read in onCompletion; it is the consult id returned by the
            // update.
            int constId;
            @Override
            public void onDataReceived(Integer result) {
                constId = result;
            }

            @Override
            public void onCompletion(int resultCode) {
                if (ErrorCode.hasError(resultCode)) {
                    WHReviewConsultActivity.this.onError(resultCode);
                } else {
                    Log.i(TAG,"New ConstId: " + constId);
                    // The NEW_CONSULT chat message carries the returned consult id, the doctor,
                    // the sending user and the member, and is addressed to chatUser.
                    Message message = createChatMessage(ConsultChat.Action.NEW_CONSULT, constId, tConsult.hcpId, userId, tConsult.memId)
                            .composeMessage(chatUser);
                    sendMessage(message);
                    singleDialogWithFinish();
                }
            }
        }).execute();
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user has to press Ok to
     * leave.
     */
    public void singleDialogWithFinish() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.consult_submit_success_title))
                .setMessage(getString(R.string.consult_submit_success_msg))
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(this, DashboardActivity.class);
                    // These flags clear the current task so the dashboard starts fresh and this
                    // review screen cannot be returned to with back.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The local "action.consult.update" broadcast is sent before the dashboard
                    // starts.
                    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action.consult.update"));
                    startActivity(intent);
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Gateway success callback. It rebuilds the update bundle from transactionBundle plus the
     * gateway payment id and sends it through updateTransaction.
     */
    @Override
    public void onPaymentSuccess(String payId) {
        try {
            Log.i(TAG, "Payment Successful: " + payId);
            double usedAmount = transactionBundle.getDouble("credit_amount", 0.0);
            double couponAmount = transactionBundle.getDouble("coupon_amount", 0.0);
            // The amounts default to 0.0 and the coupon code to "0" when the stored order data
            // lacks them.
            String couponCode = transactionBundle.getString("coupon_code", "0");
            double payableAmount = transactionBundle.getDouble("final_amount", 0.0);
            String otpNumber = transactionBundle.getString("OTP");
            String couponNumber = transactionBundle.getString("COUPON");
            String accDebitNumber = transactionBundle.getString("ACCDEBIT");
            String constId = transactionBundle.getString("const_id");
            Bundle bundle = new Bundle();
            bundle.putDouble("credit_amount", usedAmount);
            bundle.putDouble("coupon_amount", couponAmount);
            bundle.putString("coupon_code", couponCode);
            bundle.putDouble("final_amount", payableAmount);
            bundle.putString("payment_id", payId);
            bundle.putString("payment_status", "approved");
            bundle.putString("COUPON", couponNumber);
            bundle.putString("ACCDEBIT", accDebitNumber);
            bundle.putString("OTP", otpNumber);
            bundle.putString("const_id", constId);
            bundle.putString("currency", indianCurrency());
            bundle.putDouble("conversion_rate", currencyConversionRate);
            updateTransaction(tConsult, bundle);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }
    /**
     * Error code 0 shows the cancel message, and codes 1 and 2 show the failure message. Other
     * codes are only logged.
     */
    @Override
    public void onPaymentError(int errorCode, String s) {
        try {
            Log.i(TAG, "Payment failed: " + errorCode + " " + s);
            switch (errorCode) {
                case 1:
                case 2:
                    DialogUtils.singleBtnDialog(this, "Status", getString(R.string.payment_failed));
                    break;
                case 0:
                    DialogUtils.singleBtnDialog(this, "Status", getString(R.string.payment_cancel));
                default:
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    /**
     * Writes a draft copy of the consult, its files and health readings into the temp Realm on a
     * new thread. The launch path calls it once, before the "draft_saved" flag is set.
     */
    private void saveInDraft(Context context, TConsult tConsult) {
        new Thread(() -> {
            // Realm instances are confined to the thread that opened them, so this thread opens
            // its own default and temp instances instead of using mRealm.
            Realm realm = Realm.getDefaultInstance();
            Realm tempRealm = TRealm.getTempRealm();
            try {
                Member member = realm.where(Member.class).equalTo("memId", tConsult.memId).findFirst();
                Consult cs = new Consult();
                cs.setPreviousTreatment(tConsult.previousTreatment);
                // The date conversion runs before any write, so a ParseException here leaves the
                // temp Realm untouched.
                cs.setDate(new DateFormater().dateForServer(tConsult.sinceDate));
                cs.setHcpId(tConsult.hcpId);
                cs.setDescription(tConsult.consultQuery);
                cs.setUserId(member.getUserId());
                cs.setMemId(member.getMemId());
                cs.setCreatedAt(DateFormater.localCreatedDate());
                // Every draft is stored under Utils.DRAFT_CONSULT_ID, and its files and readings
                // are linked to that same id.
                cs.setConstId(Utils.DRAFT_CONSULT_ID);

                tempRealm.executeTransaction(realm1 -> {
                    realm1.copyToRealmOrUpdate(cs);
                });
                // Each file gets its own transaction, so an exception part-way keeps the files
                // already written.
                for (int i = 0; i < tConsult.files.size(); i++) {
                    UploadFileM file = tConsult.files.get(i);
                    tempRealm.executeTransaction(realm1 -> {
                        // The next id is the current maximum plus one, or 1 when the table is
                        // empty. For example, a highest fileId of 7 gives 8.
                        Number currentIdNum = realm1.where(ConsultFile.class).max("fileId");
                        int nextId = 1;
                        if (currentIdNum != null) {
                            nextId = currentIdNum.intValue() + 1;
                        }
                        ConsultFile cf = realm1.createObject(ConsultFile.class, nextId);
                        cf.setBlobKey(file.blobKey);
                        cf.setServingUrl(file.servingUrl);
                        cf.setMemId(member.getMemId());
                        cf.setConstId(Utils.DRAFT_CONSULT_ID);
                    });
                }

                if (tConsult.healthData != null) {
                    for (String healthTrend : tConsult.healthData) {
                        // Each entry is split by StringFormatter.toHealthArray: element 0 becomes
                        // the code and element 1 the value.
                        String[] health = StringFormatter.toHealthArray(healthTrend);
                        tempRealm.executeTransaction(realm1 -> {
                            int nextId = 1;
                            Number currentIdNum = realm1.where(HealthTrendData.class).max("htdId");
                            if (currentIdNum != null) {
                                nextId = currentIdNum.intValue() + 1;
                            }
                            HealthTrendData htd = realm1.createObject(HealthTrendData.class, nextId);
                            htd.setConstId(Utils.DRAFT_CONSULT_ID);
                            htd.setMemId(member.getMemId());
                            htd.setHtCode(health[0]);
                            htd.setValue1(health[1]);
                        });
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Both instances are closed whether the draft succeeded or failed.
                realm.close();
                tempRealm.close();
            }
        }).start();
    }

    /* RecyclerView Adapter */
    class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final String TAG = "FileAdapter";
        /**
         * Read-only list of the consult's attachments shown as thumbnails.
         */
        List<UploadFileM> uploadFileMs = new ArrayList<>();
        Activity activity;

        FileAdapter(Activity activity) {
            this.activity = activity;
        }

        /**
         * Replaces the list with a new copy of files and redraws everything, so later changes to
         * the caller's list do not show until this is called again.
         */
        void updateFileAdapter(List<UploadFileM> files) {
            if (!files.isEmpty()) {
                uploadFileMs.clear();
            }
            uploadFileMs = new ArrayList<>(files);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_file, viewGroup, false);
            return new FileAdapter.ViewHolder(view);
        }

        /**
         * Each row shows only the file tile; the add tile and the remove icon are hidden, so
         * attachments cannot be changed here.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ViewHolder holder = (ViewHolder) viewHolder;
            final UploadFileM file = uploadFileMs.get(i);
            holder.itemRelative.setVisibility(View.VISIBLE);
            holder.addItemRelative.setVisibility(View.GONE);
            holder.removeImageView.setVisibility(View.GONE);
            // The thumbnail URL is AppConstants.BASE_URL plus servefiles with the file's blob key
            // as the query value; the file drawable shows until it loads.
            String placeholderUrl = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", file.blobKey);
            Glide.with(activity).load(placeholderUrl).apply(new RequestOptions().placeholder(R.drawable.file)).into(holder.fileImageView);
        }

        @Override
        public int getItemCount() {
            return uploadFileMs.size();
        }

        /**
         * Uses the row position as the item id.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Caches the views of one item_file row so binding does not repeat the lookups.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            final RelativeLayout itemRelative;
            final RelativeLayout addItemRelative;
            final AppCompatImageView removeImageView;
            final RoundedImageView fileImageView;
            final ProgressBar progressBar;

            ViewHolder(View itemView) {
                super(itemView);
                itemRelative = itemView.findViewById(R.id.itemRelative);
                addItemRelative = itemView.findViewById(R.id.addItemRelative);
                removeImageView = itemView.findViewById(R.id.removeImageView);
                fileImageView = itemView.findViewById(R.id.fileImageView);
                progressBar = itemView.findViewById(R.id.progressBar);
            }
        }

    }

    /**
     * Fixed currency code used for every MoneyLayout and sent with each order and transaction
     * update.
     */
    private String indianCurrency() {
        return "INR";
    }
}
