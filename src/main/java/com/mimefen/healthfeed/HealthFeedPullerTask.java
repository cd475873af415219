/*
 * Fetches the first page of health articles in the background and makes it the whole local
 * HealthFeed store. doInBackground calls the feed API with the saved mobile number and session
 * token and reads error_code from a 200 reply. On success parseJson deletes every stored
 * HealthFeed row and writes each article. onPostExecute then passes the resulting code to the
 * handler set through withCompleteHandler, which is called only if set before execute.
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

public class HealthFeedPullerTask extends AsyncTask<Void, Integer, Integer> {
    private ResultHandler resultHandler;
    final String TAG = "WHFeedPullerTask";
    private Context context;

    HealthFeedPullerTask(Context context) {
        this.context = context;
    }

    /**
     * Returns this so the handler can be chained onto the constructor before execute.
     */
    HealthFeedPullerTask withCompleteHandler(ResultHandler handler) {
        this.resultHandler = handler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Starts as the failure code 1, so a status other than 200 returns 1 without any parsing.
        int errorCode = 1;
        try {
            HttpResponse resp = AppConstants.getApiServiceHandle().patHealthFeed()
                    .setUsername(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setPage(1)
                    .executeUnparsed();

            int code = resp.getStatusCode();
            if (code == 200) {
                String json = resp.parseAsString();
                Log.e(TAG, json);
                JSONObject jResp = new JSONObject(json);
                // A reply without error_code counts as success, code 0.
                errorCode = jResp.has("error_code") ? jResp.getInt("error_code") : 0;
                if (ErrorCode.hasError(errorCode)) {
                    return errorCode;
                }
                //parse data
                parseJson(jResp);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            errorCode = 1;
        } catch (Exception e) {
            e.printStackTrace();
            errorCode = 1;
        }
        return errorCode;
    }

    @Override
    protected void onPostExecute(Integer errorCode) {
        // Runs on the main thread, so the handler may update views.
        super.onPostExecute(errorCode);
        if(resultHandler != null) {
            resultHandler.onCompletion(errorCode);
        }
    }

    /**
     * A reply without an articles array leaves the store untouched. Otherwise the delete commits
     * first and each article is then written in its own transaction, so an empty array empties the
     * store.
     */
    private void parseJson(JSONObject jResp) throws JSONException {
        JSONArray articlesArray = jResp.has("articles")
                ? jResp.getJSONArray("articles")
                : null;

        if (articlesArray != null) {
            // Opened on the worker thread and closed in finally, since a Realm instance belongs to
            // the thread that opened it.
            final Realm realm = Realm.getDefaultInstance();
            try {
                //clear the old values
                realm.executeTransaction(realm1 -> realm1.where(HealthFeed.class).findAll().deleteAllFromRealm());
                for (int index = 0; index < articlesArray.length(); ++index) {
                    JSONObject jObject = articlesArray.getJSONObject(index);
                    final HealthFeed feed = new HealthFeed(jObject);
                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(feed);
                    });
                }
            } finally {
                realm.close();
            }
        }
    }
}
