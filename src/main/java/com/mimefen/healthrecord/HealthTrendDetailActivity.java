/*
 * Lets the user view and change the reminder subscription for one health trend of one member, then
 * sends the choice to the server. onCreate looks up the stored HealthTrendPref through Realm by
 * product code and member id. If that record is subscribed, a worker thread reads a detached copy
 * and posts it to mHandler, which fills the frequency spinner, the day or date spinner and the
 * time fields. Spinner, switch and time-picker callbacks keep the selectedTime strings and the
 * visible sections in step, and they show or hide the save button by comparing the latest change
 * with the stored values. Saving builds a new HealthTrendPref from the form, checks the fields the
 * chosen frequency needs and hands it to SubscriptionTask, which finishes the screen with
 * RESULT_OK on success.
 */
package com.mimefen.healthrecord;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.healthrecord.model.HealthTrendPref;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.TimeFormater;

import io.realm.Realm;

import java.util.Calendar;

public class HealthTrendDetailActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    final String TAG = "HealthTDetailActivity";

    /**
     * Member id, product code and caller tag are read in onCreate from the saved state or the
     * intent extras, and written back in onSaveInstanceState so a recreated screen finds the same
     * record.
     */
    int memId;
    String productSKU;
    String from;
    /**
     * Record matched in onCreate, first as a Realm-managed object and later replaced by mHandler
     * with a detached copy; it is the reference point for spotting unsaved changes.
     */
    HealthTrendPref htPreferenceModel;
    /**
     * Main-thread Realm instance, opened in onCreate and closed in onDestroy; the loader thread
     * opens its own because Realm instances are bound to the thread that opened them.
     */
    Realm mRealm;


    /**
     * Reminder times as 24-hour "H:m" strings without zero padding, so 7:05 is held as "7:5". They
     * are seeded in onCreate, replaced by the pickers or by stored values, and sent as they are on
     * save.
     */
    String selectedTimeOne, selectedTimeTwo, selectedTimeWeek, selectedTimeMonth;

    Button saveBtn;
    final int DATE_DIALOG_ID = 999;
    /**
     * Ids passed to showDialog; onCreateDialog builds one TimePickerDialog for each of the four
     * timer ids.
     */
    final int TIMER_ONE_DIALOG_ID = 888;
    final int TIMER_TWO_DIALOG_ID = 777;
    final int TIMER_MONTH_DIALOG_ID = 666;
    final int TIMER_WEEK_DIALOG_ID = 555;

    private Calendar calendar;
    /**
     * Filled in onPostCreate; hour and minute are the start time of every picker.
     */
    private int year, month, day, hour, minute;

    AppCompatSpinner spinner;
    AppCompatSpinner dayOfWeekSpinner;
    AppCompatSpinner reminderDateSpinner;
    EditText timeOneTv;
    EditText timeTwoTv;
    LinearLayout subscribeLinear;
    LinearLayout twiceLinear, weekLinear, monthLinear;

    EditText monthTimeEt;
    EditText weekTimerEt;


    /**
     * These must equal the frequency spinner's item text exactly for the switches in setVisibility
     * and mHandler; the save path compares them ignoring case.
     */
    final String TWICE_A_DAY = "Twice a Day";
    final String ONCE_A_DAY = "Once a Day";
    final String ONCE_A_WEEK = "Once a Week";
    final String ONCE_A_MONTH = "Once a Month";
    final String NO_REMINDER = "No Reminders";

    TextView descTv;
    /**
     * Defaults shown in the time fields; they match the "8:30" and "20:30" strings seeded into the
     * selectedTime fields.
     */
    final int DEFAULT_SELECTED_TIME_HOUR_ONE = 8;
    final int DEFAULT_SELECTED_TIME_MIN_ONE = 30;

    final int DEFAULT_SELECTED_TIME_HOUR_TWO = 20;
    final int DEFAULT_SELECTED_TIME_MIN_TWO = 30;

    /**
     * Subscription flag of the stored record; the switch listener shows save only while the switch
     * differs from it.
     */
    boolean preSubsState=false;

    /**
     * Each picker listener stores the chosen time in its own selectedTime field, shows it in
     * 12-hour form and reveals save. For example, 7 and 5 store "7:5" and display "07:05 AM".
     */
    private TimePickerDialog.OnTimeSetListener timerOnePickerListener = new
            TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int selectedHour,
                                      int selectedMinute) {
                    Log.i(TAG, selectedHour + ":" + selectedMinute);
                    selectedTimeOne = selectedHour + ":" + selectedMinute;
                    timeOneTv.setText(formattedTime12H(selectedHour, selectedMinute));
                    needToSaveChange(true);
                }
            };
    private TimePickerDialog.OnTimeSetListener timerTwoPickerListener = new
            TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int selectedHour,
                                      int selectedMinute) {
                    Log.i(TAG, selectedHour + ":" + selectedMinute);
                    selectedTimeTwo = selectedHour + ":" + selectedMinute;
                    timeTwoTv.setText(formattedTime12H(selectedHour, selectedMinute));
                    needToSaveChange(true);
                }
            };

    private TimePickerDialog.OnTimeSetListener timerMonthPickerListener = new
            TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int selectedHour,
                                      int selectedMinute) {
                    Log.i(TAG, selectedHour + ":" + selectedMinute);
                    selectedTimeMonth = selectedHour + ":" + selectedMinute;
                    monthTimeEt.setText(formattedTime12H(selectedHour, selectedMinute));
                    needToSaveChange(true);
                }
            };


    private TimePickerDialog.OnTimeSetListener timerWeekPickerListener = new
            TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int selectedHour,
                                      int selectedMinute) {
                    Log.i(TAG, selectedHour + ":" + selectedMinute);
                    selectedTimeWeek = selectedHour + ":" + selectedMinute;
                    weekTimerEt.setText(formattedTime12H(selectedHour, selectedMinute));
                    needToSaveChange(true);
                }
            };

    /**
     * Shows the reminder section only while the switch is on. Here the save button follows the
     * switch alone, so toggling back to the stored state hides it even after other edits.
     */
    protected CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            subscribeLinear.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            Log.i(TAG, String.valueOf(isChecked));

            if(preSubsState!=isChecked)
                saveBtn.setVisibility(View.VISIBLE);
            else
                saveBtn.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_trend_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        super.setBannerView(findViewById(R.id.connectionInclude));

        // A recreated activity reads its ids from the saved bundle; a fresh start reads them from
        // the intent extras.
        if (savedInstanceState != null) {
            memId = savedInstanceState.getInt("mem_id");
            productSKU = savedInstanceState.getString("product_sku");
            from = savedInstanceState.getString("from");
        } else {
            Bundle bundle = getIntent().getExtras();
            memId = bundle.getInt("mem_id");
            productSKU = bundle.getString("product_sku");
            from = bundle.getString("from");
        }

        mRealm = Realm.getDefaultInstance();
        // The row must match both the product code and the member id; the first match is used, and
        // its name becomes the title.
        htPreferenceModel = mRealm.where(HealthTrendPref.class).equalTo("htCode", productSKU).findAll().where().equalTo("memId", memId).findFirst();

        getSupportActionBar().setTitle(htPreferenceModel.getHtName());

        // Defaults used when nothing is loaded, so a new subscription can be saved without opening
        // a picker.
        selectedTimeOne = "8:30";
        selectedTimeTwo = "20:30";
        selectedTimeWeek = "8:30";
        selectedTimeMonth = "8:30";

        preSubsState=htPreferenceModel.isSubscribed();

        descTv = (TextView) findViewById(R.id.descTv);
        subscribeLinear = (LinearLayout) findViewById(R.id.subscribe_linear);
        saveBtn = (Button) findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(this);
        saveBtn.setVisibility(View.GONE);
        CompoundButton subscribeSwitch = (CompoundButton) findViewById(R.id.subscribe_switch);
        subscribeSwitch.setChecked(preSubsState);
        subscribeSwitch.setOnCheckedChangeListener(checkedChangeListener);

        // Stored values are loaded only for a subscribed record. mHandler runs on the main thread
        // after onCreate returns, so the views found below are assigned by the time it fills them.
        if (preSubsState) {
            subscribeLinear.setVisibility(View.VISIBLE);
            loadFrequencyDetails(memId, productSKU);
        } else {
            subscribeLinear.setVisibility(View.GONE);
        }

        spinner = (AppCompatSpinner) findViewById(R.id.frequency_sp);
        spinner.setOnItemSelectedListener(this);

        timeOneTv = (EditText) findViewById(R.id.timer_one_et);
        timeOneTv.setText(formattedTime12H(DEFAULT_SELECTED_TIME_HOUR_ONE, DEFAULT_SELECTED_TIME_MIN_ONE));
        timeOneTv.setOnClickListener(this);

        timeTwoTv = (EditText) findViewById(R.id.timer_two_et);
        timeTwoTv.setText(formattedTime12H(DEFAULT_SELECTED_TIME_HOUR_TWO, DEFAULT_SELECTED_TIME_MIN_TWO));
        timeTwoTv.setOnClickListener(this);

        twiceLinear = (LinearLayout) findViewById(R.id.time_linear);
        weekLinear = (LinearLayout) findViewById(R.id.week_linear);
        monthLinear = (LinearLayout) findViewById(R.id.month_linear);



        dayOfWeekSpinner = (AppCompatSpinner) findViewById(R.id.day_of_week_sp);
        dayOfWeekSpinner.setOnItemSelectedListener(this);

        reminderDateSpinner = (AppCompatSpinner) findViewById(R.id.reminderDateSpinner);
        reminderDateSpinner.setOnItemSelectedListener(this);

        monthTimeEt = (EditText) findViewById(R.id.timer_month_et);
        monthTimeEt.setText(formattedTime12H(DEFAULT_SELECTED_TIME_HOUR_ONE, DEFAULT_SELECTED_TIME_MIN_ONE));
        monthTimeEt.setOnClickListener(this);


        weekTimerEt = (EditText) findViewById(R.id.timer_week_et);
        weekTimerEt.setText(formattedTime12H(DEFAULT_SELECTED_TIME_HOUR_ONE, DEFAULT_SELECTED_TIME_MIN_ONE));
        weekTimerEt.setOnClickListener(this);


        // ProductSKU.valueOf throws IllegalArgumentException when no constant matches, so
        // productSKU must be one of the enum's constant names.
        descTv.setText(trendDescription(ProductSKU.valueOf(productSKU)));

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Captures the current time once; pickers built later open at this time rather than at the
        // time shown in their field.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // The Activity caches the dialog built for each id, so each picker is created once and
        // later showDialog calls reuse it; the final true selects 24-hour mode.
        switch (id) {

            case TIMER_ONE_DIALOG_ID:
                return new TimePickerDialog(HealthTrendDetailActivity.this,
                        timerOnePickerListener, hour, minute, true);

            case TIMER_TWO_DIALOG_ID:
                return new TimePickerDialog(HealthTrendDetailActivity.this,
                        timerTwoPickerListener, hour, minute, true);
            case TIMER_MONTH_DIALOG_ID:
                return new TimePickerDialog(HealthTrendDetailActivity.this,
                        timerMonthPickerListener, hour, minute, true);

            case TIMER_WEEK_DIALOG_ID:
                return new TimePickerDialog(HealthTrendDetailActivity.this,
                        timerWeekPickerListener, hour, minute, true);
        }
        // Any other id, DATE_DIALOG_ID included, yields no dialog.
        return null;
    }

    /**
     * Turns a 24-hour time into zero-padded 12-hour text. For example, 0:05 gives "12:05 AM",
     * 12:30 keeps hour 12 and gives "12:30 PM", and 20:30 gives "08:30 PM".
     */
    private String formattedTime12H(int selectedHour, int selectedMinute) {
        StringBuilder outputBuilder = new StringBuilder();
        String timeSet;
        if (selectedHour < 12) {
            if (selectedHour == 0)
                selectedHour = 12;

            outputBuilder.append(selectedHour < 10 ? "0" + selectedHour : String.valueOf(selectedHour));
            outputBuilder.append(":");
            timeSet = "AM";
        } else {
            if (selectedHour > 12)
                selectedHour -= 12;
            outputBuilder.append(selectedHour < 10 ? "0" + selectedHour : String.valueOf(selectedHour));
            outputBuilder.append(":");

            timeSet = "PM";
        }
        outputBuilder.append(selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute)).append(" ").append(timeSet);

        return outputBuilder.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes only the main-thread instance; the loader thread closes its own in its finally
        // block.
        if (mRealm != null)
            mRealm.close();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate.
        outState.putInt("mem_id", memId);
        outState.putString("product_sku", productSKU);
        outState.putString("from", from);
        super.onSaveInstanceState(outState);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow just closes the screen, without sending anything.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        // Time fields open their pickers; the save button validates the form and sends it.
        switch (v.getId()) {

            case R.id.timer_one_et:
                showDialog(TIMER_ONE_DIALOG_ID);
                break;
            case R.id.timer_two_et:
                showDialog(TIMER_TWO_DIALOG_ID);
                break;

            case R.id.timer_month_et:
                showDialog(TIMER_MONTH_DIALOG_ID);
                break;
            case R.id.timer_week_et:
                showDialog(TIMER_WEEK_DIALOG_ID);
                break;

            case R.id.saveBtn:
                Log.i(TAG, "User Subscribed: Save to server");
                // A new object is built from the loaded ids, so the managed row is never edited
                // here. Saving sends the switch's state and clears the description.
                HealthTrendPref model = new HealthTrendPref();
                // Ids, code and name are copied from the loaded record so the request names the
                // same preference.
                model.setHtpId(htPreferenceModel.getHtpId());
                model.setHtId(htPreferenceModel.getHtId());
                model.setUserId(htPreferenceModel.getUserId());
                model.setMemId(htPreferenceModel.getMemId());
                model.setHtCode(htPreferenceModel.getHtCode());
                model.setHtName(htPreferenceModel.getHtName());
                model.setHtDesc("");
                // Reads the switch itself rather than preSubsState, so an unsaved toggle is what
                // gets sent.
                model.setSubscribed(((CompoundButton) findViewById(R.id.subscribe_switch)).isChecked());

                // Switched off, no reminder is kept, so none of its fields is asked for.
                model.setReminderFrequency(model.isSubscribed() ? spinner.getSelectedItem().toString() : NO_REMINDER);

                // Each branch checks only the fields its frequency needs and fills all four
                // reminder fields, blanking the unused ones. A failed check shows a dialog and
                // returns before any request is made.
                if (TWICE_A_DAY.equalsIgnoreCase(model.getReminderFrequency())) {
                    // The selectedTime fields start with defaults, so this check fires only if a
                    // loaded record left them null or empty.
                    if (selectedTimeOne == null || selectedTimeOne.equalsIgnoreCase("")) {

                        DialogUtils.singleBtnDialog(this, "Please add Frequency One.");
                        return;
                    }

                    if (selectedTimeTwo == null || selectedTimeTwo.equalsIgnoreCase("")) {

                        DialogUtils.singleBtnDialog(this, "Please add Frequency Two.");
                        return;
                    }

                    model.setReminderDayDate1("");
                    model.setReminderTime1(selectedTimeOne);
                    model.setReminderTime2(selectedTimeTwo);
                    model.setReminderDayDate2("");
                } else if (ONCE_A_DAY.equalsIgnoreCase(model.getReminderFrequency())) {

                    if (selectedTimeOne == null || selectedTimeOne.equalsIgnoreCase("")) {
                        DialogUtils.singleBtnDialog(this, "Please add Frequency One.");
                        return;
                    }

                    model.setReminderDayDate1("");
                    model.setReminderTime1(selectedTimeOne);
                    model.setReminderTime2("");
                    model.setReminderDayDate2("");

                } else if (ONCE_A_WEEK.equalsIgnoreCase(model.getReminderFrequency())) {
                    // The day is taken from the spinner's text and stored in reminderDayDate1 as
                    // it is.
                    String dayOfWeek = dayOfWeekSpinner.getSelectedItem().toString();
                    if (dayOfWeek == null || dayOfWeek.equalsIgnoreCase("")) {
                        DialogUtils.singleBtnDialog(this, "Please select Day Of Week.");
                        return;
                    }
                    if (selectedTimeWeek == null || selectedTimeWeek.equalsIgnoreCase("")) {
                        DialogUtils.singleBtnDialog(this, "Please select time Of day.");
                        return;
                    }

                    model.setReminderDayDate1(dayOfWeek);
                    model.setReminderTime1(selectedTimeWeek);
                    model.setReminderTime2("");
                    model.setReminderDayDate2("");
                } else if (ONCE_A_MONTH.equalsIgnoreCase(model.getReminderFrequency())) {
                    String dayOfMonth = reminderDateSpinner.getSelectedItem().toString();
                    if (dayOfMonth == null || dayOfMonth.equalsIgnoreCase("")) {
                        DialogUtils.singleBtnDialog(this, "Please select date Of Month.");
                        return;
                    }
                    if (selectedTimeMonth == null || selectedTimeMonth.equalsIgnoreCase("")) {
                        DialogUtils.singleBtnDialog(this, "Please select time Of day.");
                        return;
                    }
                    model.setReminderDayDate1(dayOfMonth);
                    model.setReminderTime1(selectedTimeMonth);
                    model.setReminderTime2("");
                    model.setReminderDayDate2("");

                } else if (NO_REMINDER.equalsIgnoreCase(model.getReminderFrequency())) {
                    model.setReminderDayDate1("");
                    model.setReminderTime1("");
                    model.setReminderTime2("");
                    model.setReminderDayDate2("");
                }

                // Without a connection nothing is sent, and the form keeps its edits.
                if (Network.isNetworkAvailable(this)) {
                    registerTrends(model);
                } else {
                    Network.noInternetDialog(this);
                }
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedSpinnerItem;
        // A frequency change rearranges the form and compares the choice with the stored
        // frequency; the weekday spinner and the date spinner both compare with reminderDayDate1.
        switch (parent.getId()) {
            case R.id.frequency_sp:
                selectedSpinnerItem = spinner.getSelectedItem().toString();
                Log.i(TAG, selectedSpinnerItem);
                setVisibility(selectedSpinnerItem);
                monitorFrequencyChanges(selectedSpinnerItem);
                break;
            case R.id.day_of_week_sp:
                selectedSpinnerItem = dayOfWeekSpinner.getSelectedItem().toString();
                Log.i(TAG, selectedSpinnerItem);
                monitorDayChanges(selectedSpinnerItem);
                break;
            case R.id.reminderDateSpinner:
                selectedSpinnerItem = reminderDateSpinner.getSelectedItem().toString();
                Log.i(TAG, selectedSpinnerItem);
                monitorDayChanges(selectedSpinnerItem);
                break;
        }
    }

    /**
     * Returns when no record is loaded. Otherwise it shows save only if the choice differs from
     * the stored frequency, ignoring case; each call overwrites the button state left by the
     * previous change.
     */
    protected void monitorFrequencyChanges(String selectedFreq) {
        if (htPreferenceModel == null)
            return;
        if (!htPreferenceModel.getReminderFrequency().equalsIgnoreCase(selectedFreq))

            needToSaveChange(true);
        else
            needToSaveChange(false);
    }

    /**
     * Same check against reminderDayDate1, shared by the weekday spinner and the date spinner.
     */
    protected void monitorDayChanges(String selectedFreq) {
        if (htPreferenceModel == null)
            return;
        if (!htPreferenceModel.getReminderDayDate1().equalsIgnoreCase(selectedFreq))
            needToSaveChange(true);
        else
            needToSaveChange(false);
    }

    protected void needToSaveChange(boolean isChanged) {
        if (isChanged)
            saveBtn.setVisibility(View.VISIBLE);
        else
            saveBtn.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Shows the one section the frequency needs. Twice a day and once a day share the time
     * section, with the second field hidden for once a day, and no reminder hides all three. Text
     * matching no case leaves visibility as it was.
     */
    private void setVisibility(String frq) {
        switch (frq) {
            case TWICE_A_DAY:
                twiceLinear.setVisibility(View.VISIBLE);
                weekLinear.setVisibility(View.GONE);
                monthLinear.setVisibility(View.GONE);
                // Brings the second field back if once a day had hidden it.
                timeTwoTv.setVisibility(View.VISIBLE);


                break;
            case ONCE_A_DAY:
                twiceLinear.setVisibility(View.VISIBLE);
                weekLinear.setVisibility(View.GONE);
                monthLinear.setVisibility(View.GONE);

                timeTwoTv.setVisibility(View.GONE);
                break;
            case ONCE_A_WEEK:
                twiceLinear.setVisibility(View.GONE);
                weekLinear.setVisibility(View.VISIBLE);
                monthLinear.setVisibility(View.GONE);

                break;
            case ONCE_A_MONTH:
                twiceLinear.setVisibility(View.GONE);
                weekLinear.setVisibility(View.GONE);
                monthLinear.setVisibility(View.VISIBLE);

                break;
            case NO_REMINDER:
                twiceLinear.setVisibility(View.GONE);
                weekLinear.setVisibility(View.GONE);
                monthLinear.setVisibility(View.GONE);

                break;

        }

    }

    // Reads the stored preference on a worker thread and hands a detached copy to mHandler.
    private void loadFrequencyDetails(final int memId, final String preferenceCode) {
        // Uses its own Realm, since the main-thread instance cannot be used from this thread, and
        // the finally block closes it even on the early return.
        Thread t = new Thread(new Runnable() {
            public void run() {
                Realm mRealm = Realm.getDefaultInstance();

                try {
                    HealthTrendPref model = mRealm.where(HealthTrendPref.class).equalTo("htCode", preferenceCode).findAll().where().equalTo("memId", memId).findFirst();

                    if (HealthTrendDetailActivity.this.htPreferenceModel == null)
                        return;

                    Message msg = new Message();
                    // copyFromRealm detaches the data, so it stays readable on the main thread
                    // after this Realm is closed.
                    msg.obj = mRealm.copyFromRealm(model);
                    mHandler.sendMessage(msg);
                } finally {
                    mRealm.close();
                }
            }
        });
        t.start();
    }

    /**
     * Created by the no-argument Handler constructor while the activity is constructed, so
     * messages are handled on the main thread's looper.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Replaces the managed record with the detached copy, which later comparisons use.
            htPreferenceModel = (HealthTrendPref) msg.obj;

            String freqSelected = htPreferenceModel.getReminderFrequency();
            // itemPosition falls back to index 0 when the stored frequency text is not among the
            // array items.
            spinner.setSelection(
                    itemPosition(freqSelected, getResources().getStringArray(R.array.frequency)));


            // The raw stored times go into the selectedTime fields for saving, while the visible
            // fields show TimeFormater's rendering of them; the week and month cases also set
            // their day spinner.
            switch (freqSelected) {
                case TWICE_A_DAY:
                    selectedTimeOne = htPreferenceModel.getReminderTime1();
                    timeOneTv.setText(TimeFormater.getLocalTime(htPreferenceModel.getReminderTime1()));

                    selectedTimeTwo = htPreferenceModel.getReminderTime2();
                    timeTwoTv.setText(TimeFormater.getLocalTime(htPreferenceModel.getReminderTime2()));
                    break;
                case ONCE_A_DAY:
                    selectedTimeOne = htPreferenceModel.getReminderTime1();
                    timeOneTv.setText(TimeFormater.getLocalTime(htPreferenceModel.getReminderTime1()));

                    break;
                case ONCE_A_WEEK:
                    dayOfWeekSpinner.setSelection(itemPosition(htPreferenceModel.getReminderDayDate1(), getResources().getStringArray(R.array.week)));

                    selectedTimeWeek = htPreferenceModel.getReminderTime1();
                    weekTimerEt.setText(TimeFormater.getLocalTime(htPreferenceModel.getReminderTime1()));
                    break;
                case ONCE_A_MONTH:
                    reminderDateSpinner.setSelection(itemPosition(htPreferenceModel.getReminderDayDate1(), getResources().getStringArray(R.array.date)));

                    selectedTimeMonth = htPreferenceModel.getReminderTime1();
                    monthTimeEt.setText(TimeFormater.getLocalTime(htPreferenceModel.getReminderTime1()));
                    break;
                case NO_REMINDER:
                    break;
            }

        }
    };

    private void registerTrends(HealthTrendPref model) {
        Bundle bundle = new Bundle();
        // previous_setting carries the frequency stored before this save, or null when no record
        // is loaded.
        bundle.putString("from", this.from);
        bundle.putString("previous_setting",
                htPreferenceModel != null ? htPreferenceModel.getReminderFrequency() : null);

        new SubscriptionTask(this, model, bundle).withCompleteHandler(new ResultCallback() {
            @Override
            public void onCompletion(int errorCode) {
                // Any error is passed to onError, and the screen stays open.
                if (ErrorCode.hasError(errorCode)) {
                    onError(errorCode);
                    return;
                }

                // On success the caller receives RESULT_OK with success set to true.
                Intent intent = new Intent();
                intent.putExtra("success", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        }).execute();
    }


    /**
     * Case-insensitive linear search that returns the first match, or 0 when nothing matches or
     * value is null. For example, finding "b" in {"A","B"} gives 1.
     */
    private int itemPosition(String value, String[] items) {
        int position = 0;
        for (int i = 0; i < items.length; i++) {
            if (items[i].equalsIgnoreCase(value)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Maps each listed product constant to the string resource of the same name; any other
     * constant gives an empty description.
     */
    private String trendDescription(ProductSKU productSKU) {
        switch (productSKU) {
            case WMD_HT_BP_1612:
                return getString(R.string.WMD_HT_BP_1612);
            case WMD_HT_BG_1613:
                return getString(R.string.WMD_HT_BG_1613);
            case WMD_HT_WT_1614:
                return getString(R.string.WMD_HT_WT_1614);
            case WMD_HT_HT_1615:
                return getString(R.string.WMD_HT_HT_1615);
            case WMD_HT_HC_1616:
                return getString(R.string.WMD_HT_HC_1616);
            case WMD_HT_HR_1617:
                return getString(R.string.WMD_HT_HR_1617);
            default:
                return "";
        }
    }
}
