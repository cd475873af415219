/*
 * Verifies an SMS code for a mobile number with the server and, when the code is accepted,
 * replaces the local Realm database with the account data in the reply. The task follows
 * AsyncTask's order. onPreExecute shows a progress dialog that cannot be cancelled, on the UI
 * thread. doInBackground sends the request and stores the reply off the UI thread. onPostExecute
 * closes the dialog and passes the integer result to the handler set with withCompleteHandler,
 * which is read only at that point. A result of 1 marks a transport, parse or storage failure;
 * other values come from the server's error_code.
 */
package com.mimefen.signup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.healthrecord.model.HealthTrendPref;
import com.mimefen.model.Account;
import com.mimefen.model.BusinessHour;
import com.mimefen.model.Consult;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.model.HealthFeed;
import com.mimefen.model.Member;
import com.mimefen.model.Prescription;
import com.mimefen.model.User;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyTask extends AsyncTask<Void, Integer, Integer> {

    private static final String TAG = "VerifyTask";

    private Context context;
    private String mobile;
    private String secureCode;
    private ProgressDialog mProgressDialog;
    private ResultHandler resultHandler;

    VerifyTask(Context context, String mobile, String secureCode) {
        this.context = context;
        this.mobile = mobile;
        this.secureCode = secureCode;
    }

    VerifyTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = ProgressDialog.show(
                context,
                "",
                "Please wait..");
        mProgressDialog.setCancelable(false);
    }


    protected Integer doInBackground(Void... params) {
        // Starts at 1, so a non-200 status or an IOException from the request or from reading the
        // body returns 1. Such an IOException can only come before error_code is read, so it never
        // leaves a server code in place.
        int errorCode = 1;

        // The request sends the stored mobile value in the email field and the stored session
        // token, plus the mobile and code given to this task.
        try {

            // Build and execute an http request for server
            HttpResponse response = AppConstants.getApiServiceHandle().patSMSVerification()
                    .setEmail(Preference.userMobile(context)).setSessionKey(Preference.userToken(context))
                    .setMobile(mobile).setPhCode(secureCode).executeUnparsed();

            // If successful response from the server then check for json response
            if (response.getStatusCode() == 200) {
                String responseMsg = response.parseAsString();
                JSONObject jObj = new JSONObject(responseMsg);
                Log.i(TAG, jObj.toString());

                // A reply without error_code counts as 0, so {"user":{...}} goes on to storage. A
                // reply such as {"error_code":5} is returned as is, and ErrorCode.hasError decides
                // whether storage runs.
                errorCode = jObj.has("error_code") ? jObj.getInt("error_code") : 0;
                // if there is no error then proceed
                if (!ErrorCode.hasError(errorCode)) {
                    // parseResponseJson rethrows any failure while storing data, so the code
                    // returned here is reset to 1 in that case.
                    parseResponseJson(jObj);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            errorCode = 1;
        }

        return errorCode;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        dismissDialog();
        if (resultHandler != null)
            resultHandler.onCompletion(result);
    }

    private void dismissDialog() {
        if (mProgressDialog == null) return;
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Deletes every object in the default Realm, then stores the user, members, care team,
     * account, prescriptions, consultations, health trend preferences and health feed item, in
     * that order. Each record is written in its own transaction, so a failure part way leaves the
     * database cleared and only partly refilled. Any exception is wrapped in a RuntimeException
     * for doInBackground to catch.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    private void parseResponseJson(JSONObject jObj) {

        Realm realm = null;
        try {

            // JSON Respond parsing from here
            JSONObject userObj = null;
            JSONArray membersArray = null;
            JSONArray careTeamArray = null;
            JSONObject accountObj = null;
            JSONArray consultRxArray = null;
            JSONArray consultVisitArray = null;
            JSONArray htPreferences = null;
            JSONObject healthFeedObject = null;

            // Opened on this worker thread; the finally block closes it on the same thread.
            realm = Realm.getDefaultInstance();
            // Clear database
            realm.executeTransaction(realm1 -> realm1.deleteAll());

            // user object parsing
            userObj = jObj.getJSONObject("user");
            // A response without a "user" object throws here and is reported as a failure.
            User user = new User(userObj);
            // Inserted with copyToRealm rather than copyToRealmOrUpdate; the deleteAll above
            // leaves no existing row for it to clash with.
            realm.executeTransaction(realm1 -> {
                realm1.copyToRealm(user);
            });
            // An empty mobile keeps the stored value. A null mobile would throw here and fail the
            // whole task.
            if(!user.getMobile().equalsIgnoreCase(""))
                Preference.saveMobileToPreferences(context, user.getMobile(), true);
            // Must run before the account step, which reads this user id back from Preference to
            // build the Account.
            Preference.saveUserId(context, user.getUserId());

            // managed members parsing
            if (jObj.has("members") && !jObj.isNull("members")) membersArray = jObj.getJSONArray("members");
            // A missing or JSON-null members key leaves the array null and skips the loop. Entries
            // sharing a primary key overwrite each other through copyToRealmOrUpdate.
            if (membersArray != null) {
                for (int i = 0; i < membersArray.length(); ++i) {
                    // member object
                    JSONObject mObj = membersArray.getJSONObject(i);
                    final Member member = new Member(mObj);

                    // cache to realm
                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(member);
                    });
                }
            }

            // hcp object parsing
            if (jObj.has("care_team") && !jObj.isNull("care_team")) careTeamArray = jObj.getJSONArray("care_team");
            if (careTeamArray != null) {
                for (int i = 0; i < careTeamArray.length(); ++i) {
                    // care_team object
                    JSONObject hcpObj = careTeamArray.getJSONObject(i);
                    // One care_team entry feeds three models, all built from the same JSON object
                    // and written together in one transaction.
                    final HcpProfile hcpProfile = new HcpProfile(hcpObj);
                    final BusinessHour businessHour = new BusinessHour(hcpObj);
                    final HcpFee fee = new HcpFee(hcpObj);
                    // cache to realm
                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(hcpProfile);
                        realm1.copyToRealmOrUpdate(businessHour);
                        realm1.copyToRealmOrUpdate(fee);
                    });
                }
            }

            // account object parsing
            if (jObj.has("account")) accountObj = jObj.getJSONObject("account");

            // Unlike the array keys, account is not checked for JSON null. An "account": null
            // makes the getJSONObject above throw, and the task returns 1.
            Log.i(TAG, accountObj != null ? accountObj.toString() : "");
            // create account object
            if (accountObj != null) {
                // The user id is the one saved a few steps earlier; the email is whatever
                // Preference already held, since this method does not set it.
                final Account account = new Account(accountObj, Preference.userId(context), Preference.userEmail(context));

                realm.executeTransaction(realm1 -> {
                    realm1.copyToRealm(account);
                });
            }
            // prescription object parsing
            if (jObj.has("consult_rx") && !jObj.isNull("consult_rx")) consultRxArray = jObj.getJSONArray("consult_rx");

            Log.i(TAG, consultRxArray != null ? consultRxArray.toString() : "");
            if (consultRxArray != null) {
                for (int i = 0; i < consultRxArray.length(); ++i) {
                    // prescription object
                    JSONObject rxObj = consultRxArray.getJSONObject(i);
                    final Prescription prescription = new Prescription(rxObj);
                    // cache to realm
                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(prescription);
                    });
                }
            }

            // consult object parsing
            if (jObj.has("consultation_visit") && !jObj.isNull("consultation_visit")) consultVisitArray = jObj.getJSONArray("consultation_visit");

            Log.i(TAG, consultVisitArray != null ? consultVisitArray.toString() : "");
            if (consultVisitArray != null) {
                for (int i = 0; i < consultVisitArray.length(); ++i) {
                    // consult object
                    JSONObject consultObj = consultVisitArray.getJSONObject(i);
                    final Consult consult = new Consult(consultObj);
                    // cache to realm
                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(consult);
                    });
                }
            }

            // health preferences trends
            if (jObj.has("ht_prefs") && !jObj.isNull("ht_prefs")) htPreferences = jObj.getJSONArray("ht_prefs");

            Log.i(TAG, "htPreferenceString: " + (htPreferences != null ? htPreferences.toString() : ""));

            if (htPreferences != null && htPreferences.length() > 0) {
                for (int i = 0; i < htPreferences.length(); ++i) {
                    // health trend preference object
                    JSONObject preference = htPreferences.getJSONObject(i);
                    final HealthTrendPref healthTrendPref = new HealthTrendPref(preference);
                    // cache to realm
                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealmOrUpdate(healthTrendPref);
                    });
                }
            }

            // HealthFeed item
            if (jObj.has("health_feed_item") && !jObj.isNull("health_feed_item")) healthFeedObject = jObj.getJSONObject("health_feed_item");
            // Logs "HealthFeed: null" when the item is absent or JSON null.
            Log.i(TAG, "HealthFeed: " + healthFeedObject);

            if (healthFeedObject != null) {
                final HealthFeed healthFeed = new HealthFeed(healthFeedObject);
                realm.executeTransaction(realm1 -> {
                    realm1.copyToRealmOrUpdate(healthFeed);
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // Runs on every path, including after a thrown failure, so the instance opened on this
            // worker thread is always released.
            if(realm != null) {
                realm.close();
            }
        }
    }
}
