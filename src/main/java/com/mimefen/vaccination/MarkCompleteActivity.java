/*
 * Shows one vaccination event for one family member so the user can confirm which of its vaccines
 * were given, on what date and with what note, or add a custom vaccine to it. onCreate reads the
 * event and member ids from the intent or from saved state. It then copies the EventModel and its
 * VacModels out of Realm, fills the list adapter and prefills bundleSend with the request values.
 * The complete button runs executeMarkCompleteTask, which collects the checked vaccine ids,
 * decides the all/skip flags, rejects a future date and opens a confirmation dialog; the dialog's
 * buttons call execute, and MarkCompletedTask's result is returned with RESULT_OK. Cancel, home
 * and back return through backOnFragment, with RESULT_OK only if a custom vaccine was added.
 */
package com.mimefen.vaccination;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.Preference;
import com.mimefen.utils.TimeFormater;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The activity itself listens to the cancel, complete, add-vaccine and date views, and onClick
 * dispatches on the view id.
 */
public class MarkCompleteActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

    final String TAG = "MarkCompleteActivity";
    /**
     * Keys under which request values are put into bundleSend and into the custom-vaccine bundle
     * given to the tasks.
     */
    private final String KEY_EMAIL = "email";
    private final String KEY_SESSSION = "session_key";
    private final String USER_ID = "user_id";
    private final String MEMBER_ID = "mem_id";
    private final String VAC_EVENT = "vac_event";
    private final String ACTUAL_VAC_DATE = "actual_vac_date";
    /**
     * Used both as a bundle key and as its own value, and compared with the event status in
     * onCreate.
     */
    private final String COMPLETED = "completed";
    private final String VP_IDS = "vp_ids";
    /**
     * Opened in onCreate and closed in onDestroy; eventModel and its vaccines are copied out with
     * copyFromRealm, so they stay usable after close and editing them does not write to the
     * database.
     */
    Realm mRealm;
    public ListView markListView;
    /**
     * Holds the event's vaccine list; the custom-vaccine callback appends to its vacModelList, and
     * executeMarkCompleteTask reads the checked states back through getVacModelList.
     */
    protected CompleteDialogAdapter adapter;
    private ArrayList<String> checkedValue;
    private MarkCompletedTask markCompletedTask;
    /**
     * String forms of the event's user, member and event ids, set in onCreate; currentDueDate is
     * the raw due-date extra, shown in formatted form and kept across recreation.
     */
    private String userID, memberID, vacEventID, currentDueDate;
    private EditText vaccine_name;
    private Spinner vaccine_description;
    private AddCustomVaccineTask addcustomvaccinationtask;

    /** Adds the new vaccine to the list, or shows the error; both the dialog's buttons hand it to the task. */
    private final ResultCallback<VacModel> customVaccineHandler = new ResultCallback<VacModel>() {
        @Override
        public void onDataReceived(VacModel data) {
            // A null result adds nothing; errors are reported separately through onCompletion.
            if (null == data)
                return;

            // The list change and notifyDataSetChanged are run on the UI thread because the
            // adapter backs a visible ListView.
            runOnUiThread(() -> {
                // Makes backOnFragment return RESULT_OK so the caller knows the event's vaccines
                // changed.
                needToRefresh = true;
                adapter.vacModelList.add(data);
                adapter.notifyDataSetChanged();
            });
        }

        @Override
        public void onCompletion(int errorCode) {
            if (ErrorCode.hasError(errorCode))
                MarkCompleteActivity.this.onError(errorCode);
        }
    };
    private TextView eventNoTv, eventDateTv, eventWeekTv, add_custom_vaccine;
    protected EventModel eventModel;
    private Button cancelBtn, completeBtn;
    private LinearLayout linearDateOfVaccination;
    private TextView dateTv;
    private long convert_capture_date_into_second;
    private long convert_today_date_in_second;
    private String eventafternotification;
    private EditText note;
    private Context context = this;
    private LinearLayout eventStatus;
    private String position;
    /**
     * Built once in onCreate and extended with notes, vp_ids, all, date and skip before each
     * submit; a later put overwrites the same key from an earlier attempt.
     */
    private Bundle bundleSend;
    public static int systemcurrenttime;
    private Calendar calendar;
    /**
     * Picker fields; month is zero-based as in Calendar.MONTH, seeded by setCalender and updated
     * whenever the user sets a date.
     */
    private int year, month, day;
    private static final int DATE_DIALOG_ID = 999;
    private String getmem_id, getevent_id, parentId;
    private String event_id;
    private String mem_id;
    /**
     * Flags set in executeMarkCompleteTask: "No"/"No" when some vaccines stay unchecked, "Yes"/""
     * when every vaccine is done; showDialog matches on these pairs.
     */
    private String skip =null, all =null;
    private final String FROM_MARKCOMPLETE = "MarkCompleteActivity";
    private final String KEY_FROM = "from";
    /**
     * Set only when a custom vaccine is added.
     */
    boolean needToRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_complete);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP
                | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("Confirm Vaccinations");

        mRealm = Realm.getDefaultInstance();
        // On recreation the same four keys written by onSaveInstanceState are read back, so the
        // same event reloads.
        if(savedInstanceState == null){
            Intent intent = getIntent();
            event_id = intent.getStringExtra("event_id");
            mem_id = intent.getStringExtra("mem_id");
            position = intent.getStringExtra("position");
            currentDueDate = intent.getStringExtra("currentDueDate");
        }else {
            event_id = savedInstanceState.getString("event_id");
            mem_id = savedInstanceState.getString("mem_id");
            position = savedInstanceState.getString("position");
            currentDueDate = savedInstanceState.getString("currentDueDate");
        }
        // Finds the event by member and event number, detaches a copy, then appends detached
        // copies of every VacModel with the same memId and vac_event to the copy's vaccine list.
        mRealm.executeTransaction(realm -> {
            EventModel model = realm.where(EventModel.class).equalTo("memId",mem_id).equalTo("vacEvent", event_id ).findFirst();
            eventModel = realm.copyFromRealm(model);

            RealmResults realmResults = realm.where(VacModel.class).equalTo("memId",model.realmGet$memId()).equalTo("vac_event", model.realmGet$vacEvent()).findAll();
            eventModel.realmGet$vacDetailsList().addAll(realm.copyFromRealm(realmResults));
        });

        // Kept as a string for the custom-vaccine request bundle.
        parentId = String.valueOf(eventModel.realmGet$parentId());
        markListView = (ListView) findViewById(R.id.vac_detail_listview);
        eventStatus = (LinearLayout) findViewById(R.id.linear_bottom);
        note = (EditText) findViewById(R.id.noteEt);
        note.setMovementMethod(new ScrollingMovementMethod());
        linearDateOfVaccination = (LinearLayout) findViewById(R.id.linearDialogDateOfVaccination);
        linearDateOfVaccination.setOnClickListener(this);
        dateTv = findViewById(R.id.dialg_dateofvaccination);
        // The label shows the due date formatted by TimeFormater; executeMarkCompleteTask later
        // converts this label text back, so the label is also the chosen vaccination date.
        dateTv.setText(currentDueDate(currentDueDate));
        // A completed event's date row is made unclickable so the picker cannot open.
        if (eventModel.realmGet$eventStatus().equalsIgnoreCase("completed")) {
            dateTv.setClickable(false);
            linearDateOfVaccination.setClickable(false);
        }
        cancelBtn = (Button) findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(this);
        completeBtn = (Button) findViewById(R.id.complete_btn);
        completeBtn.setOnClickListener(this);
        add_custom_vaccine = (TextView) findViewById(R.id.add_custom_vaccine);
        add_custom_vaccine.setOnClickListener(this);
        eventNoTv = findViewById(R.id.event_no);
        eventDateTv = findViewById(R.id.event_date);
        eventWeekTv = findViewById(R.id.event_week);

        if (eventModel != null) {
            userID = String.valueOf(eventModel.realmGet$userId());
            memberID = String.valueOf(eventModel.realmGet$memId());
            vacEventID = String.valueOf(eventModel.realmGet$vacEvent());

            // Adding a custom vaccine is offered only for "next due" or "lapsed" events, compared
            // without case.
            if (eventModel.realmGet$eventStatus().equalsIgnoreCase("next due")
                    || eventModel.realmGet$eventStatus().equalsIgnoreCase("lapsed")) {
                add_custom_vaccine.setVisibility(View.VISIBLE);
            } else {
                add_custom_vaccine.setVisibility(View.GONE);
            }
            adapter = new CompleteDialogAdapter(this, eventModel.realmGet$vacDetailsList());

            markListView.setAdapter(adapter);

            // Request values that do not change while the screen is open; per-submit values are
            // added in executeMarkCompleteTask.
            bundleSend = new Bundle();
            bundleSend.putString(KEY_EMAIL, Preference.userEmail(this));
            bundleSend.putString(KEY_SESSSION, Preference.userToken(this));
            bundleSend.putString(USER_ID, userID);
            bundleSend.putString(MEMBER_ID, memberID);
            bundleSend.putString(VAC_EVENT, vacEventID);
            bundleSend.putString(COMPLETED, COMPLETED);
            bundleSend.putString("position", position);
            // For completed or due events (case-sensitive match) the bottom bar is hidden and the
            // stored comment is shown read-only.
            if (eventModel.realmGet$eventStatus().equals(COMPLETED) || eventModel.realmGet$eventStatus().equals("due")) {
                eventStatus.setVisibility(View.INVISIBLE);
                note.setText(eventModel.realmGet$eventComments());
                note.setEnabled(false);
            }
        }
        // Seeds the date picker from the same formatted due date shown in the label.
        setCalender(currentDueDate(currentDueDate));

        eventNoTv.setText(String.valueOf(eventModel.realmGet$vacEvent()));
        String current_date = eventModel.realmGet$currentDueDate();
        String showProperDate = getFormatedProperDob(current_date);

        eventDateTv.setText(showProperDate);

        // Completed events show their delay, all others their recommended age.
        if(eventModel.realmGet$eventStatus().equalsIgnoreCase("completed")){
            eventWeekTv.setText(eventModel.realmGet$delay());
        } else {
            eventWeekTv.setText(eventModel.realmGet$recomendedAge());
        }
    }

    // Initial year, month and day for the date picker, taken from the due date
    private void setCalender(String currentDueDate) {

        // Uses the legacy Date(String) parser on the formatted due date, so it depends on the text
        // TimeFormater.formateDate produces.
        Date date = new Date(currentDueDate);

        calendar = Calendar.getInstance();
        calendar.setTime(date);

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home arrow returns the same result as the cancel button.
        switch (id) {
            case android.R.id.home:
                backOnFragment();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public EventModel getEventModel() {
        return eventModel;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }


    /**
     * Integer.valueOf throws NumberFormatException if position is null or not numeric.
     */
    public int getPosition() {
        return Integer.valueOf(position);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys match the ones onCreate reads when savedInstanceState is not null.
        outState.putString("event_id", event_id);
        outState.putString("mem_id", mem_id);
        outState.putString("position", position);
        outState.putString("currentDueDate", currentDueDate);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mRealm.close();
        super.onDestroy();
    }

    /**
     * Returns null if TimeFormater cannot parse the text; the exception is only printed.
     */
    private String currentDueDate (String dateCurrentDue){

        String format = null;
        try {
            format = TimeFormater.formateDate(dateCurrentDue);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_custom_vaccine:
                addCustomVaccine();
                break;

            case R.id.cancel_btn:
                backOnFragment();
                break;

            case R.id.complete_btn:
                executeMarkCompleteTask();
                break;

            case R.id.linearDialogDateOfVaccination:
                // Uses the activity's managed dialogs; the picker itself is built in
                // onCreateDialog for this id.
                showDialog(DATE_DIALOG_ID);
                Log.i("","Preshed") ;
                break;
        }
    }

    /**
     * Opens a dialog for a vaccine name and description. A watcher flags an empty name while
     * typing. The Save button is reassigned after show so it can validate the name and launch
     * AddCustomVaccineTask with customVaccineHandler only when it is valid.
     */
    private void addCustomVaccine(){
        View customVaccineView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_custom_vaccine, null);
        TextInputLayout vaccineTIL = customVaccineView.findViewById(R.id.vaccineTIL);
        TextInputEditText vaccineNameEt = customVaccineView.findViewById(R.id.vaccineNameEt);
        vaccineNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher checks the untrimmed text, so whitespace alone clears the error
                // here, but Save trims and rejects it.
                if (TextUtils.isEmpty(editable.toString())) {
                    vaccineTIL.setErrorEnabled(true);
                    vaccineTIL.setError("Invalid Vaccine Name.");
                } else {
                    vaccineTIL.setErrorEnabled(false);
                    vaccineTIL.setError(null);
                }
            }
        });
        AppCompatSpinner vaccineDescSpinner = customVaccineView.findViewById(R.id.vaccineDescSpinner);

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(context.getString(R.string.add_vaccine))
                .setPositiveButton("Save", (dialog, which) -> {
                    Log.i(TAG, "Vaccination generate request. 1");
                    vaccineTIL.setErrorEnabled(false);
                    vaccineTIL.setError(null);
                    // Input is trimmed before the check, and the same trimmed text is sent as the
                    // vaccine name.
                    if (TextUtils.isEmpty(vaccineNameEt.getText().toString().trim())) {
                        vaccineTIL.setErrorEnabled(true);
                        vaccineTIL.setError("Invalid Vaccine Name.");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString(KEY_EMAIL, Preference.userEmail(MarkCompleteActivity.this));
                        bundle.putString(KEY_SESSSION, Preference.userToken(MarkCompleteActivity.this));
                        bundle.putString("event_id", event_id);
                        bundle.putString("mem_id", mem_id);
                        bundle.putString(USER_ID, userID);
                        bundle.putString("vaccine_name", vaccineNameEt.getText().toString().trim());
                        // String.valueOf turns a missing selection into the text "null" rather
                        // than failing.
                        bundle.putString("vaccine_description", String.valueOf(vaccineDescSpinner.getSelectedItem()));
                        bundle.putString("position", position);
                        bundle.putString("currentDueDate", currentDueDate);
                        bundle.putString("parentId", parentId);

                        // The dialog closes before the network check, so a no-network result is
                        // shown as a separate dialog.
                        dialog.dismiss();
                        if (Network.isNetworkAvailable(MarkCompleteActivity.this)) {
                            addcustomvaccinationtask = new AddCustomVaccineTask(MarkCompleteActivity.this, bundle)
                                    .withCompleteHandler(customVaccineHandler);
                            addcustomvaccinationtask.execute();
                        } else {
                            Network.noInternetDialog(MarkCompleteActivity.this);
                        }
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.setView(customVaccineView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Replaces the default positive handler so the dialog stays open on invalid input
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(view -> {
                    // Runs instead of the builder's Save handler; getButton returns the button
                    // only after show has been called.
                    Log.i(TAG, "Vaccination generate request. 2");
                    vaccineTIL.setErrorEnabled(false);
                    vaccineTIL.setError(null);
                    // Leaving the dialog open here lets the user correct the name without
                    // reopening it.
                    if (TextUtils.isEmpty(vaccineNameEt.getText().toString().trim())) {
                        vaccineTIL.setErrorEnabled(true);
                        vaccineTIL.setError("Invalid Vaccine Name.");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString(KEY_EMAIL, Preference.userEmail(MarkCompleteActivity.this));
                        bundle.putString(KEY_SESSSION, Preference.userToken(MarkCompleteActivity.this));
                        bundle.putString("event_id", event_id);
                        bundle.putString("mem_id", mem_id);
                        bundle.putString(USER_ID, userID);
                        bundle.putString("vaccine_name", vaccineNameEt.getText().toString().trim());
                        bundle.putString("vaccine_description", String.valueOf(vaccineDescSpinner.getSelectedItem()));
                        bundle.putString("position", position);
                        bundle.putString("currentDueDate", currentDueDate);
                        bundle.putString("parentId", parentId);

                        // Dismissed only on valid input; the task's result later reaches
                        // customVaccineHandler.
                        dialog.dismiss();
                        if (Network.isNetworkAvailable(MarkCompleteActivity.this)) {
                            addcustomvaccinationtask = new AddCustomVaccineTask(MarkCompleteActivity.this, bundle)
                                    .withCompleteHandler(customVaccineHandler);
                            addcustomvaccinationtask.execute();
                        } else {
                            Network.noInternetDialog(MarkCompleteActivity.this);
                        }
                    }
                });
    }

    /**
     * Worked example: four vaccines, one already completed and two newly checked with vp_id 11 and
     * 12, give counter 3 and vp_ids "11,12". Since 3 is not 4, all and skip are "No" and the
     * three-button dialog opens. Checking the fourth as well makes counter 4, so all is "Yes" and
     * the two-button dialog opens.
     */
    private void executeMarkCompleteTask() {
        final String notes = note.getText().toString();
        bundleSend.putString("notes", notes);
        bundleSend.putString("imagePath", "");

        // Writes the adapter's list back into the event so the checked flags the user set are the
        // ones read below and sent with eventModel.
        eventModel.realmSet$vacDetailsList(adapter.getVacModelList());
        List<VacModel> vacModelList = eventModel.realmGet$vacDetailsList();

        // Converts the label text back with TimeFormater.formateDateReverse; a null or blank
        // result skips the whole submit silently.
        String actual_vac_date = getFormatedReverseProperDob(dateTv.getText().toString().trim());

        if (actual_vac_date != null && !actual_vac_date.equals("")) {
            int counter = 0;
            int cnt = 0;
            StringBuilder stringBuilder = new StringBuilder();
            for(VacModel model : vacModelList){
                vacModelList.indexOf(model);
                // Each model's imageUri is cleared before the list goes to MarkCompletedTask with
                // eventModel.
                model.realmSet$imageUri(null);
                // Already completed vaccines count toward "all" but are never added to vp_ids
                // again.
                if(model.realmGet$completed().equalsIgnoreCase("completed")) {
                    counter++;
                    continue;
                }
                if(model.realmGet$isChecked()) {
                    counter++;
                    // cnt marks that the first id has been written, so only later ids are prefixed
                    // with a comma.
                    if (cnt==0){
                        stringBuilder.append(String.valueOf(model.realmGet$vp_id()));
                        cnt++;
                    }else {
                        stringBuilder.append("," + model.realmGet$vp_id());
                    }
                }
            }
            // No newly checked vaccine means there is nothing to submit, so an explanatory dialog
            // is shown instead.
            if (stringBuilder.toString().equals("") && stringBuilder.length() <= 0){
                showErrorMessageForMarkComplete();
            }
            else {
                // counter equals the list size only when every vaccine is either already completed
                // or checked now.
                if (vacModelList.size() == counter) {
                    all = "Yes";
                    skip = "";
                    bundleSend.putString("all", "Yes");

                } else {
                    all = "No";
                    skip = "No";
                    bundleSend.putString("all", "No");
                }

                bundleSend.putString("vp_ids", String.valueOf(stringBuilder).trim());

                // Both dates are turned into seconds by TimeFormater; today or an earlier date
                // passes, and a later date opens dateDialog instead.
                convert_today_date_in_second = TimeFormater.getCurrentDateInSecond();
                convert_capture_date_into_second = TimeFormater.convertDateInToSecond(actual_vac_date);

                if (convert_capture_date_into_second <= convert_today_date_in_second) {
                    bundleSend.putString(ACTUAL_VAC_DATE, actual_vac_date);
                    bundleSend.putString("from", "markCompleteActivity");
                    showDialog(eventModel, all, skip);
                } else {
                    dateDialog();
                }
            }

        }
    }

    /**
     * Only the two flag pairs produced by executeMarkCompleteTask open a dialog; any other pair
     * shows nothing.
     */
    public void showDialog(EventModel eventModel, String all, String skip) {
        if (all.equalsIgnoreCase("no") && skip.equalsIgnoreCase("no")) {
            threeButtonDialog(eventModel);
        }
        else if(all.equalsIgnoreCase("yes") && skip.equals("")){
            twoButtonDialog(eventModel);
        }
    }

    /**
     * Shown when every vaccine is done; YES submits with skip "No", and Back leaves bundleSend
     * without a skip value from this dialog.
     */
    private void twoButtonDialog(EventModel eventModel){
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(context.getString(R.string.awasom))
                .setMessage(context.getString(R.string.awasom_message))
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Log.i(TAG, "Vaccination generate request.");
                        bundleSend.putString("skip", "No");
                        dialog.dismiss();
                        execute(eventModel);
                    }
                })
                .setNegativeButton("Back", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Shown when some vaccines remain unchecked. Later and Skip both submit and differ only in the
     * skip value, "No" or "Yes"; Cancel submits nothing.
     */
    private void threeButtonDialog(EventModel eventModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(context.getString(R.string.one_moment))
                .setMessage(context.getString(R.string.one_moment_message))
                .setPositiveButton("Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Log.i(TAG, "Vaccination generate request.");
                        bundleSend.putString("skip", "No");
                        dialog.dismiss();
                        execute(eventModel);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("Skip", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        bundleSend.putString("skip", "Yes");
                        dialog.dismiss();
                        execute(eventModel);
                    }
                });

        builder.setCancelable(false);
        builder.show();
    }

    private void showErrorMessageForMarkComplete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(context.getString(R.string.one_moment))
                .setMessage(context.getString(R.string.markcomplete_dialog_message))
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Log.i(TAG, "Vaccination error dialog.");
                        dialog.dismiss();
                    }
                });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * The callback keeps the bundle from onDataReceived and uses it in onCompletion. On success
     * that bundle becomes the RESULT_OK intent and the activity finishes. With no bundle the
     * screen stays open, and an error code goes to the base activity's onError.
     */
    public void execute(final EventModel eventModel) {
        if (Network.isNetworkAvailable(this)) {
            markCompletedTask = new MarkCompletedTask(this, eventModel, bundleSend)
                    .withCompleteHandler(new ResultCallback<Bundle>() {
                        Bundle bundle;

                        @Override
                        public void onDataReceived(Bundle data) {
                            bundle = data;
                        }

                        @Override
                        public void onCompletion(int errorCode) {
                            if (ErrorCode.hasError(errorCode)) {
                                MarkCompleteActivity.this.onError(errorCode);
                                return;
                            }
                            if (bundle != null) {
                                Intent intent = new Intent();
                                intent.putExtras(bundle);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                MarkCompleteActivity.this.setResult(RESULT_OK, intent);
                                MarkCompleteActivity.this.finish();
                            }
                        }
                    });
            markCompletedTask.execute();
        } else {
            Network.noInternetDialog(this);
        }
    }

    /**
     * The managed dialog is created on first request for this id, reading year, month and day at
     * that point; any other id gets null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:

                return new DatePickerDialog(this, datePickerListener, year, month, day);
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        // Called when the user sets a date in the picker.
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // Storing the choice keeps the picker fields in step with the label.
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            // Month is zero-based, so January's 0 becomes "1"; the parts are not zero-padded,
            // which the MM-dd-yyyy parse still accepts.
            String dateStr = String.valueOf(month + 1) + "-" + String.valueOf(day) + "-" + String.valueOf(year);
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
            Date date = null;
            try {
                date = sdf.parse(dateStr);
                // Re-formats as day, short month name in the default locale, and year for the
                // label that executeMarkCompleteTask reads back.
                SimpleDateFormat format1 = new SimpleDateFormat("dd MMM yyyy");

                String formatedDate = format1.format(date);

                dateTv.setText(formatedDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Returns null for null, the literal text "null", blank input or a parse failure.
     */
    private String getFormatedProperDob(String current_date) {
        String DBCurrentDate = null;
        if (current_date != null && !current_date.trim().equalsIgnoreCase("null") && !current_date.trim().equalsIgnoreCase(""))
        {
            try {
                DBCurrentDate = TimeFormater.formateDate(current_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return DBCurrentDate;
    }
    /**
     * Same guards as getFormatedProperDob but uses the reverse TimeFormater conversion;
     * executeMarkCompleteTask uses it on the label text.
     */
    private String getFormatedReverseProperDob(String current_date) {
        String DBCurrentDate = null;
        if (current_date != null && !current_date.trim().equalsIgnoreCase("null") && !current_date.trim().equalsIgnoreCase(""))
        {
            try {
                DBCurrentDate = TimeFormater.formateDateReverse(current_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return DBCurrentDate;
    }
    @Override
    public void onBackPressed() {
        // The result intent is set before the system back handling runs, so the caller still
        // receives mem_id and position.
        this.backOnFragment();
        super.onBackPressed();
    }

    /**
     * Returns from, mem_id, position and an empty skip to the caller; RESULT_OK only after a
     * custom vaccine was added, otherwise RESULT_CANCELED.
     */
    private void backOnFragment() {
        Intent mintent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("from",FROM_MARKCOMPLETE);
        bundle.putString("mem_id", mem_id);
        bundle.putString("position", position);
        bundle.putString("skip", "");
        mintent.putExtras(bundle);
        mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setResult(needToRefresh ? Activity.RESULT_OK : Activity.RESULT_CANCELED, mintent);
        finish();
    }
    /**
     * Today's date as MM-dd-yyyy in the device's default time zone.
     */
    private String currentMarkDate() {
        DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
        Calendar calendar = Calendar.getInstance();
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Shown when the chosen date is after today; it only dismisses, leaving the user on the screen
     * to pick another date.
     */
    public void dateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(context.getString(R.string.invalid_date_dialog_title))
                .setMessage(context.getString(R.string.invalid_date_dialog_message))
                .setPositiveButton("OK", (dialog, which) -> {
                    Log.i(TAG, "Vaccination error dialog.");
                    dialog.dismiss();
                });

        builder.setCancelable(false);
        builder.show();
    }
}
