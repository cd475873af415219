/*
 * Resets a password on a background thread. The caller builds the task with a verification code, a
 * new password and an email, may attach a ResultHandler through withCompleteHandler, and then
 * executes it. onPreExecute shows a blocking progress dialog on the UI thread. doInBackground
 * calls the password-reset API and reduces the reply to one integer code. onPostExecute closes
 * that dialog and hands the code to the handler, so mProgressDialog is the state the two UI-thread
 * callbacks share.
 */
package com.mimefen.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPassTask extends AsyncTask<Void, Integer, Integer> {
    private ResultHandler resultHandler;
    private Context context;
    private final String TAG = "SendSecureCode";
    private ProgressDialog mProgressDialog;
    private String secureCode;
    private String newPass;
    private String email;

    /**
     * Constructor to initialize background task
     *
     * @param context
     * @param newPass
     */
    ResetPassTask(Context context, String code, String newPass, String email) {
        this.context = context;
        this.secureCode = code;
        this.newPass = newPass;
        this.email = email;
    }

    /**
     * Sets the handler notified on completion
     *
     * @param resultHandler
     * @return this task
     */
    ResetPassTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog cannot be cancelled, so it stays up until onPostExecute closes it through
        // dismissDialog.
        mProgressDialog = ProgressDialog.show(context, "", "Please wait..");
        mProgressDialog.setCancelable(false);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // 1 is the fallback: a non-200 status or any thrown exception leaves this value unchanged.
        int errorCode = 1;
        try {
            com.google.api.client.http.HttpResponse resp = AppConstants.getApiServiceHandle().patPwdReset().setEmail(email).setPassword(newPass).setVerificationCode(secureCode).executeUnparsed();
            if (resp.getStatusCode() == 200) {
                String response = resp.parseAsString();
                JSONObject responseJson = new JSONObject(response);
                // With a 200 reply, a body of {"error_code":3} yields 3, and a body of {} yields
                // 0.
                errorCode = responseJson.has("error_code") ? responseJson.getInt("error_code") : 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorCode;
    }

    @Override
    protected void onPostExecute(Integer error) {
        super.onPostExecute(error);
        dismissDialog();
        if(null != resultHandler) {
            // The handler is optional and runs only after the dialog is closed. It receives 0 only
            // when a 200 reply carries no error_code.
            resultHandler.onCompletion(error);
        }
    }

    private void dismissDialog() {
        // Returns early when onPreExecute never ran or the dialog was never created.
        if (null == mProgressDialog)
            return;

        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}
