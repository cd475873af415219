/*
 * Turns one incoming chat message from a monitor task into local Realm state and, usually, an
 * in-app broadcast. run() wraps the message as a ConsultChat from the care provider and stores or
 * updates it. Then, by the message's action, it updates the consult row, pulls prescriptions,
 * notes, lab tests or a whole consult from the server, or only announces a new chat. It turns each
 * helper's returned code into a broadcast for the matching screen, an error broadcast, or nothing.
 * The Realm instance opened in run() is passed to every helper and closed before any broadcast is
 * sent, and the task is handed back to its monitor last.
 */
package com.galmenix.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.appspot.wayumd.loginWC.LoginWC;
import com.google.api.client.http.HttpResponse;
import com.mimefen.cloud.AppConstants;
import com.mimefen.config.ConfigUtils;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.model.BusinessHour;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.ConsultNote;
import com.mimefen.model.HcpFee;
import com.mimefen.model.HcpProfile;
import com.mimefen.model.LabTest;
import com.mimefen.model.Prescription;
import com.mimefen.patient.PatientApp;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;
import com.mimefen.vaccination.VacModel;

import io.realm.Realm;
import io.realm.RealmResults;

import org.jivesoftware.smack.packet.Message;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Because the helpers make blocking HTTP calls, run() must execute off Android's main thread, and
 * it opens and closes its own Realm instance on whatever thread runs it.
 */
public class BackProcessRunnable implements Runnable {
    private final String TAG = "BackProcessTask";
    /**
     * Application context used for credentials, preferences and LocalBroadcastManager; set at
     * construction and read again in run() if it is still null.
     */
    private Context mContext;
    /**
     * Supplies the incoming message and, when it is a MonitorTask, the data monitor the task is
     * returned to at the end of run().
     */
    private IRunnableMonitorTask mMonitorTask;

    /**
     * Only reachable through the task constructor, so every instance tries to capture the
     * application context before its task is set.
     */
    private BackProcessRunnable() {
        mContext = PatientApp.getAppContext();
    }

    /**
     * run() reads the message from this task without a null check, so the task passed here must be
     * non-null.
     */
    BackProcessRunnable(IRunnableMonitorTask task) {
        this();
        mMonitorTask = task;
    }

