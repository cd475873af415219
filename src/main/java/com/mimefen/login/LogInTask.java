/*
 * Logs a patient in with mobile and password on a background thread and, on an error-free reply,
 * wipes the local Realm store and preferences and refills them from the login JSON. onPreExecute
 * shows a progress dialog on the UI thread. doInBackground calls the login endpoint and then
 * saveLoginData. onPostExecute hides the dialog and hands the error code to the optional
 * ResultHandler. The error code starts at 1 and changes only when a 200 response parses as JSON.
 * withCompleteHandler must be set before the task runs for the result to reach anyone.
 */
package com.mimefen.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.healthrecord.model.HealthTrendPref;
import com.mimefen.model.Account;
import com.mimefen.model.BusinessHour;
import com.mimefen.model.Clinic;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.ConsultFile;
import com.mimefen.model.ConsultNote;
import com.mimefen.model.ConsultService;
import com.mimefen.model.Diet;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.model.HealthFeed;
import com.mimefen.model.LabTest;
import com.mimefen.model.Member;
import com.mimefen.model.Notification;
import com.mimefen.model.Prescription;
import com.mimefen.model.User;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Integer result is the error code that doInBackground returns and onPostExecute passes on.
 */
public class LogInTask extends AsyncTask<Void, Integer, Integer>{
    private final String TAG = "LogInTask";

    /**
     * Created in onPreExecute; dismissDialog relies on it having been set there.
     */
    private ProgressDialog mProgressDialog;
    private Context context;
    private String userMobile, passWord;
    private ResultHandler resultHandler;

    /**
     * Reads the credentials from the Bundle keys userMobile and passWord; a missing key leaves the
     * matching field null.
     */
    LogInTask(Context context, Bundle userInfo){
        this.context = context;
        this.userMobile = userInfo.getString("userMobile");
        this.passWord = userInfo.getString("passWord");
    }

