/*
 * Sends one member's reminder and follow settings for a health trend to the server, and, if the
 * server reports no error, copies those settings onto the matching Realm preference row. It
 * follows the same AsyncTask order as the upload task: a blocking dialog, a network call and a
 * local update in the background, then dismissal and the handler callback on the UI thread. The
 * handler has to be attached with withCompleteHandler before execute. The local row is only
 * changed, never created, so a preference with no stored row is only saved on the server.
 */
package com.mimefen.healthrecord;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.appspot.wayumd.loginWC.LoginWC;
import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.healthrecord.model.HealthTrendPref;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionTask extends AsyncTask<Void, Integer, Integer> {
    final String TAG = "SubscriptionTask";
    private Context context;
    private HealthTrendPref healthTrendPref;
    private ProgressDialog mProgressDialog;
    private ResultHandler resultHandler;
    private String previousSetting, from;

    /**
     * Package-private, so only this package creates it; the bundle supplies the "from" and
     * "previous_setting" strings.
     */
    SubscriptionTask(Context c, HealthTrendPref healthTrendPref, Bundle data) {
        context = c;
        this.healthTrendPref = healthTrendPref;
        from = data.getString("from");
        previousSetting = data.getString("previous_setting");
    }

    /**
     * Returns this for chaining; without a handler the result is dropped.
     */
    SubscriptionTask withCompleteHandler(ResultHandler handler) {
        resultHandler = handler;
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
        // Stays 1 when the status is not 200 or an exception happens before parsing.
        int error_code = 1;
        try (Realm realm = Realm.getDefaultInstance()) {
            LoginWC apiService = AppConstants.getApiServiceHandle();

            // Every field of the preference goes out as a query parameter; numeric ids become
            // strings and the following flag comes from isSubscribed.
            HttpResponse response = apiService.patHTPreferences()
                    .setEmail(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setHtCode(healthTrendPref.getHtCode())
                    .setHtpId(String.valueOf(healthTrendPref.getHtpId()))
                    .setHtId(String.valueOf(healthTrendPref.getHtId()))
                    .setHtName(healthTrendPref.getHtName())
                    .setReminderDayDate1(healthTrendPref.getReminderDayDate1())
                    .setReminderDayDate2(healthTrendPref.getReminderDayDate2())
                    .setReminderFrequency(healthTrendPref.getReminderFrequency())
                    .setMemId(String.valueOf(healthTrendPref.getMemId()))
                    .setReminderTime1(healthTrendPref.getReminderTime1())
                    .setReminderTime2(healthTrendPref.getReminderTime2())
                    .setFollowing(healthTrendPref.isSubscribed())
                    .executeUnparsed();

            if (response.getStatusCode() == 200) {
                String respStr = response.parseAsString();
                Log.e(TAG, respStr);
                JSONObject jObj = new JSONObject(respStr);
                // A missing error_code counts as 0, the same rule as in the trend upload.
                error_code = jObj.has("error_code") ? jObj.getInt("error_code") : 0;
                if (!ErrorCode.hasError(error_code)) {
                    realm.executeTransaction(r -> {
                        // Filters by htCode, then by memId within that result, and takes only the
                        // first match.
                        HealthTrendPref pref = r.where(HealthTrendPref.class).equalTo("htCode", healthTrendPref.getHtCode()).findAll()
                                .where().equalTo("memId", healthTrendPref.getMemId()).findFirst();
                        // With no matching local row nothing is written, but the server's code is
                        // still returned.
                        if (pref != null) {
                            // Only the reminder fields and the subscribed flag are copied; the
                            // stored name and ids are left as they are.
                            pref.setReminderDayDate1(healthTrendPref.getReminderDayDate1());
                            pref.setReminderDayDate2(healthTrendPref.getReminderDayDate2());
                            pref.setReminderTime1(healthTrendPref.getReminderTime1());
                            pref.setReminderTime2(healthTrendPref.getReminderTime2());
                            pref.setReminderFrequency(healthTrendPref.getReminderFrequency());
                            pref.setSubscribed(healthTrendPref.isSubscribed());
                        }
                    });
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return error_code;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        dismissDialog();
        if (null != resultHandler) {
            resultHandler.onCompletion(result);
        }
    }

    /**
     * Clearing the field means a later call returns at once.
     */
    private void dismissDialog() {
        if (null == mProgressDialog) return;
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }
}
