/*
 * Sends a consultation order to the server and passes the ids the server returns, together with
 * the payment details, to a caller-supplied handler. The constructor copies the amounts and
 * payment fields out of a Bundle, and withCompleteHandler is chained on before execute() is
 * called. doInBackground builds three order rows (coupon, account debit and OTP) and posts them
 * with the consultation details. On a reply without an error it builds a payment Bundle and passes
 * it to the handler. The progress dialog opened in onPreExecute is closed in onPostExecute, which
 * then reports the integer result code.
 */
package com.mimefen.consultation;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.appspot.wayumd.loginWC.model.ConsultOrderListContainer;
import com.appspot.wayumd.loginWC.model.ConsultOrderModel;
import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.Consult;
import com.mimefen.model.Member;
import com.mimefen.model.TConsult;
import com.mimefen.model.UploadFileM;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.FileUtils;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WHOrderGeneratorNTask extends AsyncTask<Void,Void,Integer>
{
    private final String TAG = "OrderGeneratorTask";
    private final String TRANSACTION_ID = "trn_id";
    /**
     * These tags mark each order row's type in the request. The same strings are the keys used to
     * read the returned ids from the response and to write them into the payment Bundle.
     */
    private final String TYPE_OTP = "OTP",TYPE_ACCOUNT = "ACCDEBIT", TYPE_COUPON = "COUPON";
    private String status,paymentType, couponCode,currency;
    private double couponAmount,creditAmount,finalAmount,conversionRate;
    private Context context;
    private TConsult tConsult;
    private ProgressDialog mProgressDialog;
    private ResultHandler resultHandler;

    /**
     * A missing amount becomes 0, a missing coupon code becomes "", currency falls back to "INR"
     * and conversion rate to 1. "status" and "type" have no fallback and stay null if absent.
     */
    WHOrderGeneratorNTask(Context context, TConsult tConsult, Bundle bundle)
    {
        this.context=context;
        this.tConsult = tConsult;
        status = bundle.getString("status");
        paymentType = bundle.getString("type");
        couponAmount = bundle.getDouble("coupon_amount",0);
        creditAmount = bundle.getDouble("credit_amount",0);
        finalAmount = bundle.getDouble("final_amount",0);
        couponCode = bundle.getString("coupon_code","");
        currency = bundle.getString("currency","INR");
        conversionRate = bundle.getDouble("conversion_rate",1);
    }

    /**
     * The handler is optional: every call to it is guarded by a null check. It returns this so it
     * can be chained between the constructor and execute().
     */
    WHOrderGeneratorNTask withCompleteHandler(ResultHandler resultHandler)
    {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // The dialog is not cancelable, so it stays up until dismissDialog runs in onPostExecute.
        // ProgressDialog.show needs a context that can show a window.
        mProgressDialog = ProgressDialog.show(context, "", "Please wait.");
        mProgressDialog.setCancelable(false);
    }

    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    @Override
    protected Integer doInBackground(Void... voids)
    {
        // Stays 1 unless the server's error_code replaces it. An exception thrown after that point
        // keeps the value already read.
        int ret = 1;
        Log.i("OrderGeneratorTask","Payable Amount: "+finalAmount+" Credit Amount: "+creditAmount+" Coupon Code: "+couponCode+" Coupon Amount: "+couponAmount);
        // Realm instances are tied to the thread that opens them. This one is opened and closed
        // inside the background thread.
        Realm realm = null;
        try
        {
            realm = Realm.getDefaultInstance();
            String date = null;
            List<ConsultOrderModel> consultOrderList = new ArrayList<>();
            // All three rows share currency, hcpId and status and differ only in amount, type and
            // coupon code. For example, couponAmount 50 gives the amount string "50.0".
            consultOrderList.add(new ConsultOrderModel().setAmount(String.valueOf(couponAmount)).setBankRefNo(
                    "").setBankStatusCode("").setBankStatusMessage("").setBillingName("").setCardName("").
                    setComments("").setConstId("0").setCreatedAt("").setCreatedByEmail("").setCurrency(currency).
                    setFailureMessage("").setHcpId(String.valueOf(tConsult.hcpId)).setOrderStatus("").setPaymentMode("").
                    setStatus(status).setTrackingId("").setTrnId("").setCouponCode(couponCode).setType(TYPE_COUPON).
                    setUpdatedAt("").setUpdatedByEmail(""));
            consultOrderList.add(new ConsultOrderModel().setAmount(String.valueOf(creditAmount)).setBankRefNo(
                    "").setBankStatusCode("").setBankStatusMessage("").setBillingName("").setCardName("").
                    setComments("").setConstId("0").setCreatedAt("").setCreatedByEmail("").setCurrency(currency).
                    setFailureMessage("").setHcpId(String.valueOf(tConsult.hcpId)).setOrderStatus("").setPaymentMode("").
                    setStatus(status).setTrackingId("").setCouponCode("").setTrnId("").setType(TYPE_ACCOUNT).
                    setUpdatedAt("").setUpdatedByEmail(""));
            consultOrderList.add(new ConsultOrderModel().setAmount(String.valueOf(finalAmount)).setBankRefNo(
                    "").setBankStatusCode("").setBankStatusMessage("").setBillingName("").setCardName("").
                    setComments("").setConstId("0").setCreatedAt("").setCreatedByEmail("").setCurrency(currency).
                    setFailureMessage("").setHcpId(String.valueOf(tConsult.hcpId)).setOrderStatus("").setPaymentMode("").
                    setStatus(status).setTrackingId("").setTrnId("").setCouponCode("").setType(TYPE_OTP).
                    setUpdatedAt("").setUpdatedByEmail(""));

            ConsultOrderListContainer order = new ConsultOrderListContainer();
            order.setOrderList(consultOrderList);
            // If sinceDate cannot be parsed, the error is only printed and the onset date is sent
            // as null.
            try {
                date = new DateFormater().dateForServer(tConsult.sinceDate);
            } catch (ParseException pe) {
                pe.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each file is sent as "<extension>**<blobKey>"
            List<String> imageList = new ArrayList<>();
            // tConsult.files must not be null. A NullPointerException here is caught below and the
            // task returns 1.
            for (int i = 0; i < tConsult.files.size(); i++) {
                UploadFileM filePath = tConsult.files.get(i);
                String fileName = FileUtils.getFileExtension(context, filePath.imageURI) + "**" + filePath.blobKey;
                imageList.add(fileName);
            }
            // escapeJava turns quotes, backslashes and line breaks in the free text into Java
            // escape sequences; a newline, for instance, is sent as backslash followed by n.
            HttpResponse httpResponse =
                    AppConstants.getApiServiceHandle()
                            .patAddTransactionOrder(order)
                            .setUsername(Preference.userMobile(context))
                            .setSessionKey(Preference.userToken(context))
                            .setCategory(Consult.Category.CONSULTATION.toString())
                            .setMemId(String.valueOf(tConsult.memId))
                            .setOnsetDate(date)
                            .setDescription(StringEscapeUtils.escapeJava(tConsult.consultQuery))
                            .setPrevTreatment(StringEscapeUtils.escapeJava(tConsult.previousTreatment))
                            .setVisitType(Consult.VisitType.ONLINE.toString())
                            .setVitals(tConsult.healthData)
                            .setFiles(imageList)
                            .executeUnparsed();

            // Only HTTP 200 reads the body. Any other status leaves the result at 1.
            if (httpResponse.getStatusCode() == 200)
            {
                String responseAsString = httpResponse.parseAsString();
                Log.e("OrderGeneratorTask", responseAsString);
                JSONObject result = new JSONObject(responseAsString);
                // A reply without "error_code" counts as 0.
                ret = (result.has("error_code")) ? result.getInt("error_code") : 0;
                if (!ErrorCode.hasError(ret))
                {
                    // Ids missing from the reply default to "0", and a missing "rzp_order_id"
                    // defaults to "".
                    String couponId = result.has(TYPE_COUPON) ? result.getString(TYPE_COUPON) : "0", accountId = result.has(TYPE_ACCOUNT) ? result.getString(TYPE_ACCOUNT) : "0", otpId = result.has(TYPE_OTP) ? result.getString(TYPE_OTP) : "0", constId = result.has("const_id") ? result.getString("const_id") : "0", rzpOrderId = result.has("rzp_order_id") ? result.getString("rzp_order_id") : "";

                    String fullName = "", email = Preference.userEmail(context), phone = "", country = "";
                    // The member is looked up by the email saved in preferences. If no member
                    // matches, placeholder email and empty phone and country are used.
                    Member member = realm.where(Member.class).equalTo("email", email).findFirst();
                    email = (member != null) ? member.getEmail() : "UnKnown@mail.example";
                    phone = (member != null) ? member.getMobilePh() : "";
                    country = (member != null) ? member.getCountry() : "";

                    // With no member this is a single space. Otherwise it is first and last name
                    // joined by one space, e.g. "Asha" and "Rao" give "Asha Rao".
                    fullName = ((member != null) ? member.getFirstName() : "") + " " + ((member != null) ? member.getLastName() : "");
                    Bundle payBundle = new Bundle();
                    payBundle.putString(TYPE_COUPON, couponId);
                    payBundle.putString(TYPE_ACCOUNT, accountId);
                    payBundle.putString(TYPE_OTP, otpId);
                    payBundle.putString("const_id", constId);
                    // The server's "rzp_order_id" is handed on under the key "order_id".
                    payBundle.putString("order_id", rzpOrderId);
                    payBundle.putString("email", email);
                    payBundle.putString("phone", phone);
                    payBundle.putString("country", country);
                    payBundle.putString("type", paymentType);
                    payBundle.putString("fullName", fullName);
                    payBundle.putDouble("final_amount", finalAmount);
                    payBundle.putDouble("coupon_amount", couponAmount);
                    payBundle.putDouble("credit_amount", creditAmount);
                    payBundle.putString("coupon_code", couponCode);
                    payBundle.putString("currency", currency);
                    payBundle.putDouble("conversion_rate", conversionRate);
                    // This call runs on the background thread, before onCompletion runs on the UI
                    // thread. The handler must not touch views directly here.
                    if (resultHandler != null)
                        resultHandler.onDataReceived(payBundle);
                }
            }
            else
                ret = 1;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            // The finally block closes Realm on every path, including after an exception, so the
            // instance is not left open on this worker thread.
            if (realm != null)
                realm.close();
        }
        return ret;
    }


    /**
     * Runs on the UI thread with doInBackground's result. The dialog is closed first, then
     * onCompletion receives 0, a server error code or 1.
     */
    @Override
    protected void onPostExecute(Integer integer)
    {
        super.onPostExecute(integer);
        dismissDialog();
        if (resultHandler != null)
            resultHandler.onCompletion(integer);
    }

    private void dismissDialog()
    {
        // Guards against onPreExecute not having created the dialog. isShowing avoids dismissing a
        // dialog that has already gone.
        if (mProgressDialog == null) return;
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }
}
