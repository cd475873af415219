/*
 * Checks a coupon code with the backend for a given hcp and turns a discount percentage into an
 * amount off the consultation fee. The caller passes the code, the hcp id and the fee in a Bundle
 * and may attach a ResultHandler before calling execute. A progress dialog shows from onPreExecute
 * until onPostExecute. doInBackground sends the coupon data to onDataReceived, then onPostExecute
 * reports the final error code through onCompletion.
 */
package com.mimefen.consultation;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.utils.MathUtils;
import com.mimefen.utils.Preference;

import org.json.JSONException;
import org.json.JSONObject;

public class WHCouponValidatorTask extends AsyncTask<Void, Void, Integer> {
    private Context context;
    private String couponCode;
    private String hcpId;
    private double consultFee;
    private ResultHandler resultHandler;
    final String TAG = "Coupon Validator";
    private ProgressDialog mProgressDialog;
    /**
     * Reads "coupon_code", "hcp_id" and "consult_fee" from the bundle; fields that are missing
     * stay null, or 0.0 for the fee.
     */
    public WHCouponValidatorTask(Context context, Bundle couponBundle) {
        this.context = context;
        this.couponCode = couponBundle.getString("coupon_code");
        this.hcpId = couponBundle.getString("hcp_id");
        this.consultFee = couponBundle.getDouble("consult_fee");
    }

    /**
     * Returns this task, so the handler can be set in the same expression that creates the task.
     */
    public WHCouponValidatorTask withCompleteHandler(ResultHandler resultHandler){
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = ProgressDialog.show(context,"","Please wait.");

    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Starts at 1, so a response other than 200 or any exception is reported as an error.
        int errorCode = 1;
        try{
            com.appspot.wayumd.loginWC.LoginWC.PatValidateCoupon patValidateCoupon = AppConstants.getApiServiceHandle().patValidateCoupon();
            HttpResponse response = patValidateCoupon.setUsername(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setHcpId(hcpId)
                    .setCouponCode(couponCode).executeUnparsed();
            if(response.getStatusCode() == 200){
                String jsonString = response.parseAsString();
                Log.e(TAG,jsonString);
                JSONObject jsonObject = new JSONObject(jsonString);
                // A 200 response without "error_code" counts as success (0).
                if (jsonObject.has("error_code")){
                    errorCode = jsonObject.getInt("error_code");
                }else{
                    errorCode = 0;
                }
                Bundle data = new Bundle();



                if (errorCode == 0){
                    // The fee times the rounded percentage over 100. For example, a fee and
                    // percent that round to 500 and 10 give 50.0.
                    String consultFeeVal = jsonObject.has("discount_percent")?jsonObject.getString("discount_percent"):"0";
                    double couponAmt = (MathUtils.round(this.consultFee)*(MathUtils.round(consultFeeVal)/100.0));
                    data.putString("coupon_code",this.couponCode);
                    data.putDouble("coupon_amount",couponAmt);

                }else{
                    // On failure the handler still gets a bundle, with an empty code and a zero
                    // amount.
                    data.putString("coupon_code","");
                    data.putDouble("coupon_amount",0.0);
                }
                if (resultHandler != null){
                    // This call runs on the background thread, before onCompletion is called on
                    // the main thread.
                    resultHandler.onDataReceived(data);
                }
            }
        }catch(JSONException jsonException){
            jsonException.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return  errorCode;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        dismissDialog();
        if (resultHandler != null){
            resultHandler.onCompletion(integer);
        }
    }
    /**
     * Does nothing if the dialog was never created or is already closed.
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
