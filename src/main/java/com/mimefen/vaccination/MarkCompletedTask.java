/*
 * Marks a vaccination event as completed on the server and copies the outcome into the local Realm
 * database. The constructor copies request values from a Bundle, and onPreExecute may show a
 * blocking dialog. doInBackground sends the request and reads the JSON status, and on success runs
 * parseData on the same background thread. onPostExecute dismisses the dialog and reports the
 * status code to the ResultHandler. parseData picks one of several update paths from the request's
 * all and skip flags and the server's action field, writes the member's VacModel and EventModel
 * rows in a Realm transaction, and sends a result Bundle through resultBack.
 */
package com.mimefen.vaccination;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.mimefen.base.ResultHandler;
import com.mimefen.cloud.AppConstants;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MarkCompletedTask extends AsyncTask<Void, JSONObject, Integer> {

    /**
     * Bundle keys and status words. VAC_EVENT, COMPLETED and SKIPPED also serve in parseData as a
     * Realm query field name and as stored status strings, so changing them changes both the
     * queries and the saved data.
     */
    private final String KEY_EMAIL = "email";
    private final String KEY_SESSSION = "session_key";
    private final String USER_ID = "user_id";
    private final String MEMBER_ID = "mem_id";
    private final String VAC_EVENT = "vac_event";
    private final String ACTUAL_VAC_DATE = "actual_vac_date";
    private final String COMPLETED = "completed";
    private final String VP_IDS = "vp_ids";
    private final String CURRENT_DUE_DATE = "current_due_date";
    private final String REMINDER_DUE_DATE = "reminder_due_date";
    private final String SUCCESS = "success";
    private final String ERROR = "error";
    private final String SKIP = "skip";
    private final String SKIPPED = "skipped";
    private final String EVENTSTATUS = "event_status";
    private final String DELAY = "delay";

    private final String KEY_EVENT_COMMENTS = "event_comments";
    /**
     * Set from the response's action field in parseData, where it selects which local update path
     * runs.
     */
    private String action = null;

    private final String KEY_FROM = "from";
    private final String FROM_MARKCOMPLETE = "MarkCompleteActivity";


    private Context context;
    private String from;
    private String userEmail;
    private String sessionKey;
    private String userID;
    private String memID;
    /**
     * The event being marked. Its vacEvent and currentDueDate go into the request, and its
     * vacEvent locates the local rows to update.
     */
    private EventModel eventModel;
    private String actualVacDate;
    private String completed;
    /**
     * Comma-separated vaccine ids chosen for this event, split on commas in parseData.
     */
    private String vp_ids;
    /**
     * The all and skip flags are compared with yes and no and, together with action, select the
     * update path. A null value throws when parseData calls equalsIgnoreCase on it.
     */
    private String all;
    private String skip;
    private String position;
    private String notes;
    private String imagePath;

    private ProgressDialog mpProgressDialog;

    private ResultHandler resultHandler;

    /**
     * Every value except eventModel is read from extras. The extras must contain from, because
     * onPreExecute and dismissProgressDialog call equals on it.
     */
    public MarkCompletedTask(Context context, EventModel eventModel,Bundle extras) {
        this.context = context;

        from = extras.getString(KEY_FROM);
        userEmail = extras.getString(KEY_EMAIL);
        sessionKey = extras.getString(KEY_SESSSION);
        userID = extras.getString(USER_ID);
        memID = extras.getString(MEMBER_ID);
        this.eventModel = eventModel;
        actualVacDate = extras.getString(ACTUAL_VAC_DATE);
        completed = extras.getString(COMPLETED);
        vp_ids = extras.getString(VP_IDS);
        all = extras.getString("all");
        skip = extras.getString("skip");
        position = extras.getString("position");
        notes = extras.getString("notes");
        imagePath = extras.getString("imagePath");
    }

    /**
     * Returns this, so the handler can be set in the same expression that creates the task and
     * before execute is called.
     */
    public MarkCompletedTask withCompleteHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The dialog is created only for this from value. dismissProgressDialog applies the same
        // test, so it reaches the dialog only when one was created here. setCancelable(false)
        // keeps the user from closing it while the request runs.
        if (from.equals("markCompleteActivity")) {
            mpProgressDialog = ProgressDialog.show(context, "", "Please wait..");
            mpProgressDialog.setCancelable(false);
        }

    }

    @Override
    protected Integer doInBackground(Void... params) {
        // Starts at 1, so an exception before the response is read returns 1 to the handler. A
        // response without error_code counts as 0.
        int statusCode = 1;
        try {
            // The email and session key sent here are read from Preference. The userEmail taken
            // from the Bundle is used only later, as updatedBy on local events.
            String markCompletedResponse = AppConstants.getApiServiceHandle()
                    .patVacEventComplete()
                    .setEmail(Preference.userMobile(context))
                    .setSessionKey(Preference.userToken(context))
                    .setVacEvent(String.valueOf(eventModel.realmGet$vacEvent()))
                    .setMemId(memID)
                    .setUserId(userID)
                    .setActualVacDate(actualVacDate)
                    .setCompleted("completed")
                    .setVpIds(vp_ids)
                    .setAll(all)
                    .setCurrentDueDate(eventModel.realmGet$currentDueDate())
                    .setSkip(skip)
                    .setEventComments(notes)
                    .setPlanType("")
                    .executeUnparsed()
                    .parseAsString();
            Log.e("JSON", markCompletedResponse);
            // A body that is not valid JSON throws JSONException here, and the method then returns
            // the initial 1.
            JSONObject response = new JSONObject(markCompletedResponse);
            if (response.has("error_code")) {
                statusCode = response.getInt("error_code");
            } else {
                statusCode = 0;
            }
            // Local data changes only when ErrorCode.hasError reports no error for the code. If
            // parseData throws afterwards, statusCode keeps the server's value.
            if (!ErrorCode.hasError(statusCode))
                parseData(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return statusCode;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);

        // Runs on the main thread after doInBackground, so the dialog is dismissed before the
        // handler sees the status code.
        dismissProgressDialog();

        if (resultHandler != null)
            resultHandler.onCompletion(result);
    }

    private void dismissProgressDialog() {
        if (from.equals("markCompleteActivity")) {
            if (mpProgressDialog.isShowing()) {
                mpProgressDialog.dismiss();
            }
        }
    }

    private Boolean checkSuccess(Integer result) {
        if (result == 1)
            return true;
        return false;
    }

    /**
     * Adds position, actualVacDate and from to the caller's Bundle and rewrites the mem_id and
     * skip it already holds with the same values, then passes it to onDataReceived. parseData
     * calls this from doInBackground, so the callback runs on the background thread.
     */
    private void resultBack(Bundle mBundle) {
        mBundle.putString("position", position);
        mBundle.putString("mem_id", memID);
        mBundle.putString("actualVacDate", actualVacDate);
        mBundle.putString("from", FROM_MARKCOMPLETE);
        mBundle.putString("skip", skip);
        if (resultHandler != null) {
            resultHandler.onDataReceived(mBundle);
        }
    }

    /**
     * Reads action, delay, event_comments and vac_event from the response. A missing key throws
     * JSONException before any transaction starts, so no local row changes.
     */
    private void parseData(JSONObject response) throws JSONException, IOException {

        // Today's date, formatted as two-digit month, two-digit day and four-digit year joined by
        // dashes, is written as updatedAt on every event this method touches.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
        final String strDate = sdf.format(c.getTime());

        // A null response closes the dialog and skips all local writes.
        if (response == null) {
            dismissProgressDialog();
            return;
        }

        // Opened on this background thread and closed in the finally block. Each
        // executeTransaction commits all of its writes together, or cancels them if its body
        // throws.
        final Realm realm = Realm.getDefaultInstance();
        try {
            action = response.getString("action");
            final String updatedEvent = String.valueOf(eventModel.realmGet$vacEvent());
            Bundle mBundle = new Bundle();


            final String delay = response.getString(DELAY);
            final String comments = response.getString(KEY_EVENT_COMMENTS);
            // The event the server names as next; only the recalibrate paths use it.
            final String nextVacEvent = String.valueOf(response.getInt(VAC_EVENT));

            // "recalibrate" also moves the following event to "next due"
            if (all.equalsIgnoreCase("yes") && action.equalsIgnoreCase("recalibrate")) {

                // Path for all = yes with recalibrate. Each listed vaccine is marked completed,
                // the event is marked completed, and the next event and all its vaccines become
                // next due. Example: vp_ids "3,7" updates exactly the rows with vp_id 3 and 7, and
                // unlisted rows keep their status.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        String[] vpIds = vp_ids.split(",");


                        for (int i = 0; i < vpIds.length; i++) {
                            String vpId = vpIds[i];
                            // Each findAll().where() narrows the previous results, so member,
                            // event and vp_id must all match. findFirst returns null when no row
                            // matches, and the setter then throws, cancelling the whole
                            // transaction.
                            VacModel vacModel = realm.where(VacModel.class)
                                    .equalTo("memId", memID)
                                    .findAll().where()
                                    .equalTo(VAC_EVENT, eventModel.realmGet$vacEvent())
                                    .findAll().where()
                                    .equalTo("vp_id", vpId)
                                    .findFirst();
                            vacModel.realmSet$actual_vac_date(actualVacDate);
                            vacModel.realmSet$completed(COMPLETED);

                        }

                        EventModel event = realm.where(EventModel.class)
                                .equalTo("memId", memID)
                                .findAll().where()
                                .equalTo("vacEvent", eventModel.realmGet$vacEvent())
                                .findFirst();
                        event.realmSet$imagePath(imagePath);
                        event.realmSet$delay(delay);
                        event.realmSet$updatedAt(strDate);
                        event.realmSet$updatedBy(userEmail);
                        event.realmSet$eventStatus(COMPLETED);
                        event.realmSet$eventComments(comments);
                        event.realmSet$actualVacDate(actualVacDate);

                        // The next event must exist locally for this member. Otherwise the null
                        // result throws and the transaction rolls back, including the completed
                        // marks above.
                        EventModel nextEvent = realm.where(EventModel.class)
                                .equalTo("memId", memID)
                                .findAll().where()
                                .equalTo("vacEvent", nextVacEvent)
                                .findFirst();
                        nextEvent.realmSet$updatedAt(strDate);
                        nextEvent.realmSet$updatedBy(userEmail);
                        nextEvent.realmSet$eventStatus("next due");

                        for (VacModel vm : realm.where(VacModel.class)
                                .equalTo("memId", memID)
                                .findAll().where()
                                .equalTo(VAC_EVENT, nextVacEvent)
                                .findAll()) {

                            vm.realmSet$completed("next due");
                        }

                    }
                });


                mBundle.putString("mem_id", memID);
                mBundle.putString("skip", skip);
                // Reached only after the transaction has committed, so the handler sees saved
                // data.
                resultBack(mBundle);


            } else if (all.equalsIgnoreCase("no") && skip.equalsIgnoreCase("yes") && action.equalsIgnoreCase("recalibrate")) {

                // Path for all = no, skip = yes with recalibrate: every vaccine row of the event
                // is visited. Listed ids become completed with the actual date and the rest become
                // skipped. Example: rows 3, 5 and 7 with vp_ids "3,7" leave 3 and 7 completed and
                // 5 skipped. The next event then advances as in the first path.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        for (VacModel vacModel : realm.where(VacModel.class)
                                .equalTo("memId", memID)
                                .findAll().where()
                                .equalTo(VAC_EVENT, eventModel.realmGet$vacEvent())
                                .findAll()) {
                            // The list is rebuilt for every row. contains uses equals against the
                            // split strings, so a space around a comma stops a match.
                            if (Arrays.asList(vp_ids.split(",")).contains(vacModel.realmGet$vp_id())) {
                                vacModel.realmSet$actual_vac_date(actualVacDate);
                                vacModel.realmSet$completed(COMPLETED);
                            } else {
                                vacModel.realmSet$completed(SKIPPED);
                            }
                        }

                        EventModel event = realm.where(EventModel.class)
                                .equalTo("memId", memID)
                                .findAll().where()
                                .equalTo("vacEvent", eventModel.realmGet$vacEvent())
                                .findFirst();
                        event.realmSet$imagePath(imagePath);
                        event.realmSet$delay(delay);
                        event.realmSet$updatedAt(strDate);
                        event.realmSet$updatedBy(userEmail);
                        event.realmSet$eventStatus(COMPLETED);
                        event.realmSet$eventComments(comments);
                        event.realmSet$actualVacDate(actualVacDate);

                        EventModel nextEvent = realm.where(EventModel.class)
                                .equalTo("memId", memID)
                                .findAll().where()
                                .equalTo("vacEvent", nextVacEvent)
                                .findFirst();
                        nextEvent.realmSet$updatedAt(strDate);
                        nextEvent.realmSet$updatedBy(userEmail);
                        nextEvent.realmSet$eventStatus("next due");


                        for (VacModel vm : realm.where(VacModel.class)
                                .equalTo("memId", memID)
                                .findAll().where()
                                .equalTo(VAC_EVENT, nextVacEvent)
                                .findAll()) {

                            vm.realmSet$completed("next due");
                        }


                    }
                });


                mBundle.putString("mem_id", memID);
                mBundle.putString("skip", skip);
                resultBack(mBundle);


            } else if (all.equalsIgnoreCase("no") && skip.equalsIgnoreCase("yes") && action.equalsIgnoreCase("none")) {

                // Same completed-or-skipped marking per row as the previous path, but with action
                // none the next event is left unchanged.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        for (VacModel vacModel : realm.where(VacModel.class)
                                .equalTo("memId", memID)
                                .findAll().where()
                                .equalTo(VAC_EVENT, eventModel.realmGet$vacEvent())
                                .findAll()) {

                            if (Arrays.asList(vp_ids.split(",")).contains(vacModel.realmGet$vp_id())) {
                                vacModel.realmSet$actual_vac_date(actualVacDate);
                                vacModel.realmSet$completed(COMPLETED);
                            } else {
                                vacModel.realmSet$completed(SKIPPED);
                            }
                        }

                        EventModel event = realm.where(EventModel.class)
                                .equalTo("memId", memID)
                                .findAll().where()
                                .equalTo("vacEvent", eventModel.realmGet$vacEvent())
                                .findFirst();
                        event.realmSet$imagePath(imagePath);
                        event.realmSet$delay(delay);
                        event.realmSet$updatedAt(strDate);
                        event.realmSet$updatedBy(userEmail);
                        event.realmSet$eventStatus(COMPLETED);
                        event.realmSet$eventComments(comments);
                        event.realmSet$actualVacDate(actualVacDate);

                    }
                });


                mBundle.putString("mem_id", memID);
                mBundle.putString("skip", skip);
                resultBack(mBundle);


            } else if (all.equalsIgnoreCase("no") && skip.equalsIgnoreCase("no") && action.equalsIgnoreCase("none")) {

                // Path for all = no, skip = no with action none: only the listed vaccines and the
                // event are marked completed. Unlisted rows and the next event are untouched.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        String[] vpIds = vp_ids.split(",");


                        for (int i = 0; i < vpIds.length; i++) {
                            String vpId = vpIds[i];
                            VacModel vacModel = realm.where(VacModel.class)
                                    .equalTo("memId", memID)
                                    .findAll().where()
                                    .equalTo(VAC_EVENT, eventModel.realmGet$vacEvent())
                                    .findAll().where()
                                    .equalTo("vp_id", vpId)
                                    .findFirst();
                            vacModel.realmSet$actual_vac_date(actualVacDate);
                            vacModel.realmSet$completed(COMPLETED);

                        }

                        EventModel event = realm.where(EventModel.class)
                                .equalTo("memId", memID)
                                .findAll().where()
                                .equalTo("vacEvent", eventModel.realmGet$vacEvent())
                                .findFirst();
                        event.realmSet$imagePath(imagePath);
                        event.realmSet$delay(delay);
                        event.realmSet$updatedAt(strDate);
                        event.realmSet$updatedBy(userEmail);
                        event.realmSet$eventStatus(COMPLETED);
                        event.realmSet$eventComments(comments);
                        event.realmSet$actualVacDate(actualVacDate);

                    }
                });


                mBundle.putString("mem_id", memID);
                mBundle.putString("skip", skip);
                resultBack(mBundle);


            } else if (action.equalsIgnoreCase("none")) {


                // Catch-all for action none with any other all and skip values, such as all = yes,
                // and it updates the same rows as the previous path. Any other action, or
                // recalibrate with flags not matched above, changes nothing and calls no handler.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {

                        String[] vpIds = vp_ids.split(",");


                        for (int i = 0; i < vpIds.length; i++) {
                            String vpId = vpIds[i];
                            VacModel vacModel = realm.where(VacModel.class)
                                    .equalTo("memId", memID)
                                    .findAll().where()
                                    .equalTo(VAC_EVENT, eventModel.realmGet$vacEvent())
                                    .findAll().where()
                                    .equalTo("vp_id", vpId)
                                    .findFirst();
                            vacModel.realmSet$actual_vac_date(actualVacDate);
                            vacModel.realmSet$completed(COMPLETED);

                        }

                        EventModel event = realm.where(EventModel.class)
                                .equalTo("memId", memID)
                                .findAll().where()
                                .equalTo("vacEvent", eventModel.realmGet$vacEvent())
                                .findFirst();
                        event.realmSet$imagePath(imagePath);
                        event.realmSet$delay(delay);
                        event.realmSet$updatedAt(strDate);
                        event.realmSet$updatedBy(userEmail);
                        event.realmSet$eventStatus(COMPLETED);
                        event.realmSet$eventComments(comments);
                        event.realmSet$actualVacDate(actualVacDate);

                    }
                });


                mBundle.putString("mem_id", memID);
                mBundle.putString("skip", skip);
                resultBack(mBundle);


            }
        } finally {
            // Closes the instance even when a lookup or setter threw, while the exception still
            // propagates to doInBackground.
            realm.close();
        }

    }
}
