/*
 * Downloads the patient's open consultations from the backend and mirrors them into the default
 * Realm on a background thread. doInBackground builds the request from the stored mobile number
 * and session token. Only when the HTTP status is 200 and the body's error code passes
 * ErrorCode.hasError does parseJson write prescriptions, diets, visits, files, chat events and
 * health-trend entries, mostly one transaction per entry. onPostExecute hands the resulting code
 * to the optional ResultHandler on the main thread, so withCompleteHandler has to be called before
 * execute for the caller to hear the outcome.
 */
package com.mimefen.consultation;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.appspot.wayumd.loginWC.LoginWC;
import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.ConsultFile;
import com.mimefen.model.Diet;
import com.mimefen.model.Prescription;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchOpenConsultTask extends AsyncTask<Void, Integer, Integer> {
    private final String TAG = "FetchOpenConsultTask";
    private Context context;
    private ResultHandler resultHandler;

    FetchOpenConsultTask(Context context) {
        this.context = context;
    }

    /**
     * Returns this so construction, handler and execute can be chained; the handler is only read
     * later in onPostExecute.
     */
    FetchOpenConsultTask withCompleteHandler(ResultHandler resultHandler) {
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
        // Stays 1 when the status is not 200 or when the request throws before the body is read;
        // only a parsed body replaces it.
        int error_code = 1;
        try {
            LoginWC.PatAllOpenConsults patAllOpenConsults;
            patAllOpenConsults = AppConstants.getApiServiceHandle().patAllOpenConsults();
            patAllOpenConsults.setMobile(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context));
            response = patAllOpenConsults.executeUnparsed();
            if (response.getStatusCode() == 200) {
                String jsonString = response.parseAsString();
                JSONObject object = new JSONObject(jsonString);
                // A body without an "error_code" key counts as 0, and that value is what
                // ErrorCode.hasError judges.
                int errcode = 0;
                if (object.has("error_code")) {
                    errcode = object.getInt("error_code");
                }
                error_code = errcode;
                // Realm is written only when the code reports no error, but the code itself is
                // returned in both cases.
                if (!ErrorCode.hasError(errcode)) {
                    parseJson(object);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return error_code;
    }

    private void parseJson(JSONObject object) throws JSONException {
        JSONArray prescription = null;
        // Opens a Realm for this worker thread; the finally block closes it even when reading a
        // JSON element throws halfway through.
        Realm realm = Realm.getDefaultInstance();
        try {
            if (object.has("consult_rx")) {
                prescription = object.getJSONArray("consult_rx");
            }
            Log.i(TAG, prescription != null ? prescription.toString() : "");
            if (prescription != null) {
                for (int k = 0; k < prescription.length(); k++) {
                    JSONObject entityJSON = prescription.getJSONObject(k);
                    Prescription prescription1 = new Prescription(entityJSON);
                    // Each prescription gets its own transaction, so a failure on a later element
                    // keeps the earlier ones; copyToRealmOrUpdate replaces a stored row with the
                    // same primary key instead of adding a second.
                    realm.executeTransaction(realm1 -> {
                        realm.copyToRealmOrUpdate(prescription1);
                    });
                }
            }
            JSONArray diet = null;
            // consult_diet is also checked for JSON null, because getJSONArray throws on a null
            // value.
            if (object.has("consult_diet") && !object.isNull("consult_diet")) {
                diet = object.getJSONArray("consult_diet");
            }
            Log.i(TAG, diet != null ? diet.toString() : "");
            if (diet != null) {
                // Diets are replaced wholesale: every stored Diet is deleted before the new list
                // is inserted with plain copyToRealm. An empty array therefore clears all diets,
                // while an absent or null key leaves the stored ones untouched.
                realm.executeTransaction(realm1 -> {
                    realm1.where(Diet.class).findAll().deleteAllFromRealm();
                });

                for (int k = 0; k < diet.length(); k++) {
                    JSONObject entityJSON = diet.getJSONObject(k);
                    Diet diet1 = new Diet(entityJSON);
                    realm.executeTransaction(realm1 -> {
                        realm1.copyToRealm(diet1);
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
                    // Visits are upserted by primary key, so a consult already stored is
                    // overwritten with the server's copy and none are deleted here.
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
                    // Call events are matched on constId and callId so that repeated events for
                    // one call keep a single row. Every other action is matched on stanzaId and
                    // only inserted when no row has it, so existing messages are never changed.
                    switch (consultChat.getAction()) {
                        case CALL_CANCELLED:
                        case CALL_ACCEPTED:
                        case CALL_REQUESTED:
                        case CALL_END:
                        case CALL_DECLINED:
                        case CALL_TIMEOUT: {
                            // Call events update the stored entry of the same call if there is one
                            final ConsultChat consultChat1 = realm.where(ConsultChat.class)
                                    .beginGroup()
                                    .equalTo("constId", consultChat.getConstId())
                                    .equalTo("callId", consultChat.getCallId())
                                    .endGroup()
                                    .findFirst();
                            // The lookup runs outside a transaction, but changing fields of the
                            // found managed object must happen inside one. Example: a stored
                            // CALL_REQUESTED row followed by a CALL_END event with the same
                            // constId and callId leaves one row carrying the end action, timestamp
                            // and duration.
                            if (consultChat1 != null) {
                                realm.executeTransaction(realm1 -> {
                                    consultChat1.setCallTimeStamp(consultChat.getCallTimeStamp());
                                    consultChat1.setCallDurationInSecond(consultChat.getCallDurationInSecond());
                                    consultChat1.setChatAction(consultChat.getChatAction());
                                });
                            } else {
                                realm.executeTransaction(realm1 -> {
                                    realm.copyToRealm(consultChat);
                                });
                            }
                            break;
                        }
                        default:
                            // The stanzaId check and the insert share one transaction, so no other
                            // write can slip in between them.
                            realm.executeTransaction(realm1 -> {
                                final ConsultChat consultChat1 = realm.where(ConsultChat.class)
                                        .equalTo("stanzaId", consultChat.getStanzaId()).findFirst();
                                if (consultChat1 == null)
                                    realm.copyToRealm(consultChat);
                            });
                    }
                }
            }

            JSONArray htData = null;
            // ht_data is null-checked like consult_diet before getJSONArray is called.
            if (object.has("ht_data") && !object.isNull("ht_data")) {
                htData = object.getJSONArray("ht_data");
            }
            Log.i(TAG, "htDataString: " + (htData == null ? "" : htData.toString()));
            if (htData != null && htData.length() > 0) {
                for (int k = 0; k < htData.length(); k++) {
                    JSONObject entityJSON = htData.getJSONObject(k);
                    HealthTrendData healthTrendData = new HealthTrendData(entityJSON);
                    realm.executeTransaction(realm1 -> {
                        realm.copyToRealmOrUpdate(healthTrendData);
                    });
                }
            }

            // consult_ht entries are parsed into the same HealthTrendData type as ht_data and
            // upserted into the same table. An entry present in both lists with the same primary
            // key therefore ends with the consult_ht values, since this loop runs last.
            JSONArray htConsult = null;
            if (object.has("consult_ht")) {
                htConsult = object.getJSONArray("consult_ht");
            }

            Log.i(TAG, "htConsultString: " + (htData == null ? "" : htData.toString()));
            if (htConsult != null && htConsult.length() > 0) {
                for (int k = 0; k < htConsult.length(); k++) {
                    JSONObject entityJSON = htConsult.getJSONObject(k);
                    HealthTrendData healthTrendData = new HealthTrendData(entityJSON);
                    realm.executeTransaction(realm1 -> {
                        realm.copyToRealmOrUpdate(healthTrendData);
                    });
                }
                // The logged count covers every stored HealthTrendData row, not just this batch.
                Log.i(TAG, "HealthTrend Count: " + realm.where(HealthTrendData.class).count());
            }
        } finally {
            realm.close();
        }
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        // The handler is optional; when it is set, it receives the code on the main thread.
        if (resultHandler != null) {
            resultHandler.onCompletion(integer);
        }
    }
}