    /**
     * Returns this so the handler can be chained between construction and execute().
     */
    LogInTask withCompleteHandler(ResultHandler resultHandler){
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = ProgressDialog.show(context, "", "Please wait..");
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Returned unchanged for a non-200 status, a network failure or a body that is not a JSON
        // object.
        int errorCode = 1;

        try {
            // Sends the credentials, the stored device registration id, an empty VoIP id and
            // device type android; executeUnparsed leaves reading the body to the code below.
            HttpResponse response = AppConstants.getApiServiceHandle()
                    .patLogin()
                    .setMobile(userMobile)
                    .setPassword(passWord)
                    .setDeviceRegid(Preference.getRegistrationId(context))
                    .setVoipRegid("")
                    .setDeviceType("android")
                    .executeUnparsed();
            if(response.getStatusCode() == 200) {
                // Success!
                String response_as_string = response.parseAsString();
                JSONObject jsonObject = new JSONObject(response_as_string);
                // A body without error_code counts as code 0; for example {"session_key":"x"}
                // yields 0, while {"error_code":5} yields 5.
                if (jsonObject.has("error_code")) {
                    errorCode = jsonObject.getInt("error_code");
                } else {
                    errorCode = 0;
                }

                // Local data is replaced only when ErrorCode.hasError rejects the code;
                // saveLoginData catches its own exceptions, so a failed save does not change the
                // code returned.
                if (!ErrorCode.hasError(errorCode)) {
                    saveLoginData(jsonObject);
                }
            }
        } catch (JSONException e) {
            // Parse failures and all other exceptions are only printed, so the caller sees the
            // default code 1 unless errorCode was already set above.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorCode;
    }

    @Override
    protected void onPostExecute(Integer errorCode) {
        super.onPostExecute(errorCode);
        // Runs on the UI thread, so the dialog is closed before the handler gets the code.
        dismissDialog();

        if(resultHandler != null)
            resultHandler.onCompletion(errorCode);
    }

    private void dismissDialog(){
        // isShowing keeps dismiss from running on a dialog that is no longer shown.
        if(mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    private void saveLoginData(JSONObject jsonObject) {
        // try-with-resources closes this thread's Realm instance when saving ends, including when
        // an exception leaves the block.
        try (Realm realm = Realm.getDefaultInstance()) {

            // Deletes every Realm object and resets preferences before anything is written, so
            // nothing from an earlier login stays; all sections below add to an empty store.
            realm.executeTransaction(bgRealm -> bgRealm.deleteAll());
            Preference.resetPreferences(context);

            // Stays empty when the reply has no session_key, and that value is still saved with
            // the user below.
            String session_key = "";
            if (jsonObject.has("session_key")) {
                session_key = jsonObject.getString("session_key");
            }

            JSONObject jsonUser = null;
            if (jsonObject.has("user")) {
                jsonUser = jsonObject.getJSONObject("user");
            }
            // Without a user object no user row or user preferences are written; the account
            // section later reads userId and email back from these preferences.
            if (jsonUser != null) {
                User user = new User(jsonUser);
                realm.executeTransaction(bgRealm -> {
                    bgRealm.copyToRealm(user);
                });

                boolean isMobileVerified = "verified".equalsIgnoreCase(user.getVerified());

                Preference.saveToPreferences(context, user.getEmail(), user.getMobile(), session_key);
                Preference.saveMobileToPreferences(context, user.getMobile(), isMobileVerified);
                Preference.saveUserId(context,user.getUserId());
                Preference.firstTime(context, true);
            }


            // Each list section below follows one pattern: read the array only if the key exists
            // and is not JSON null, then build one model per element and write it in its own
            // transaction. An element that throws leaves earlier rows committed and skips
            // everything after it, including all later sections.
            JSONArray consultServiceA = null;
            if (jsonObject.has("consult_services") && (!jsonObject.isNull("consult_services"))) {
                consultServiceA = jsonObject.getJSONArray("consult_services");
            }
            if (consultServiceA != null) {
                for (int index = 0; index < consultServiceA.length(); index++) {
                    JSONObject jsonConsultService = consultServiceA.getJSONObject(index);
                    ConsultService consultService = new ConsultService(jsonConsultService);
                    realm.executeTransaction(bgRealm -> {
                        // copyToRealmOrUpdate replaces a stored object with the same primary key
                        // instead of adding a second one.
                        bgRealm.copyToRealmOrUpdate(consultService);
                    });

                }
                // Logs the stored total, which after the wipe counts only the services saved just
                // above.
                Log.i(TAG, "Service Count: " + realm.where(ConsultService.class).count());
            }

            JSONArray membersA = null;
            if (jsonObject.has("members") && (!jsonObject.isNull("members"))) {
                membersA = jsonObject.getJSONArray("members");
            }
            if (membersA != null) {
                for (int index = 0; index < membersA.length(); index++) {
                    JSONObject jsonMember = membersA.getJSONObject(index);
                    Member member = new Member(jsonMember);
                    realm.executeTransaction(bgRealm -> {
                        bgRealm.copyToRealmOrUpdate(member);
                    });
                }
            }

            JSONArray careTeamA = null;
            if (jsonObject.has("care_team") && (!jsonObject.isNull("care_team"))) {
                careTeamA = jsonObject.getJSONArray("care_team");
            }
            if (careTeamA != null) {
                for (int index = 0; index < careTeamA.length(); index++) {
                    JSONObject jsonCareTeam = careTeamA.getJSONObject(index);
                    HcpProfile hcpProfile = new HcpProfile(jsonCareTeam);
                    realm.executeTransaction(bgRealm -> {
                        bgRealm.copyToRealmOrUpdate(hcpProfile);
                    });

                    // The same care-team element feeds three models: the profile, its business
                    // hours and its fee.
                    BusinessHour businessHour = new BusinessHour(jsonCareTeam);
                    realm.executeTransaction(bgRealm -> {
                        bgRealm.copyToRealmOrUpdate(businessHour);
                    });

                    HcpFee hcpFee = new HcpFee(jsonCareTeam);
                    realm.executeTransaction(bgRealm -> {
                        bgRealm.copyToRealmOrUpdate(hcpFee);
                    });
                }
            }

            // If "account" is missing or not an object, accountJO is null and the account is
            // skipped, while the sections below are still saved.
            JSONObject accountJO = jsonObject.optJSONObject("account");
            // Logs only whether an account object was present.
            Log.i(TAG, "Account: " + (accountJO != null));
            if (accountJO != null) {
                // Depends on the user id and email saved in the user section; with no user section
                // these come from the just-reset preferences.
                int userId = Preference.userId(context);
                String email = Preference.userEmail(context);
                Account account = new Account(accountJO, userId, email);
                realm.executeTransaction(bgRealm -> {
                    bgRealm.copyToRealm(account);
                });
            }

            JSONArray labListA = null;
            if (jsonObject.has("consult_labs") && (!jsonObject.isNull("consult_labs"))) {
                labListA = jsonObject.getJSONArray("consult_labs");
            }
            Log.i(TAG, "LabTest: " + (labListA == null? 0 : labListA.length()));
            if(labListA != null && labListA.length() > 0){
                for(int i = 0; i < labListA.length(); i++) {
                    JSONObject labTestJO = labListA.getJSONObject(i);
                    LabTest labTest = new LabTest(labTestJO);
                    realm.executeTransaction(bgRealm -> {
                        bgRealm.copyToRealmOrUpdate(labTest);
                    });
                }

                // Counts every LabTest row in Realm, which after the wipe are those saved in this
                // loop.
                Log.i(TAG, "LabTest Count: " + realm.where(LabTest.class).count());
            }

            JSONArray prescriptionA = null;
            if (jsonObject.has("consult_rx") && (!jsonObject.isNull("consult_rx"))) {
                prescriptionA = jsonObject.getJSONArray("consult_rx");
            }
            Log.i(TAG, "Prescription: " + (prescriptionA != null ? prescriptionA.length() : 0));
            if (prescriptionA != null) {
                for (int index = 0; index < prescriptionA.length(); index++) {
                    JSONObject jsonPrescription = prescriptionA.getJSONObject(index);
                    Prescription prescription = new Prescription(jsonPrescription);
                    realm.executeTransaction(bgRealm -> {
                        bgRealm.copyToRealmOrUpdate(prescription);
                    });
                }
            }

            JSONArray consultsNoteA = null;
            if (jsonObject.has("consult_notes") && (!jsonObject.isNull("consult_notes"))) {
                consultsNoteA = jsonObject.getJSONArray("consult_notes");
            }
            Log.i(TAG, "consultsNote: " + (consultsNoteA == null? 0 : consultsNoteA.length()));
            if(consultsNoteA != null && consultsNoteA.length() > 0){
                for(int i = 0; i < consultsNoteA.length(); i++) {
                    JSONObject jsonConsultNote = consultsNoteA.getJSONObject(i);
                    ConsultNote consultNote = new ConsultNote(jsonConsultNote);
                    realm.executeTransaction(bgRealm -> {
                        bgRealm.copyToRealmOrUpdate(consultNote);
                    });
                }
            }

            JSONArray dietListA = null;
            if (jsonObject.has("consult_diet") && (!jsonObject.isNull("consult_diet"))) {
                dietListA = jsonObject.getJSONArray("consult_diet");
            }
            Log.i(TAG, "Diet: " + (dietListA != null ? dietListA.length() : 0));
            if (dietListA != null) {
                for (int index = 0; index < dietListA.length(); index++) {
                    JSONObject dietJO = dietListA.getJSONObject(index);
                    Diet diet = new Diet(dietJO);
                    realm.executeTransaction(bgRealm -> {
                        // Diet rows are inserted with copyToRealm rather than merged like most
                        // other sections.
                        bgRealm.copyToRealm(diet);
                    });
                }
            }

            JSONArray consultListA = null;
            if (jsonObject.has("consultation_visit") && (!jsonObject.isNull("consultation_visit"))) {
                consultListA = jsonObject.getJSONArray("consultation_visit");
            }
            Log.i(TAG, "Consult: " + (consultListA != null ? consultListA.length() : 0));
            if (consultListA != null) {
                for (int index = 0; index < consultListA.length(); index++) {
                    JSONObject consultJO = consultListA.getJSONObject(index);
                    Consult consult = new Consult(consultJO);
                    realm.executeTransaction(bgRealm -> {
                        bgRealm.copyToRealmOrUpdate(consult);
                    });
                }
            }

            JSONArray consultsFileA = null;
            if (jsonObject.has("consult_files") && (!jsonObject.isNull("consult_files"))) {
                consultsFileA = jsonObject.getJSONArray("consult_files");
            }
            Log.i(TAG, "consultsFileA: " + (consultsFileA != null ? consultsFileA.length() : 0));
            if(consultsFileA != null && consultsFileA.length() > 0){
                for(int i = 0; i < consultsFileA.length(); i++) {
                    JSONObject jsonConsultFile = consultsFileA.getJSONObject(i);
                    ConsultFile consultFile = new ConsultFile(jsonConsultFile);
                    realm.executeTransaction(bgRealm -> {
                        bgRealm.copyToRealmOrUpdate(consultFile);
                    });
                }
            }

            JSONArray consultsChat = null;
            if (jsonObject.has("consult_chat") && (!jsonObject.isNull("consult_chat"))) {
                consultsChat = jsonObject.getJSONArray("consult_chat");
            }
            Log.i(TAG, "consultsChatA: " + (consultsChat == null ? 0 : consultsChat.length()));
            if (consultsChat != null && consultsChat.length() > 0) {
                for (int index = 0; index < consultsChat.length(); index++) {
                    JSONObject jsonConsultChat = consultsChat.getJSONObject(index);
                    ConsultChat consultChat = new ConsultChat(jsonConsultChat);

                    // Six call-related actions take the merge path and every other action is
                    // inserted as a new chat row; a null action throws here, which ends the save
                    // at this element.
                    switch (consultChat.getAction()) {
                        case CALL_REQUESTED:
                        case CALL_ACCEPTED:
                        case CALL_DECLINED:
                        case CALL_END:
                        case CALL_CANCELLED:
                        case CALL_TIMEOUT: {

                            // Call events update the existing entry of the same call, if any
                            ConsultChat callChat = realm.where(ConsultChat.class)
                                    .beginGroup()
                                        .equalTo("constId", consultChat.getConstId())
                                        .equalTo("callId", consultChat.getCallId())
                                    .endGroup()
                                    .findFirst();
                            // A match needs both constId and callId to be equal; for example, an
                            // accepted and then an ended event for one call leave a single row
                            // holding the later event's timestamp, duration and chat action.
                            if (callChat != null) {
                                // callChat is a managed Realm object, so its setters must run
                                // inside a transaction.
                                realm.executeTransaction(bgRealm -> {
                                    callChat.setCallTimeStamp(consultChat.getCallTimeStamp());
                                    callChat.setCallDurationInSecond(consultChat.getCallDurationInSecond());
                                    callChat.setChatAction(consultChat.getChatAction());
                                });
                            } else {
                                realm.executeTransaction(bgRealm -> {
                                    // First event seen for this call, so it becomes the row that
                                    // later events of the same call update.
                                    bgRealm.copyToRealm(consultChat);
                                });
                            }
                            break;
                        }

                        default:
                            realm.executeTransaction(bgRealm -> {
                                bgRealm.copyToRealm(consultChat);
                            });
                            break;
                    }

                }
            }

            JSONArray htPreferenceA = null;
            if (jsonObject.has("ht_prefs") && (!jsonObject.isNull("ht_prefs"))) {
                htPreferenceA = jsonObject.getJSONArray("ht_prefs");
            }
            Log.i(TAG, "htPreferenceString: " + (htPreferenceA == null? 0 : htPreferenceA.length()));
            if (htPreferenceA != null && htPreferenceA.length() > 0) {
                for (int index = 0; index < htPreferenceA.length(); index++) {
                    JSONObject jsonHtPreference = htPreferenceA.getJSONObject(index);
                    HealthTrendPref healthTrendPref = new HealthTrendPref(jsonHtPreference);
                    realm.executeTransaction(bgRealm -> {
                        bgRealm.copyToRealmOrUpdate(healthTrendPref);
                    });
                }
            }

            JSONArray htDataA = null;
            if (jsonObject.has("ht_data") && (!jsonObject.isNull("ht_data"))) {
                htDataA = jsonObject.getJSONArray("ht_data");
            }
            Log.i(TAG, "htDataString: " + (htDataA == null? 0 : htDataA.length()));
            if(htDataA != null && htDataA.length() > 0){
                for(int i = 0; i < htDataA.length(); i++) {
                    JSONObject jsonHtData = htDataA.getJSONObject(i);
                    HealthTrendData healthTrendData = new HealthTrendData(jsonHtData);
                    realm.executeTransaction(bgRealm -> {
                        bgRealm.copyToRealmOrUpdate(healthTrendData);
                    });
                }
            }

            // consult_ht elements are stored as HealthTrendData just like ht_data, so an element
            // whose primary key matches one from ht_data overwrites it.
            JSONArray consultHTA = null;
            if (jsonObject.has("consult_ht") && (!jsonObject.isNull("consult_ht"))) {
                consultHTA = jsonObject.getJSONArray("consult_ht");
            }
            Log.i(TAG, "htConsultString: " + (consultHTA != null ? consultHTA.length() : 0));
            if(consultHTA != null && consultHTA.length() > 0){
                for(int i = 0; i < consultHTA.length(); i++) {
                    JSONObject jsonHtData = consultHTA.getJSONObject(i);
                    HealthTrendData healthTrendData = new HealthTrendData(jsonHtData);
                    realm.executeTransaction(bgRealm -> {
                        bgRealm.copyToRealmOrUpdate(healthTrendData);
                    });
                }
                // The total covers rows from both ht_data and consult_ht.
                Log.i(TAG, "HealthTrend Count: " + realm.where(HealthTrendData.class).count());
            }

            JSONObject healthFeedJO = null;
            // A missing or JSON null value leaves healthFeedJO null, and the save continues.
            if (jsonObject.has("health_feed_item") && (!jsonObject.isNull("health_feed_item"))) {
                healthFeedJO = jsonObject.getJSONObject("health_feed_item");
            }
            Log.i(TAG, "HealthFeed: " + (healthFeedJO != null));
            if (healthFeedJO != null) {
                // A single object rather than a list, merged by primary key like the arrays.
                HealthFeed healthFeed = new HealthFeed(healthFeedJO);
                realm.executeTransaction(bgRealm -> {
                    bgRealm.copyToRealmOrUpdate(healthFeed);
                });
            }

            JSONArray notificationListA = null;
            if (jsonObject.has("notifications") && (!jsonObject.isNull("notifications"))) {
                notificationListA = jsonObject.getJSONArray("notifications");
            }
            // Unlike some sections, an empty notifications array simply runs the loop zero times.
            if(notificationListA != null){
                for(int i = 0; i < notificationListA.length(); i++) {
                    JSONObject jsonObject1 = notificationListA.getJSONObject(i);
                    Notification notification = new Notification(jsonObject1);
                    realm.executeTransaction(bgRealm -> {
                        bgRealm.copyToRealmOrUpdate(notification);
                    });
                }
            }

            JSONArray clinicListA = null;
            if (jsonObject.has("affiliate_orgs") && (!jsonObject.isNull("affiliate_orgs"))) {
                clinicListA = jsonObject.getJSONArray("affiliate_orgs");
            }
            if(clinicListA != null && clinicListA.length() > 0){
                for(int i = 0; i < clinicListA.length(); i++) {
                    JSONObject jsonClinic = clinicListA.getJSONObject(i);
                    // Each affiliate_orgs element is stored as a Clinic, merged by primary key.
                    Clinic clinic = new Clinic(jsonClinic);
                    realm.executeTransaction(bgRealm -> {
                        bgRealm.copyToRealmOrUpdate(clinic);
                    });
                }
            }

        } catch (JSONException e) {
            // Any failure stops saving at that point; rows from earlier transactions stay in Realm
            // and doInBackground still returns its success code.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
