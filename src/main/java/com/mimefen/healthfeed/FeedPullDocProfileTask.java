/*
 * Fetches one doctor's details from the API on a background thread while a progress dialog is
 * shown. The result replaces the profile, fee and business-hour records stored in the temp Realm.
 * onProfileUpdate runs on the worker thread, and only when the response has usable hcp_details.
 * onCompletion runs afterwards on the main thread with an error code, once the dialog is
 * dismissed. withHandler must be called before execute for either callback to fire.
 */
package com.mimefen.healthfeed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.TRealm;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.BusinessHour;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedPullDocProfileTask extends AsyncTask<Integer, Void, Integer> {
    final String TAG = FeedPullDocProfileTask.class.getSimpleName();
    private int hcpId = 0;
    private Context context;
    private ProgressDialog mProgressDialog;
    /**
     * Optional. When it is null, results are still stored but no one is told.
     */
    private OnDocUpdate onDocUpdate;

    public FeedPullDocProfileTask(Context context, int hcpId) {
        this.context = context;
        this.hcpId = hcpId;
    }

    public FeedPullDocProfileTask withHandler(OnDocUpdate onDocUpdate) {
        this.onDocUpdate = onDocUpdate;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the main thread before doInBackground. The context must be able to show a
        // dialog, as an Activity can.
        mProgressDialog = ProgressDialog.show(context, "", "Please wait..");
    }

    @Override
    protected Integer doInBackground(Integer... integers) {
        // Stays 1 when the status is not 200. The catch blocks also set it to 1.
        int errorCode = 1;

        try {
            // Sends the stored mobile number as the email field, the session token, and the doctor
            // id as a string. executeUnparsed returns the raw response so its body can be read as
            // JSON text.
            HttpResponse httpResponse = AppConstants.getApiServiceHandle().patHCPDetails()
                    .setEmail(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setHcpId(String.valueOf(hcpId))
                    .executeUnparsed();

            if (httpResponse.getStatusCode() == 200) {
                String response = httpResponse.parseAsString();
                Log.e(TAG, response);

                JSONObject jsonObject = new JSONObject(response);
                // A response without error_code counts as 0.
                errorCode = jsonObject.has("error_code") ? jsonObject.getInt("error_code") : 0;

                // Records are stored only when there is no error code. A JSON failure inside
                // parseJson turns the result into 1 through the catch blocks.
                if (!ErrorCode.hasError(errorCode)) {
                    parseJson(jsonObject);
                }
            }

        } catch (JSONException je) {
            je.printStackTrace();
            errorCode = 1;
        } catch (Exception e) {
            e.printStackTrace();
            errorCode = 1;
        }

        return errorCode;
    }

    @Override
    protected void onPostExecute(Integer errorCode) {
        super.onPostExecute(errorCode);
        // The dialog is dismissed before the callback runs, and only if it is still showing.
        dismissDialog();

        if (onDocUpdate != null) {
            onDocUpdate.onCompletion(errorCode);
        }
    }

    private void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void parseJson(JSONObject jsonObject) throws JSONException {
        JSONObject hcpJson = null;

        // A missing or JSON-null hcp_details stores nothing and skips onProfileUpdate, yet
        // onCompletion still reports the code from the response.
        if (jsonObject.has("hcp_details") && !jsonObject.isNull("hcp_details")) {
            hcpJson = jsonObject.getJSONObject("hcp_details");
        }

        if (hcpJson != null) {
            HcpProfile newProfile = new HcpProfile(hcpJson);
            HcpFee newFee = new HcpFee(hcpJson);
            BusinessHour newHour = new BusinessHour(hcpJson);

            // Opens a separate Realm on this worker thread, because Realm instances cannot cross
            // threads. Try-with-resources closes it.
            try (Realm tRealm = TRealm.getTempRealm()) {
                // Deletes every profile, fee and hour record first, so the temp Realm then holds
                // only this doctor. The delete and the insert are two separate transactions.
                tRealm.executeTransaction(realm -> {
                    realm.delete(HcpProfile.class);
                    realm.delete(HcpFee.class);
                    realm.delete(BusinessHour.class);
                });
                tRealm.executeTransaction(realm -> {
                    realm.copyToRealmOrUpdate(newProfile);
                    realm.copyToRealmOrUpdate(newFee);
                    realm.copyToRealmOrUpdate(newHour);
                });
            }

            if (onDocUpdate != null) {
                // Passes the in-memory objects on the worker thread, so receivers must move to the
                // main thread before touching views.
                onDocUpdate.onProfileUpdate(newProfile, newHour, newFee);
            }
        }
    }

    /**
     * In one run, onProfileUpdate is called at most once and always before onCompletion.
     */
    public interface OnDocUpdate {
        void onProfileUpdate(HcpProfile hcpProfile, BusinessHour businessHour, HcpFee hcpFee);
        void onCompletion(int errorCode);
    }
}
