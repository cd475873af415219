/*
 * Sends a custom vaccine for one member to the server in the background and, on success, stores
 * the single returned vaccine record in Realm. The constructor reads all request values from a
 * Bundle, and withCompleteHandler attaches an optional callback. That callback gets the stored
 * VacModel through onDataReceived on the background thread, then the final error code through
 * onCompletion on the UI thread. onPreExecute shows a progress dialog that onPostExecute
 * dismisses, so the Context must be able to host a dialog. doInBackground and parseResponseJson
 * share the parseFailed flag, which turns a local storing failure into error code 1.
 */
package com.mimefen.vaccination;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.api.client.http.HttpResponse;
import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.utils.ErrorCode;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddCustomVaccineTask extends AsyncTask<Void, Integer, Integer> {


    final String TAG = "AddCustomVaccineTask";
    private String email,
            session_key,
            mem_id,
            vaccine_name,
            event_id,
            vaccine_description,
            due = "due", delay = null,
            position;
    private String parentId, userID,currentDueDate;

    private Context context;

    private ResultHandler resultHandler;

    private ProgressDialog mpProgressDialog;

    /**
     * Set by parseResponseJson when reading or storing the reply throws, so a server-side success
     * is still reported as code 1.
     */
    private boolean parseFailed;


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mpProgressDialog = ProgressDialog.show(context, "", "Please wait..");
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Starts at 1, so a non-200 status or any exception thrown by the call or by JSON parsing
        // is reported as a failure.
        int error_code = 1;

        try {

            HttpResponse httpResponse = AppConstants
                    .getApiServiceHandle()
                    .patAddVac()
                    .setEmail(email)
                    .setSessionKey(session_key)
                    .setMemId(mem_id)
                    .setVacName(vaccine_name)
                    .setVacEvent(event_id)
                    .setDescription(vaccine_description)
                    .executeUnparsed();


            if (httpResponse.getStatusCode() == 200) {
                String response = httpResponse.parseAsString();

                JSONObject responseJson = new JSONObject(response);

                Log.i(TAG, responseJson.toString());

                // A 200 reply with no error_code field counts as success, code 0.
                if (responseJson.has("error_code")) {
                    error_code = responseJson.getInt("error_code");
                } else {
                    error_code = 0;
                }

                // Local storing runs only for a code that ErrorCode.hasError accepts as no error;
                // a failure while storing replaces that code with 1.
                if (!ErrorCode.hasError(error_code)) {
                    parseResponseJson(responseJson);
                    if (parseFailed) {
                        error_code = 1;
                    }
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return error_code;
    }


    @Override
    protected void onPostExecute(Integer error_code) {
        super.onPostExecute(error_code);

        dismissProgressDialog();

        if (resultHandler != null) {
            // Receives the value returned by doInBackground: 1 for an HTTP, JSON or storage
            // failure, otherwise the server's code.
            resultHandler.onCompletion(error_code);
        }
    }

    private void dismissProgressDialog() {
        if (mpProgressDialog.isShowing())
            mpProgressDialog.dismiss();
    }

    /**
     * Each value comes from a Bundle key; Bundle.getString gives null for a missing key, and that
     * null is what the request builder receives.
     */
    public AddCustomVaccineTask(Context context, Bundle bundle) {
        this.context = context;

        email = bundle.getString("email");
        session_key = bundle.getString("session_key");
        mem_id = bundle.getString("mem_id");
        event_id = bundle.getString("event_id");
        userID = bundle.getString("user_id");
        vaccine_name = bundle.getString("vaccine_name");
        vaccine_description = bundle.getString("vaccine_description");
        position = bundle.getString("position");
        parentId = bundle.getString("parentId");
        currentDueDate = bundle.getString("currentDueDate");
    }

    /**
     * Returns this so it can be chained before execute; it must be called before execute for the
     * handler to see either callback.
     */
    public AddCustomVaccineTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    /**
     * Stores a vaccine only when the vacplan array holds exactly one entry; an array of any other
     * length is ignored without setting parseFailed, so the task still reports success. Its own
     * Realm instance is opened here and closed by try-with-resources because this runs on the
     * background thread.
     */
    private void parseResponseJson(JSONObject responseJson) {
        try(Realm realm1= Realm.getDefaultInstance()) {
            JSONArray vaccinationListJSONArray = responseJson.getJSONArray("vacplan");
            Log.e("JSON", "length - " + vaccinationListJSONArray.length());
            if (vaccinationListJSONArray == null)
                return;
            if (vaccinationListJSONArray.length() != 1)
                return;

            JSONObject jsonObject = vaccinationListJSONArray.getJSONObject(0);
            EventModel model = new EventModel();

            model.realmSet$parentId(parentId);
            model.realmSet$userId(userID);
            model.realmSet$memId(mem_id);
            model.realmSet$vacEvent(event_id);

            // The VacModel is filled from the returned entry, then bound to this member and event,
            // marked due, and checked.
            VacModel vacModel = new VacModel(jsonObject);
            vacModel.realmSet$memId(mem_id);
            vacModel.realmSet$vac_event(event_id);
            vacModel.realmSet$completed(due);
            vacModel.realmSet$isChecked(true);

            realm1.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    // Next primary key: highest stored id plus one, or 1 for an empty table
                    Number currentID = realm.where(VacModel.class).max("id");
                    int nextID = 1;

                    if (currentID != null) {
                        nextID = currentID.intValue() + 1;
                    }
                    // Example: with stored ids 3 and 7 the max is 7, so the new vaccine gets id 8.
                    vacModel.realmSet$id(nextID);

                    realm.copyToRealm(vacModel);
                }
            });

            // Runs on the background thread, before onCompletion is delivered on the UI thread.
            if (resultHandler != null) resultHandler.onDataReceived(vacModel);

        } catch (JSONException e) {
            parseFailed = true;
            e.printStackTrace();
        } catch (Exception e) {
            parseFailed = true;
            e.printStackTrace();
        }
    }

}
