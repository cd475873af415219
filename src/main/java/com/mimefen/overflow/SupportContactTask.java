/*
 * Sends the support message and hands a numeric result back. onPreExecute shows a progress dialog
 * on the UI thread, doInBackground posts the message with the stored credentials and reads the
 * code from a 200 JSON reply, and onPostExecute closes the dialog before calling the handler.
 * withCompleteHandler has to be called before execute, or the result is dropped.
 */
package com.mimefen.overflow;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.utils.Preference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends one Contact-us message to the service (patSupportContact) in the background. It delivers
 * an ErrorCode value to the handler on the UI thread.
 */
public class SupportContactTask extends AsyncTask<Void, Integer, Integer> {
    final String TAG = SupportContactTask.class.getSimpleName();
    private Context context;
    private String message;
    private ProgressDialog mProgressDialog;
    private ResultHandler resultHandler;

    SupportContactTask(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    /**
     * Returns this so it can be chained straight into execute.
     */
    SupportContactTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = ProgressDialog.show(context, "", "Please wait..");
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Stays 1 when the call throws or the status is not 200, so the caller sees a failure
        // code.
        int returnCode = 1;

        try {
            // The username and session key come from stored preferences.
            HttpResponse response = AppConstants.getApiServiceHandle().patSupportContact()
                    .setUsername(Preference.userMobile(context)).setSessionKey(Preference.userToken(context))
                    .setMessage(message)
                    .executeUnparsed();
            if (response.getStatusCode() == 200) {
                String body = response.parseAsString();
                Log.i(TAG, body);
                JSONObject data = new JSONObject(body);
                // A 200 body without error_code counts as success: {} gives 0, while
                // {"error_code":3} gives 3.
                returnCode = data.has("error_code") ? data.getInt("error_code") : 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnCode;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // mProgressDialog is set in onPreExecute, which AsyncTask runs before doInBackground, so
        // it exists by now.
        dismissDialog();

        if (resultHandler != null) {
            resultHandler.onCompletion(result);
        }
    }

    private void dismissDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
