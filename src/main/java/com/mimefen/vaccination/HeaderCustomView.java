/*
 * Renders one vaccination event as a card: a header with the event number, a date, an age or delay
 * text and a status icon, followed by one VacCustomView row per vaccine. setEventModel binds an
 * EventModel and picks the header texts and icon from its status string, then addChildView creates
 * or reuses the rows, which are cached in vacSparceArray under ids built from the bound position
 * and the row index. The cache survives rebinding at the same position, so those rows are
 * repopulated in place, and it is emptied when the position changes. Tapping the status icon
 * either starts MarkCompleteActivity for a result through the owning VacPlanActivity or, for a due
 * event, shows a dialog. Both constructors cast the Context to VacPlanActivity, so the view can
 * only be created inside that activity.
 */
package com.mimefen.vaccination;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mimefen.patient.R;
import com.mimefen.utils.TimeFormater;

import java.text.ParseException;
import java.util.List;

public class HeaderCustomView extends LinearLayout implements View.OnClickListener {
    final String TAG = "HeaderCustomView";
    /**
     * Status strings are matched with equalsIgnoreCase against both the event's eventStatus and
     * each vaccine's completed field, so "Due" and "DUE" behave the same.
     */
    private final String LAPSED = "lapsed";
    private final String DUE = "due";
    private final String NEXT_DUE = "next due";
    private final String COMPLETED = "completed";
    private LinearLayout headerLinear;
    private FSTextView eventNo;
    private FSTextView eventWeek;
    private FSTextView eventDate;
    private LinearLayout vaccListLinear;
    private EventModel eventModel;
    private TextView dueTakeTv;
    private Context mContext;
    LayoutInflater inflater;
    View view;
    private int eventID, position = 0;
    private TextView eventCompleteBtn;
    private boolean isFromHealthTrends = false;
    /**
     * Maps createId(position, index) to the row view for that vaccine; it stays filled across
     * rebinds at the same position and is cleared when the position changes.
     */
    private SparseArray<View> vacSparceArray = new SparseArray<>();
    /**
     * Icon codes passed to VacCustomView.setVacDosagesBG by updateChildView.
     */
    int GREEN_CHECK_FILL = 0;
    int GRAY_WITHOUT_FILL = 1;
    int GRAY_WITH_FILL = 2;

    private VacPlanActivity mActivity;
    Dialog dialog = null;

    public HeaderCustomView(Context context) {
        super(context);
        mContext = context;
        // A Context that is not a VacPlanActivity throws ClassCastException here, before init
        // runs.
        mActivity = (VacPlanActivity) context;
        init(context);
    }

    public HeaderCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mActivity = (VacPlanActivity) context;
        init(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public EventModel getEventModel() {
        return eventModel;
    }

    public VacModel getVacModel(int position) {
        // Throws NullPointerException before the first setEventModel, and
        // IndexOutOfBoundsException for a position outside the vaccine list.
        return eventModel.realmGet$vacDetailsList().get(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int exactlyHorizontally = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.AT_MOST);
        int exactlyVertically = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.EXACTLY);

        setMeasuredDimension(exactlyHorizontally, exactlyVertically);
    }

    private void init(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header layout is inflated with attachToRoot false, then given MATCH_PARENT width and
        // WRAP_CONTENT height and added as this view's only direct child.
        if (view == null)
            view = inflater.inflate(R.layout.vac_list_event_header, this, false);
        headerLinear = (LinearLayout) view.findViewById(R.id.headerLinear);
        eventNo = (FSTextView) view.findViewById(R.id.event_no);
        eventDate = (FSTextView) view.findViewById(R.id.event_date);
        eventWeek = (FSTextView) view.findViewById(R.id.event_week);
        eventCompleteBtn = (TextView) view.findViewById(R.id.checkBtn);
        eventCompleteBtn.setOnClickListener(this);
        dueTakeTv = (TextView) view.findViewById(R.id.due_takeStatus);
        vaccListLinear = (LinearLayout) view.findViewById(R.id.vacc_list_linear);
        vaccListLinear.setOnClickListener(this);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        this.addView(view);

    }

