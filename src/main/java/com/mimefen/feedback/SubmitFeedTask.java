/*
 * Sends one consultation feedback to the server on a background thread while a progress dialog
 * covers the screen. The caller builds the task from a Bundle, attaches a completion handler with
 * withCompleteHandler and calls execute. onPreExecute shows the dialog, doInBackground makes the
 * request and produces a result code, and onPostExecute dismisses the dialog and passes that code
 * to the handler on the main thread.
 */
package com.mimefen.feedback;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitFeedTask extends AsyncTask<Void, Integer, Integer> {
    final String TAG = SubmitFeedTask.class.getSimpleName();
    private int constId, docFeedPoint, serviceFeedPoint, hcpId;
    private Context context;
    private String comment;
    private ProgressDialog mProgressDialog;
    private ResultHandler resultHandler;

    SubmitFeedTask(Context context, Bundle bundle) {
        this.context = context;
        constId = bundle.getInt("const_id");
        hcpId = bundle.getInt("hcp_id");
        // Missing keys give 0 for the ints and an empty string for the comment.
        comment = bundle.getString("comment", "");
        docFeedPoint = bundle.getInt("doc_feed_point");
        serviceFeedPoint = bundle.getInt("service_feed_point");
    }

    /**
     * Returns this so the handler can be set in the same chain that ends with execute.
     */
    SubmitFeedTask withCompleteHandler(ResultHandler resultHandler) {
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
        // Starts at 1 and keeps that value if the request throws or the status is not 200; only a
        // parsed 200 body replaces it.
        int returnCode = 1;

        try {

            HttpResponse fetchResponse = AppConstants.getApiServiceHandle().patConsultFeedback()
                    .setUsername(Preference.userMobile(context)).setSessionKey(Preference.userToken(context))
                    .setComments(comment).setConstId(String.valueOf(constId))
                    .setMetric1Rating(String.valueOf(docFeedPoint))
                    .setMetric2Rating(String.valueOf(serviceFeedPoint))
                    .setHcpId(String.valueOf(hcpId))
                    .executeUnparsed();
            if (fetchResponse.getStatusCode() == 200) {
                String response = fetchResponse.parseAsString();
                Log.e(TAG, response);
                JSONObject data = new JSONObject(response);
                // A body without error_code counts as 0, e.g. {} gives 0 while {"error_code":5}
                // gives 5.
                returnCode = data.has("error_code") ? data.getInt("error_code") : 0;
                if (!ErrorCode.hasError(returnCode)) {
                    Preference.saveFeedbackDataWithHCP(context, false, 0, 0);
                }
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
        dismissDialog();

        if (resultHandler != null) {
            resultHandler.onCompletion(result);
        }
    }

    private void dismissDialog() {
        // mProgressDialog is assigned in onPreExecute, which always runs before onPostExecute
        // calls this.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
