/*
 * Sends a like for one article in the background and records it locally once the server accepts
 * it. After a 200 reply with no error code, one Realm transaction adds one to the article's stored
 * like count. The same transaction adds one to the user's UserLikes row for that artId, creating
 * the row with a count of 1 if none exists. The result code goes to the handler from
 * withCompleteHandler on the main thread.
 */
package com.mimefen.healthfeed;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.HealthFeed;
import com.mimefen.model.UserLikes;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class WHFeedLikeTask extends AsyncTask<Void, Integer, Integer> {

    private Context context;
    /**
     * Sent to the server as a string, and used to find both the HealthFeed row and the UserLikes
     * row.
     */
    private int artId;
    private ResultHandler resultHandler;
    final String TAG = "WHFeedLikeTask";

    public WHFeedLikeTask(Context context, int artId) {
        this.context = context;
        this.artId = artId;
    }

    public WHFeedLikeTask withCompleteHandler(ResultHandler handler) {
        this.resultHandler = handler;
        return this;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Failure code 1 until a 200 reply supplies error_code, or 0 when it has none.
        int errorCode = 1;
        try {
            HttpResponse resp = AppConstants.getApiServiceHandle().patHCPContentLike()
                    .setUsername(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setArtId(String.valueOf(artId))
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
                //update the HealthFeed and UserLike Table
                final Realm realm = Realm.getDefaultInstance();
                try {
                    // Both counters change in one transaction, so the article total and the user's
                    // own count are committed together.
                    realm.executeTransaction(realm1 -> {
                        HealthFeed feed = realm1.where(HealthFeed.class)
                                .equalTo("artId", artId).findFirst();
                        feed.realmSet$artLikes(feed.realmGet$artLikes() + 1);

                        UserLikes likes = realm1.where(UserLikes.class)
                                .equalTo("artId", artId).findFirst();

                        // On this user's first like of the article the new row starts at 1 and
                        // stores the saved user id. A second like finds the row and raises it from
                        // 1 to 2.
                        if (likes == null) {
                            UserLikes userLikes = new UserLikes();
                            userLikes.setArtId(feed.realmGet$artId());
                            userLikes.setUserId(Preference.userId(context));
                            userLikes.setLikes(1);
                            realm1.copyToRealm(userLikes);
                        } else {
                            likes.setLikes(likes.getLikes() + 1);
                        }
                    });
                } finally {
                    realm.close();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            errorCode = 1;
        }
        return errorCode;
    }

    @Override
    protected void onPostExecute(Integer errorCode) {
        super.onPostExecute(errorCode);
        // Runs on the main thread, where the list screen's callback reloads the feed.
        if(resultHandler != null) {
            resultHandler.onCompletion(errorCode);
        }
    }
}
