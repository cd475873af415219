/*
 * Fetches one doctor's article list from the server on a background thread and replaces the stored
 * HealthFeed rows in the default Realm. doInBackground sends the user's mobile number, session key
 * and hcpId, then reads error_code from a 200 response. It parses the articles only when
 * ErrorCode.hasError reports no error. onPostExecute then passes the resulting code on the main
 * thread to the handler given to withCompleteHandler.
 */
package com.mimefen.healthfeed;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.HealthFeed;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocFeedPullerTask extends AsyncTask<Void, Integer, Integer> {

    final String TAG = "WHFeedPullerTask";

    private Context context;

    private int hcpId = 0;

    /* Callback when the task is complete. */
    private ResultHandler resultHandler;

    public DocFeedPullerTask(Context mContext, int hcpId) {
        context = mContext;
        this.hcpId = hcpId;
    }

    /**
     * Returns this for chaining; it must be called before execute for the result to be delivered.
     */
    public DocFeedPullerTask withCompleteHandler(ResultHandler handler) {
        this.resultHandler = handler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... voids) {

        // Starts at 1, so a non-200 status returns 1, and any exception also sets it back to 1.
        int returnCode = 1;
        try {
            HttpResponse httpResponse = AppConstants.getApiServiceHandle().patHCPContentList()
                    .setUsername(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setHcpId(String.valueOf(hcpId))
                    .executeUnparsed();
            if (httpResponse.getStatusCode() == 200) {
                String responseString = httpResponse.parseAsString();
                Log.e(TAG, responseString);
                JSONObject responseJson = new JSONObject(responseString);
                /* Check Response Code is Success or Fail. */
                returnCode = responseJson.has("error_code") ? responseJson.getInt("error_code") : 0;
                if (!ErrorCode.hasError(returnCode))
                    parseJson(responseJson);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            returnCode = 1;
        } catch (Exception e) {
            e.printStackTrace();
            returnCode = 1;
        }
        return returnCode;
    }

    @Override
    protected void onPostExecute(Integer returnCode) {
        super.onPostExecute(returnCode);
        // The handler is optional; without one the result is dropped.
        if(resultHandler != null)
            resultHandler.onCompletion(returnCode);
    }

    // Parse Json Response of the Server.
    private void parseJson(JSONObject jsonObject) throws JSONException {

        // Get Realm Instance
        Realm realm = Realm.getDefaultInstance();
        try {
            // Get All Articles.
            JSONArray articlesArray = null;
            // Without an "articles" key, the stored rows are left untouched.
            if (jsonObject.has("articles"))
                articlesArray = jsonObject.getJSONArray("articles");

            if (articlesArray != null) {
                // Deletes every HealthFeed row, not only this doctor's, before the new ones are
                // written; the fragment's loader filters by docHcpId when reading.
                realm.executeTransaction(realm1 -> realm1.where(HealthFeed.class).findAll().deleteAllFromRealm());

                for (int i = 0; i < articlesArray.length(); i++) {
                    JSONObject item = articlesArray.getJSONObject(i);
                    HealthFeed healthFeed = new HealthFeed(item);
                    // Each article gets its own transaction and is inserted or overwritten by
                    // primary key, so a failure partway through keeps the deletion and the
                    // articles already written.
                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(healthFeed);
                    });

                }
            }
        } finally {
        // Closing in finally releases this thread's Realm instance even when parsing throws.
        realm.close();
        }
    }
}
