/*
 * Deletes a chosen set of notifications on the server and, once the server reports success,
 * removes the same rows from the default Realm. The keys of the SparseArrayCompat given to the
 * constructor are the notification ids, and its values are never read. onPreExecute shows a
 * progress dialog on the UI thread. doInBackground sends the comma-joined ids and deletes the rows
 * locally. onPostExecute closes the dialog and passes the integer result to the ResultHandler, if
 * one was set through withCompleteHandler before the task finished.
 */
package com.mimefen.notification;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.collection.SparseArrayCompat;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.Notification;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteNotificationTask extends AsyncTask<Void,Integer,Integer> {
    private static final String TAG = "DeleteNotificationTask";
    private ProgressDialog progressDialog;
    private Context context;
    private ResultHandler resultHandler;



    /**
     * Only the keys are used: they are the ids sent to the server and the ntfId values deleted
     * locally. The array is read twice, before and after the network call, so it should not change
     * while the task runs.
     */
    SparseArrayCompat<Boolean> finalArray;

    DeleteNotificationTask(Context context,SparseArrayCompat<Boolean> finalArray) {
        this.finalArray=finalArray;
        this.context = context;
    }

    /**
     * Returns this, so the handler can be chained onto construction before execute.
     */
    DeleteNotificationTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = ProgressDialog.show(context, "", "Please wait..");
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Stays 1 unless a 200 reply sets it, so an error status or an exception before parsing
        // returns 1.
        int errorCode = 1;
        // The Realm is opened on the background thread that uses it and is closed by
        // try-with-resources on every path.
        try (Realm realm = Realm.getDefaultInstance()) {
            HttpResponse respone;

            StringBuilder deleteIDS = new StringBuilder();
            int size=finalArray.size();
            // Joins the keys with commas and no trailing comma: keys 3, 7 and 12 give "3,7,12". An
            // empty array sends an empty string.
            for(int i=0;i<size;i++){
                int key=finalArray.keyAt(i);
                if (i==size-1) {
                    deleteIDS.append(key);
                }else {
                    deleteIDS.append(key);
                    deleteIDS.append(",");}
            }


            Log.i(TAG,"Selected Notification IDS:" + String.valueOf(deleteIDS));

            respone = AppConstants.getApiServiceHandle().notificationdel()
                    .setEmail(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setNtfId(deleteIDS.toString())
                    .executeUnparsed();

            if (respone.getStatusCode() == 200) {
                String responseJsonString = respone.parseAsString();
                JSONObject responseJson = new JSONObject(responseJsonString);
                Log.i(TAG, responseJsonString);

                // A reply without error_code is taken as code 0.
                if (responseJson.has("error_code")) {
                    errorCode = responseJson.getInt("error_code");
                } else {
                    errorCode = 0;
                }

                // Each id gets its own transaction, which deletes every stored Notification with
                // that ntfId. That may be none.
                if (!ErrorCode.hasError(errorCode)) {
                    for(int k=0;k<finalArray.size();k++){
                        int key=finalArray.keyAt(k);
                        realm.executeTransaction(realm1 -> {
                            RealmResults<Notification> notifications = realm1.where(Notification.class).equalTo("ntfId",key ).findAll();
                            notifications.deleteAllFromRealm();
                        });
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return errorCode;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // The dialog is closed before the handler runs, so the handler sees the screen without it.
        dismissDialog();
        if (resultHandler != null) {
            resultHandler.onCompletion(result);
        }
    }

    /**
     * Clearing the reference makes a second call do nothing.
     */
    private void dismissDialog() {
        if (progressDialog == null) return;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
