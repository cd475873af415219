/*
 * Asks the server, as an AsyncTask, to send an SMS secure code to a number. A non-cancelable
 * progress dialog is shown on the main thread first, and the request runs in the background. The
 * dialog is then dismissed before the integer result is passed to the handler set by
 * withCompleteHandler.
 */
package com.mimefen.signup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.utils.Preference;

import java.io.IOException;

import org.json.JSONObject;

public class SMSSecureCodeTask extends AsyncTask<Void, Integer, Integer> {
    private static final String TAG = "SMSSecureCodeTask";
    private ProgressDialog mProgressDialog;
    private Context context;
    private ResultHandler resultHandler;
    private String mobileNumber;
    private final String SUCCESS = "success";

    SMSSecureCodeTask(Context context, String mobileNumber) {
        this.context = context;
        this.mobileNumber = mobileNumber;
    }

    /**
     * Returns this so the call can be chained before execute; a handler set after the task
     * finishes never receives the result.
     */
    SMSSecureCodeTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = ProgressDialog.show(context, "", "Please wait..");
        mProgressDialog.setCancelable(false);
    }

    @Override
    protected Integer doInBackground(Void... params) {

        // Starts at 1, so a non-200 status or any exception reports 1. A 200 reply yields the
        // body's error_code, or 0 when that key is absent.
        int error = 1;
        try {
            // The saved mobile and session token from preferences go with the request, and
            // mobileNumber is the number the SMS is sent to.
            HttpResponse response = AppConstants.getApiServiceHandle()
                    .patSMSCodeSend()
                    .setEmail(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setSendTo(mobileNumber)
                    .executeUnparsed();
            if (response.getStatusCode() == 200) {
                String responseBody = response.parseAsString();
                JSONObject json = new JSONObject(responseBody);
                Log.i(TAG, json.toString());
                error = json.has("error_code") ? json.getInt("error_code") : 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        dismissDialog();
        // With no handler the result is dropped after the dialog closes.
        if (resultHandler != null){
            resultHandler.onCompletion(result);
        }
    }

    private void dismissDialog() {
        // Tolerates a dialog that was never created or is no longer showing.
        if (mProgressDialog == null) return;
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