    private void setLostElement(VacPlanActivity cc) {
        mActivity = cc;
    }

    public void setEventModel(EventModel eventModel, int position, VacPlanActivity context) {
        setLostElement(context);
        getVisibility();

        if (eventModel == null) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }

        this.eventModel = eventModel;
        // Rows cached for another position would carry ids and content from a different event, so
        // they are dropped; at the same position the cached rows are kept and refreshed.
        if (this.position != position) {
            vaccListLinear.removeAllViews();
            vacSparceArray.clear();
        }
        this.position = position;
        setEventNo(String.valueOf(eventModel.realmGet$vacEvent()));
        // A null status throws NullPointerException, and an unrecognised status leaves the
        // previous date, week text and icon in place. Completed events show actualVacDate and
        // delay, and every other status shows currentDueDate and recomendedAge. A ParseException
        // only prints the stack trace and keeps the old date text.
        if (eventModel.realmGet$eventStatus().equalsIgnoreCase(COMPLETED)) {
            try {
                setEventDate(TimeFormater.formateDate(eventModel.realmGet$actualVacDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setEventWeek(eventModel.realmGet$delay());
            eventCompleteBtn.setBackgroundResource(R.drawable.check_white_green_fill);
            dueTakeTv.setText(getResources().getString(R.string.taken_on));
        } else if (eventModel.realmGet$eventStatus().equalsIgnoreCase(DUE)) {
            try {
                setEventDate(TimeFormater.formateDate(eventModel.realmGet$currentDueDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setEventWeek(eventModel.realmGet$recomendedAge());
            eventCompleteBtn.setBackgroundResource(R.drawable.check_gray_no_fill);
            dueTakeTv.setText(getResources().getString(R.string.due_on));
        } else if (eventModel.realmGet$eventStatus().equalsIgnoreCase(LAPSED)) {
            try {
                setEventDate(TimeFormater.formateDate(eventModel.realmGet$currentDueDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setEventWeek(eventModel.realmGet$recomendedAge());
            eventCompleteBtn.setBackgroundResource(R.drawable.help_red_without_fill);
            dueTakeTv.setText(getResources().getString(R.string.due_on));

        } else if (eventModel.realmGet$eventStatus().equalsIgnoreCase(NEXT_DUE)) {
            try {
                setEventDate(TimeFormater.formateDate(eventModel.realmGet$currentDueDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setEventWeek(eventModel.realmGet$recomendedAge());
            eventCompleteBtn.setBackgroundResource(R.drawable.check_green_no_fill);
            dueTakeTv.setText(getResources().getString(R.string.due_on));
        }

        addChildView(eventModel.realmGet$vacDetailsList(), position);
    }

    /**
     * @param fromHealthTrends determines if it is called from HealthTrends screen
     */
    public void setFromHealthTrends(boolean fromHealthTrends) {
        isFromHealthTrends = fromHealthTrends;
    }

    /**
     * @param endDate date stored as the reminder due date of the event
     */
    public void setDateAppointmentVisiblity(String endDate) {

        try {
            // Null, the literal text "null" and the empty string are skipped. Any other value is
            // parsed by formateDate, converted back with formateDateReverse and stored as the
            // model's reminderDueDate. Failures, including a null eventModel, are caught and
            // printed.
            if (endDate != null && !endDate.equalsIgnoreCase("null") && !endDate.equals("")) {
                String date = TimeFormater.formateDate(endDate);
                eventModel.realmSet$reminderDueDate(TimeFormater.formateDateReverse(date));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addChildView(List<VacModel> vacDetailsList, int position) {
        // Taken before the loop, this is the number of rows cached earlier at this position, so a
        // list that has shrunk since the last bind can be detected.
        int SPsize = vacSparceArray.size();
        // n is the last index; only that row is drawn without a divider.
        int n = vacDetailsList.size() - 1;
        int dataSetSize = vacDetailsList.size();
        for (VacModel vm : vacDetailsList) {
            // indexOf returns the first element equal to vm, so list entries that are equal to
            // each other resolve to the same index and the same id.
            int index = vacDetailsList.indexOf(vm);
            // For example, position 3 and index 12 give the string "312", so the id is 312.
            int id = createId(position, index);
            VacCustomView vacCustomView;
            // On a cache miss the row is populated, cached under its id and appended to
            // vaccListLinear. On a hit the existing row is reused and repopulated.
            if (vacSparceArray.get(id) == null) { // Create new view
                vacCustomView = new VacCustomView(mContext);
                vacCustomView.setTag(vm);
                vacCustomView.setId(id);
                vacCustomView.populateView(vm);
                if (index == n) {
                    vacCustomView.setDevider(false);
                } else {
                    vacCustomView.setDevider(true);
                }
                vacSparceArray.append(id, vacCustomView);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT);
                vaccListLinear.addView(vacSparceArray.get(id), layoutParams);
            } else {
                // Every reused row starts a new header flip animation, so a reused list of three
                // rows starts three animators on headerLinear.
                animateView();
                vacCustomView = (VacCustomView) vacSparceArray.get(id);
                vacCustomView.setTag(vm);
                vacCustomView.setId(id);
                if (index == n) {
                    vacCustomView.setDevider(false);
                } else {
                    vacCustomView.setDevider(true);
                }
                vacCustomView.populateView(vm);

                // Clear the remaining views if the data set is smaller than before.
                if (index == n && dataSetSize < SPsize) {
                    index++;
                    setExtraDataNULL(index);
                }
            }
            // Runs for both new and reused rows, so the icon and isChecked always follow the
            // current model.
            updateChildView(vacCustomView, vm);
        }
    }

    /**
     * The statuses are compared case-insensitively. "skipped" is the only status that sets
     * isChecked to false. An unknown status leaves both the
     * icon and the flag unchanged.
     */
    private void updateChildView(VacCustomView vacCustomView, VacModel vacModel) {
        // A null completed value throws NullPointerException. Completed gives the filled green
        // check, lapsed, next due and due give the gray outline, and skipped gives the filled
        // gray.
        if (vacModel.realmGet$completed().equalsIgnoreCase(COMPLETED)) {
            vacCustomView.setVacDosagesBG(GREEN_CHECK_FILL);
            vacModel.realmSet$isChecked(true);
        } else if (vacModel.realmGet$completed().equalsIgnoreCase(LAPSED)) {
            vacCustomView.setVacDosagesBG(GRAY_WITHOUT_FILL);
            vacModel.realmSet$isChecked(true);
        } else if (vacModel.realmGet$completed().equalsIgnoreCase("skipped")) {
            vacCustomView.setVacDosagesBG(GRAY_WITH_FILL);
            vacModel.realmSet$isChecked(false);
        } else if (vacModel.realmGet$completed().equalsIgnoreCase(NEXT_DUE)) {
            vacCustomView.setVacDosagesBG(GRAY_WITHOUT_FILL);
            vacModel.realmSet$isChecked(true);
        } else if (vacModel.realmGet$completed().equalsIgnoreCase(DUE)) {
            vacCustomView.setVacDosagesBG(GRAY_WITHOUT_FILL);
            vacModel.realmSet$isChecked(true);
        }
    }

    private void animateView() {
        if (headerLinear != null) {
            animateView(headerLinear);
        }
    }

    // Setter Getter
    public void setEventNo(CharSequence title) {
        if (eventNo != null)
            eventNo.setText(title);
    }

    public void setEventDate(CharSequence eventDeu) {
        if (eventDate != null)
            eventDate.setText(eventDeu.toString());
    }

    public void setEventWeek(CharSequence eventWeek) {
        if (this.eventWeek != null)
            this.eventWeek.setText(eventWeek);
    }


    public void setEventID(int eventId) {
        this.eventID = eventId;
    }

    public int getEventID() {
        return this.eventID;
    }

    @Override
    public void onClick(View v) {
        // Completed, lapsed and next-due events open MarkCompleteActivity, a due event only shows
        // a dialog, and any other status does nothing.
        switch (v.getId()) {
            case R.id.checkBtn:
                if (eventModel.realmGet$eventStatus().equalsIgnoreCase(COMPLETED)) {
                    launchMarkComplete();
                } else if (eventModel.realmGet$eventStatus().equalsIgnoreCase(DUE)) {
                    showDialog();
                } else if (eventModel.realmGet$eventStatus().equalsIgnoreCase(LAPSED)) {
                    launchMarkComplete();
                } else if (eventModel.realmGet$eventStatus().equalsIgnoreCase(NEXT_DUE)){
                    launchMarkComplete();
                }
                break;
            case R.id.childImageView:
                if (eventModel.realmGet$vacDetailsList().get(0).realmGet$imageUri() != null)
                    if (!eventModel.realmGet$vacDetailsList().get(0).realmGet$imageUri().equals("")) {
                    }
                break;
        }
    }

    /**
     * The decimal digits of position and index are concatenated and parsed, for example position 0
     * and index 5 give "05", which is 5.
     */
    private Integer createId(int position, int index) {
        return Integer.valueOf(String.valueOf(position) + String.valueOf(index));
    }

    /**
     * Every extra is passed as a String. The result comes back to mActivity's onActivityResult
     * under request code VacPlanActivity.MARK_COMPLETE_LAUNCH_CODE.
     */
    public void launchMarkComplete() {
        Intent intent = new Intent(mActivity, MarkCompleteActivity.class);
        intent.putExtra("event_id", String.valueOf(eventModel.realmGet$vacEvent()));
        intent.putExtra("mem_id", String.valueOf(eventModel.realmGet$memId()));
        intent.putExtra("currentDueDate", eventModel.realmGet$currentDueDate());
        // The position recorded by the last setEventModel call, or 0 if no model has been bound
        // yet.
        intent.putExtra("position", String.valueOf(position));
        mActivity.startActivityForResult(intent, VacPlanActivity.MARK_COMPLETE_LAUNCH_CODE);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only LinearLayout's own state is saved and restored; the bound eventModel and the cached
        // rows are not, so the view has to be bound again after restoration.
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    private void animateView(View target) {
        // rotationX passes through 0, 80, 100 and back to 0 degrees over 2000 ms, played once,
        // easing in and out.
        ObjectAnimator animation = ObjectAnimator.ofFloat(target,
                "rotationX", 0, 80, 100, 0);
        animation.setDuration(2000);
        animation.setRepeatCount(0);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        if (!animation.isStarted()) {
            animation.start();
        }


    }

    private void setExtraDataNULL(int index) {
        try {
            // Indices here are positions in the sparse array, which holds keys in ascending order.
            // An exception from the cast or from populateView(null) is printed and ends the loop,
            // so the rows after it are left unchanged.
            for (int i = index; i < vacSparceArray.size(); i++) {
                VacCustomView customView = (VacCustomView) vacSparceArray.valueAt(i);
                customView.populateView((VacModel) null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Shows a dialog when the vaccination is due.
    private void showDialog() {
        String title = getContext().getString(R.string.header_view_dialog_title);
        String message = getContext().getString(R.string.header_view_dialog_message);
        // Built on mActivity rather than this view's context. The OK button only logs the request
        // before the dialog closes.
        new AlertDialog.Builder(mActivity)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.i(TAG, "Vaccination generate request.");
                    }
                })
                .show();
    }


}
