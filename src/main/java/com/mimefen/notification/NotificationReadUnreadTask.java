package com.mimefen.notification;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.utils.Preference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks one notification read on the server. The local Realm row is left to the caller. The
 * result is the error code, and it stays 1 when the request throws or the status is not 200.
 * Unlike DeleteNotificationTask it shows no progress dialog, because it runs while the
 * notification is being read.
 */
public class NotificationReadUnreadTask extends AsyncTask<Void, Integer, Integer> {
    private static final String TAG = "NotificationReadTask";
    private Context context;
    private ResultHandler resultHandler;
    private final int ntfId;

    NotificationReadUnreadTask(Context context, int ntfId) {
        this.context = context;
        this.ntfId = ntfId;
    }

    NotificationReadUnreadTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        int errorCode = 1;
        try {
            HttpResponse respone = AppConstants.getApiServiceHandle().notificationread()
                    .setEmail(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setNtfId(String.valueOf(ntfId))
                    .executeUnparsed();

            if (respone.getStatusCode() == 200) {
                String responseJsonString = respone.parseAsString();
                JSONObject responseJson = new JSONObject(responseJsonString);
                Log.i(TAG, responseJsonString);

                // A 200 response without error_code counts as success (0).
                if (responseJson.has("error_code")) {
                    errorCode = responseJson.getInt("error_code");
                } else {
                    errorCode = 0;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return errorCode;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        if (resultHandler != null) {
            resultHandler.onCompletion(result);
        }
    }
}
