/*
 * Asks the API for a password-reset code on a background thread, passing the stored mobile value
 * through setEmail. The caller constructs the task, may chain withCompleteHandler, and then
 * executes it. onPreExecute shows a progress dialog, and doInBackground maps the reply to an
 * integer code. onPostExecute closes the dialog and passes that code to the handler.
 */
package com.mimefen.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;

import java.io.IOException;

import org.json.JSONObject;

public class SendSecureCode extends AsyncTask<Void, Integer, Integer> {
    private ResultHandler resultHandler;
    private Context context;
    private final String TAG = "SendSecureCode";
    private ProgressDialog mProgressDialog;
    private String mobile;

    /**
     * Constructor to initialize background task
     *
     * @param context
     * @param mobile
     */
    SendSecureCode(Context context, String mobile) {
        this.context = context;
        this.mobile = mobile;
    }

    /**
     * Sets the handler notified on completion
     *
     * @param resultHandler
     * @return this task
     */
    SendSecureCode withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This dialog stays cancelable, so the user may close it early. dismissDialog's isShowing
        // check then skips the second dismiss.
        mProgressDialog = ProgressDialog.show(context, "", "Please wait..");
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // 1 is the fallback: a non-200 status or any thrown exception leaves it.
        int errorCode = 1;
        try {
            com.google.api.client.http.HttpResponse resp = AppConstants.getApiServiceHandle().patPwdResetCode().setEmail(mobile).executeUnparsed();
            if (resp.getStatusCode() == 200) {
                String response = resp.parseAsString();
                JSONObject responseJson = new JSONObject(response);
                // With a 200 reply, {"error_code":2} gives 2, and a body without that key gives 0.
                errorCode = responseJson.has("error_code") ? responseJson.getInt("error_code") : 0;
            }
        } catch (IOException e) {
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
        // withCompleteHandler must be called before the task finishes, or no one is notified.
        if(null != resultHandler) {
            resultHandler.onCompletion(error);
        }
    }

    private void dismissDialog() {
        if (null == mProgressDialog)
            return;

        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}
