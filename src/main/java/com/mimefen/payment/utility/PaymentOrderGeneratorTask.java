/*
 * Creates a pending consultation payment order on the server in the background. It reads the
 * consult fee for hcpId from the local Realm store, sends three order rows (coupon, account debit,
 * online payment) with the session credentials, and turns the reply into a Bundle of payment
 * details. That Bundle goes to the ResultHandler's onDataReceived on the background thread. After
 * the progress dialog closes, onCompletion gets the error code on the UI thread. The handler has
 * to be set through withCompleteHandler before execute for either callback to fire.
 */
package com.mimefen.payment.utility;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.appspot.wayumd.loginWC.LoginWC;
import com.appspot.wayumd.loginWC.model.ConsultOrderListContainer;
import com.appspot.wayumd.loginWC.model.ConsultOrderModel;
import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.Consult;
import com.mimefen.model.HcpFee;
import com.mimefen.model.Member;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentOrderGeneratorTask extends AsyncTask<Void, Void, Integer> {
    private final String TAG = "POGeneratorTask";

    /**
     * Row types; the same strings are the keys read from the server reply and written to the
     * result Bundle.
     */
    final String TYPE_OTP = "OTP";
    final String TYPE_ACCOUNT = "ACCDEBIT";
    final String TYPE_COUPON = "COUPON";

    private Context context;
    /**
     * Copied from the argument Bundle, where an absent int key reads as 0; constId and hcpId go
     * into every order row, and memId goes on the request.
     */
    private int constId, hcpId, memId, userId;
    private String note;
    private ProgressDialog mProgressDialog;
    private ResultHandler resultHandler;
    private boolean isQuick;

    /**
     * args must be non-null; note stays null when its key is absent and is passed unchanged into
     * the result Bundle.
     */
    public PaymentOrderGeneratorTask(Context context, Bundle args) {
        this.context = context;
        this.constId = args.getInt("const_id");
        this.hcpId = args.getInt("hcp_id");
        this.memId = args.getInt("mem_id");
        this.userId = args.getInt("user_id");
        this.note = args.getString("note");
        this.isQuick = args.getBoolean("is_quick");
    }

    /**
     * Returns this so the call can be chained before execute; the handler is read later on both
     * the background thread and the UI thread.
     */
    public PaymentOrderGeneratorTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown on the UI thread before doInBackground and not cancelable, so it stays up until
        // onPostExecute dismisses it.
        mProgressDialog = ProgressDialog.show(context, "",
                "Please wait.");
        mProgressDialog.setCancelable(false);
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Starts at 1, so a non-200 reply, or an exception before the reply is parsed, hands 1 to
        // onCompletion.
        int errorCode = 1;

        // try-with-resources closes this thread's Realm instance on every exit, including the
        // early return when no fee row is found.
        try (Realm realm = Realm.getDefaultInstance()) {
            double finalAmount = 0.0;

            // First fee row whose hcpId matches; with no row the task returns 1 and sends nothing
            // to the server.
            HcpFee fee = realm.where(HcpFee.class)
                    .equalTo("hcpId", hcpId)
                    .findFirst();

            if (fee != null)
                finalAmount = fee.getConsultFee();
            else
                return 1;

            final String currency = "INR";

            String realCouponAmount = "0";
            String realACCAmount = "0";
            String realOTPAmount = "0";

            LoginWC requestHandle = AppConstants.getApiServiceHandle();

            /*Transaction order list*/
            List<ConsultOrderModel> orderModelList = new ArrayList<>();
            final double cAmount = finalAmount;

            // Rows go in a fixed order: coupon, account debit, then online payment. All three have
            // empty transaction ids, and the first two carry an amount of "0".
            orderModelList.add(new ConsultOrderModel()
                    .setTrnId("")
                    .setAmount("0")
                    .setBillingName("")
                    .setHcpId(String.valueOf(hcpId))
                    .setConstId(String.valueOf(constId))
                    .setTrackingId("")
                    .setBankRefNo("")
                    .setCurrency(currency)
                    .setCreatedByEmail("")
                    .setUpdatedByEmail("")
                    .setFailureMessage("")
                    .setStatus(Consult.Status.NEW.toString())
                    .setPaymentMode("")
                    .setCouponCode("")
                    .setCardName("")
                    .setComments("")
                    .setBankStatusCode("")
                    .setBankStatusMessage("")
                    .setOrderStatus("")
                    .setType(TYPE_COUPON)
                    .setCreatedAt("")
                    .setUpdatedAt(""));

            orderModelList.add(new ConsultOrderModel()
                    .setTrnId("")
                    .setAmount("0")
                    .setBillingName("")
                    .setHcpId(String.valueOf(hcpId))
                    .setConstId(String.valueOf(constId))
                    .setTrackingId("")
                    .setBankRefNo("")
                    .setCurrency(currency)
                    .setCreatedByEmail("")
                    .setUpdatedByEmail("")
                    .setFailureMessage("")
                    .setStatus(Consult.Status.NEW.toString())
                    .setPaymentMode("")
                    .setCouponCode("")
                    .setCardName("")
                    .setComments("")
                    .setBankStatusCode("")
                    .setBankStatusMessage("")
                    .setOrderStatus("")
                    .setType(TYPE_ACCOUNT)
                    .setCreatedAt("")
                    .setUpdatedAt(""));

            // Only this row carries the fee; String.valueOf(double) turns a fee of 500 into the
            // amount string "500.0".
            orderModelList.add(new ConsultOrderModel()
                    .setTrnId("")
                    .setAmount(String.valueOf(cAmount))
                    .setBillingName("")
                    .setHcpId(String.valueOf(hcpId))
                    .setConstId(String.valueOf(constId))
                    .setTrackingId("")
                    .setBankRefNo("")
                    .setCurrency(currency)
                    .setCreatedByEmail("")
                    .setUpdatedByEmail("")
                    .setFailureMessage("")
                    .setStatus(Consult.Status.NEW.toString())
                    .setPaymentMode("")
                    .setCouponCode("")
                    .setCardName("")
                    .setComments("")
                    .setBankStatusCode("")
                    .setBankStatusMessage("")
                    .setOrderStatus("")
                    .setType(TYPE_OTP)
                    .setCreatedAt("")
                    .setUpdatedAt(""));

            ConsultOrderListContainer listModel = new ConsultOrderListContainer();
            listModel.setOrderList(orderModelList);

            // Session credentials come from stored preferences; executeUnparsed returns the raw
            // response so the body can be read with org.json.
            HttpResponse response = requestHandle.patAddTransactionOrder(listModel)
                    .setUsername(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setVisitType(Consult.VisitType.ONLINE.toString())
                    .setMemId(String.valueOf(memId))
                    .executeUnparsed();

            if (response.getStatusCode() == 200) {
                String jsonResponse = response.parseAsString();
                Log.e(TAG, jsonResponse);
                JSONObject mainObject = new JSONObject(jsonResponse);
                // A reply without error_code counts as 0; ErrorCode.hasError then decides whether
                // the code is a failure, and a failure code is returned as-is.
                errorCode = mainObject.has("error_code") ? mainObject.getInt("error_code") : 0;

                if (!ErrorCode.hasError(errorCode)) {
                    // Each value stays "0" when the server omits its key; PaymentOrderUpdateTask
                    // reads values under these same three keys as the transaction ids of its rows.
                    if (mainObject.has(TYPE_COUPON)) {
                        realCouponAmount = mainObject.getString(TYPE_COUPON);
                    }
                    if (mainObject.has(TYPE_ACCOUNT)) {
                        realACCAmount = mainObject.getString(TYPE_ACCOUNT);
                    }
                    if (mainObject.has(TYPE_OTP)) {
                        realOTPAmount = mainObject.getString(TYPE_OTP);
                    }
                    String orderId = "";
                    // Left empty when the reply has no rzp_order_id.
                    if (mainObject.has("rzp_order_id")) {
                        orderId = mainObject.getString("rzp_order_id");
                    }

                    // Profile lookup by the stored email; with no match, the contact fields keep
                    // the placeholder email and empty strings.
                    Member member = realm.where(Member.class)
                            .equalTo("email", Preference.userEmail(context))
                            .findFirst();

                    String email = "UnKnown@clinic-app.example";
                    String phone = "";
                    String country = "";

                    if (member != null)
                        email = member.getEmail();

                    if (member != null)
                        phone = member.getMobilePh();

                    if (member != null)
                        country = member.getCountry();

                    // With no member, fullName becomes a single space; with first name Ana and
                    // last name Li, it becomes "Ana Li".
                    String firstName = member != null ? member.getFirstName() : "";
                    String lastName = member != null ? member.getLastName() : "";

                    Bundle bundle = new Bundle();
                    bundle.putString(TYPE_COUPON, realCouponAmount);
                    bundle.putString(TYPE_ACCOUNT, realACCAmount);
                    bundle.putString(TYPE_OTP, realOTPAmount);

                    bundle.putInt("const_id", constId);
                    bundle.putString("order_id", orderId);
                    bundle.putString("email", email);
                    bundle.putString("phone", phone);
                    bundle.putString("country", country);
                    // type is always OTP, and the coupon and credit amounts and the coupon code
                    // are fixed at zero or empty. The Bundle therefore describes one online
                    // payment of final_amount at conversion rate 1.0.
                    bundle.putString("type", TYPE_OTP);
                    bundle.putString("fullName", firstName + " " + lastName);
                    bundle.putDouble("final_amount", finalAmount);
                    bundle.putDouble("coupon_amount", 0);

                    bundle.putDouble("credit_amount", 0);
                    bundle.putString("coupon_code", "");

                    bundle.putString("currency", currency);
                    bundle.putDouble("conversion_rate", 1.0);
                    bundle.putString("note", note);

                    // Runs on the background thread, before onPostExecute calls onCompletion.
                    if (resultHandler != null)
                        resultHandler.onDataReceived(bundle);
                } else {
                    return errorCode;
                }
            } else {
                errorCode = 1;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorCode;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        // Dismissed before onCompletion receives the code returned by doInBackground.
        dismissDialog();

        if (resultHandler != null)
            resultHandler.onCompletion(integer);
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private void dismissDialog() {
        if (mProgressDialog == null) {
            return;
        }
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}