    @Override
    public void run() {
        // Stays 0 for actions that make no server call; only the four pull actions overwrite it.
        int error_code = 0;
        // The message is read once; the ConsultChat built from it holds every value run() uses
        // afterwards, including the ids in the final broadcast.
        Message message = mMonitorTask.getMessage();
        ConsultChat consultChat = new ConsultChat(message);
        // Every message stored through this path is marked as sent by the care provider and starts
        // as RECEIVED; call events override that status to SENT below.
        consultChat.setSender("hcp");
        consultChat.setChatStatus(ConsultChat.Status.RECEIVED.toString());
        // An empty action means no success broadcast; only the branches of the second switch that
        // succeed fill it in.
        String intentAction = "";

        // The constructor may have stored null if the application context was not available then,
        // so it is fetched once more before use.
        if (mContext == null) {
            mContext = PatientApp.getAppContext();
        }
        if (mContext == null) {
            Log.e(TAG, "Context NUll");
        } else {
            Log.e(TAG, "Context Not Null");
        }
        Log.i(TAG, "Mobile: " + Preference.userMobile(mContext));

        // Opened on the running thread and closed in the finally block; the helpers receive this
        // same instance, so none of them opens or closes Realm itself.
        Realm realm = Realm.getDefaultInstance();

        try {
            // The action is decoded once and drives both switches: the first decides how the
            // message row is stored, the second what follow-up work and broadcast it triggers.
            ConsultChat.Action action = ConsultChat.Action.getAction(consultChat.getChatAction());
            switch (action) {
                case CALL_ACCEPTED:
                case CALL_REQUESTED:
                case CALL_CANCELLED:
                case CALL_END:
                case CALL_DECLINED:
                case CALL_TIMEOUT:
                    // Call events are saved as SENT and deduplicated on constId plus callId, so
                    // the successive events of one call update a single row.
                    consultChat.setChatStatus(ConsultChat.Status.SENT.toString());
                    ConsultChat existingChat = realm.where(ConsultChat.class).beginGroup()
                            .equalTo("constId", consultChat.getConstId())
                            .equalTo("callId", consultChat.getCallId())
                            .endGroup().findFirst();
                    // existingChat is a managed object, so its setters must run inside a write
                    // transaction; only the timestamp, duration and action are overwritten, and
                    // its other fields keep the values first stored.
                    if (existingChat != null) {
                        realm.executeTransaction(realm1 -> {
                            existingChat.setCallTimeStamp(consultChat.getCallTimeStamp());
                            existingChat.setCallDurationInSecond(consultChat.getCallDurationInSecond());
                            existingChat.setChatAction(consultChat.getChatAction());
                        });
                    } else {
                        realm.executeTransaction(realm1 -> {
                            // copyToRealm stores a managed copy and leaves consultChat itself
                            // unmanaged, which is why its getters still work after realm.close()
                            // when the broadcast is built.
                            realm1.copyToRealm(consultChat);
                        });
                    }
                    break;
                default:
                    // Other messages are deduplicated on constId plus stanzaId, so a redelivered
                    // stanza is not stored twice, yet the second switch still runs its follow-up
                    // work and broadcast for it.
                    if (!isConsultChatExist(realm, consultChat)) {
                        realm.executeTransaction(realm1 -> {
                            realm1.copyToRealm(consultChat);
                        });
                    }
                    break;
            }

            switch (action) {
                case START_CONSULT:
                    // The start time comes from the message's sent time converted by DateFormater;
                    // if no local consult matches, nothing changes but the start broadcast is
                    // still sent.
                    realm.executeTransaction(realm1 -> {
                        Consult oneConsult = realm1.where(Consult.class).equalTo("constId", consultChat.getConstId()).findFirst();
                        if (oneConsult != null) {
                            oneConsult.setStatus(Consult.Status.IN_PROGRESS.toString());
                            oneConsult.setStartTime(DateFormater.localCreatedDateTime(consultChat.getSentTime()));
                        }
                    });
                    intentAction = "patient.intent.action.start_consult";
                    break;
                case END_CONSULTS:
                    // Completing the consult and marking every chat row of that consult as read
                    // happen in one transaction, so both changes commit together or not at all.
                    realm.executeTransaction(realm1 -> {
                        Consult oneConsult = realm1.where(Consult.class).equalTo("constId", consultChat.getConstId()).findFirst();
                        if (oneConsult != null) {
                            oneConsult.setStatus(Consult.Status.COMPLETED.toString());
                        }
                        RealmResults<ConsultChat> oneResults = realm1.where(ConsultChat.class)
                                .equalTo("constId", consultChat.getConstId()).findAll();
                        for(ConsultChat consultChat1:oneResults){
                            consultChat1.setMessageRead(ConsultChat.Status.READ.toString());
                        }
                    });
                    intentAction = "patient.intent.action.end_consult";
                    break;
                case RX_CONSULTS:
                    // For the four pull actions a code without error sets the success broadcast.
                    // With an error, -1 is dropped silently, and any other code goes out through
                    // sendErrorBroadCast. dealWithIPVConsult returns -1 for a consult already
                    // stored, and a server that sends error_code -1 is silent the same way.
                    error_code = dealWithRxConsult(realm, consultChat);
                    if (!ErrorCode.hasError(error_code)) {
                        intentAction = "patient.intent.action.new.rx";
                    } else if (-1 != error_code) {
                        sendErrorBroadCast(error_code);
                    }
                    break;
                case LAB_TEST:
                    error_code = dealWithLabTest(realm, consultChat);
                    if (!ErrorCode.hasError(error_code)) {
                        intentAction = "patient.intent.action.labtest";
                    } else if (-1 != error_code) {
                        sendErrorBroadCast(error_code);
                    }
                    break;
                case NOTE_CONSULTS:
                    error_code = dealWithNoteConsult(realm, consultChat);
                    if (!ErrorCode.hasError(error_code)) {
                        // Notes reuse the prescription broadcast action, so a receiver registered
                        // for new prescriptions also hears about new notes.
                        intentAction = "patient.intent.action.new.rx";
                    } else if (-1 != error_code) {
                        sendErrorBroadCast(error_code);
                    }
                    break;
                case IPV_CONSULT:
                    error_code = dealWithIPVConsult(realm, consultChat);
                    if (!ErrorCode.hasError(error_code)) {
                        intentAction = "patient.intent.action.consult.ipv";
                    } else if (-1 != error_code) {
                        sendErrorBroadCast(error_code);
                    }
                    break;
                // Chats and files need no server call; the broadcast only reports that the message
                // row is stored, or was already present.
                case CHAT:
                case FILE_CONSULTS:
                    intentAction = "patient.intent.action.new_chat";
                    break;
                // Call events were already stored by the first switch and produce no broadcast.
                case CALL_REQUESTED:
                case CALL_ACCEPTED:
                case CALL_CANCELLED:
                case CALL_TIMEOUT:
                case CALL_DECLINED:
                case CALL_END:
                default:
                    break;
            }

        } finally {
            // Closing here, before the broadcasts, works because sendBroadCast only needs the two
            // ints read from the unmanaged consultChat.
            realm.close();
        }

        // At most one broadcast leaves a run: intentAction is set only when no error occurred,
        // while the error broadcast inside the switch fires only when one did.
        if (!TextUtils.isEmpty(intentAction)) {
            sendBroadCast(intentAction, consultChat.getConstId(), consultChat.getMemId());
        }
        // Only MonitorTask instances are handed back to their data monitor, and only as the last
        // step, after Realm is closed and any broadcast is sent.
        if (mMonitorTask instanceof MonitorTask) {
            MonitorTask task = (MonitorTask) mMonitorTask;
            mMonitorTask.getDataMonitor().recycleTask(task);
        }
    }

