/*
 * Sends a follow-up request for one consultation in the background and stores the consultations
 * the server returns. The constructor reads its ids from a Bundle, and withCompleteHandler
 * optionally attaches a callback. execute then shows a progress dialog and calls the API with the
 * stored user mobile, the session token and status IN_PROGRESS. onPostExecute dismisses the dialog
 * and passes the result code to the handler: 0 or the server's error_code on a 200 reply, and 1 on
 * any other status or an exception.
 */
package com.mimefen.pdf;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.Consult;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowUpTask extends AsyncTask<Void, Void, Integer> {
    final String TAG = "PastConDetails";
    private Context context;
    private int constId;
    private int hcpId;
    private String note;
    private ProgressDialog mProgressDialog;
    private ResultHandler resultHandler;



    /**
     * The context must be able to host a dialog, since onPreExecute shows a ProgressDialog with
     * it.
     */
    FollowUpTask(Context context, Bundle args) {

        this.context = context;

        constId = args.getInt("const_id");
        hcpId = args.getInt("hcp_id");
        note = args.getString("note");


    }

     /**
      * Returns this so the handler can be chained before execute; without a handler the result is
      * dropped.
      */
     FollowUpTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = ProgressDialog.show(context, "", "Please wait.");
    }

    @Override
    protected Integer doInBackground(Void... nothing) {
        // 1 stays the result for a non-200 reply or any exception, so failure reaches the handler
        // as non-zero.
        int error = 1;
        // try-with-resources closes the background Realm when the request ends, even after an
        // exception.
        try (Realm mRealm = Realm.getDefaultInstance()) {
            HttpResponse response = AppConstants.getApiServiceHandle().patFollowUpClinicVisit()
                    .setEmail(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setConstId(String.valueOf(constId))
                    .setHcpId(String.valueOf(hcpId))
                    .setStatus(Consult.Status.IN_PROGRESS.toString())
                    .executeUnparsed();
            if (response.getStatusCode() == 200) {
                String responseData = response.parseAsString();
                Log.e(TAG, responseData);
                JSONObject root = new JSONObject(responseData);

                // A reply without error_code counts as 0. The data is saved only when
                // ErrorCode.hasError reports no error for the code.
                if (root.has("error_code")) {
                    error = root.getInt("error_code");
                } else {
                    error = 0;
                }
                if (!ErrorCode.hasError(error)) {
                    parseData(root, mRealm);
                }

            }
        }catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        dismissDialog();
        if (resultHandler != null)
            resultHandler.onCompletion(integer);
    }

    private void dismissDialog() {
        if (mProgressDialog == null) return;
        if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
    }

    /**
     * Each element of consultation_visit becomes a Consult and is written with
     * copyToRealmOrUpdate, so a stored row with the same primary key is replaced, not duplicated.
     * A missing or null array writes nothing. Each element has its own transaction, so an
     * exception part way through keeps the earlier writes.
     */
    private void parseData(JSONObject root, Realm mRealm) throws JSONException {

        JSONArray consultArray;
       if (root.has("consultation_visit") && !root.isNull("consultation_visit"))
            consultArray = root.getJSONArray("consultation_visit");
        else
            consultArray = null;

       Log.i(TAG, consultArray != null ? consultArray.toString() : "");

        if (consultArray != null) {
            for (int i = 0; i < consultArray.length(); i++) {
                JSONObject conObj = consultArray.getJSONObject(i);

                final Consult consult = new Consult(conObj);
                mRealm.executeTransaction(realm -> {
                    realm.copyToRealmOrUpdate(consult);
                });
            }
        }
    }
}
