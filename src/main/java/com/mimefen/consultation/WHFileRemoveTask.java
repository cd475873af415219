/*
 * Deletes an uploaded consultation file on the backend using its blob key. If the server reports
 * no error, it also removes the matching ConsultFile rows from the temporary Realm. The caller may
 * attach an OnFileStatusListener through withCompleteHandler before calling execute. A dialog the
 * user cannot cancel stays up for the whole request, and onPostExecute closes it.
 */
package com.mimefen.consultation;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.appspot.wayumd.loginWC.LoginWC;
import com.google.api.client.http.HttpResponse;
import com.mimefen.TRealm;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.ConsultFile;
import com.mimefen.model.UploadFileM;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONException;
import org.json.JSONObject;

public class WHFileRemoveTask extends AsyncTask<Void,Integer,Integer> {

    private Context context;
    private UploadFileM uploadFileM;

    private OnFileStatusListener onFileStatusListener;

    private final String TAG = "RemoveFileTask";
    private ProgressDialog progressDialog;
    /**
     * All three callbacks are called from doInBackground, so they run on the worker thread.
     */
    interface OnFileStatusListener{
        void onStart(UploadFileM uploadFileM);
        void onError(UploadFileM uploadFileM);
        void onFinish(UploadFileM uploadFileM);
    }


    /**
     * The file's blobKey identifies both the file on the server and the local rows to delete.
     */
    WHFileRemoveTask(Context context, UploadFileM uploadFileM) {
        this.context = context;
        this.uploadFileM = uploadFileM;

    }

    WHFileRemoveTask withCompleteHandler(OnFileStatusListener fileStatusListener){
        this.onFileStatusListener = fileStatusListener;
        return  this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = ProgressDialog.show(context,"","Please wait..");
        progressDialog.setCancelable(false);
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Starts at 0, so a response other than 200 returns 0 without calling onError or onFinish
        // and without any local deletion.
        int errorCode = 0;

        // Try-with-resources closes the temporary Realm on every path, exceptions included.
        try (Realm realm = TRealm.getTempRealm()){
            if (onFileStatusListener!=null) onFileStatusListener.onStart(uploadFileM);

            LoginWC.PatRemoveConsultFile patRemoveConsultFile = AppConstants.getApiServiceHandle().patRemoveConsultFile();
            patRemoveConsultFile.setSessionKey(Preference.userToken(context));
            // The stored user mobile is sent in the email field of the request.
            patRemoveConsultFile.setEmail(Preference.userMobile(context));
            patRemoveConsultFile.setBlobKey(uploadFileM.blobKey);
            HttpResponse response = patRemoveConsultFile.executeUnparsed();
            if (response.getStatusCode() == 200){
                String jsonString = response.parseAsString();
                Log.e(TAG,jsonString);
                JSONObject jsonObject = new JSONObject(jsonString);
                // A response without "error_code" leaves errorCode at 0.
                if (jsonObject.has("error_code")) {
                    final int errorCode1 = jsonObject.getInt("error_code");
                    errorCode = errorCode1;
                }

                // ErrorCode.hasError decides whether the listener gets onError or onFinish, and
                // the same result controls the local delete below.
                if (ErrorCode.hasError(errorCode)){
                    if (onFileStatusListener!=null) onFileStatusListener.onError(uploadFileM);
                }else{
                    if (onFileStatusListener!=null) {
                        onFileStatusListener.onFinish(uploadFileM);
                    }
                }
                // Local rows with this blob key are deleted only when the server reported no error.
                if (!ErrorCode.hasError(errorCode)) realm.executeTransaction(realm1 -> {
                    // Every ConsultFile row with this blob key is removed, so duplicate rows go
                    // too.
                    RealmResults<ConsultFile> results =
                            realm1.where(ConsultFile.class)
                                    .equalTo("blobKey", uploadFileM.blobKey)
                                    .findAll();
                    results.deleteAllFromRealm();
                });

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse or network failure calls onError, but the method still returns the errorCode
            // value it had at that point.
            if (onFileStatusListener!=null) onFileStatusListener.onError(uploadFileM);
        } catch (Exception exception){
            exception.printStackTrace();
            if (onFileStatusListener!=null) onFileStatusListener.onError(uploadFileM);
        }

        return  errorCode;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        dismissDialog();
    }

    /**
     * Also sets the field to null, so a later call returns at the null check.
     */
    private void dismissDialog() {
        if (progressDialog == null) {
            return;
        }

        if (progressDialog.isShowing()) progressDialog.dismiss();

        progressDialog = null;
    }
}