    /**
     * True when a chat row with the same constId and stanzaId exists; findAll is used only to
     * count the matches.
     */
    private boolean isConsultChatExist(Realm realm, ConsultChat consultChat) {
        RealmResults<ConsultChat> results = realm.where(ConsultChat.class).beginGroup()
                .equalTo("constId", consultChat.getConstId())
                .equalTo("stanzaId", consultChat.getStanzaId())
                .endGroup().findAll();
        Log.i(TAG, "isChat Exist: " + (!results.isEmpty()));
        return results.size() > 0;
    }

    /**
     * The intent carries only the code under error_code, without const_id or mem_id.
     */
    private void sendErrorBroadCast(int errorCode) {
        Intent intent = new Intent();
        intent.setAction("patient.intent.action.error");
        Bundle bundle = new Bundle();
        bundle.putInt("error_code", errorCode);
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Receivers get the consult and member ids as int extras named const_id and mem_id;
     * LocalBroadcastManager delivers the intent only inside this app's process.
     */
    private void sendBroadCast(String action, int const_id, int mem_id) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("const_id", const_id);
        intent.putExtra("mem_id", mem_id);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * Pulls everything the server holds for a consult that is not yet stored locally. Returns -1
     * without a network call if it is already stored. Returns 1 for a non-200 status or any failure
     * while fetching or storing. Otherwise it returns the server's error_code, or 0 when that key is
     * absent.
     */
    private int dealWithIPVConsult(Realm realm, ConsultChat chat) {
        Consult oneConsult = realm.where(Consult.class).equalTo("constId", chat.getConstId()).findFirst();
        if (null != oneConsult) {
            return -1; //Consult Exist.
        }
        // Starts at 1 because a non-200 response never changes it, so that path returns failure.
        int error_code = 1;
        LoginWC serviceHandle = AppConstants.getApiServiceHandle();
        try {
            LoginWC.PatConsultDetails consultVisits = serviceHandle.patConsultDetails();
            consultVisits.setEmail(ConfigUtils.userName(mContext));
            consultVisits.setSessionKey(ConfigUtils.userToken(mContext));
            consultVisits.setConstId(String.valueOf(chat.getConstId()));
            // executeUnparsed returns the raw response so the status and body can be checked here
            // instead of parsed into a generated model.
            HttpResponse visitResponse = consultVisits.executeUnparsed();
            int statusCode = visitResponse.getStatusCode();
            if (statusCode == 200) {
                String json = visitResponse.parseAsString();
                Log.e(TAG, json);
                JSONObject jsonObject = new JSONObject(json);

                // A present error_code becomes the result and, through ErrorCode.hasError, decides
                // whether anything below is stored; a missing one counts as 0.
                if (jsonObject.has("error_code")) {
                    error_code = jsonObject.getInt("error_code");
                } else {
                    error_code = 0;
                }
                if (!ErrorCode.hasError(error_code)) {
                    Log.i(TAG, "NO Error in pulling consults.");
                    JSONArray consultsJson = null;
                    // Keys checked only with has() still make getJSONArray throw JSONException
                    // when the value is a JSON null, which ends in a return of 1; consult_chat and
                    // ht_data are also checked with isNull, so a null there is skipped.
                    if (jsonObject.has("consultation_visit")) {
                        consultsJson = jsonObject.getJSONArray("consultation_visit");
                    }
                    Log.i(TAG, consultsJson != null ? consultsJson.toString() : "");
                    if (consultsJson != null) {
                        // Each row commits in its own transaction. A parse failure partway through
                        // keeps the rows already written, and the method returns 1.
                        for (int i = 0; i < consultsJson.length(); i++) {
                            JSONObject oneConsultJson = consultsJson.getJSONObject(i);
                            final Consult visit = new Consult(oneConsultJson);
                            // copyToRealmOrUpdate needs a primary key on the model and overwrites
                            // any row with the same key, so pulling the same data again updates
                            // rows rather than adding copies.
                            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(visit));
                        }
                    }

                    JSONArray labTestsJson = null;
                    if (jsonObject.has("consult_labs")) {
                        labTestsJson = jsonObject.getJSONArray("consult_labs");
                    }
                    Log.i(TAG, "LabTest: " + (labTestsJson != null ? labTestsJson.toString() : ""));
                    if (labTestsJson != null && labTestsJson.length() > 0) {
                        for (int i = 0; i < labTestsJson.length(); i++) {
                            JSONObject oneLabJson = labTestsJson.getJSONObject(i);
                            final LabTest oneLab = new LabTest(oneLabJson);

                            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(oneLab));
                        }
                        // The count covers every lab test in the database, not only this
                        // consult's, and is used only for logging.
                        long count = realm.where(LabTest.class).count();
                        Log.i(TAG, "LabTest Count: " + count);
                    }

                    JSONArray consultsRxJson = null;
                    if (jsonObject.has("consult_rx")) {
                        consultsRxJson = jsonObject.getJSONArray("consult_rx");
                    }
                    Log.i(TAG, consultsRxJson != null ? consultsRxJson.toString() : "");
                    if (consultsRxJson != null) {
                        for (int i = 0; i < consultsRxJson.length(); i++) {
                            JSONObject oneConsultsRxJson = consultsRxJson.getJSONObject(i);
                            final Prescription oneConsultsRx = new Prescription(oneConsultsRxJson);

                            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(oneConsultsRx));
                        }
                    }
                    JSONArray consultsNoteJson = null;
                    if (jsonObject.has("consult_notes")) {
                        consultsNoteJson = jsonObject.getJSONArray("consult_notes");
                    }
                    Log.i(TAG, "consultsNote: " + (consultsNoteJson != null ? consultsNoteJson.toString() : ""));
                    if (consultsNoteJson != null && consultsNoteJson.length() > 0) {
                        for (int i = 0; i < consultsNoteJson.length(); i++) {
                            JSONObject oneConsultsNoteJson = consultsNoteJson.getJSONObject(i);
                            final ConsultNote oneConsultsNote = new ConsultNote(oneConsultsNoteJson);

                            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(oneConsultsNote));
                        }
                    }

                    JSONArray consultsChatJson = null;
                    if (jsonObject.has("consult_chat") && !jsonObject.isNull("consult_chat")) {
                        consultsChatJson = jsonObject.getJSONArray("consult_chat");
                    }
                    Log.i(TAG, "consultsChatA: " + (consultsChatJson != null ? consultsChatJson.toString() : ""));
                    if (consultsChatJson != null && consultsChatJson.length() > 0) {
                        for (int i = 0; i < consultsChatJson.length(); i++) {
                            JSONObject oneConsultChatJson = consultsChatJson.getJSONObject(i);
                            final ConsultChat consultChatA = new ConsultChat(oneConsultChatJson);

                            // Server chat rows are matched on stanzaId alone, unlike
                            // isConsultChatExist, which also matches constId; a matching row, such
                            // as the one run() may have just stored, is kept unchanged.
                            realm.executeTransaction(realm1 -> {
                                ConsultChat consultChat = realm1.where(ConsultChat.class).equalTo("stanzaId", consultChatA.getStanzaId()).findFirst();

                                if (consultChat == null) {
                                    realm1.copyToRealm(consultChatA);
                                }
                            });
                        }
                    }

                    JSONArray htDataJson = null;
                    if (jsonObject.has("ht_data") && !jsonObject.isNull("ht_data")) {
                        htDataJson = jsonObject.getJSONArray("ht_data");
                    }
                    Log.i(TAG, "htDataJson: " + (htDataJson != null ? htDataJson.toString() : ""));
                    if (htDataJson != null && htDataJson.length() > 0) {
                        for (int i = 0; i < htDataJson.length(); i++) {
                            JSONObject dataJson = htDataJson.getJSONObject(i);
                            final HealthTrendData data = new HealthTrendData(dataJson);
                            // ht_data and consult_ht both feed HealthTrendData, so a record in
                            // both lists is written twice and, when the primary keys match, ends
                            // as the consult_ht version.
                            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(data));
                        }
                    }
                    JSONArray consultHtJson = null;
                    if (jsonObject.has("consult_ht")) {
                        consultHtJson =  jsonObject.getJSONArray("consult_ht");
                    }
                    Log.i(TAG, "consultHtJson: " + (consultHtJson != null ? consultHtJson.toString() : ""));

