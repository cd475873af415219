/*
 * Fetches a member's vaccination plan from the API service in the background and replaces that
 * member's stored EventModel and VacModel rows in Realm with the result. onPreExecute shows a
 * progress dialog. doInBackground finds the primary member sharing the member's userId to get
 * country and state, sends the request, reads any error_code and then calls parseResponseJson.
 * onPostExecute dismisses the dialog and passes the final code to the handler. parseResponseJson
 * reports failure only through the parseFailed field, which doInBackground reads right after the
 * call, and withCompleteHandler must be called before execute for the result to be delivered.
 */
package com.mimefen.healthrecord;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.model.Member;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;
import com.mimefen.vaccination.EventModel;
import com.mimefen.vaccination.VacModel;

import io.realm.Realm;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncTaskGetVacPlan extends AsyncTask<Void, Void, Integer> {

    /**
     * Created in onPreExecute on the UI thread and dismissed in onPostExecute, whose null check
     * covers a dialog that was never created.
     */
    private ProgressDialog progressDialog;
    private Context context;
    private String constId;
    private Member member;
    private ResultHandler resultHandler;
    private final String KEY_VACPLAN = "vacplan";

    private ArrayList<EventModel> eventModelList=new ArrayList<>();
    /**
     * Set by parseResponseJson when any parsing or storage step throws; doInBackground reads it to
     * turn an otherwise successful response into error code 1.
     */
    private boolean parseFailed = false;

    public AsyncTaskGetVacPlan(Context context,Member member) {
        this.context = context;
        this.member=member;
    }

    /**
     * Returns this so it can be chained between the constructor and execute(); the handler gets
     * the error code in onPostExecute on the UI thread.
     */
    public AsyncTaskGetVacPlan withCompleteHandler(ResultHandler handler) {
        resultHandler=handler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("WayuMD");
        progressDialog.setMessage("Obtaining Vaccination Plan...");
        progressDialog.setIndeterminate(false);
        progressDialog.show();
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        // Starts at 1 so that a missing primary member, a network failure or an unreadable
        // response all report failure; only a response without error_code sets 0.
        int errorcode = 1;
        try (Realm realm = Realm.getDefaultInstance()) {
            // Narrows the members sharing this member's userId to the one flagged as primary; its
            // country and state go into the request, while memId, dob and gender come from the
            // member itself.
            Member primaryMember = realm.where(Member.class).equalTo("userId", member.getUserId()).findAll().where().equalTo("isPrimaryUser", true).findFirst();
            if (primaryMember == null) {
                // No request is sent when no primary member is stored.
                return errorcode;
            }

            String jsonStr = AppConstants.getApiServiceHandle().patVacPlan()
                    .setMemId(String.valueOf(member.getMemId()))
                    .setDob(member.getDob())
                    .setCountry(primaryMember.getCountry())
                    .setState(primaryMember.getState())
                    .setGender(member.getGender())
                    .setSessionKey(Preference.userToken(context))
                    .setEmail(Preference.userEmail(context))
                    .executeUnparsed()
                    .parseAsString();
            Log.d("FALCON GET VAC PLAN : ",jsonStr);
            JSONObject resultJson = new JSONObject(jsonStr);
            // A response carrying error_code passes that value through unchanged, and parsing is
            // skipped whenever ErrorCode.hasError treats it as an error.
            if (resultJson.has("error_code")) {
                errorcode = resultJson.getInt("error_code");
            } else {
                errorcode = 0;
            }
            if (!ErrorCode.hasError(errorcode)) {
                parseResponseJson(resultJson,realm);
                if (parseFailed) {
                    errorcode = 1;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        // Only the request and the reading of error_code can throw IOException or JSONException
        // here, since parseResponseJson catches its own; both cases return the initial 1.
        return errorcode;
    }

    @Override
    protected void onPostExecute(Integer errCode) {
        super.onPostExecute(errCode);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (resultHandler != null) {
            resultHandler.onCompletion(errCode);
        }
    }

    /**
     * Reads the vacplan array and rewrites the member's vaccination data. A missing or empty array
     * returns before anything is deleted, so stored rows stay and the call counts as success.
     * Otherwise all EventModel and VacModel rows for the memId are deleted, then each array entry
     * adds one VacModel, plus one EventModel whenever its vac_event differs from the previous
     * entry's. Example: entries with vac_event 1, 1, 2 give two EventModel rows and three VacModel
     * rows.
     */
    private void parseResponseJson(JSONObject resultJson, Realm realm) {
        int vacEvent = 0;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd:MM:yyyy hh:mm:ss");
        String date = dateFormat.format(calendar.getTime());
        JSONArray jsonArray_vacpalan = null;

        try {
            if (resultJson.has(KEY_VACPLAN)) {
                jsonArray_vacpalan = resultJson.getJSONArray(KEY_VACPLAN);
            }

            if(jsonArray_vacpalan == null || jsonArray_vacpalan.length() <= 0)
                return;

            // Delete prev records
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(EventModel.class).equalTo("memId", String.valueOf(member.getMemId())).findAll().deleteAllFromRealm();
                    realm.where(VacModel.class).equalTo("memId", String.valueOf(member.getMemId())).findAll().deleteAllFromRealm();
                }
            });

            // update with new from server
            for (int i=0; i < jsonArray_vacpalan.length(); i++) {
                JSONObject vacPlan = jsonArray_vacpalan.getJSONObject(i);

                // vac_event is read as a string and parsed; a non-numeric value throws
                // NumberFormatException, which the generic catch turns into parseFailed.
                int newEvent = Integer.parseInt(vacPlan.getString("vac_event"));
                if (vacEvent != newEvent) {
                    final EventModel eventModel = new EventModel(vacPlan);
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Each primary key is the current maximum id plus one, computed inside
                            // the same transaction that creates the row; an empty table gives 1,
                            // and a maximum of 7 gives 8.
                            Number max = realm.where(EventModel.class).max("id");
                            int nextID = (max == null) ? 1 : max.intValue() + 1;
                            // The model built from the JSON entry outside the transaction is
                            // copied field by field into this managed object created with the new
                            // key.
                            EventModel objEvent = realm.createObject(EventModel.class, nextID);
                            objEvent.realmSet$parentId(eventModel.realmGet$parentId());
                            objEvent.realmSet$userId(eventModel.realmGet$userId());
                            objEvent.realmSet$memId(eventModel.realmGet$memId());
                            objEvent.realmSet$dob(eventModel.realmGet$dob());
                            objEvent.realmSet$vacEvent(eventModel.realmGet$vacEvent());
                            objEvent.realmSet$Mx_AL_Due_Date(eventModel.realmGet$Mx_AL_Due_Date());
                            objEvent.realmSet$eventStatus(eventModel.realmGet$eventStatus());
                            objEvent.realmSet$delay(eventModel.realmGet$delay());
                            objEvent.realmSet$Mn_Wk_Frm_DOB(eventModel.realmGet$Mn_Wk_Frm_DOB());
                            objEvent.realmSet$Mx_Wk_Frm_DOB(eventModel.realmGet$Mx_Wk_Frm_DOB());
                            objEvent.realmSet$Mn_Wk_Frm_Prev(eventModel.realmGet$Mn_Wk_Frm_Prev());
                            objEvent.realmSet$reminderDueDate(eventModel.realmGet$reminderDueDate());
                            objEvent.realmSet$currentDueDate(eventModel.realmGet$currentDueDate());
                            objEvent.realmSet$imagePath(eventModel.realmGet$imagePath());
                            objEvent.realmSet$actualVacDate(eventModel.realmGet$actualVacDate());
                            objEvent.realmSet$recomendedAge(eventModel.realmGet$recomendedAge());
                            objEvent.realmSet$eventComments(eventModel.realmGet$eventComments());
                        }
                    });
                    vacEvent = newEvent;
                }

                // Every entry becomes a VacModel row, whether or not it started a new event.
                final VacModel vacModel = new VacModel(vacPlan);
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        Number max = realm.where(VacModel.class).max("id");
                        int nextID = (max == null) ? 1 : max.intValue() + 1;
                        VacModel objVac = realm.createObject(VacModel.class, nextID);
                        objVac.realmSet$memId(vacModel.realmGet$memId());
                        objVac.realmSet$vac_name_sort(vacModel.realmGet$vac_name_sort());
                        objVac.realmSet$vac_name_long(vacModel.realmGet$vac_name_long());
                        objVac.realmSet$vac_mandatory(vacModel.realmGet$vac_mandatory());
                        objVac.realmSet$vac_desc(vacModel.realmGet$vac_desc());
                        objVac.realmSet$original_due_date(vacModel.realmGet$original_due_date());
                        objVac.realmSet$current_due_date(vacModel.realmGet$current_due_date());
                        objVac.realmSet$reminder_due_date(vacModel.realmGet$reminder_due_date());
                        objVac.realmSet$actual_vac_date(vacModel.realmGet$actual_vac_date());
                        objVac.realmSet$create_at(vacModel.realmGet$create_at());
                        objVac.realmSet$updated_at(vacModel.realmGet$updated_at());
                        objVac.realmSet$dosages(vacModel.realmGet$dosages());
                        objVac.realmSet$completed(vacModel.realmGet$completed());
                        objVac.realmSet$vp_id(vacModel.realmGet$vp_id());
                        objVac.realmSet$vac_event(vacModel.realmGet$vac_event());
                        objVac.realmSet$max_allowed_delay(vacModel.realmGet$max_allowed_delay());
                        objVac.realmSet$delay(vacModel.realmGet$delay());
                        objVac.realmSet$imageUri(vacModel.realmGet$imageUri());
                        // Every stored vaccine starts unchecked, since isChecked is not copied
                        // from the parsed model.
                        objVac.realmSet$isChecked(false);
                    }
                 });
            }
        } catch (JSONException e) {
            parseFailed = true;
            e.printStackTrace();
        } catch (Exception e)
        {
            // Any other failure, including Realm errors and number parsing, is also reported only
            // through parseFailed.
            parseFailed = true;
            e.printStackTrace();
        }
    }
}
