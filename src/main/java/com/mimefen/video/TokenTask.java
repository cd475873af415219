/*
 * Background task that asks the API for a call access token for the stored user and a given
 * constId. On HTTP 200 it parses the JSON body and, when a non-empty token is present and the
 * error code passes the check, hands a Bundle with "token" and "call_id" to the ResultHandler from
 * the worker thread. The resulting error code then reaches onCompletion on the main thread.
 */
package com.mimefen.video;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenTask extends AsyncTask<Integer , Void , Integer > {
    final String TAG ="AccessTokenTask";
    private Context context;
    private ResultHandler resultHandler;
    private int constId;

    TokenTask(Context context, int constId){
        this.context = context;
        this.constId = constId;
    }
    /**
     * Optional; without a handler the request still runs but nothing is reported.
     */
    public TokenTask withCompleteHandler(ResultHandler resultHandler){
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute(){
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Integer... strings){
        // Stays 1 for a non-200 status or an IO/JSON failure.
        int errorCode = 1;
        try{
            Log.i(TAG, "ConstId: " + constId);
            String email = Preference.userMobile(context);
            String sessionKey = Preference.userToken(context);
            HttpResponse httpResponse = AppConstants.getApiServiceHandle().patCallAccessToken()
                    .setEmail(email).setSessionKey(sessionKey).setConstId(String.valueOf(constId)).executeUnparsed();
            if (httpResponse.getStatusCode() == 200) {
                String response = httpResponse.parseAsString();
                JSONObject jsonObject = new JSONObject(response);
                Log.i(TAG, "Response received, has token: " + jsonObject.has("call_token"));
                // A missing "error_code" counts as 0.
                int error = jsonObject.has("error_code") ? jsonObject.getInt("error_code") : 0;
                errorCode = error;
                if(!ErrorCode.hasError(error)){
                    String accessToken = jsonObject.has("call_token") ? jsonObject.getString("call_token") : "";
                    String callId = jsonObject.has("call_id") ? jsonObject.getString("call_id") : "";
                    if(!TextUtils.isEmpty(accessToken)){
                        Bundle bundle = new Bundle();
                        bundle.putString("token", accessToken);
                        bundle.putString("call_id", callId);
                        if(resultHandler != null){
                            // Runs on the background thread, before onCompletion is delivered.
                            resultHandler.onDataReceived(bundle);
                        }
                    }
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return errorCode;
    }
    @Override
    protected void onPostExecute(Integer errorCode){
        super.onPostExecute(errorCode);
        if(resultHandler != null){
            resultHandler.onCompletion(errorCode);
        }
    }

}
