/*
 * Form pane of HealthDataActivity: it shows the selected member's photo, name, age/gender and id,
 * and takes a capture date and time plus readings for blood glucose, weight, blood pressure,
 * height, head circumference and heart rate. The member comes from Realm on a background thread,
 * or is pushed in through onUpdateMember, and is held in selectedMember. The date and time pickers
 * write to the shared calendar and the time field. saveHealthTrends reads those values and the
 * text fields, and builds one HealthTrendData per filled reading. After a confirmation dialog,
 * SaveTrendTask sends the list; on success the host activity finishes with RESULT_OK.
 */
package com.mimefen.healthrecord;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.base.OnTaskListener;
import com.mimefen.base.ResultCallback;
import com.mimefen.circleimageview.CircleImageView;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.model.Member;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.TimeFormater;
import com.mimefen.utils.Utils;
import com.mimefen.utils.Validator;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HealthDataLeftFragment extends Fragment implements View.OnClickListener, HealthDataActivity.ICommunicator {

    final String TAG = "HealthDataFragment";
    HealthDataActivity activity;

    @BindView(R.id.profileImageView)
    CircleImageView profileImageView;
    @BindView(R.id.fullNameTv)
    TextView fullNameTv;
    @BindView(R.id.ageGenderTv)
    TextView ageGenderTv;
    @BindView(R.id.wayuIdTv)
    TextView wayuIdTv;

    @BindView(R.id.dateTIL)
    TextInputLayout dateTIL;
    @BindView(R.id.dateTIE)
    TextInputEditText dateTIE;
    @BindView(R.id.timeTIL)
    TextInputLayout timeTIL;
    @BindView(R.id.timeTIE)
    TextInputEditText timeTIE;

    @BindView(R.id.bgTIE)
    TextInputEditText bgTIE;
    @BindView(R.id.bgTIL)
    TextInputLayout bgTIL;

    @BindView(R.id.weightTIE)
    TextInputEditText weightTIE;
    @BindView(R.id.weightTIL)
    TextInputLayout weightTIL;

    @BindView(R.id.bpSTIE)
    TextInputEditText bpSTIE;
    @BindView(R.id.bpSTIL)
    TextInputLayout bpSTIL;

    @BindView(R.id.bpDTIE)
    TextInputEditText bpDTIE;
    @BindView(R.id.bpDTIL)
    TextInputLayout bpDTIL;

    @BindView(R.id.heightTIE)
    TextInputEditText heightTIE;
    @BindView(R.id.heightTIL)
    TextInputLayout heightTIL;

    @BindView(R.id.hsTIE)
    TextInputEditText hsTIE;
    @BindView(R.id.hsTIL)
    TextInputLayout hsTIL;

    @BindView(R.id.hrTIE)
    TextInputEditText hrTIE;
    @BindView(R.id.hrTIL)
    TextInputLayout hrTIL;

    @BindView(R.id.saveBtn)
    MaterialButton saveBtn;


    @BindView(R.id.changeTv)
    TextView changeTv;

    /**
     * Set from outside through setICommunicator. loadOneMember hands it a detached copy of the
     * member, on the background thread.
     */
    private HealthDataActivity.ICommunicator iCommunicator;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    /**
     * Holds the chosen date; it starts at the moment the fragment was created. The time picker
     * reads it but never writes to it.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Unpadded 24-hour "H:M" text, for example "9:5"; this field, not the visible time text, goes
     * into the capture timestamp.
     */
    private String time;
    /**
     * Null until loadOneMember finds the member or onUpdateMember supplies one; getHealthTrends
     * and the save path dereference it.
     */
    private Member selectedMember;

    public HealthDataLeftFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if the host is not a HealthDataActivity, and loadOneMember later reads
        // its memId.
        activity = (HealthDataActivity) getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_data_left, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        changeTv.setOnClickListener(this);
        timeTIE.setOnClickListener(this);
        dateTIE.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        // Listeners are attached and the defaults filled after ButterKnife has bound the views in
        // onCreateView.
        setCurrentDate_Time();
        loadOneMember();
    }

    private void setCurrentDate_Time(){
        // Example: 5 March 2024 is shown as "05 Mar 2024".
        String date = new SimpleDateFormat("dd MMM yyyy").format(calendar.getTime());
        dateTIE.setText(date);//current date

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Example: 09:05 is stored as "9:5", with no zero padding.
        time = hour+":"+minute;

        StringBuilder stringBuilder = new StringBuilder();
        String medNoon;

        // Converts to a 12-hour clock: hour 0 becomes "12 AM", 12 stays "12 PM", and 13:05 becomes
        // "01:05 PM".
        if (hour < 12) {
            if(hour == 0) hour = 12;
            stringBuilder.append( hour <10 ? "0"+hour : String.valueOf(hour));
            stringBuilder.append( ":");
            medNoon = "AM";
        }
        else{
            if(hour > 12) hour -= 12;
            stringBuilder.append( hour <10 ? "0"+hour : String.valueOf(hour));
            stringBuilder.append( ":");
            medNoon = "PM";
        }
        stringBuilder.append( minute <10 ? "0"+minute :  String.valueOf(minute)).append(" ").append(medNoon);
        timeTIE.setText(stringBuilder.toString());//current time
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // Binding again and calling unbind right away clears the bound view fields, which is why
        // loadOneMember checks fullNameTv for null before using it.
        ButterKnife.bind(this, getView()).unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void setICommunicator(HealthDataActivity.ICommunicator iCommunicator) {
        this.iCommunicator = iCommunicator;
    }

    @Override
    public void onUpdateMember(Member member) {
        Log.i(TAG, "Member ID: " + member.getMemId());
        this.selectedMember = member;
        // This may be called from loadOneMember's worker thread, so the view update is posted to
        // the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> setMemberData(this.selectedMember));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.changeTv:{
                // Asks the host activity to show or hide its slide pane.
                activity.showHideSlide();
                break;
            }
            case R.id.timeTIE:{
                // The 24-hour picker opens at the calendar's hour and minute. Since onTimeSet
                // never writes them back, it always opens at the creation-time values.
                timePickerDialog = new TimePickerDialog(getContext(),
                        timerOnePickerListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                timePickerDialog.show();
                break;
            }
            case R.id.dateTIE: {
                datePickerDialog = new DatePickerDialog(getContext(), datePickerListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Dates after now cannot be picked, but a later time on today's date still can be,
                // which is why saveHealthTrends checks for a future time.
                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
                datePickerDialog.show();
                break;
            }
            case R.id.saveBtn:{
                Utils.hideKeyBoard(getContext(),v);
                saveHealthTrends();
                break;
            }
        }
    }

    private DatePickerDialog.OnDateSetListener datePickerListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int selectedYear,
                                      int selectedMonth, int selectedDay) {
                    // Only year, month and day change; the calendar's own hour and minute are not
                    // used for the capture timestamp.
                    calendar.set(Calendar.YEAR, selectedYear);
                    calendar.set(Calendar.MONTH, selectedMonth);
                    calendar.set(Calendar.DAY_OF_MONTH, selectedDay);
                    String date = new SimpleDateFormat("dd MMM yyyy").format(calendar.getTime());
                    dateTIE.setText(date);
                    Log.i(TAG, date);
                }
            };

    private TimePickerDialog.OnTimeSetListener timerOnePickerListener =
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int selectedHour, int selectedMin) {
                    Log.i(TAG, selectedHour + ":" + selectedMin);
                    // Updates the field that saveHealthTrends passes to TimeFormater; the
                    // formatted text below is for display only.
                    time = selectedHour+":"+selectedMin;
                    StringBuilder stringBuilder = new StringBuilder();
                    String medNoon;

                    // Uses the same 12-hour conversion as setCurrentDate_Time. Example: 0:30 is
                    // shown as "12:30 AM".
                    if (selectedHour < 12) {
                        if(selectedHour == 0) selectedHour = 12;
                        stringBuilder.append( selectedHour <10 ? "0"+selectedHour : String.valueOf(selectedHour));
                        stringBuilder.append( ":");
                        medNoon = "AM";
                    }
                    else {
                        if(selectedHour > 12) selectedHour -= 12;
                        stringBuilder.append( selectedHour <10 ? "0"+selectedHour : String.valueOf(selectedHour));
                        stringBuilder.append( ":");
                        medNoon = "PM";
                    }
                    stringBuilder.append( selectedMin <10 ? "0"+selectedMin :  String.valueOf(selectedMin)).append(" ").append(medNoon);
                    timeTIE.setText(stringBuilder.toString());
                }
            };

    /**
     * Loads the member named by the activity's "mem_id" extra. If none exists, nothing is shown and
     * selectedMember stays null until onUpdateMember sets it.
     */
    private void loadOneMember() {
        new Thread(() -> {
            // The Realm query runs off the main thread and the instance is closed when the try
            // block ends.
            try(Realm realm = Realm.getDefaultInstance()) {
                Member member = realm.where(Member.class).equalTo("memId", activity.memId).findFirst();
                if (member != null) {


                    // copyFromRealm detaches the object from the Realm, so it stays usable on the
                    // main thread and after the instance is closed.
                    selectedMember = realm.copyFromRealm(member);

                    // Called on this worker thread; onUpdateMember in this class posts its view
                    // work to the main looper.
                    if (iCommunicator != null) {
                        iCommunicator.onUpdateMember(selectedMember);
                    }

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        // Skips the update if the views were unbound before the post ran.
                        if (fullNameTv != null) setMemberData(selectedMember);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }


    private void setMemberData(Member member) {
        final String name = member.getFirstName() + " " + member.getLastName();
        fullNameTv.setText(name);

        // Loads the serving URL into the circular image at 220×220 pixels, with a person icon as
        // the placeholder.
        Glide.with(activity)
                .load(member.getServingUrl())
                .apply(new RequestOptions().override(220, 220).placeholder(R.drawable.ic_person_svg))
                .into(profileImageView);

        final String ageGender = DateFormater.formatGenDob(member.getDob(), member.getGender());
        ageGenderTv.setText(ageGender);
        wayuIdTv.setText(String.format("Member ID: %s", member.getMemId()));
    }

    private void saveHealthTrends(){

        List<HealthTrendData> healthTrendDataList = new ArrayList<>();

        // The date and time texts are checked only for emptiness; the date text and the time field
        // are what get parsed below.
        final String date = dateTIE.getText().toString();
        if(TextUtils.isEmpty(date)) {
            final String errorMessage = String.format(getString(R.string.field_validation), "Date");
            DialogUtils.singleBtnDialog(getActivity(), errorMessage);
            return;
        }

        final String time = timeTIE.getText().toString();
        if(TextUtils.isEmpty(time)) {
            final String errorMessage = String.format(getString(R.string.field_validation), "Time");
            DialogUtils.singleBtnDialog(getActivity(), errorMessage);
            return;
        }
        // this.time is the field set by the picker or by setCurrentDate_Time; the local time above
        // shadows it and serves only the empty check.
        final long captureDate = TimeFormater.dateTimeToLongMilli(date, this.time);

        final Validator validator = new Validator();
        // Stops the save if the combined date and time is in the future.
        boolean isInFuture = validator.isFutureTime(captureDate);
        if (isInFuture){
            final String errorMessage = getString(R.string.future_validation);
            DialogUtils.singleBtnDialog(getActivity(), errorMessage);
            return;
        }


        // Clears errors left from an earlier attempt before each field is checked again.
        bgTIL.setErrorEnabled(false);
        bgTIL.setError(null);

        weightTIL.setErrorEnabled(false);
        weightTIL.setError(null);

        bpSTIL.setErrorEnabled(false);
        bpSTIL.setError(null);

        bpDTIL.setErrorEnabled(false);
        bpDTIL.setError(null);

        heightTIL.setErrorEnabled(false);
        heightTIL.setError(null);

        hsTIL.setErrorEnabled(false);
        hsTIL.setError(null);

        hrTIL.setErrorEnabled(false);
        hrTIL.setError(null);


        String value_1;
        String value_2;
        // Saving is cancelled only when every field is left empty; any filled field clears the flag.
        boolean cancel = false;
        View focusView = null;

        //Blood Glucose
        value_1 = bgTIE.getText().toString();
        if (TextUtils.isEmpty(value_1)) {
            // Blood glucose is the only reading that sets cancel; each later reading that is
            // filled clears it again.
            focusView = bgTIE;
            cancel = true;
            bgTIL.setErrorEnabled(true);
            bgTIL.setError("*");
        } else {
            healthTrendDataList.add(getHealthTrends(ProductSKU.WMD_HT_BG_1613, captureDate, value_1, ""));
        }

        //Weight
        value_1 = weightTIE.getText().toString();
        if (TextUtils.isEmpty(value_1)) {
            // Keeps the first empty field as the focus target unless the blood pressure step
            // overwrites it.
            focusView = (focusView != null) ? focusView : weightTIL;
            weightTIL.setErrorEnabled(true);
            weightTIL.setError("*");
        } else {
            healthTrendDataList.add(getHealthTrends(ProductSKU.WMD_HT_WT_1614, captureDate, value_1, ""));
            cancel = false;
        }

        //Blood Pressure
        value_1 = bpSTIE.getText().toString();
        value_2 = bpDTIE.getText().toString();
        // Blood pressure is added only when both systolic and diastolic are filled. A half-filled
        // pair marks the empty side and adds nothing, and it leaves cancel unchanged.
        if (TextUtils.isEmpty(value_1) || TextUtils.isEmpty(value_2)) {
            if (TextUtils.isEmpty(value_1)) {
                focusView = bpSTIE;
                bpSTIL.setErrorEnabled(true);
                bpSTIL.setError("*");
            }

            if (TextUtils.isEmpty(value_2)) {
                // Blood pressure replaces focusView without checking it, so when every field is
                // empty the focus ends on the diastolic field.
                focusView = bpDTIE;
                bpDTIL.setErrorEnabled(true);
                bpDTIL.setError("*");
            }
        } else {
            cancel = false;
            healthTrendDataList.add(getHealthTrends(ProductSKU.WMD_HT_BP_1612, captureDate, value_1, value_2));
        }

        //Height
        value_1 = heightTIE.getText().toString();
        if (TextUtils.isEmpty(value_1)) {
            focusView = (focusView != null) ? focusView : heightTIE;
            heightTIL.setErrorEnabled(true);
            heightTIL.setError("*");
        } else {
            healthTrendDataList.add(getHealthTrends(ProductSKU.WMD_HT_HT_1615, captureDate, value_1, ""));
            cancel = false;
        }

        //Head Circumference
        value_1 = hsTIE.getText().toString();
        if (TextUtils.isEmpty(value_1)) {
            focusView = (focusView != null) ? focusView : hsTIE;
            hsTIL.setErrorEnabled(true);
            hsTIL.setError("*");
        } else {
            healthTrendDataList.add(getHealthTrends(ProductSKU.WMD_HT_HC_1616, captureDate, value_1, ""));
            cancel = false;
        }

        //Heart Rate
        value_1 = hrTIE.getText().toString();
        if (TextUtils.isEmpty(value_1)) {
            focusView = (focusView != null) ? focusView : hrTIE;
            hrTIL.setErrorEnabled(true);
            hrTIL.setError("*");
        } else {
            healthTrendDataList.add(getHealthTrends(ProductSKU.WMD_HT_HR_1617, captureDate, value_1, ""));
            cancel = false;
        }


        // With cancel still true, no reading was added; the empty fields are marked with "*" and
        // focus moves to the target chosen above.
        if (cancel) {
            focusView.requestFocus();
        } else {

            // Request reset
            bgTIL.setErrorEnabled(false);
            bgTIL.setError(null);

            weightTIL.setErrorEnabled(false);
            weightTIL.setError(null);

            bpSTIL.setErrorEnabled(false);
            bpSTIL.setError(null);

            bpDTIL.setErrorEnabled(false);
            bpDTIL.setError(null);

            heightTIL.setErrorEnabled(false);
            heightTIL.setError(null);

            hsTIL.setErrorEnabled(false);
            hsTIL.setError(null);

            hrTIL.setErrorEnabled(false);
            hrTIL.setError(null);

            // Error marks are cleared even when only some readings were entered, and the network
            // check comes before the confirmation dialog.
            if (!Network.isNetworkAvailable(getContext())) {
                Network.noInternetDialog(getContext());
                return;
            }
            Bundle params = new Bundle();
            // The member id goes to SaveTrendTask as a string under "mem_id".
            params.putString("mem_id", String.valueOf(selectedMember.getMemId()));
            confirmationDialog(params,healthTrendDataList);
        }
    }


    /**
     * All three ids are zero and the notes are empty. Each record takes its code from the SKU, its
     * user and member ids from selectedMember, and the shared capture timestamp.
     */
    private HealthTrendData getHealthTrends(ProductSKU productSKU, long captureDate, String value_1, String value_2){

        HealthTrendData healthTrendData = new HealthTrendData();
        healthTrendData.setHtdId(0);
        healthTrendData.setHtpId(0);
        healthTrendData.setHtId(0);
        healthTrendData.setHtCode(productSKU.toString());
        healthTrendData.setUserId(selectedMember.getUserId());
        healthTrendData.setMemId(selectedMember.getMemId());
        healthTrendData.setValue1(value_1);
        healthTrendData.setValue2(value_2);
        healthTrendData.setCaptureDate(captureDate);
        healthTrendData.setNotes("");
        return healthTrendData;
    }

    private void confirmationDialog(final Bundle bundle, final List<HealthTrendData> list){
        new AlertDialog.Builder(getContext())
                .setTitle("Confirmation!")
                .setMessage("Are you sure you want to continue.")
                .setPositiveButton("OK", (dialog, which) -> {

                    dialog.dismiss();
                    // The task starts only after OK; CANCEL closes the dialog and keeps the form
                    // as it is.
                    new SaveTrendTask(getActivity(), list, bundle)
                            .withCompleteHandler(new ResultCallback() {
                                @Override
                                public void onCompletion(int errorCode) {
                                    // The host activity is looked up at completion time. If the
                                    // fragment has been detached it is null, so the success branch
                                    // does nothing.
                                    final Activity activity = HealthDataLeftFragment.this.getActivity();
                                    if(ErrorCode.hasError(errorCode)) {
                                        if(activity instanceof OnTaskListener) {
                                            ((OnTaskListener)activity).onError(errorCode);
                                        }
                                    }
                                    else if (activity != null) {
                                        // RESULT_OK tells the caller that the readings were saved,
                                        // and the activity then closes.
                                        activity.setResult(Activity.RESULT_OK);
                                        activity.finish();
                                    }
                                }
                            })
                            .execute();

                })
                .setNegativeButton("CANCEL", (dialog, which) -> {
                    dialog.dismiss();

                })
                .show();
    }
}
