/*
 * Sends a family member's health answers to the server in the background while a non-cancelable
 * progress dialog blocks the screen. If the call succeeds, it saves the returned member records
 * into Realm. The caller builds it with a context and a Bundle of answers, may attach a
 * ResultHandler through withCompleteHandler, and then executes it. doInBackground returns an error
 * code, and onPostExecute dismisses the dialog and passes that code to the handler.
 */
package com.mimefen.consultation;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.appspot.wayumd.loginWC.LoginWC;
import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.Member;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveAdditionalInfoTask extends AsyncTask<Void, Void, Integer> {

    private final String TAG = "SaveAdditionalInfoTask";

    private ResultHandler resultHandler;
    private ProgressDialog mProgressDialog;
    private Context context;
    private Bundle bundle;

    public SaveAdditionalInfoTask(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = ProgressDialog.show(context, "", "Please wait.");
        mProgressDialog.setCancelable(false);
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Starts at 1, so a non-200 status reports 1 without reading the body; every caught
        // exception also resets it to 1.
        int errCode = 1;
        // The background thread opens its own Realm, and try-with-resources closes it on every
        // exit path.
        try(Realm realm = Realm.getDefaultInstance()) {
            // Missing boolean keys become false, a missing mem_id is sent as "0", and a missing
            // marital_status is passed as null.
            LoginWC.PatMemberHealthInfo api = AppConstants.getApiServiceHandle().patMemberHealthInfo()
                    .setSessionKey(Preference.userToken(context))
                    .setEmail(Preference.userMobile(context))
                    .setDiabetes(bundle.getBoolean("has_diabetes", false))
                    .setHypertension(bundle.getBoolean("has_hypertension", false))
                    .setHypothyroidism(bundle.getBoolean("has_hypothyroidism", false))
                    .setMemId(String.valueOf(bundle.getInt("mem_id")))
                    .setMaritalStatus(bundle.getString("marital_status"))
                    .setPlanningPregThreeMths(bundle.getBoolean("is_planing_child", false))
                    ;
            HttpResponse httpResponse = api.executeUnparsed();
            if (httpResponse.getStatusCode() == 200) {
                String result = httpResponse.parseAsString();
                Log.e(TAG, result);
                JSONObject jRoot = new JSONObject(result);
                // A body without error_code is treated as code 0.
                errCode = jRoot.has("error_code") ? jRoot.getInt("error_code") : 0;
                //Fetch member when success
                if (!ErrorCode.hasError(errCode)) {
                    // A missing or JSON-null "member" entry skips the database write but keeps the
                    // success code.
                    JSONArray memArray = (jRoot.has("member") && !jRoot.isNull("member"))?
                            jRoot.getJSONArray("member") : null;
                    if (memArray != null) {
                        for (int i = 0; i < memArray.length(); i++) {
                            JSONObject jObj = memArray.getJSONObject(i);
                            Member member = new Member(jObj);
                            // Each member is written in its own transaction; copyToRealmOrUpdate
                            // replaces an existing row with the same primary key.
                            realm.executeTransaction(realm1 -> {
                                realm1.copyToRealmOrUpdate(member);
                            });
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            errCode = 1;
        } catch (Exception e) {
            e.printStackTrace();
            errCode = 1;
        }
        return errCode;
    }

    /**
     * Returns the same task so it can be chained before execute; a handler set after completion is
     * never called.
     */
    public SaveAdditionalInfoTask withCompleteHandler(ResultHandler handler) {
        this.resultHandler = handler;
        return SaveAdditionalInfoTask.this;
    }

    @Override
    protected void onPostExecute(Integer errCode) {
        super.onPostExecute(errCode);
        dismissDialog();
        if (resultHandler != null) {
            resultHandler.onCompletion(errCode);
        }
    }

    /**
     * Returns early when the dialog was never created or is no longer showing.
     */
    private void dismissDialog() {
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.dismiss();
    }
}
