/*
 * Downloads the patient's completed consultations and merges them into the default Realm off the
 * main thread. doInBackground opens one Realm in try-with-resources and calls the service with the
 * stored mobile number and session token. On a 200 response whose error code passes
 * ErrorCode.hasError, it hands that same Realm to parseJson, and the Realm is closed when the
 * block exits. parseJson first deletes every stored Consult with COMPLETED status, then writes
 * prescriptions, visits, files, chat messages and diets, one transaction per entry. The code then
 * reaches the optional ResultHandler in onPostExecute.
 */
package com.mimefen.consultation;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.appspot.wayumd.loginWC.LoginWC;
import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.ConsultFile;
import com.mimefen.model.Diet;
import com.mimefen.model.Prescription;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchPastConsultTask extends AsyncTask<Void, Integer, Integer> {
    final String TAG = "FetchPastConsultTask";
    private Context context;
    private ResultHandler resultHandler;

    FetchPastConsultTask(Context context) {
        this.context = context;
    }

    FetchPastConsultTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        HttpResponse response;
        // Stays 1 when the status is not 200 or when the call throws before the body is read.
        int errorCode = 1;
        // The Realm is opened before the network call so parseJson can reuse it;
        // try-with-resources closes it on every exit path, including exceptions.
        try (Realm realm = Realm.getDefaultInstance()) {
            LoginWC.PatAllCompletedConsults patAllCompletedConsults;
            patAllCompletedConsults = AppConstants.getApiServiceHandle().patAllCompletedConsults();
            patAllCompletedConsults.setMobile(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context));
            response = patAllCompletedConsults.executeUnparsed();
            if (response.getStatusCode() == 200) {
                String jsonString = response.parseAsString();
                JSONObject object = new JSONObject(jsonString);
                int errcode = 0;
                if (object.has("error_code")) {
                    errcode = object.getInt("error_code");
                }
                errorCode = errcode;
                if (!ErrorCode.hasError(errcode)) {
                    // A JSON failure inside parseJson is caught below, and the body's code is
                    // still returned with the earlier transactions kept.
                    parseJson(object, realm);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorCode;
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        // The handler is optional; when set, it receives the code on the main thread.
        if (resultHandler != null) {
            resultHandler.onCompletion(integer);
        }
    }

    private void parseJson(JSONObject object, Realm realm) throws JSONException {
        JSONArray prescription = null;
        // Completed consults are cleared first, so one that is no longer in the server list
        // disappears, while consults with any other status are kept. This delete commits on its
        // own, before any entry of the response is read.
        realm.executeTransaction(realm1 -> {
            final RealmResults<Consult> result = realm1.where(Consult.class).findAll()
                    .where()
                    .beginGroup()
                    .equalTo("status", Consult.Status.COMPLETED.toString()).endGroup()
                    .findAll();
            result.deleteAllFromRealm();
        });

        if (object.has("consult_rx")) {
            prescription = object.getJSONArray("consult_rx");
        }
        Log.i(TAG, prescription != null ? prescription.toString() : "");
        if (prescription != null) {
            for (int k = 0; k < prescription.length(); k++) {
                JSONObject entityJSON = prescription.getJSONObject(k);
                Prescription prescription1 = new Prescription(entityJSON);
                // Each prescription is upserted by primary key in its own transaction.
                realm.executeTransaction(realm1 -> {
                    realm.copyToRealmOrUpdate(prescription1);
                });
            }
        }

        JSONArray visitsJson = null;
        if (object.has("consultation_visit")) {
            visitsJson = object.getJSONArray("consultation_visit");
        }
        Log.i(TAG, visitsJson != null ? visitsJson.toString() : "");
        if (visitsJson != null) {
            for (int k = 0; k < visitsJson.length(); k++) {
                JSONObject entityJSON = visitsJson.getJSONObject(k);
                Consult consult = new Consult(entityJSON);
                // Visits re-add the completed consults that were just deleted, plus any other
                // consult in the list, replacing rows with the same primary key.
                realm.executeTransaction(realm1 -> {
                    realm.copyToRealmOrUpdate(consult);
                });

            }
        }

        JSONArray filesJson = null;
        if (object.has("consult_files")) {
            filesJson = object.getJSONArray("consult_files");
        }
        Log.i(TAG, "filesJson: " + (filesJson != null ? filesJson.toString() : ""));
        if (filesJson != null && filesJson.length() > 0) {
            for (int k = 0; k < filesJson.length(); k++) {
                JSONObject entityJSON = filesJson.getJSONObject(k);
                ConsultFile consultFile = new ConsultFile(entityJSON);
                realm.executeTransaction(realm1 -> {
                    realm.copyToRealmOrUpdate(consultFile);
                });
            }
        }

        JSONArray consultsChatA = null;
        if (object.has("consult_chat")) {
            consultsChatA = object.getJSONArray("consult_chat");
        }
        Log.i(TAG, "consultsChatA: " + (consultsChatA == null ? "" : consultsChatA.toString()));
        if (consultsChatA != null && consultsChatA.length() > 0) {
            for (int k = 0; k < consultsChatA.length(); k++) {
                JSONObject entityJSON = consultsChatA.getJSONObject(k);
                final ConsultChat consultChat = new ConsultChat(entityJSON);
                // Chat entries are deduplicated by stanzaId alone. Unlike the open-consult task,
                // call events are not merged by callId, so a stored row is never updated here.
                realm.executeTransaction(realm1 -> {
                    RealmResults<ConsultChat> chat = realm1.where(ConsultChat.class)
                            .equalTo("stanzaId", consultChat.getStanzaId()).findAll();
                    // The check and the insert run in one transaction; a message is only inserted
                    // when no stored row has its stanzaId.
                    if (chat == null || chat.isEmpty()) {
                        realm.copyToRealm(consultChat);
                    }
                });
            }
        }
        JSONArray diet = null;
        if (object.has("consult_diet") && !object.isNull("consult_diet")) {
            diet = object.getJSONArray("consult_diet");
        }
        Log.i(TAG, diet != null ? diet.toString() : "");
        // Diet has no primary key, so an entry is added only when no stored diet has its cdrId.
        if (diet != null) {
            // Unlike the open-consult task, stored diets are merged rather than cleared. Example:
            // if the store holds a diet with cdrId X and the response lists X and Y, only Y is
            // added and X keeps its old fields.
            for (int k = 0; k < diet.length(); k++) {
                JSONObject entityJSON = diet.getJSONObject(k);
                Diet diet1 = new Diet(entityJSON);
                realm.executeTransaction(realm1 -> {
                    if (realm1.where(Diet.class).equalTo("cdrId", diet1.getCdrId()).findFirst() == null) {
                        realm1.copyToRealm(diet1);
                    }
                });

            }
        }
    }

}
