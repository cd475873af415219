/*
 * Fetches the patient's care team from the API on a background thread. It stores each member's
 * profile, business hours and fee in the default Realm, then reports an error code to a
 * ResultHandler on the UI thread. with() hands out one shared instance, which is dropped after
 * completion or cancel, so the next with() builds a fresh task. The handler must be set before the
 * task finishes to be notified.
 */
package com.mimefen.careteam;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.BusinessHour;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefreshCareTeamTask extends AsyncTask<Void, Integer, Integer> {

    private Context context;
    private ResultHandler resultHandler;
    final String TAG = "RefreshCareTeamTask";


    private RefreshCareTeamTask(Context context) {
        this.context = context;
    }

    /**
     * Shared instance; the context given to the first with() call is kept until the instance is
     * cleared.
     */
    private static RefreshCareTeamTask sInstance;

    public static RefreshCareTeamTask with(Context context) {
        if (context == null) {
            throw new NullPointerException("Can not pass null context in to retrieve ion instance");
        }

        if (sInstance == null) {
            sInstance = new RefreshCareTeamTask(context);
        }
        return sInstance;
    }

    /**
     * A cancelled AsyncTask does not run onPostExecute, so cancel clears the shared instance
     * itself.
     */
    public static void cancel() {
        if (sInstance == null) return;
        if (sInstance.getStatus() != Status.FINISHED) {
            sInstance.cancel(true);
        }
        clean();
    }

    private static void clean() {
        sInstance = null;
    }

    /**
     * Returns this so the handler can be set in the same chain as with().
     */
    RefreshCareTeamTask setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Integer doInBackground(Void... voids) {

        // Starts at 1, so a non-200 status or an exception before the body is read reports 1; a
        // 200 body without "error_code" gives 0.
        int error_code = 1;
        try {
            HttpResponse httpResponse = AppConstants.getApiServiceHandle()
                    .patGetCareTeam()
                    .setEmail(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .executeUnparsed();
            if (httpResponse.getStatusCode() == 200) {
                String response = httpResponse.parseAsString();
                Log.e(TAG, response);

                JSONObject responseObject = new JSONObject(response);
                // If parseJson then throws, the code read here is still returned.
                error_code = (responseObject.has("error_code"))?responseObject.getInt("error_code"): 0;
                // Rows are written only when ErrorCode.hasError reports no error for the code.
                if (!ErrorCode.hasError(error_code)) {
                    parseJson(responseObject);
                }

            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return error_code;
    }

    @Override
    protected void onPostExecute(Integer statusCode) {
        super.onPostExecute(statusCode);
        // Runs on the UI thread; clearing afterwards lets the next with() create a new task.
        if(resultHandler != null) resultHandler.onCompletion(statusCode);
        clean();
    }

    /**
     * A response without "care_team" writes nothing.
     */
    private void parseJson(JSONObject responseObject) throws JSONException {

        Realm realm = Realm.getDefaultInstance();
        try {
            JSONArray user_information = null;
            if (responseObject.has("care_team"))
                user_information = responseObject.getJSONArray("care_team");

            if (user_information != null) {

                for (int i = 0; i < user_information.length(); i++) {
                    JSONObject jsonObject = user_information.getJSONObject(i);

                    final HcpProfile hcpProfile = new HcpProfile(jsonObject);
                    // Each of the three writes is its own transaction, so an exception partway
                    // through the array keeps the rows already committed. copyToRealmOrUpdate
                    // replaces a stored object that has the same primary key.
                    realm.executeTransaction(r -> r.copyToRealmOrUpdate(hcpProfile));

                    final BusinessHour businessHour = new BusinessHour(jsonObject);
                    realm.executeTransaction(r -> r.copyToRealmOrUpdate(businessHour));


                    final HcpFee hcpFee = new HcpFee(jsonObject);
                    realm.executeTransaction(r -> r.copyToRealmOrUpdate(hcpFee));

                }
            }
        } finally {
            // Closes the Realm opened on this background thread, even when parsing throws.
            realm.close();
        }

    }
}
