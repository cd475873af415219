/*
 * Records a consultation payment as three transaction entries: coupon, account credit and gateway
 * payment. It sends them to the backend in one request on a background thread. On success it
 * updates the stored account balance and saves the consultation, chat, file and health-trend
 * records from the response into the default Realm, then clears draft copies from a temporary
 * Realm. A progress dialog stays up from onPreExecute until onPostExecute. The handler set through
 * withCompleteHandler gets onDataReceived from the background thread and onCompletion with the
 * error code on the UI thread.
 */
package com.mimefen.consultation;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.appspot.wayumd.loginWC.LoginWC;
import com.appspot.wayumd.loginWC.model.ConsultOrderListContainer;
import com.appspot.wayumd.loginWC.model.ConsultOrderModel;
import com.google.api.client.http.HttpResponse;
import com.mimefen.TRealm;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.model.Account;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.ConsultFile;
import com.mimefen.model.Member;
import com.mimefen.model.TConsult;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.ParseUtils;
import com.mimefen.utils.Preference;
import com.mimefen.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WHUpdateTransNTask extends AsyncTask<Void, JSONObject, Integer> {
    /**
     * These three strings are both the Bundle keys that hold each transaction id and the type
     * value sent with the matching order entry.
     */
    final String TYPE_OTP = "OTP";
    final String TYPE_ACCOUNT = "ACCDEBIT";
    final String TYPE_COUPON = "COUPON";

    private final String TAG = "UpdateTransNTask";
    private Context context;
    private TConsult tConsult;

    private String status;
    private String type;
    private String couponCode;
    private double couponAmount;
    private double creditAmount;
    private double finalAmount;
    private String paymentTrnId;
    private String couponTrnId;
    private String creditTrnId;
    private String constId;
    private String razorPayId;
    private String currency;
    private double conversionRate;
    private ProgressDialog progressDialog;
    private ResultHandler resultHandler;

    /**
     * All inputs are copied out of the Bundle once, here. A missing double key reads as 0.0 and a
     * missing string key as null, and those values are sent unchanged.
     */
    WHUpdateTransNTask(Context context, TConsult tConsult, Bundle bundle) {
        this.context = context;
        this.tConsult = tConsult;
        this.status = bundle.getString("payment_status");
        this.type = bundle.getString("type");
        this.couponCode = bundle.getString("coupon_code");
        this.couponAmount = bundle.getDouble("coupon_amount");
        this.creditAmount = bundle.getDouble("credit_amount");
        this.finalAmount = bundle.getDouble("final_amount");
        this.paymentTrnId = bundle.getString(TYPE_OTP);
        this.couponTrnId = bundle.getString(TYPE_COUPON);
        this.creditTrnId = bundle.getString(TYPE_ACCOUNT);
        this.constId = bundle.getString("const_id");
        this.razorPayId = bundle.getString("payment_id");
        this.currency = bundle.getString("currency");
        this.conversionRate = bundle.getDouble("conversion_rate");
    }

    /**
     * Returns this so it can be chained before execute. It must be set before doInBackground runs,
     * or neither callback fires.
     */
    WHUpdateTransNTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog cannot be cancelled, so it blocks the screen until onPostExecute dismisses
        // it, whatever the outcome.
        progressDialog = ProgressDialog.show(context, "","Please wait..");
        progressDialog.setCancelable(false);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Starts at 1, so a non-200 response or an exception before the body is read returns 1. It
        // is replaced only by the server's error_code, or by 0 when that key is absent.
        int errorCode = 1;
        Log.i(TAG, "Payable Amount: "+finalAmount +" Credit Amount: "+creditAmount +" Coupon Code: "+couponCode+" Coupon Amount: "+couponAmount);
        // try-with-resources closes this Realm instance when the background work ends, including
        // after a caught exception.
        try (Realm realm = Realm.getDefaultInstance()){
            // The member's userId later selects the Account row whose balance is overwritten.
            Member member = realm.where(Member.class)
                    .equalTo("memId", tConsult.memId)
                    .findFirst();

            LoginWC apiService = AppConstants.getApiServiceHandle();

            // All three entries are always sent, even when an amount is zero. For example, a
            // couponAmount of 0.0 is sent as "0.0", and 100 is sent as "100.0", because
            // String.valueOf(double) is used.
            List<ConsultOrderModel> consultOrderModels = new ArrayList<>();
            consultOrderModels.add(new ConsultOrderModel()
                    .setAmount(String.valueOf(couponAmount))
                    .setBankRefNo("")
                    .setBankStatusCode("")
                    .setBankStatusMessage("")
                    .setBillingName("")
                    .setCardName("")
                    .setComments("")
                    .setConstId(constId)
                    .setCreatedAt("")
                    .setCreatedByEmail("")
                    .setCurrency(currency)
                    .setFailureMessage("")
                    .setHcpId(String.valueOf(tConsult.hcpId))
                    .setOrderStatus("")
                    .setPaymentMode("")
                    .setStatus(status)
                    .setTrackingId("")
                    .setTrnId(couponTrnId)
                    .setCouponCode(couponCode)
                    .setType(TYPE_COUPON)
                    .setUpdatedAt("")
                    .setUpdatedByEmail(""));

            consultOrderModels.add(new ConsultOrderModel()
                    .setAmount(String.valueOf(creditAmount))
                    .setBankRefNo("")
                    .setBankStatusCode("")
                    .setBankStatusMessage("")
                    .setBillingName("")
                    .setCardName("")
                    .setComments("")
                    .setConstId(constId)
                    .setCreatedAt("")
                    .setCreatedByEmail("")
                    .setCurrency(currency)
                    .setFailureMessage("")
                    .setHcpId(String.valueOf(tConsult.hcpId))
                    .setOrderStatus("")
                    .setPaymentMode("")
                    .setStatus(status)
                    .setTrackingId("")
                    .setTrnId(creditTrnId)
                    .setCouponCode("")
                    .setType(TYPE_ACCOUNT)
                    .setUpdatedAt("")
                    .setUpdatedByEmail(""));

            // Only the gateway entry carries razorPayId as its tracking id and the final payable
            // amount. The other two leave tracking id empty.
            consultOrderModels.add(new ConsultOrderModel()
                    .setAmount(String.valueOf(finalAmount))
                    .setBankRefNo("")
                    .setBankStatusCode("")
                    .setBankStatusMessage("")
                    .setBillingName("")
                    .setCardName("")
                    .setComments("")
                    .setConstId(constId)
                    .setCreatedAt("")
                    .setCreatedByEmail("")
                    .setCurrency(currency)
                    .setFailureMessage("")
                    .setHcpId(String.valueOf(tConsult.hcpId))
                    .setOrderStatus("")
                    .setPaymentMode("")
                    .setStatus(status)
                    .setTrackingId(razorPayId)
                    .setTrnId(paymentTrnId)
                    .setCouponCode("")
                    .setType(TYPE_OTP)
                    .setUpdatedAt("")
                    .setUpdatedByEmail(""));


            ConsultOrderListContainer mConsultOrderListContainer = new ConsultOrderListContainer();
            mConsultOrderListContainer.setOrderList(consultOrderModels);

            // The stored mobile number and session token go with the call. executeUnparsed returns
            // the raw response, so the body is read and parsed as JSON by hand below.
            HttpResponse mHttpResponse =  apiService
                    .patUpdTransactionOrder(mConsultOrderListContainer)
                    .setUsername(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .executeUnparsed();

            if (mHttpResponse.getStatusCode() == 200) {
                String output = mHttpResponse.parseAsString();
                Log.e(TAG, output);
                JSONObject response = new JSONObject(output);

                // An absent error_code is read as 0. Whatever value is read becomes the task
                // result even if later steps throw.
                int statusCode = response.has("error_code") ? response.getInt("error_code") : 0;
                errorCode = statusCode;
                if (!ErrorCode.hasError(statusCode)) {
                    // Only balance and currency from the parsed Account are copied onto the
                    // existing stored row, inside one write transaction.
                    Account account = new Account(response, Preference.userId(context), Preference.userEmail(context));
                    realm.executeTransaction(realm1 -> {
                        Account acc = realm1.where(Account.class)
                                .equalTo("userId", member.getUserId())
                                .findFirst();
                        acc.setBalance(account.getBalance());
                        acc.setCurrency(account.getCurrency());
                    });

                    // Parsing and storing run before onDataReceived, so the handler sees the new
                    // records. They use the same Realm instance as the account update.
                    parseJson(response, realm);
                    // onDataReceived runs on the background thread with constId parsed to an int,
                    // before onCompletion is posted to the UI thread.
                    if (resultHandler != null)
                        resultHandler.onDataReceived(ParseUtils.parseInt(constId));
                }
            }
        } catch (JSONException e) {
            // Exceptions are only logged. The task still returns errorCode, which is 1 or the
            // server's error_code if that was already read, and onPostExecute still dismisses the
            // dialog.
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
    protected void onPostExecute(Integer result) {
        // Runs on the UI thread. The dialog is dismissed before the handler is told, so the
        // handler can show its own UI.
        super.onPostExecute(result);
        dismissDialog();
        if (resultHandler != null)
            resultHandler.onCompletion(result);
    }

    /**
     * Safe to call more than once: the field is cleared after dismissal, so a second call returns
     * at the null check.
     */
    private void dismissDialog() {
        if (progressDialog == null)
            return;
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }

    /**
     * Handles five optional arrays in turn. A key that is absent or JSON null skips its section.
     * Each record is written in its own transaction, so records stored before a JSONException stay
     * stored while the remaining sections are skipped.
     */
    private void parseJson(JSONObject response, Realm realm) throws JSONException {
        JSONArray consultsA = null;
        // The isNull check matters because getJSONArray throws on a JSON null value.
        if (response.has("consultation_visit") && !response.isNull("consultation_visit"))
            consultsA = response.getJSONArray("consultation_visit");
        Log.i(TAG, consultsA != null ? consultsA.toString() : "");
        // Draft records live in this separate temporary Realm, not in the default one that
        // receives server data.
        final Realm tempRealm = TRealm.getTempRealm();
        try {
            if (consultsA != null && consultsA.length() > 0) {
                for (int i = 0; i < consultsA.length(); i++) {
                    JSONObject obj = consultsA.getJSONObject(i);
                    final Consult consult = new Consult(obj);
                    // copyToRealmOrUpdate merges by primary key, so a consult already stored is
                    // replaced rather than duplicated.
                    realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(consult));
                }
                // Draft consults are removed only when at least one consult came back. An empty or
                // missing array leaves drafts in place.
                tempRealm.executeTransaction(realm1 -> realm1.where(Consult.class)
                        .equalTo("constId", Utils.DRAFT_CONSULT_ID)
                        .findAll()
                        .deleteAllFromRealm());
            }

            JSONArray consultsChatA = null;
            if (response.has("consult_chat") && !response.isNull("consult_chat"))
                consultsChatA = response.getJSONArray("consult_chat");
            Log.i(TAG, "consultsChatA: " + (consultsChatA != null ? consultsChatA.toString() : ""));
            if (consultsChatA != null && consultsChatA.length() > 0) {
                for (int i = 0; i < consultsChatA.length(); i++) {
                    JSONObject obj = consultsChatA.getJSONObject(i);
                    final ConsultChat consultChat = new ConsultChat(obj);
                    // Unlike the other sections, chat rows use copyToRealm, which inserts and does
                    // not update an existing row.
                    realm.executeTransaction(realm1 -> realm1.copyToRealm(consultChat));
                }
            }

            //parse and insert files data
            JSONArray consultsFileA = null;
            // As in the other sections, a JSON null for this key skips it.
            if (response.has("consult_files") && !response.isNull("consult_files"))
                consultsFileA = response.getJSONArray("consult_files");
            // Logs an empty string when the section is missing, so the log line always appears.
            Log.i(TAG, "consultsFileA: " + (consultsFileA != null ? consultsFileA.toString() : ""));
            if (consultsFileA != null && consultsFileA.length() > 0) {
                for (int i = 0; i < consultsFileA.length(); i++) {
                    JSONObject obj = consultsFileA.getJSONObject(i);
                    final ConsultFile consultFile = new ConsultFile(obj);
                    realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(consultFile));
                }
                // As with consults, draft files are removed only when the response held at least
                // one file.
                tempRealm.executeTransaction(realm1 -> realm1.where(ConsultFile.class)
                        .equalTo("constId", Utils.DRAFT_CONSULT_ID)
                        .findAll()
                        .deleteAllFromRealm());
            }


            //parse and insert Ht data
            JSONArray htDataJson = null;
            // ht_data and consult_ht are both stored as HealthTrendData in the same table, merged
            // by primary key.
            if (response.has("ht_data") && !response.isNull("ht_data"))
                htDataJson = response.getJSONArray("ht_data");
            Log.i(TAG, "htDataJson: " + (htDataJson != null ? htDataJson.toString() : ""));
            if (htDataJson != null && htDataJson.length() > 0) {
                for (int i = 0; i < htDataJson.length(); i++) {
                    JSONObject obj = htDataJson.getJSONObject(i);
                    final HealthTrendData htData = new HealthTrendData(obj);
                    realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(htData));
                }
            }

            JSONArray consultHtJson = null;
            if (response.has("consult_ht") && !response.isNull("consult_ht"))
                consultHtJson = response.getJSONArray("consult_ht");
            Log.i(TAG, "consultHtJson: " + (consultHtJson != null ? consultHtJson.toString() : ""));
            if (consultHtJson != null && consultHtJson.length() > 0) {
                for (int i = 0; i < consultHtJson.length(); i++) {
                    JSONObject obj = consultHtJson.getJSONObject(i);
                    final HealthTrendData htConstData = new HealthTrendData(obj);
                    realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(htConstData));
                }
                // The count covers every stored HealthTrendData row, not just the ones written
                // here.
                Log.i(TAG, "HealthTrend Count: " + realm.where(HealthTrendData.class).count());

            }
            // Unlike the consult and file cleanups, draft health-trend rows are deleted whenever
            // this point is reached, even if both health-trend arrays were missing or empty.
            tempRealm.executeTransaction(realm1 -> realm1.where(HealthTrendData.class)
                    .equalTo("constId", Utils.DRAFT_CONSULT_ID)
                    .findAll()
                    .deleteAllFromRealm());
        } finally {
            // The temp Realm is closed even when parsing above throws.
            tempRealm.close();
        }
    }

}
