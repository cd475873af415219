/*
 * Registers a patient with the backend off the main thread and reports an integer result code. A
 * blocking progress dialog is shown in onPreExecute, then doInBackground splits the full name and
 * sends it with the model's fields. On an HTTP 200 with no error code, the response's user,
 * session key and members are saved to preferences and Realm. onPostExecute dismisses the dialog
 * and passes the code to the handler from withCompleteHandler, which must be set before execute to
 * receive it.
 */
package com.mimefen.signup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.appspot.wayumd.loginWC.LoginWC;
import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.Member;
import com.mimefen.model.User;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpTask extends AsyncTask<Void, Integer, Integer> {

    private final String TAG = "SignUpTask";
    private ProgressDialog mProgressDialog;
    private ResultHandler resultHandler;
    private SignUpModel signUpModel;
    private Context context;

    SignUpTask(Context ctx, SignUpModel signUpModel) {
        this.signUpModel = signUpModel;
        this.context = ctx;
    }

    /**
     * Returns this so the handler can be chained between the constructor and execute.
     */
    SignUpTask withCompleteHandler(ResultHandler handler) {
        this.resultHandler = handler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Not cancelable, so Back or an outside touch cannot close it while the request runs.
        mProgressDialog = ProgressDialog.show(context, "", "Please wait..");
        mProgressDialog.setCancelable(false);
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        //Split the full name into first and last name
        String firstName = "";
        String lastName = "";
        // Splits on single spaces: the first word is the first name, and the rest, joined with
        // spaces and trimmed, is the last name. Ana Maria Lopez gives Ana and Maria Lopez, and a
        // leading space gives an empty first name.
        String[] nameArr = signUpModel.fullName.split(" ");
        StringBuilder builder = new StringBuilder("");
        firstName = nameArr.length > 0 ? nameArr[0] : "";
        if (nameArr.length > 1) {
            for (int i = 1; i < nameArr.length; i++) {
                builder.append(nameArr[i]).append(" ");
            }
        }
        lastName = builder.toString().trim();

        Log.i(TAG, "First Name: " + firstName + " Last Name: " + lastName);

        //Setup the API to call
        LoginWC loginWC;
        // Stays 0 when the response has no error_code field.
        int result = 0;
        //Returned when the request fails before a response could be parsed
        int returnCode = 1;
        loginWC = AppConstants.getApiServiceHandle();
        //Just try to execute
        try {
            // executeUnparsed returns the raw response so its body can be read as a JSON string
            // below; the device registration id comes from preferences.
            HttpResponse response = loginWC.patsignup()
                    .setFirstName(firstName)
                    .setLastName(lastName)
                    .setDeviceRegid(Preference.getRegistrationId(context))
                    .setUserAgreement(true)
                    .setPassword(signUpModel.password)
                    .setEmail(signUpModel.email)
                    .setCountry(signUpModel.country)
                    .setState(signUpModel.state)
                    .setDeviceType("android")
                    .setMobile(signUpModel.mobileNo)
                    .setVoipRegid("")
                    .setDob("")
                    .executeUnparsed();
            //Check if the request was successful or not
            if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {
                // Only a 200 response is parsed; any other status falls through and returns 1.
                String jsonStr = response.parseAsString();
                JSONObject rootJson = new JSONObject(jsonStr);
                if (rootJson.has("error_code")) {
                    result = rootJson.getInt("error_code");
                }
                // Server error codes are returned as they are, before any stored data is reset.
                if (ErrorCode.hasError(result)) {
                    return result;
                }
                //Success --> Parse response
                parseResponseJson(rootJson);
                // parseResponseJson wraps its failures in RuntimeException, which the catch below
                // absorbs. A bad body then still returns 1, although preferences may already have
                // been reset.
                returnCode = result;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnCode;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // Runs on the main thread; the dialog is closed before the handler may start another
        // activity or finish the screen.
        dismissDialog();
        if (resultHandler != null) {
            resultHandler.onCompletion(result);
        }
    }

    private void dismissDialog() {
        // Covers the case where the dialog was never created or has already been closed.
        if (mProgressDialog == null) {
            return;
        }
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Replaces the stored session with the new one. Preferences are reset, then the user's email,
     * mobile and session key are saved with the verified flag set to false. The user and each
     * member are then upserted into Realm by primary key.
     */
    private void parseResponseJson(JSONObject response) {
        //Reset stored data before saving the new session
        Preference.resetPreferences(context);
        // try-with-resources closes the Realm instance on this background thread when done.
        try (Realm realm = Realm.getDefaultInstance()){
            JSONObject userJson = response.has("user") ? response.getJSONObject("user") : null;
            JSONArray memberArr = response.has("member") ? response.getJSONArray("member") : null;
            final String sessionKey;
            if (userJson != null) {
                final User user = new User(userJson);
                // A missing session_key is saved as an empty string.
                sessionKey = response.has("session_key") ? response.getString("session_key") : "";
                Preference.saveToPreferences(context, user.getEmail(), user.getMobile(), sessionKey);
                Preference.saveVerified(context, false);
                realm.executeTransaction(realm1 -> {
                    realm1.copyToRealmOrUpdate(user);
                });
                Preference.saveEmailOrMobile(context, user.getEmail(), user.getMobile());
            }
            if (memberArr != null) {
                for (int i = 0; i < memberArr.length(); i++) {
                    JSONObject memberJson = memberArr.getJSONObject(i);
                    final Member member = new Member(memberJson);
                    // Each member is written in its own transaction, so members saved before a
                    // failing entry stay stored.
                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(member);
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Rethrown unchecked so doInBackground's general catch turns any parse or storage
            // failure into code 1.
            throw new RuntimeException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

}
