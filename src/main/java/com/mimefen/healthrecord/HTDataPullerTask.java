/*
 * Downloads one member's health trend readings from the remote API in the background and stores
 * them in the local Realm database. It sends the newest stored capture time as lastUpdated so that
 * only newer data is requested. When nothing is stored yet, the downloaded set replaces the
 * member's rows. A progress dialog covers the work, and onPostExecute passes the resulting error
 * code to the handler set with withCompleteHandler.
 */
package com.mimefen.healthrecord;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appspot.wayumd.loginWC.LoginWC;
import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;
import com.mimefen.utils.TimeFormater;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTDataPullerTask extends AsyncTask<Void, Integer, Integer> {

    final String TAG = "HTDataPullerTask";

    private ProgressDialog mProgressDialog;
    private ResultHandler resultHandler;

    /**
     * Written in onPostExecute and read by the delayed dialog runnable, and both run on the main
     * thread, so a task that ends within 500 ms never shows the dialog.
     */
    private boolean isFinished = false;

    private int memId;

    private Context context;

    /**
     * Only "mem_id" is read from args, and a missing key gives 0 from Bundle.getInt.
     */
    HTDataPullerTask(Context context, @NonNull Bundle args) {
        this.context = context;
        this.memId = args.getInt("mem_id");
    }

    /**
     * Returns this so it can be chained after the constructor before execute.
     */
    HTDataPullerTask withCompleteHandler(ResultHandler handler) {
        this.resultHandler = handler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // On API 21 and above the dialog waits 500 ms; the Handler is created here on the main
        // thread, where onPreExecute runs.
        if (Build.VERSION.SDK_INT >= 21) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinished) return;

                    mProgressDialog = ProgressDialog.show(context, "", "Please wait..");
                    mProgressDialog.setCancelable(false);
                }
            }, 500L);
        } else {
            mProgressDialog = ProgressDialog.show(context,"", "Please wait..");
            mProgressDialog.setCancelable(false);
        }
    }

    @Override
    protected Integer doInBackground(Void... voids) {

        // Starts at 1, so a non-200 response or any exception returns 1, while a 200 body without
        // "error_code" counts as success, 0.
        int errCode = 1;

        // try-with-resources closes this background-thread Realm on every exit path.
        try (Realm realm =  Realm.getDefaultInstance()) {

            LoginWC loginWC = AppConstants.getApiServiceHandle();

            String lastUpdated = "";
            RealmResults<HealthTrendData> datas = realm
                    .where(HealthTrendData.class)
                    .equalTo("memId", memId)
                    .findAll()
                    .sort("captureDate", Sort.DESCENDING);

            // Sorted newest first, so first() gives the latest capture; an empty result leaves
            // lastUpdated empty, which asks for everything and makes parseJSON delete the member's
            // records.
            if (datas != null && datas.size() > 0) {
                HealthTrendData lastdata = datas.first();
                lastUpdated = String.valueOf(lastdata.getCaptureDate());
            }

            Log.i(TAG, "Last Updated Date: " + TimeFormater.convertTimeStampToLocalDate(lastUpdated));

            HttpResponse httpResponse = loginWC.patGetHTData()
                    .setEmail(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setMemId(String.valueOf(memId))
                    .setLastUpdated(lastUpdated)
                    .executeUnparsed();

            if (httpResponse.getStatusCode() == 200) {

                String body = httpResponse.parseAsString();

                Log.e(TAG, body);

                JSONObject responseJOBJ = new JSONObject(body);

                if (responseJOBJ.has("error_code")) {
                    errCode = responseJOBJ.getInt("error_code");
                } else {
                    errCode = 0;
                }

                // Records are saved only when ErrorCode.hasError reports no error for the code.
                if (!ErrorCode.hasError(errCode))
                    parseJSON(responseJOBJ, lastUpdated, realm);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return errCode;
    }

    @Override
    protected void onPostExecute(Integer errCode) {
        super.onPostExecute(errCode);

        isFinished = true;
        dismissDialog();

        if (resultHandler != null) {
            resultHandler.onCompletion(errCode);
        }
    }

    /**
     * close progress dialog
     */
    private void dismissDialog() {
        // The dialog is still null when the task finished before the delayed runnable could show
        // it.
        if (mProgressDialog == null) return;

        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        mProgressDialog = null;
    }


    /**
     * A missing or empty "ht_data" array changes nothing. Each record is built from its JSON
     * object and saved in its own transaction, and copyToRealmOrUpdate replaces a stored object
     * that has the same primary key instead of adding another.
     */
    private void parseJSON(@NonNull JSONObject responseJOBJ, String lastUpdated, final Realm realm) throws JSONException {

        JSONArray htDataJson = null;

        if (responseJOBJ.has("ht_data")) {
            htDataJson = responseJOBJ.getJSONArray("ht_data");
        }

        Log.i(TAG, "htDataJson: " + ((htDataJson == null) ? "" : htDataJson.toString()));

        if (htDataJson != null && htDataJson.length() > 0) {
            /** remove existing records if lastUpdated is empty */
            if (TextUtils.isEmpty(lastUpdated)) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.where(HealthTrendData.class)
                                .equalTo("memId", memId)
                                .findAll()
                                .deleteAllFromRealm();
                    }
                });
            }

            /** save into DB */
            for (int i = 0; i < htDataJson.length(); i++) {
                JSONObject group = htDataJson.getJSONObject(i);

                final HealthTrendData data = new HealthTrendData(group);

                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(data);
                    }
                });
            }
        }
    }
}
