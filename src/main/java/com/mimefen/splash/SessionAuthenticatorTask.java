/*
 * Checks the stored mobile and session token with the server's authenticate call on a background
 * thread. It hands the resulting integer code, on the UI thread, to the handler set with
 * withCompleteHandler. The code is the server's error_code, or 0 when the reply has none. It is 1
 * when the status is not 200 or any exception occurs.
 */
package com.mimefen.splash;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.utils.Preference;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionAuthenticatorTask extends AsyncTask<Integer, Integer, Integer> {

    private Context context;
    private ResultHandler resultHandler;
    private final String TAG = "SessionAuthenticator";

    SessionAuthenticatorTask(Context context) {
        this.context = context;
    }

    SessionAuthenticatorTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    protected Integer doInBackground(Integer... integers) {

        // Stays 1 on every failure path, because it is assigned only after the reply parses and
        // error_code is read.
        int errorCode = 1;
        try {

            // Build and execute an http request
            HttpResponse response = AppConstants.getApiServiceHandle().authenticate()
                    .setEmail(Preference.userMobile(context)).setSessionKey(Preference.userToken(context))
                    .executeUnparsed();

            // If successful response from the server then proceed for jsonResponseProcessing
            if (response.getStatusCode() == 200) {

                String responseMsg = response.parseAsString();
                Log.e(TAG, responseMsg);

                JSONObject jObj = new JSONObject(responseMsg);
                errorCode = jObj.has("error_code") ? jObj.getInt("error_code") : 0;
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
        // Without a handler the result is dropped.
        if (resultHandler != null)
            resultHandler.onCompletion(result);
    }
}
