/*
 * Confirms a consultation payment on the server after the online payment step. It resends the
 * three order rows, now carrying their transaction ids and the payment id, then stores what the
 * reply returns. On success, the user's local Account balance and currency are overwritten, and
 * each returned consultation visit is inserted or updated in Realm. The ResultHandler gets only
 * onCompletion with the error code, on the UI thread, after the progress dialog closes.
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
import com.mimefen.model.Account;
import com.mimefen.model.Consult;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentOrderUpdateTask extends AsyncTask<Void, JSONObject, Integer> {

    private final String TAG = "UpdateTransNTask";

    final String TYPE_OTP = "OTP";
    final String TYPE_ACCOUNT = "ACCDEBIT";
    final String TYPE_COUPON = "COUPON";

    private Context context;
    private ProgressDialog progressDialog;
    private ResultHandler resultHandler;

    /**
     * Values from the argument Bundle; constId and hcpId go into every order row.
     */
    private int constId, userId, memId, hcpId;
    private boolean isQuick;
    private String note;
    private double finalAmount;
    /**
     * Transaction ids read from the Bundle under the row-type keys, the same keys
     * PaymentOrderGeneratorTask fills from its server reply; a missing key leaves null.
     */
    private String paymentTrnId;
    private String couponTrnId, creditTrnId;
    /**
     * Taken from payment_id and sent only as the tracking id of the online payment row.
     */
    private String razorPayId;

    public PaymentOrderUpdateTask(Context context, Bundle args) {
        this.context = context;
        this.constId = args.getInt("const_id");
        this.hcpId = args.getInt("hcp_id");
        this.memId = args.getInt("mem_id");
        this.userId = args.getInt("user_id");
        this.isQuick = args.getBoolean("is_quick");
        // note falls back to an empty string when absent, while the other strings fall back to
        // null.
        this.note = args.getString("note", "");
        this.finalAmount = args.getDouble("final_amount");
        this.paymentTrnId = args.getString(TYPE_OTP);
        this.couponTrnId = args.getString(TYPE_COUPON);
        this.creditTrnId = args.getString(TYPE_ACCOUNT);
        this.razorPayId = args.getString("payment_id");
    }

    public PaymentOrderUpdateTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown on the UI thread before doInBackground and dismissed in onPostExecute.
        progressDialog = ProgressDialog.show(context, "", "Please wait..");
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Starts at 1; the status check has no else branch, so a non-200 reply leaves the code at
        // 1.
        int errorCode = 1;


        try (Realm realm = Realm.getDefaultInstance()) {

            LoginWC requestHandle = AppConstants.getApiServiceHandle();
            /*Transaction order list*/
            List<ConsultOrderModel> orderModelList = new ArrayList<>();

            // Same three rows in the same order as the create call, now with transaction ids; the
            // amounts are "0", "0" and the fee.
            orderModelList.add(new ConsultOrderModel()
                    .setTrnId(couponTrnId)
                    .setAmount("0")
                    .setBillingName("")
                    .setHcpId(String.valueOf(hcpId))
                    .setConstId(String.valueOf(constId))
                    .setTrackingId("")
                    .setBankRefNo("")
                    .setCurrency(Constants.CURRENCY)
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
                    .setTrnId(creditTrnId)
                    .setAmount("0")
                    .setBillingName("")
                    .setHcpId(String.valueOf(hcpId))
                    .setConstId(String.valueOf(constId))
                    .setTrackingId("")
                    .setBankRefNo("")
                    .setCurrency(Constants.CURRENCY)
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

            // The fee comes from final_amount, so 500.0 is sent as "500.0"; razorPayId becomes
            // this row's tracking id.
            orderModelList.add(new ConsultOrderModel()
                    .setTrnId(paymentTrnId)
                    .setAmount(String.valueOf(finalAmount))
                    .setBillingName("")
                    .setHcpId(String.valueOf(hcpId))
                    .setConstId(String.valueOf(constId))
                    .setTrackingId(razorPayId)
                    .setBankRefNo("")
                    .setCurrency(Constants.CURRENCY)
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

            // Carries only the session credentials, without the visit type and member id that the
            // create call sends.
            HttpResponse response = requestHandle.patUpdTransactionOrder(listModel)
                    .setUsername(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .executeUnparsed();

            if (response.getStatusCode() == 200) {

                String jsonResponse = response.parseAsString();
                Log.e(TAG, jsonResponse);

                JSONObject mainObject = new JSONObject(jsonResponse);
                errorCode = mainObject.has("error_code") ? mainObject.getInt("error_code") : 0;

                if (!ErrorCode.hasError(errorCode)) {
                    // Built from the reply with the stored user id and email; only its balance and
                    // currency are used below.
                    final Account account = new Account(mainObject, Preference.userId(context), Preference.userEmail(context));

                    // Copies balance and currency onto the stored Account row for the current
                    // user; the row's other fields are kept.
                    realm.executeTransaction((realm1 -> {
                        Account acc = realm1.where(Account.class)
                                .equalTo("userId", Preference.userId(context))
                                .findFirst();

                        acc.setBalance(account.getBalance());
                        acc.setCurrency(account.getCurrency());
                    }));

                    // Runs after the balance transaction has committed; visits are stored in
                    // separate transactions.
                    parseJson(mainObject, realm);
                } else {
                    return errorCode;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorCode;
    }

    @Override
    protected void onProgressUpdate(JSONObject... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        dismissDialog();

        if (resultHandler != null)
            resultHandler.onCompletion(integer);
    }

    /**
     * Clears the reference after dismissing, so a second call stops at the null check.
     */
    private void dismissDialog() {
        if (progressDialog == null) {
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Stores consultation visits from the reply, using a Realm that must be open on the calling
     * thread. A missing or null consultation_visit stores nothing and logs an empty string. Each
     * array element becomes a Consult and is written with copyToRealmOrUpdate, which replaces an
     * existing object with the same primary key. Each element gets its own transaction, so when a
     * later element fails to parse, the earlier ones stay committed and the JSONException reaches
     * the catch in doInBackground.
     */
    private void parseJson(JSONObject jsonObject, Realm realm) throws JSONException {

        JSONArray jsonArray = null;

        if (jsonObject.has("consultation_visit") && !jsonObject.isNull("consultation_visit"))
            jsonArray = jsonObject.getJSONArray("consultation_visit");

        Log.i(TAG, jsonArray != null ? jsonArray.toString() : "");

        if (jsonArray != null)
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject consultInfo = jsonArray.getJSONObject(i);
                final Consult consult = new Consult(consultInfo);
                realm.executeTransaction(realm1 -> {

                    realm1.copyToRealmOrUpdate(consult);

                });
            }
    }
}