                    if (consultHtJson != null && consultHtJson.length() > 0) {
                        for (int i = 0; i < consultHtJson.length(); i++) {
                            JSONObject dataJson = consultHtJson.getJSONObject(i);
                            final HealthTrendData data = new HealthTrendData(dataJson);
                            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(data));
                        }
                        long count = realm.where(HealthTrendData.class).count();
                        Log.i(TAG, "HealthTrend Count: " + count);
                    }

                    JSONArray vacJsonArray = null;
                    if (jsonObject.has("vaccinations" )) {
                        vacJsonArray = jsonObject.getJSONArray( "vaccinations");
                    }
                    Log.i( TAG, vacJsonArray != null ? vacJsonArray.toString() : "" );

                    if( vacJsonArray!=null ) {
                        for( int i =0; i<vacJsonArray.length(); i++ ) {
                            JSONObject oneVac = vacJsonArray.getJSONObject( i );
                            final VacModel vacModel = new VacModel( oneVac );
                            realm.executeTransaction( realm1 -> {
                                // The chained where() calls narrow the match to the same member,
                                // vaccination event and short name; a record is inserted only when
                                // none matches, so stored vaccinations are never updated here.
                                VacModel existingVac = realm1.where( VacModel.class )
                                        .equalTo( "memId", vacModel.realmGet$memId() ).findAll().where()
                                        .equalTo( "vac_event", vacModel.realmGet$vac_event() ).findAll().where()
                                        .equalTo( "vac_name_sort", vacModel.realmGet$vac_name_sort() ).findFirst();
                                if( existingVac==null ) {
                                    // Ids are assigned locally as the current maximum plus one, or
                                    // 1 when the table is empty and max returns null; with ids 3
                                    // and 7 stored, the new row gets 8. Reading the maximum inside
                                    // the same write transaction keeps two inserts in this loop
                                    // from getting the same id.
                                    Number id = realm1.where( VacModel.class ).max( "id" );
                                    int nextId = (id==null)?1:(id.intValue()+1);
                                    vacModel.realmSet$id( nextId );
                                    realm1.copyToRealm( vacModel );
                                }
                            } );
                        }
                    }

                    Log.i(TAG, "Pull Dr. details when not in local.");
                    // The care team is fetched only when the provider of this chat has no local
                    // profile. pullDrDetails stores the whole team, and any exception it throws
                    // reaches the catch below, making the result 1 even though the consult data
                    // above is already committed.
                    HcpProfile hcpProfile = realm.where(HcpProfile.class).equalTo("hcpId", chat.getHcpId()).findFirst();
                    if (hcpProfile == null) {
                        pullDrDetails(realm);
                    }

                } else {
                    Log.e(TAG, "ErrorCode: " + error_code);
                }
            } else {
                Log.e(TAG, "HttpStatus: " + statusCode);
            }
        } catch (JSONException jsonException) {
            // Both catch blocks return 1; rows committed before the failure stay in Realm.
            jsonException.printStackTrace();
            error_code = 1;
        } catch (Exception e) {
            e.printStackTrace();
            error_code = 1;
        }
        return error_code;
    }

    /**
     * Declares Exception so network and JSON failures reach the caller's catch. It starts at 1 so
     * a non-200 status returns failure. Its credentials come from Preference, while the dealWith
     * methods read ConfigUtils.
     */
    private int pullDrDetails(Realm realm) throws Exception {
        int error_code = 1;
        LoginWC serviceHandle = AppConstants.getApiServiceHandle();
        LoginWC.PatGetCareTeam patDoctors = serviceHandle.patGetCareTeam();

        patDoctors.setEmail(Preference.userMobile(mContext));
        patDoctors.setSessionKey(Preference.userToken(mContext));

        HttpResponse response = patDoctors.executeUnparsed();
        if (response.getStatusCode() == 200) {
            String json = response.parseAsString();
            Log.e(TAG, json);

            JSONObject jsonObject = new JSONObject(json);

            if (jsonObject.has("error_code")) {
                error_code = jsonObject.getInt("error_code");
            } else {
                error_code = 0;
            }
            if (!ErrorCode.hasError(error_code)) {
                JSONArray drs = null;
                // A missing or null care_team stores nothing and still returns the server's code.
                if (jsonObject.has("care_team") && !jsonObject.isNull("care_team")) {
                    drs = jsonObject.getJSONArray("care_team");
                }
                if (drs != null) {
                    for (int i = 0; i < drs.length(); i++) {
                        JSONObject one = drs.getJSONObject(i);

                        // Profile, business hours and fee are built from the same JSON object and
                        // written in one transaction, so each doctor's three records commit
                        // together.
                        final HcpProfile careTeam = new HcpProfile(one);
                        final BusinessHour hour = new BusinessHour(one);
                        final HcpFee consultFee = new HcpFee(one);

                        realm.executeTransaction(realm1 -> {
                            realm1.copyToRealmOrUpdate(careTeam);
                            realm1.copyToRealmOrUpdate(hour);
                            realm1.copyToRealmOrUpdate(consultFee);
                        });
                    }
                }
            }
        }
        return error_code;
    }

    /**
     * Replaces the lab tests of one consult with the server's list. Returns 1 for a non-200 status
     * or any failure, else the server's error_code, defaulting to 0.
     */
    private int dealWithLabTest(Realm realm, ConsultChat chat) {
        int error_code = 1;
        LoginWC serviceHandle = AppConstants.getApiServiceHandle();
        try {
            LoginWC.PatGetConsultLabs consultLabs = serviceHandle.patGetConsultLabs();
            consultLabs.setEmail(ConfigUtils.userName(mContext));
            consultLabs.setSessionKey(ConfigUtils.userToken(mContext));
            consultLabs.setConstId(String.valueOf(chat.getConstId()));
            HttpResponse labResponse = consultLabs.executeUnparsed();
            int statusCode = labResponse.getStatusCode();
            if (statusCode == 200) {
                String json = labResponse.parseAsString();
                Log.e(TAG, json);
                JSONObject jsonObject = new JSONObject(json);

                if (jsonObject.has("error_code")) {
                    error_code = jsonObject.getInt("error_code");
                } else {
                    error_code = 0;
                }
                if (!ErrorCode.hasError(error_code)) {
                    Log.i(TAG, "NO Error in pulling Labs.");
                    JSONArray labTestsJson = null;
                    // A missing or null consult_labs leaves the stored lab tests untouched; a
                    // present list, even an empty one, first clears them.
                    if (jsonObject.has("consult_labs") && !jsonObject.isNull("consult_labs")) {
                        labTestsJson = jsonObject.getJSONArray("consult_labs");
                    }
                    Log.i(TAG, labTestsJson != null ? labTestsJson.toString() : "");
                    if (labTestsJson != null) {
                        // Clearing and re-adding run in separate transactions, so a parse failure
                        // in the loop leaves the consult with only the tests written before it,
                        // and an empty list leaves none.
                        realm.executeTransaction(realm1 -> {
                            RealmResults<LabTest> labTests = realm1.where(LabTest.class).equalTo("constId", chat.getConstId()).findAll();
                            labTests.deleteAllFromRealm();
                        });
                        for (int i = 0; i < labTestsJson.length(); i++) {
                            JSONObject oneLabJson = labTestsJson.getJSONObject(i);
                            final LabTest oneLab = new LabTest(oneLabJson);
                            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(oneLab));
                        }
                    }
                } else {
                    Log.e(TAG, "ErrorCode: " + error_code);
                }
            } else {
                Log.e(TAG, "HttpStatus: " + statusCode);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            error_code = 1;
        } catch (Exception e) {
            e.printStackTrace();
            error_code = 1;
        }
        return error_code;
    }

    /**
     * Stores the notes of one consult. Returns 1 for a non-200 status, which is not logged here,
     * or for any failure. Otherwise returns the server's error_code, defaulting to 0.
     */
    private int dealWithNoteConsult(Realm realm, ConsultChat chat) {
        int error_code = 1;
        LoginWC serviceHandle = AppConstants.getApiServiceHandle();
        try {
            LoginWC.PatGetConsultNotes notesRequest = serviceHandle.patGetConsultNotes();
            notesRequest.setEmail(ConfigUtils.userName(mContext))
                    .setSessionKey(ConfigUtils.userToken(mContext))
                    .setConstId(String.valueOf(chat.getConstId()));
            HttpResponse notesResponse = notesRequest.executeUnparsed();

            if (notesResponse.getStatusCode() == 200) {
                String json = notesResponse.parseAsString();
                Log.e(TAG, json);
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("error_code")) {
                    error_code = jsonObject.getInt("error_code");
                } else {
                    error_code = 0;
                }
                if (!ErrorCode.hasError(error_code)) {
                    Log.i(TAG, "NO Error in pulling consults.");
                    JSONArray consultsNoteJson = null;
                    // Notes are only added or updated; notes the server no longer returns stay
                    // stored, unlike lab tests, which are cleared first.
                    if (jsonObject.has("consult_notes")) {
                        consultsNoteJson = jsonObject.getJSONArray("consult_notes");
                    }
                    Log.i(TAG, "consultsNote: " + (consultsNoteJson != null ? consultsNoteJson.toString() : ""));
                    if (consultsNoteJson != null && consultsNoteJson.length() > 0) {
                        for (int i = 0; i < consultsNoteJson.length(); i++) {
                            JSONObject oneConsultsNoteJson = consultsNoteJson.getJSONObject(i);
                            final ConsultNote oneConsultsNote = new ConsultNote(oneConsultsNoteJson);

                            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(oneConsultsNote));
                        }
                    }
                } else {
                    Log.e(TAG, "ErrorCode: " + error_code);
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            error_code = 1;
        } catch (Exception e) {
            e.printStackTrace();
            error_code = 1;
        }
        return error_code;
    }

    /**
     * Stores the prescriptions and notes of one consult. Returns 1 for a non-200 status or any
     * failure, else the server's error_code, defaulting to 0.
     */
    private int dealWithRxConsult(Realm realm, ConsultChat chat) {
        int error_code = 1;
        LoginWC serviceHandle = AppConstants.getApiServiceHandle();
        try {
            LoginWC.PatGetConsultRx consultRx = serviceHandle.patGetConsultRx();
            consultRx.setEmail(ConfigUtils.userName(mContext))
                    .setSessionKey(ConfigUtils.userToken(mContext))
                    .setConstId(String.valueOf(chat.getConstId()));
            HttpResponse rxResponse = consultRx.executeUnparsed();
            int statusCode = rxResponse.getStatusCode();
            if (statusCode == 200) {
                String json = rxResponse.parseAsString();
                Log.e(TAG, json);
                JSONObject jsonObject = new JSONObject(json);

                if (jsonObject.has("error_code")) {
                    error_code = jsonObject.getInt("error_code");
                } else {
                    error_code = 0;
                }
                if (!ErrorCode.hasError(error_code)) {
                    Log.i(TAG, "NO Error in pulling consults.");
                    JSONArray consultsRxJson = null;
                    // Unlike consult_notes below, a JSON null here is skipped rather than thrown.
                    if (jsonObject.has("consult_rx") && !jsonObject.isNull("consult_rx")) {
                        consultsRxJson = jsonObject.getJSONArray("consult_rx");
                    }
                    Log.i(TAG, consultsRxJson != null ? consultsRxJson.toString() : "");
                    if (consultsRxJson != null) {
                        // Prescriptions and notes are upserted and never deleted, so items that
                        // are no longer in the response remain in Realm.
                        for (int i = 0; i < consultsRxJson.length(); i++) {
                            JSONObject oneConsultsRxJson = consultsRxJson.getJSONObject(i);
                            final Prescription oneConsultsRx = new Prescription(oneConsultsRxJson);

                            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(oneConsultsRx));
                        }
                    }
                    JSONArray consultsNoteJson = null;
                    // consult_notes is checked only with has(), so a JSON null there throws and
                    // the method returns 1 after the prescriptions are already saved.
                    if (jsonObject.has("consult_notes")) {
                        consultsNoteJson = jsonObject.getJSONArray("consult_notes");
                    }
                    if (consultsNoteJson != null) {
                        for (int i = 0; i < consultsNoteJson.length(); i++) {
                            JSONObject oneConsultsNoteJson = consultsNoteJson.getJSONObject(i);
                            final ConsultNote oneConsultsNote = new ConsultNote(oneConsultsNoteJson);
                            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(oneConsultsNote));
                        }
                    }
                } else {
                    Log.e(TAG, "ErrorCode: " + error_code);
                }
            } else {
                Log.e(TAG, "HttpStatus: " + statusCode);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            error_code = 1;
        } catch (Exception e) {
            e.printStackTrace();
            error_code = 1;
        }
        return error_code;
    }
}
