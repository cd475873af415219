/*
 * Downloads the user's notifications and saves each one into the default Realm, adding new rows or
 * overwriting existing ones by primary key. doInBackground sends the stored mobile number, the
 * session token and an empty art id. On a 200 reply it reads error_code and calls parseJson only
 * when ErrorCode.hasError reports no error. onPostExecute then passes the code to the optional
 * ResultHandler on the UI thread.
 */
package com.mimefen.notification;

import android.content.Context;
import android.os.AsyncTask;

import com.appspot.wayumd.loginWC.LoginWC;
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

public class FetchNotification extends AsyncTask<Void, Integer, Integer> {

    private Context context;
    private ResultHandler resultHandler;

    public FetchNotification(Context context) {
        this.context = context;
    }

    public FetchNotification withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Returned as is when the status is not 200 or the request throws before a code is read.
        int errorCode = 1;
        HttpResponse response;
        try {
            // An empty art id is sent on every request.
            String artId = "";
            LoginWC.PatFetchNotification patFetchNotification = AppConstants.getApiServiceHandle().patFetchNotification();
            patFetchNotification.setEmail(Preference.userMobile(context));
            patFetchNotification.setSessionKey(Preference.userToken(context));
            patFetchNotification.setArtId(artId);
            response = patFetchNotification.executeUnparsed();
            if(response.getStatusCode() == 200) {
                String responseJsonString = response.parseAsString();
                JSONObject responseJson = new JSONObject(responseJsonString);
                // A missing error_code counts as 0.
                if(responseJson.has("error_code")) {
                    errorCode = responseJson.getInt("error_code");
                } else {
                    errorCode = 0;
                }
                if(!ErrorCode.hasError(errorCode)) {
                    parseJson(responseJson);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorCode;
    }

    /**
     * Opens its own Realm on the calling background thread and closes it in finally. A
     * JSONException therefore still releases the instance before it propagates to doInBackground.
     */
    private void parseJson(JSONObject json) throws JSONException{
        final Realm realm = Realm.getDefaultInstance();
        try {
            JSONArray notificationArray = null;
            // A reply without a "notification" array stores nothing but still returns the server's
            // code.
            if(json.has("notification")) {
                notificationArray = json.getJSONArray("notification");
            }
            if(notificationArray != null) {
                for(int i = 0; i < notificationArray.length(); i++) {
                    JSONObject obj = notificationArray.getJSONObject(i);
                            final Notification notification  = new Notification(obj);
                            // Each row is committed in its own transaction. If row 5 fails to
                            // parse, rows 0 to 4 stay stored.
                            realm.executeTransaction(realm1 -> {
                                realm1.copyToRealmOrUpdate(notification);
                            });

                }
            }
        } finally {
            realm.close();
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
