/*
 * Shows one member's height records as a line chart in one of two modes. For a child that
 * Utils.is5YearsChild accepts, it plots measurements from birth to the fifth birthday over five
 * reference curves read from XML resources, with one x unit per day. For anyone else it plots the
 * last day, week, month or year chosen in the segmented control, and the length of one x unit
 * depends on that period. Both modes query Realm in a background transaction, turn the rows into
 * plain chart entries, and then post a runnable to the main thread that rebuilds the chart. A
 * return from data entry or a reload from the base class runs the mode choice again.
 */
package com.mimefen.healthrecord;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.button.MaterialButton;
import info.hoang8f.android.segmented.SegmentedGroup;
import com.mimefen.healthrecord.custom.DAxisXValueFormatter;
import com.mimefen.healthrecord.custom.HAxisXValueFormatter;
import com.mimefen.healthrecord.custom.MAxisXValueFormatter;
import com.mimefen.healthrecord.custom.MMarker;
import com.mimefen.healthrecord.custom.RMAxisXValueFormatter;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.model.Member;
import com.mimefen.patient.R;
import com.mimefen.utils.TimeFormater;
import com.mimefen.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HeightFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnChartValueSelectedListener {

    @BindView(R.id.segmented3) SegmentedGroup segmentedGroup;
    @BindView(R.id.setting_btn) AppCompatImageButton settingsBtn;
    @BindView(R.id.add_rec_btn) MaterialButton addNewBtn;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.chart) LineChart mChart;
    @BindView(R.id.cardViewHeightDescription) CardView cardViewHeightDescription;
    @BindView(R.id.textViewHeightPercentile) TextView textViewHeightPercentile;
    @BindView(R.id.imageViewHeightInfo) ImageView imageViewHeightInfo;
    /**
     * Key of the member whose records are shown. It is read in onCreate, saved in
     * onSaveInstanceState, and passed as mem_id to every screen started from here.
     */
    private int memId;
    /**
     * Opened in onCreate on the main thread and closed in onDestroy. The async transactions below
     * get their own background realm as a parameter and use that one instead.
     */
    private Realm mRealm;
    /**
     * Assigned by displayGraphWithReference before its transaction starts, because getReferenceSet
     * reads it from inside that background transaction.
     */
    private Resources mResources;
    final String TAG = "Height";

    public HeightFragment() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over arguments, so the id survives recreation. On first
        // creation the mem_id argument is required.
        if (savedInstanceState != null) {
            memId = savedInstanceState.getInt("mem_id");
        } else {
            memId = getArguments().getInt("mem_id");
        }
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_height, null, false);
        // Fills the @BindView fields through HeightFragment_ViewBinding. Every view field used
        // later is valid only after this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment handles segment changes, both buttons and chart selection itself.
        // onValueSelected and onNothingSelected are empty, so a tap does nothing beyond the
        // chart's own highlight and marker.
        segmentedGroup.setOnCheckedChangeListener(this);
        settingsBtn.setOnClickListener(this);
        addNewBtn.setOnClickListener(this);
        mChart.setOnChartValueSelectedListener(this);
        mChart.getDescription().setEnabled(false);
        mChart.setNoDataText("You need to provide data for the chart.");
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setPinchZoom(true);
        MMarker marker = new MMarker(getContext(), R.layout.custom_marker_view);// Set the marker to the chart
        mChart.setMarker(marker);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true);
        xAxis.setTextSize(9);
        xAxis.setLabelRotationAngle(-45);
        xAxis.setDrawAxisLine(true);
        // The left axis is fixed at 0 to 250 for the period view. displayGraphWithReference later
        // sets it to 0 to 200.
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisMaximum(250f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(1f,1f, 0);
        leftAxis.setDrawLimitLinesBehindData(true);
        YAxis rightAxis =mChart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);
        leftAxis.setDrawLimitLinesBehindData(true); // display chart limit lines behind drawings
        xAxis.setDrawLimitLinesBehindData(true); // limit lines to be displayed behind chart drawings
        // The info icon opens a dialog that shows the who_info string with a single dismiss
        // button.
        imageViewHeightInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(HeightFragment.this.getContext())
                        .setMessage(getString(R.string.who_info))
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }});
        // Loading comes last, after all listeners and axis settings are in place, so the first
        // drawn chart uses this configuration.
        loadDataFor(memId);
    }

    /**
     * Single entry point for every load: first view, data-entry result and base-class reload. The
     * reference mode hides the period control and the progress bar and never shows the progress
     * bar again. The period mode hides the percentile card and text and loads whichever segment is
     * currently checked.
     */
    private void loadDataFor(int memId) {
        // display WHO reference chart for a child within the first 5 years
        Member mem = mRealm.where(Member.class).equalTo("memId", memId).findFirst();
        if (Utils.is5YearsChild(mem.getDob())) {
            segmentedGroup.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            displayGraphWithReference();
        }
        else {
            // getCheckedRadioButtonId returns -1 when nothing is checked, and requestLoad then
            // starts no load.
            requestLoad(segmentedGroup.getCheckedRadioButtonId());
            cardViewHeightDescription.setVisibility(View.GONE);
            textViewHeightPercentile.setVisibility(View.GONE);
        }
    }

    // build standard reference set, one entry every 30 days
    private LineDataSet getReferenceSet(int xmlResId, String cat, long rootX) {
        // Every TEXT node of the XML resource becomes one y value, taken in document order. The x
        // value starts at rootX and grows by 30 per value. For example, rootX 17000 gives x values
        // 17000, 17030 and 17060 for the first three numbers. On a parse or IO error, the values
        // read so far are kept and the set is still returned.
        ArrayList<Entry> yVals = new ArrayList<>();
        try {
            XmlResourceParser parser = mResources.getXml(xmlResId);
            yVals.clear();
            int eventType = parser.getEventType();
            Float value;
            // Start and end tags are skipped, so only the text content of the resource matters,
            // not its tag structure.
            while ((eventType != XmlPullParser.END_DOCUMENT)) {
                switch(eventType){
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        value = Float.parseFloat(parser.getText());
                        yVals.add(new Entry(rootX, value));
                        rootX += 30;
                        break;
                }
                eventType = parser.next();
            }
            parser.close();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Circles are turned off so each curve draws as a plain line. An unknown cat key leaves
        // the data set's default colour.
        LineDataSet set = new LineDataSet(yVals, "Standard Height");
        set.setDrawCircles(false);
        switch (cat) {
            case "ORANGE":
                set.setColor(mResources.getColor(R.color.blood_glucose));
                break;
            case "YELLOW":
                set.setColor(mResources.getColor(R.color.wait_room));
                break;
            case "BLUE":
                set.setColor(mResources.getColor(R.color.profile));
                break;
            case "GREEN":
                set.setColor(mResources.getColor(R.color.patient));
                break;
            case "RED":
                set.setColor(mResources.getColor(R.color.pink));
                break;
        }
        return set;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onDestroyView() {
        // Binds again to the current view only to obtain an Unbinder. Its unbind nulls every bound
        // view field, including mChart, which the posted chart updates check before touching
        // views.
        ButterKnife.bind(this, getView()).unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with Realm.getDefaultInstance in onCreate. The instance is closed only when the
        // fragment itself is destroyed, not when its view is.
        mRealm.close();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle save) {
        save.putInt("mem_id", memId);
        super.onSaveInstanceState(save);
    }

    @Override
    public void onClick(View v) {
        // Settings opens the detail screen for this member with the height code and from set to
        // graph. Add-record opens data entry and waits for a result.
        switch (v.getId()) {
            case R.id.setting_btn:
                Intent settingsIntent = new Intent(getContext(), HealthTrendDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("mem_id", memId);
                // toString yields the code string, which is the same value the queries below match
                // against htCode.
                bundle.putString("product_sku", ProductSKU.WMD_HT_HT_1615.toString());
                bundle.putString("from", "graph");
                settingsIntent.putExtras(bundle);
                startActivity(settingsIntent);
                break;
            case R.id.add_rec_btn:
                Bundle args = new Bundle();
                args.putInt("mem_id", memId);
                Intent intent = new Intent(getActivity(), HealthDataActivity.class);
                intent.putExtras(args);
                // The add-data request code is checked in onActivityResult to trigger a reload.
                startActivityForResult(intent, Utils.RESULT_CODE_DATA);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Activity.RESULT_CANCELED is what backing out of the editor returns. Nothing
        // changed, so there is no reload.
        if (resultCode == Activity.RESULT_CANCELED)
            return; //handle back button press
        // Any request code other than the data-entry one is ignored, even when the result is not a
        // cancel.
        if (requestCode == Utils.RESULT_CODE_DATA){
            loadDataFor(memId);
        }
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // Reruns the mode choice for the current member, so a reload can also switch between the
        // reference and period views.
        loadDataFor(memId);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        requestLoad(checkedId);
    }

    /**
     * Maps the four segment ids to a period. Any other id, such as -1 for no selection, loads
     * nothing and leaves the progress bar as it was.
     */
    private void requestLoad(int checkedId) {
        switch (checkedId) {
            case R.id.buttonDay:
                loadData(Selector.DAY);
                break;
            case R.id.buttonWeek:
                loadData(Selector.WEEK);
                break;
            case R.id.buttonMonth:
                loadData(Selector.MONTH);
                break;
            case R.id.buttonYear:
                loadData(Selector.YEAR);
                break;
        }
    }

    private void loadData(Selector selector) {
        // The progress bar is shown on the main thread before the async work starts and hidden
        // only in the posted runnable.
        progressBar.setVisibility(View.VISIBLE);
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Handler handler = new Handler(Looper.getMainLooper());
                // setDiff is the length of one x unit in milliseconds: 1 minute for DAY, 1 hour
                // for WEEK and MONTH, and 1 day for YEAR. The window start is now minus
                // TimeFormater.backTimeStamp for 1, 7, 30 or 365.
                long setDiff = 60 * 1000;
                long lastDate = System.currentTimeMillis(); //the last date/time
                long startDate = 0l;
                switch (selector) {
                    case DAY: {
                        long preDate = TimeFormater.backTimeStamp(1);
                        setDiff = 60 * 1000; //1 min == 60,000ms
                        startDate = lastDate - preDate;
                        break;
                    }
                    case WEEK:{
                        long preDate = TimeFormater.backTimeStamp(7);
                        setDiff = 60 * 60 * 1000; //1 hour == 3,600,000ms
                        startDate = lastDate - preDate;
                        break;
                    }
                    case MONTH: {
                        long preDate = TimeFormater.backTimeStamp(30);
                        setDiff = 60 * 60 * 1000;
                        startDate = lastDate - preDate;
                        break;
                    }
                    case YEAR: {
                        long preDate = TimeFormater.backTimeStamp(365);
                        setDiff = 24 * 60 * 60 * 1000;
                        startDate = lastDate - preDate;
                        break;
                    }
                }
                Log.i(TAG, "Last Date : " + TimeFormater.convertTimeStampToLocalDate(lastDate) + " of " + selector.toString());
                // The axis bounds are expressed in the same units as the entries. For example,
                // with a 1-hour setDiff, a now of 7,200,000 ms gives endIndex 2.
                long endIndex = lastDate / setDiff;
                long startIndex = startDate / setDiff;
                // The three filters narrow the records to this member, to height records, and to
                // the window from startDate to now. The results are sorted oldest first, so
                // entries run left to right.
                RealmResults<HealthTrendData> results = realm.where(HealthTrendData.class)
                        .equalTo("memId", memId)
                        .findAll()
                        .where()
                        .equalTo("htCode", ProductSKU.WMD_HT_HT_1615.toString())
                        .findAll()
                        .where()
                        .between("captureDate", startDate, lastDate)
                        .findAll()
                        .sort("captureDate", Sort.ASCENDING);

                // The Realm rows are copied into plain Entry objects here, because objects from
                // this background realm cannot be used on the main thread where the chart is
                // updated.
                final ArrayList<Entry> yVals = new ArrayList<>();
                for (int i = 0; i < results.size(); i++) {
                    HealthTrendData data = results.get(i);
                    long cDate = data.getCaptureDate();
                    // Integer division puts each reading into its x unit. For example, a capture
                    // at 5,400,000 ms with a 1-hour setDiff lands at x 1, and two readings in the
                    // same unit share that x value.
                    long managedCaptureDate = cDate / setDiff;
                    yVals.add(new Entry(managedCaptureDate, Float.valueOf(data.getValue1())));
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // When the view has been destroyed before this runs, the unbinder has
                        // nulled mChart and the update is dropped.
                        if (mChart == null) return;
                        progressBar.setVisibility(View.GONE);
                        XAxis xAxis = mChart.getXAxis();
                        // The axis bounds are reset and then set again for every period, so
                        // switching segments never keeps the previous range.
                        xAxis.resetAxisMaximum();
                        xAxis.resetAxisMinimum();
                        xAxis.setAxisMaximum(endIndex);
                        xAxis.setAxisMinimum(startIndex);
                        // Hour labels are used for DAY, day labels for WEEK and MONTH, and month
                        // labels for YEAR. The label rendering lives in those formatter classes.
                        switch (selector) {
                            case DAY :
                                xAxis.setValueFormatter(new HAxisXValueFormatter());
                                break;
                            case WEEK :
                                xAxis.setValueFormatter(new DAxisXValueFormatter());
                                break;
                            case MONTH :
                                xAxis.setValueFormatter(new DAxisXValueFormatter());
                                break;
                            case YEAR :
                                xAxis.setValueFormatter(new MAxisXValueFormatter());
                                break;
                        }
                        // The chart data and its first data set are created only once and then
                        // reused. Later loads replace the values of data set 0 instead of adding
                        // new sets.
                        LineData data = mChart.getData();
                        if (data == null) {
                            data = new LineData();
                            mChart.setData(data);
                        }
                        LineDataSet set = (LineDataSet) data.getDataSetByIndex(0);
                        if (set == null) {
                            set = new LineDataSet(null, "Weight");
                            set.setColor(getResources().getColor(R.color.colorPrimary));
                            set.setLineWidth(2f);
                            set.setCircleRadius(4.5f);
                            set.setDrawCircleHole(true);
                            set.setValueTextSize(9f);
                            set.setFillAlpha(65);
                            set.setFillColor(Color.BLACK);
                            set.setDrawValues(false);
                            data.addDataSet(set);
                        }
                        // With no readings the chart is cleared, which drops its data. The next
                        // load then finds no data and builds it again.
                        if (yVals.isEmpty())
                            mChart.clear();
                        else {
                            set.setValues(yVals);
                            data.notifyDataChanged();
                        }
                        mChart.notifyDataSetChanged();
                        // The view scrolls so that the seventh-from-last point sits at the left
                        // edge. With 10 points that is index 3; with 3 points Math.max gives index
                        // 0. With no points the view goes to the window start.
                        mChart.moveViewTo(yVals.isEmpty() ? startIndex : yVals.get(Math.max(0, yVals.size() - 7)).getX(), 200f, YAxis.AxisDependency.LEFT); // move to recent data
                    }
                });
            }
        });
    }

    // create standard reference growth chart
    private void displayGraphWithReference() {
        // Must run before the transaction, because each getReferenceSet call inside it reads
        // mResources.
        mResources = getResources();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Handler handler = new Handler(Looper.getMainLooper()); // handle updates in UI through a handler to avoid view misplacement
                Member mem = realm.where(Member.class).equalTo("memId", memId).findFirst();
                String sDOB = mem.getDob();
                // The window starts at the parsed date of birth. With no date of birth it starts
                // now, and a date that fails to parse gives 0, which is the epoch.
                long startDate = System.currentTimeMillis();
                if (!TextUtils.isEmpty(sDOB)){
                    startDate = milliForDate(sDOB);
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(startDate);
                // The window ends at the fifth birthday, because the reference curves cover only
                // the first five years.
                calendar.add(Calendar.YEAR, 5);
                long lastDate = calendar.getTimeInMillis();
                RealmResults<HealthTrendData> results = realm.where(HealthTrendData.class)
                        .equalTo("memId", memId)
                        .findAll()
                        .where()
                        .equalTo("htCode", ProductSKU.WMD_HT_HT_1615.toString())
                        .findAll()
                        .where()
                        .between("captureDate", startDate, lastDate)
                        .findAll()
                        .sort("captureDate", Sort.ASCENDING);

                final ArrayList<Entry> yVals = new ArrayList<>();
                for (int i = 0; i < results.size(); i++) {
                    HealthTrendData data = results.get(i);
                    long cDate = data.getCaptureDate();
                    // Each reading's x value is its day count since the epoch, so readings on the
                    // same day share an x value.
                    long managedCaptureDate = cDate / (24 * 60 * 60 * 1000);
                    yVals.add(new Entry(managedCaptureDate, Float.valueOf(data.getValue1())));
                }
                // The axis runs from the birth day to the fifth-birthday day in the same day
                // units. The reference curves also start at startIndex, which lines them up with
                // the readings.
                long endIndex = lastDate / (24 * 60 * 60 * 1000);
                long startIndex = startDate / (24 * 60 * 60 * 1000);
                final ArrayList<LineDataSet> sets = new ArrayList<>();
                // The order is fixed: curves 0 to 4 go from the 3rd to the 97th percentile file,
                // with colours RED, GREEN, BLUE, YELLOW and ORANGE. The sex of the member picks
                // the girls or boys files.
                if (mem.isFemale()) { // standard data source
                    sets.add(getReferenceSet(R.xml.standard_height_girls_03, "RED", startIndex));
                    sets.add(getReferenceSet(R.xml.standard_height_girls_15, "GREEN", startIndex));
                    sets.add(getReferenceSet(R.xml.standard_height_girls_50, "BLUE", startIndex));
                    sets.add(getReferenceSet(R.xml.standard_height_girls_85, "YELLOW", startIndex));
                    sets.add(getReferenceSet(R.xml.standard_height_girls_97, "ORANGE", startIndex));
                }
                else {
                    sets.add(getReferenceSet(R.xml.standard_height_boys_03, "RED", startIndex));
                    sets.add(getReferenceSet(R.xml.standard_height_boys_15, "GREEN", startIndex));
                    sets.add(getReferenceSet(R.xml.standard_height_boys_50, "BLUE", startIndex));
                    sets.add(getReferenceSet(R.xml.standard_height_boys_85, "YELLOW", startIndex));
                    sets.add(getReferenceSet(R.xml.standard_height_boys_97, "ORANGE", startIndex));
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mChart == null) return;
                        XAxis xAxis = mChart.getXAxis();
                        xAxis.resetAxisMaximum();
                        xAxis.resetAxisMinimum();
                        xAxis.setAxisMaximum(endIndex);
                        xAxis.setAxisMinimum(startIndex);
                        // The month-based formatter is used for this day-indexed axis, and the
                        // description below labels the axis as months.
                        xAxis.setValueFormatter(new RMAxisXValueFormatter());
                        YAxis leftAxis = mChart.getAxisLeft();
                        // The y range here replaces the 0 to 250 range set in onViewCreated. The
                        // range stays in place if the view later switches to a period load.
                        leftAxis.setAxisMaximum(200f);
                        leftAxis.setAxisMinimum(0f);
                        // Fresh data on every load, so the curves are indexes 0 to 4 and the
                        // measured series is index 5.
                        LineData data = new LineData();
                        mChart.setData(data);
                        for (int i = 0; i < sets.size(); i++)
                            data.addDataSet(sets.get(i));
                        LineDataSet set = (LineDataSet) data.getDataSetByIndex(5);
                        if (set == null) {
                            set = new LineDataSet(null, "Height");
                            set.setColor(getResources().getColor(R.color.colorPrimary));
                            set.setLineWidth(2f);
                            set.setCircleRadius(4.5f);
                            set.setDrawCircleHole(true);
                            set.setValueTextSize(9f);
                            set.setFillAlpha(65);
                            set.setFillColor(Color.BLACK);
                            set.setDrawValues(false);
                            data.addDataSet(set);
                        }
                        // The measured series is always replaced as a whole. An empty list leaves
                        // the five curves drawn with no readings on them.
                        set.setValues(yVals);
                        data.notifyDataChanged();

                        Description d = new Description();
                        d.setText("Months");
                        mChart.setDescription(d);
                        mChart.notifyDataSetChanged();
                        // The scroll rule is the same as in loadData: the seventh-from-last
                        // reading is placed at the left edge, or the birth day when there are no
                        // readings.
                        mChart.moveViewTo(yVals.isEmpty() ? startIndex : yVals.get(Math.max(0, yVals.size() - 7)).getX(), 200f, YAxis.AxisDependency.LEFT); // move to recent data
                    }
                });
            }
        });
    }

    // get milliseconds at date
    private long milliForDate(String sDate) {
        // Parses month-day-year separated by dashes, in the device's default time zone, so the
        // result is local midnight of that day. On a ParseException it returns 0.
        long date=0L;
        try {
            date = new SimpleDateFormat("MM-dd-yyyy").parse(sDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
