/*
 * Saves an edited member profile to the server off the main thread, first uploading a newly picked
 * profile image, and hands an integer result code to a ResultHandler. onPreExecute shows a
 * blocking progress dialog; doInBackground uploads the image, sends the profile request and, when
 * the reply has no flagged error, stores the member the server returned in the default Realm;
 * onPostExecute closes the dialog and passes the code on. Replies without an error_code give 0,
 * any exception or non-200 status gives 1, and error codes from either reply are returned
 * unchanged. withCompleteHandler must be called before execute for the code to reach anyone.
 */
package com.mimefen.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.cloud.ImageUploader;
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

public class EditMemberTask extends AsyncTask<Void, Integer, Integer> {
  private static final String TAG = "AddMemberTask";
  private Context context;
  private ProgressDialog progressDialog;
  private ResultHandler resultHandler;
  /**
   * Null when the bundle has no image_uri entry, in which case the upload step is skipped.
   */
  private Uri imageUri;
  /**
   * The edited member; doInBackground may overwrite its blob key and serving url before sending
   * it.
   */
  private Member member;

  /**
   * The bundle must not be null.
   */
  EditMemberTask(Context context, Member member, Bundle bundle) {
    this.context = context;
    this.member = member;
    this.imageUri = bundle.getParcelable("image_uri");
  }

  /**
   * Returns this so it can be chained before execute; without it the code is still computed but
   * nobody receives it.
   */
  EditMemberTask withCompleteHandler(ResultHandler resultHandler) {
    this.resultHandler = resultHandler;
    return this;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    progressDialog = ProgressDialog.show(context, "", "Please wait..");
    // The back key cannot dismiss it, so it stays until dismissDialog runs in onPostExecute.
    progressDialog.setCancelable(false);
  }

  @Override
  protected Integer doInBackground(Void... voids) {
    HttpResponse httpResponse;
    // Starts at 1 so that a throw before any later assignment still yields a failure code.
    int responseCode = 1;
    String dob = null;

    try {
      // On a parse failure the trace is printed and dob stays null for setDob below.
      dob = (new DateFormater()).dateForServer(member.getDob());
    } catch (ParseException e) {
      e.printStackTrace();
    }

    try {
      String userMobile = Preference.userMobile(context);
      String userToken = Preference.userToken(context);

      if (imageUri != null) {
        JSONObject uploaderResultJOJ =
            new ImageUploader(context).uploadImage2Server(userMobile, userToken, imageUri, FileUtils.FileSource.PROFILE.toString());

        // A reply without error_code counts as 0; for example {"error_code":5} returns 5 at once
        // and the profile request is never sent.
        responseCode = uploaderResultJOJ.has("error_code")
            ? uploaderResultJOJ.getInt("error_code") : 0;

        if (responseCode != 0) {
          return responseCode;
        }

        // Missing keys become empty strings so the fallback below can replace them.
        String blobKey = uploaderResultJOJ.has("blobKey") ? uploaderResultJOJ.getString("blobKey") : "";
        String sevingUrl = uploaderResultJOJ.has("servingUrl") ? uploaderResultJOJ.getString("servingUrl") : "";

        // Keep the member's existing image references when the upload returns none
        blobKey = blobKey.equalsIgnoreCase("") ? member.getBlobKey() : blobKey;
        sevingUrl = sevingUrl.equalsIgnoreCase("") ? member.getServingUrl() : sevingUrl;

        member.setBlobKey(blobKey);
        member.setServingUrl(sevingUrl);
      }

      // The upload code is not the profile result; a failed profile request must not report 0.
      responseCode = 1;

      // Null member fields are sent as empty strings, except dob, blob key and serving url, which
      // are passed as they are; the notifications flag goes as "1" for true and "0" for false.
      httpResponse =
          AppConstants.getApiServiceHandle().patMemberProfile()
              .setEmail(Preference.userMobile(context))
              .setSessionKey(Preference.userToken(context))
              .setMemId(String.valueOf(member.getMemId()))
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
              .setDob(dob)
              .setBlobKey(member.getBlobKey())
              .setServingUrl(member.getServingUrl())
              .setProfession(member.getProfession() != null ? member.getProfession() : "")
              .setQualification(member.getQualifications() != null ? member.getQualifications() : "")
              .setOtherPreferredLanguage(member.getOtherPreferredLanguage() != null ? member.getOtherPreferredLanguage() : "")
              .setAllergies(member.getAllergies() != null ? member.getAllergies() : "")
              .setMedInfo(member.getMedInfo() != null ? member.getMedInfo() : "")
              .setMedicalConditions(member.getMedicalHistory()!= null ? member.getMedicalHistory() : "")
              .setCurrentMedications(member.getCurrentMedication() != null ? member.getCurrentMedication() : "")
              .executeUnparsed();

      // Only a 200 response is read. Any other status leaves responseCode at 1.
      if (httpResponse.getStatusCode() == 200) {
        String jsonString = httpResponse.parseAsString();
        JSONObject jsonObject = new JSONObject(jsonString);
        Log.i(TAG, jsonObject.toString());
        // Same rule as the upload reply: no error_code gives 0.
        responseCode = jsonObject.has("error_code") ? jsonObject.getInt("error_code") : 0;
        // The stored member changes only when ErrorCode does not flag the code, so a rejected save
        // leaves the local copy as it was.
        if (!ErrorCode.hasError(responseCode)) {
          parseResponseJson(jsonObject);
        }
      }

    } catch (JSONException e) {
      e.printStackTrace();
      // Covers malformed JSON from either reply; the next catch takes every other exception,
      // including those from parseResponseJson.
      responseCode = 1;
    } catch (Exception e) {
      e.printStackTrace();
      responseCode = 1;
    }

    return responseCode;
  }

  @Override
  protected void onPostExecute(Integer errorCode) {
    super.onPostExecute(errorCode);
    // onPostExecute runs on the UI thread, so the dialog is gone before the handler sees the code.
    dismissDialog();
    if (resultHandler != null) {
      resultHandler.onCompletion(errorCode);
    }
  }

  private void dismissDialog() {
    // Null-checking and then resetting the field makes a second call do nothing.
    if (progressDialog == null) return;
    if (progressDialog.isShowing()) progressDialog.dismiss();
    progressDialog = null;
  }

  private void parseResponseJson(JSONObject jsonObject) throws Exception {
    // try-with-resources closes this background-thread Realm instance when done, including when a
    // step throws.
    try (Realm realm = Realm.getDefaultInstance()) {
      JSONArray jsonArray = jsonObject.getJSONArray("member");

      if (jsonArray != null) {
        // An empty array throws here. doInBackground catches it and returns 1.
        JSONObject eachObject = jsonArray.getJSONObject(0);
        // Built from the server's reply rather than the edited object, so the stored copy matches
        // what the server returned; copyToRealmOrUpdate inserts it or updates the existing entry
        // inside the transaction.
        Member member = new Member(eachObject);
        realm.executeTransaction(realm1 -> {
          realm1.copyToRealmOrUpdate(member);
        });
      }
    }
  }
}
