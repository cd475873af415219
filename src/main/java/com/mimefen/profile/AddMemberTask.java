/*
 * Saves a member's profile to the server off the main thread and copies the server's reply into
 * the local Realm database. onPreExecute shows a blocking progress dialog. doInBackground uploads
 * a profile image when one was given, then sends every profile field in one request. onPostExecute
 * closes the dialog and reports the integer result. The handler set through withCompleteHandler is
 * used from both threads: onDataReceived is called on the worker thread with the server's member
 * id, and onCompletion later on the main thread. Server error codes pass through unchanged, a
 * missing error_code reads as 0, and any caught exception becomes 1.
 */
package com.mimefen.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.cloud.ImageUploader;
import com.mimefen.healthrecord.model.HealthTrendPref;
import com.mimefen.model.Member;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.FileUtils;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddMemberTask extends AsyncTask<Void, Integer, Integer> {
    private static final String TAG = "AddMemberTask";
    private Context context;
    private ProgressDialog progressDialog;
    private ResultHandler resultHandler;
    private Member member;
    private Uri imageUri;

    /**
     * Nothing runs until execute is called; while the task runs, the background step may overwrite
     * the member's blob key and serving URL.
     */
    AddMemberTask(Context context, Member member, Uri imageUri) {
        this.member = member;
        this.context = context;
        this.imageUri = imageUri;
    }

    /**
     * Returns this so the call can be chained before execute. Set it before execute, since
     * doInBackground and onPostExecute both read the field; a null handler just skips both
     * callbacks.
     */
    AddMemberTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog cannot be cancelled, so the user stays on this screen until onPostExecute
        // dismisses it.
        progressDialog = ProgressDialog.show(context, "", "Please wait..");
        progressDialog.setCancelable(false);
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Starts at 1, and any exception sets it back to 1. A non-200 profile
        // reply leaves the value it already held, which is 0 after a successful upload.
        int errorCode = 1;
        String dobStr = null;
        // If formatting fails, dobStr stays null and is still passed to setDob below; the profile
        // request is sent anyway.
        try {
            dobStr = new DateFormater().dateForServer(member.getDob());
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String mobile = Preference.userMobile(context);
            String token = Preference.userToken(context);
            if (imageUri != null) {
                ImageUploader imageUploader = new ImageUploader(context);
                JSONObject imageResponse = imageUploader.uploadImage2Server(mobile, token, imageUri, FileUtils.FileSource.PROFILE.toString());
                // A reply without error_code counts as 0. Any other value ends the task before the
                // profile request: a reply with error_code 5 returns 5, and nothing is patched.
                errorCode = imageResponse.has("error_code") ? imageResponse.getInt("error_code") : 0;
                if (errorCode != 0) return errorCode;
                String blobKey = imageResponse.has("blobKey") ? imageResponse.getString("blobKey") : "";
                String servingUrl = imageResponse.has("servingUrl") ? imageResponse.getString("servingUrl") : "";
                // An empty or absent key or URL keeps the member's current value, so a partial
                // upload reply never blanks an image reference the member already has.
                member.setBlobKey(blobKey.equalsIgnoreCase("") ? member.getBlobKey() : blobKey);
                member.setServingUrl(servingUrl.equalsIgnoreCase("") ? member.getServingUrl() : servingUrl);
            }
            // Each nullable text field is sent as an empty string rather than null. The
            // notifications flag is encoded as "1" or "0", and memId is always empty.
            // executeUnparsed hands back the raw response so its body can be read as JSON below.
            HttpResponse httpResponse = AppConstants.getApiServiceHandle().patMemberProfile()
                    .setEmail(mobile)
                    .setSessionKey(token)
                    .setFirstName(member.getFirstName())
                    .setLastName(member.getLastName())
                    .setMemEmail(member.getEmail() != null ? member.getEmail() : "")
                    .setMobilePh(member.getMobilePh() != null ? member.getMobilePh() : "")
                    .setAddress(member.getAddress() != null ? member.getAddress() : "")
                    .setCountry(member.getCountry() != null ? member.getCountry() : "")
                    .setState(member.getState() != null ? member.getState() : "")
                    .setCity(member.getCity() != null ? member.getCity() : "")
                    .setZip(member.getZip() != null ? member.getZip() : "")
                    .setGender(member.getGender() != null ? member.getGender() : "")
                    .setBloodGroup(member.getBloodGroup() != null ? member.getBloodGroup() : "")
                    .setDisableNotifications(member.isDisableNotifications() ? "1" : "0")
                    .setDob(dobStr)
                    .setBlobKey(member.getBlobKey() != null ? member.getBlobKey() : "")
                    .setServingUrl(member.getServingUrl() != null ? member.getServingUrl() : "")
                    .setProfession(member.getProfession() != null ? member.getProfession() : "")
                    .setQualification(member.getQualifications() != null ? member.getQualifications() : "")
                    .setOtherPreferredLanguage(member.getOtherPreferredLanguage() != null ? member.getOtherPreferredLanguage() : "")
                    .setAllergies(member.getAllergies() != null ? member.getAllergies() : "")
                    .setMedInfo(member.getMedInfo() != null ? member.getMedInfo() : "")
                    .setMedicalConditions(member.getMedicalHistory() != null ? member.getMedicalHistory() : "")
                    .setCurrentMedications(member.getCurrentMedication() != null ? member.getCurrentMedication() : "")
                    .setMemId("")
                    .executeUnparsed();
            if (httpResponse.getStatusCode() == 200) {
                String responseString = httpResponse.parseAsString();
                JSONObject jsonObject = new JSONObject(responseString);
                Log.i(TAG, jsonObject.toString());
                // Replaces the upload's code with the profile reply's own; here too a missing
                // error_code means 0.
                errorCode = jsonObject.has("error_code") ? jsonObject.getInt("error_code") : 0;
                if (!ErrorCode.hasError(errorCode)) {
                    // A RuntimeException thrown from here is caught by the generic catch below and
                    // turns the result into 1.
                    parseResponseJson(jsonObject);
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

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        dismissDialog();
        if (resultHandler != null) {
            resultHandler.onCompletion(result);
        }
    }

    /**
     * Clears the field after dismissing, so a second call stops at the null check.
     */
    private void dismissDialog() {
        if (progressDialog == null) {
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Stores the first element of the "member" array as a Member and each ht_prefs entry as a
     * HealthTrendPref. copyToRealmOrUpdate replaces rows whose primary keys already exist. This
     * runs on the AsyncTask worker thread, so it opens its own Realm instance and closes it in
     * finally.
     */
    private void parseResponseJson(JSONObject responseJson) {
        try {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                JSONArray membersJsonArray = responseJson.getJSONArray("member");
                if (membersJsonArray != null) {
                    JSONObject jsonObject = membersJsonArray.getJSONObject(0);
                    final Member member = new Member(jsonObject);
                    // Runs on the worker thread, before the row is written, so the handler
                    // receives the id even if the following transaction fails.
                    if (resultHandler != null) resultHandler.onDataReceived(member.getMemId());
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(member);
                        }
                    });
                }
                JSONArray htPrefArray = responseJson.has("ht_prefs") ? responseJson.getJSONArray("ht_prefs") : null;
                String htPreferenceString = htPrefArray == null ? "" : htPrefArray.toString();
                Log.i(TAG, "htPreferenceString: " + htPreferenceString);
                // Each preference is written in its own transaction, so if one fails partway, the
                // entries already written stay in the database.
                if (htPrefArray != null && htPrefArray.length() > 0) {
                    for (int i = 0; i < htPrefArray.length(); i++) {
                        JSONObject htJsonObject = htPrefArray.getJSONObject(i);
                        final HealthTrendPref healthTrendPref = new HealthTrendPref(htJsonObject);
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.copyToRealmOrUpdate(healthTrendPref);
                            }
                        });
                    }
                }
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }
}
