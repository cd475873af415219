/*
 * Cancels a consultation on the server on a background thread while a progress dialog is shown. On
 * a response with no error it deletes the consult and its chats, notes and files from the local
 * Realm store, reports the doctor's name and copies the new account balance and currency into the
 * stored Account. Callers create the task, attach a ResultHandler with withCompleteHandler, then
 * execute it. onPreExecute shows the dialog, doInBackground returns an error code, and
 * onPostExecute dismisses the dialog and hands that code to the handler.
 */
package com.mimefen.consultation;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.Account;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.ConsultFile;
import com.mimefen.model.ConsultNote;
import com.mimefen.model.HcpProfile;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelConsultTask extends AsyncTask<Integer, Void, Integer> {

    private final String TAG = "CancelConsultTask";

    private Context context;
    private int constId;
    private int hcpId;

    // dialog
    private ProgressDialog progressDialog;

    // results
    private ResultHandler resultHandler;

    CancelConsultTask(Context context, int consultId, int hcpId){
        this.context = context;
        this.constId = consultId;
        this.hcpId = hcpId;
    }

    CancelConsultTask withCompleteHandler(ResultHandler handler){
        this.resultHandler = handler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // show progress dialog..
        progressDialog = ProgressDialog.show(context,"","Please wait..");
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        // Stays 1 unless a 200 response is parsed, so a non-200 status, or an exception thrown
        // before error_code is read, passes 1 to the handler.
        int errorCode = 1;
        try {
            HttpResponse httpResponse = AppConstants.getApiServiceHandle()
                    .patCancelConsult()
                    .setHcpId(String.valueOf(hcpId))
                    .setConstId(String.valueOf(constId))
                    .setSessionKey(Preference.userToken(context))
                    .setEmail(Preference.userMobile(context))
                    .executeUnparsed();

            if (httpResponse.getStatusCode() == 200) {
                String response = httpResponse.parseAsString();
                Log.e(TAG, response);
                JSONObject rootObject = new JSONObject(response);

                // A body without error_code counts as success (0); otherwise the server's value is
                // returned unchanged, e.g. {"error_code":5} returns 5.
                if(rootObject.has("error_code")) {
                    errorCode = rootObject.getInt("error_code");
                } else errorCode = 0;

                // Local data is changed only when ErrorCode.hasError reports no error for the
                // code.
                if (!ErrorCode.hasError(errorCode)) {
                    parseJson(rootObject);
                }
            }
        }catch(JSONException e){
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorCode;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(Integer errorCode) {
        // Runs on the main thread. The dialog is closed before the handler runs.
        super.onPostExecute(errorCode);

        // close dialog..
        dismissDialog();

        // return..with completion
        if(resultHandler != null)
            resultHandler.onCompletion(errorCode);
    }

    private void dismissDialog(){

        if(progressDialog == null) return;

        if(progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void parseJson(JSONObject rootObject) throws JSONException {

        // This instance is opened on the worker thread and closed in the finally block on every
        // path.
        Realm realm = Realm.getDefaultInstance();

        try {
            // Child rows and the Consult row with this constId are deleted in one transaction, so
            // either all of them go or none do.
            realm.executeTransaction(realm1 -> {
                realm1.where(ConsultChat.class).equalTo("constId",
                        constId).findAll().deleteAllFromRealm();
                realm1.where(ConsultNote.class).equalTo("constId",
                        constId).findAll().deleteAllFromRealm();
                realm1.where(ConsultFile.class).equalTo("constId",
                        constId).findAll().deleteAllFromRealm();
                realm1.where(Consult.class).equalTo("constId",
                        constId).findAll().deleteAllFromRealm();
            });

            HcpProfile hcpProfile = realm.where(HcpProfile.class).equalTo("hcpId",
                    hcpId).findFirst();

            // Stays empty when no HcpProfile with this hcpId is stored locally.
            String docName = "";
            if (hcpProfile != null)
                docName = hcpProfile.getFirstName() + " " + hcpProfile.getLastName();

            // Called from parseJson, so it runs on the background thread, before the account
            // update below.
            if(resultHandler != null)
                resultHandler.onDataReceived(docName);

            // Built from the response root plus the stored user id and email. Only its balance and
            // currency are copied to the stored Account.
            final Account account = new Account(rootObject, Preference.userId(context), Preference
                    .userEmail(context));

            realm.executeTransaction(realm1 -> {
                final Account account1 = realm1.where(Account.class)
                        .equalTo("userId", Preference.userId(context)).findFirst();
                account1.setBalance(account.getBalance());
                account1.setCurrency(account.getCurrency());
            });
        } finally {
            realm.close();
        }
    }
}
