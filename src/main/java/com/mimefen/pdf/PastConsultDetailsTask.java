/*
 * Fetches one past consultation's details from the API on a background thread and replaces the
 * locally stored copy in Realm. A progress dialog is shown from onPreExecute until onPostExecute.
 * doInBackground calls the API with the stored mobile number and session token, reads an error
 * code from the JSON reply, and calls parseData only when ErrorCode.hasError reports no error for
 * that code. parseData first deletes every stored record of eight model types whose constId
 * matches, then writes each element of each array in the reply as its own record. The resulting
 * integer code is passed to an optional ResultHandler on the UI thread.
 */
package com.mimefen.pdf;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.ConsultFile;
import com.mimefen.model.ConsultNote;
import com.mimefen.model.ConsultService;
import com.mimefen.model.Diet;
import com.mimefen.model.LabTest;
import com.mimefen.model.Prescription;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PastConsultDetailsTask extends AsyncTask<Void, Void, Integer> {
    final String TAG = "PastConDetails";
    private ProgressDialog mProgressDialog;
    private Context context;
    /**
     * Identifies the consultation: it is sent to the API as a string and used as the constId
     * filter when old records are deleted.
     */
    private int constId;
    /**
     * Optional and read in onPostExecute, so it must be set through withCompleteHandler before
     * execute is called.
     */
    private com.mimefen.base.ResultHandler resultHandler;

    PastConsultDetailsTask(Context context, int constId) {
        this.context = context;
        this.constId = constId;
    }

    /**
     * Returns this so it can be chained, e.g. new PastConsultDetailsTask(ctx,
     * 42).withCompleteHandler(h).execute().
     */
    PastConsultDetailsTask withCompleteHandler(com.mimefen.base.ResultHandler com) {
        this.resultHandler = com;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread, so the context must be one that can show a dialog.
        mProgressDialog = ProgressDialog.show(context, "", "Please wait.");
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Starts at 1 so that a non-200 status falls through and returns 1 without the body being
        // read.
        int errorCode = 1;
        try {
            // executeUnparsed hands back the raw response, so the body is read as a string and
            // parsed with org.json below.
            HttpResponse response = AppConstants.getApiServiceHandle().patConsultDetails().setEmail(Preference.userMobile(context)).setSessionKey(Preference.userToken(context)).setConstId(String.valueOf(constId))
                    .executeUnparsed();
            if (response.getStatusCode() == 200) {
                String result = response.parseAsString();
                Log.i(TAG, "Consult details received");
                JSONObject jsonObject = new JSONObject(result);
                // A body with no error_code key counts as success (code 0); a body such as
                // {"error_code":5} returns 5.
                if (jsonObject.has("error_code")) {
                    errorCode = jsonObject.getInt("error_code");
                } else {
                    errorCode = 0;
                }
                if (!ErrorCode.hasError(errorCode)) {
                    parseData(jsonObject);
                }
            }
        } catch (JSONException ex) {
            // Any exception, including one thrown from parseData, turns the result into 1. Each
            // Realm write commits on its own, so deletions and writes finished before the failure
            // stay in place.
            errorCode = 1;
            ex.printStackTrace();
        }catch (Exception e) {
            errorCode = 1;
            e.printStackTrace();
        }
        return errorCode;
    }

    @Override
    protected void onPostExecute(Integer error) {
        super.onPostExecute(error);
        // The dialog is dismissed before the handler runs, whatever the result code.
        dismissDialog();
        // The handler receives the raw integer: 0 on success, 1 for network, parse or status
        // failures, or the server's error_code.
        if(resultHandler!=null)
            resultHandler.onCompletion(error);

    }

    private void dismissDialog() {
        // Guards against the dialog never having been created.
        if (mProgressDialog == null)
            return;
        if (mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }

    private void parseData(JSONObject mainObj) throws JSONException {
        // The instance belongs to this background thread and must be closed here, which the
        // finally block guarantees even when parsing throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // All eight deletions share one transaction, so they commit together before
                    // any new data is written.
                    realm.where(Consult.class).equalTo("constId", constId).findAll().deleteAllFromRealm();
                    realm.where(LabTest.class).equalTo("constId", constId).findAll().deleteAllFromRealm();
                    realm.where(Prescription.class).equalTo("constId", constId).findAll().deleteAllFromRealm();
                    realm.where(ConsultNote.class).equalTo("constId", constId).findAll().deleteAllFromRealm();
                    realm.where(Diet.class).equalTo("constId", constId).findAll().deleteAllFromRealm();
                    realm.where(ConsultFile.class).equalTo("constId", constId).findAll().deleteAllFromRealm();
                    realm.where(ConsultChat.class).equalTo("constId", constId).findAll().deleteAllFromRealm();
                    realm.where(ConsultService.class).equalTo("constId", constId).findAll().deleteAllFromRealm();

                }
            });
            //lab test
            JSONArray labs = null;
            // When the key is absent, labs stays null and the section is skipped; only the key's
            // presence is checked here.
            if (mainObj.has("consult_labs"))
                 labs = mainObj.getJSONArray("consult_labs");
            Log.i(TAG, "LabTest: " + (labs != null ? labs.length() : 0));
            if (labs != null && labs.length() > 0) {
                for (int i = 0; i < labs.length(); i++) {
                    JSONObject json = labs.getJSONObject(i);
                    // Each model is built from its JSON object outside the transaction;
                    // copyToRealmOrUpdate then inserts it or replaces a stored object with the
                    // same primary key.
                    final LabTest test = new LabTest(json);
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(test);
                        }
                    });
                }
            }
            //prescription
            JSONArray rx = null;
            // Unlike the lab section, an explicit JSON null is also treated as absent, so
            // "consult_rx": null writes no prescriptions.
            if (mainObj.has("consult_rx") && !mainObj.isNull("consult_rx"))
                rx = mainObj.getJSONArray("consult_rx");
            Log.i(TAG, "Prescription: " + (rx != null ? rx.length() : 0));

            // An empty array just runs the loop zero times, so no extra length check is needed.
            if (rx != null) {
                for (int i = 0; i < rx.length(); i++) {
                    JSONObject json = rx.getJSONObject(i);
                    final Prescription prescription1 = new Prescription(json);
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(prescription1);
                        }
                    });
                }
            }

            //consult note
            JSONArray cn = null;
            if (mainObj.has("consult_notes"))
                cn = mainObj.getJSONArray("consult_notes");
            Log.i(TAG, "consultsNote: " + (cn != null ? cn.length() : 0));
            if (cn != null && cn.length() > 0) {
                for (int i = 0; i < cn.length(); i++) {
                    JSONObject json = cn.getJSONObject(i);
                    final ConsultNote note = new ConsultNote(json);
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(note);
                        }
                    });

                }
            }
            //diet

            JSONArray diet = null;
            // Same absent-or-null rule as for prescriptions.
            if (mainObj.has("consult_diet") && !mainObj.isNull("consult_diet"))
                diet = mainObj.getJSONArray("consult_diet");
            Log.i(TAG, "Diet: " + (diet != null ? diet.length() : 0));

            if (diet != null) {
                for (int i = 0; i < diet.length(); i++) {
                    JSONObject json = diet.getJSONObject(i);
                    final Diet diet1 = new Diet(json);
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // copyToRealm always inserts rather than merging with an existing
                            // object, relying on the earlier deletion having cleared this
                            // consultation's diets.
                            realm.copyToRealm(diet1);
                        }
                    });
                }
            }


            //consult visit
            JSONArray visit = null;
            // The visit array supplies the Consult records themselves, which were removed with the
            // other types above.
            if (mainObj.has("consultation_visit") && !mainObj.isNull("consultation_visit"))
                visit = mainObj.getJSONArray("consultation_visit");
            Log.i(TAG, "Consult: " + (visit != null ? visit.length() : 0));
                    if (visit != null) {
                for (int i = 0; i < visit.length(); i++) {
                    JSONObject json = visit.getJSONObject(i);
                    final Consult consult =  new Consult(json);
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(consult);
                        }
                    });
                }
            }

            //consult file

            JSONArray cFile = null;
            // Files are written only when the array is present, not null, and non-empty.
            if (mainObj.has("consult_files") && !mainObj.isNull("consult_files"))
                cFile = mainObj.getJSONArray("consult_files");

            Log.i(TAG, "consultsFileA: " + (cFile != null ? cFile.length() : 0));
                  if (cFile != null && cFile.length() > 0) {
                for (int i = 0; i < cFile.length(); i++) {
                    JSONObject json = cFile.getJSONObject(i);
                    final ConsultFile file = new ConsultFile(json);
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(file);
                        }
                    });
                }
            }

            //consult chat

            JSONArray cChat = null;
            // Chat entries follow the same absent, null or empty rule as files.
            if (mainObj.has("consult_chat") && !mainObj.isNull("consult_chat"))
                cChat = mainObj.getJSONArray("consult_chat");
            Log.i(TAG, "consultsChatA: " + (cChat != null ? cChat.length() : 0));

                  if (cChat != null && cChat.length() > 0) {
                for (int i = 0; i < cChat.length(); i++) {
                    JSONObject json = cChat.getJSONObject(i);
                    final ConsultChat chat = new ConsultChat(json);
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Like diets, chats are inserted with copyToRealm, without update.
                            realm.copyToRealm(chat);
                        }
                    });
                }
            }

            // service list
            JSONArray services = null;
                    // Service counts are not logged, and only the key's presence is checked before
                    // reading the array.
                    if (mainObj.has("consult_services"))
                        services = mainObj.getJSONArray("consult_services");
                    if (services != null) {
                        for (int i = 0; i < services.length(); i++) {
                            JSONObject json = services.getJSONObject(i);
                            final ConsultService service = new ConsultService(json);
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(service);
                                }
                            });
                    }
                }
        } finally {
            // Closing releases this thread's reference to the default Realm; the transactions
            // above have already committed.
            realm.close();
        }

    }
}
