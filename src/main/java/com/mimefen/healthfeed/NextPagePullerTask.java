/*
 * Fetches one numbered page of health articles in the background and merges it into the local
 * HealthFeed store without removing existing rows. A 200 reply's error_code decides the result, a
 * missing code counts as 0, and any other status or an exception gives 1. parseJson writes each
 * article with copyToRealmOrUpdate, so an article already stored under the same primary key is
 * overwritten, not duplicated. The handler set through withCompleteHandler receives the code on
 * the main thread.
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

public class NextPagePullerTask extends AsyncTask<Void, Integer,Integer> {
    private ResultHandler resultHandler;
    final String TAG = "WHFeedPullerTask";
    /**
     * The 1-based page sent to the API; the list screen works it out from its item count.
     */
    private int pageNumber;
    private Context context;

    public NextPagePullerTask(Context context, int pageNumber) {
        this.context = context;
        this.pageNumber = pageNumber;
    }

    public NextPagePullerTask withCompleteHandler(ResultHandler handler) {
        this.resultHandler = handler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Stays at the failure code 1 unless a 200 reply is parsed.
        int errorCode = 1;

        try {
            HttpResponse resp = AppConstants.getApiServiceHandle().patHealthFeed()
                    .setUsername(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setPage(pageNumber)
                    .executeUnparsed();

            int code = resp.getStatusCode();
            if (code == 200) {
                String json = resp.parseAsString();
                Log.e(TAG, json);
                JSONObject jResp = new JSONObject(json);
                errorCode = jResp.has("error_code") ? jResp.getInt("error_code") : 0;
                if (ErrorCode.hasError(errorCode)) {
                    return errorCode;
                }
                //parse data
                parseJson(jResp);
            }
        } catch (JSONException e) {
            errorCode = 1;
            e.printStackTrace();
        } catch (Exception e) {
            errorCode = 1;
            e.printStackTrace();
        }
        return errorCode;
    }

    @Override
    protected void onPostExecute(Integer errorCode) {
        super.onPostExecute(errorCode);
        if(resultHandler != null) {
            resultHandler.onCompletion(errorCode);
        }
    }

    private void parseJson(JSONObject jResp) throws JSONException {
        // The Realm is opened before checking for articles and closed in finally, even when there
        // is nothing to write.
        final Realm realm = Realm.getDefaultInstance();
        try {
            JSONArray articlesArray = jResp.has("articles")
                    ? jResp.getJSONArray("articles")
                    : null;
            if (articlesArray != null) {
                // One transaction per article, so an exception partway through keeps the articles
                // already written.
                for (int index = 0; index < articlesArray.length(); ++index) {
                    JSONObject jObject = articlesArray.getJSONObject(index);
                    final HealthFeed feed = new HealthFeed(jObject);
                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(feed);
                    });
                }
            }
        } finally {
            realm.close();
        }
    }
}
