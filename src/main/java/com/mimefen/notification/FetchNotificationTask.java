/*
 * Fetches the user's notifications and writes them into the default Realm, inserting or replacing
 * each one by primary key. doInBackground opens one Realm with try-with-resources and passes it to
 * parseJson, so a single instance serves every write and is closed when the request ends. The
 * result is the server's error_code, 0 when the key is absent, or 1 on a non-200 reply or any
 * exception. onPostExecute passes it to the optional ResultHandler.
 */
package com.mimefen.notification;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.Notification;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchNotificationTask extends AsyncTask<Void, Integer, Integer> {

    private static final String TAG = "FetchNotificationTask";
    private Context context;
    private ResultHandler resultHandler;

    public FetchNotificationTask(Context context) {
        this.context = context;
    }

    public FetchNotificationTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // 1 is the result unless a 200 reply provides a code.
        int errorCode = 1;
        HttpResponse response;
        try (Realm realm = Realm.getDefaultInstance()) {
            response = AppConstants.getApiServiceHandle().patFetchNotification()
                    .setEmail(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setArtId("")
                    .executeUnparsed();
            if(response.getStatusCode() == 200) {
                String responseJsonString = response.parseAsString();
                JSONObject responseJson = new JSONObject(responseJsonString);
                Log.i(TAG, responseJsonString);
                // A reply without error_code is treated as 0.
                if(responseJson.has("error_code")) {
                    errorCode = responseJson.getInt("error_code");
                } else {
                    errorCode = 0;
                }
                if(!ErrorCode.hasError(errorCode)) {
                    parseJson(responseJson,realm);
                }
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

    /**
     * Writes through the caller's Realm. It must run on the thread that opened that instance, and
     * it does not close it.
     */
    private void parseJson(JSONObject json, Realm realm) throws JSONException{
        JSONArray notificationArray = null;
        if(json.has("notification")) {
            notificationArray = json.getJSONArray("notification");
        }
        if(notificationArray != null) {
            for(int i = 0; i < notificationArray.length(); i++) {
                JSONObject obj = notificationArray.getJSONObject(i);
                        final Notification notification  = new Notification(obj);
                        // One transaction per row, so rows written before a failing element stay
                        // committed.
                        realm.executeTransaction(realm1 -> {
                            realm1.copyToRealmOrUpdate(notification);
                        });

            }
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if(resultHandler != null) {
            resultHandler.onCompletion(result);
        }
    }
}
