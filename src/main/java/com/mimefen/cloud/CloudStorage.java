/*
 * Asks the backend service for a URL that a patient file can be posted to, sending the session
 * token, the mobile number in the email field and a source tag. Both methods send the same
 * request, the second also passing a member id, and both return the response parsed as JSON. Any
 * network or JSON failure is printed and yields null, so callers must check for null. Errors
 * reported inside the JSON body are left for the caller to read, as FileUploaderTask does with
 * error_code.
 */
package com.mimefen.cloud;

import android.content.Context;
import android.util.Log;

import com.appspot.wayumd.loginWC.LoginWC;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudStorage {
    private Context mContext;

    public CloudStorage(Context context) {
        mContext = context;
    }

    public JSONObject getUploadURL(String mobileNumber, String token, String source) {
        JSONObject jObject = null;
        try {
            LoginWC.PatUploadURL apiUpload = AppConstants.getApiServiceHandle().patUploadURL();
            apiUpload.setSessionKey(token).setEmail(mobileNumber).setSource(source);
            // The raw string is parsed as plain JSON, so the caller can read any key, including
            // error_code.
            String response = apiUpload.executeUnparsed().parseAsString();
            Log.i("RESPONSE", response);
            jObject = new JSONObject(response);
            Log.i("URL to push", jObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jObject;
    }

    public JSONObject getUploadURLForConsultFile(String mobileNumber, String token, String source, String memId) {
        JSONObject jObject = null;
        try {
            LoginWC.PatUploadURL apiUpload = AppConstants.getApiServiceHandle().patUploadURL();
            apiUpload.setSessionKey(token).setEmail(mobileNumber).setSource(source).setMemId(memId);
            String response = apiUpload.executeUnparsed().parseAsString();
            Log.i("RESPONSE", response);
            jObject = new JSONObject(response);
            Log.i("URL to push", jObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jObject;
    }
}
