/*
 * Shows one member's weight readings as a line chart. After onViewCreated sets up the chart,
 * loadDataFor picks one of two paths. When Utils.is5YearsChild holds for the member's date of
 * birth, it draws five reference curves from XML resources plus the readings from five years
 * starting at birth. Otherwise it plots the readings inside the time window picked on the
 * segmented selector. Both paths query Realm in an async transaction and post the chart update to
 * the main thread, where it first checks that the bound views still exist. memId keys every query
 * and is passed to the activities the two buttons open.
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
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
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WeightFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnChartValueSelectedListener {

    @BindView(R.id.segmented3)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.setting_btn)
    AppCompatImageButton settingsBtn;
    @BindView(R.id.add_rec_btn)
    MaterialButton addNewBtn;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.imageViewWeightInfo)
    ImageView imageViewWeightInfo;
    @BindView(R.id.cardViewWeightDescription)
    CardView cardViewWeightInfo;
    @BindView(R.id.textViewWeightPercentile)
    TextView textViewWeightPercentile;

    /**
     * Opened in onCreate and closed in onDestroy. The async transactions receive their own
     * background Realm in execute, so this instance serves only the member lookup in loadDataFor.
     */
    private Realm mRealm;
    private Resources mResources;
    /**
     * Key for every Realm query and for the extras sent to other activities.
     */
    private int memId;
    final String TAG = "Weight";

    public WeightFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority, so a recreated fragment keeps its member. On first creation
        // the fragment must have been given arguments holding "mem_id".
        if (savedInstanceState != null)
            memId = savedInstanceState.getInt("mem_id");
        else
            memId = getArguments().getInt("mem_id");
        mRealm = Realm.getDefaultInstance();
        mResources = getResources();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_weight, null, false);
        // Fills the @BindView fields. They stay null until this runs and are nulled again in
        // onDestroyView.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All three view listeners and the chart listener are this fragment. They route to
        // onCheckedChanged, onClick and onValueSelected.
        segmentedGroup.setOnCheckedChangeListener(this);

        settingsBtn.setOnClickListener(this);
        addNewBtn.setOnClickListener(this);

        mChart.setOnChartValueSelectedListener(this);

        // no description text
        mChart.getDescription().setEnabled(false);
        mChart.setNoDataText("You need to provide data for the chart.");

        // enable touch gestures
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);

        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);

        mChart.setPinchZoom(true);

        // The marker view is drawn over an entry when it is highlighted by touch.
        MMarker mv = new MMarker (getContext(), R.layout.custom_marker_view);
        // Set the marker to the chart
        mChart.setMarker(mv);

        XAxis xAxis = mChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        xAxis.setEnabled(true);

        xAxis.setTextSize(9f);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setDrawAxisLine(true);

        YAxis yAxis = mChart.getAxisLeft();
        // Default left-axis range for the selector charts. The reference path narrows it to 0–30
        // when it draws.
        yAxis.setAxisMaximum(200f);
        yAxis.setAxisMinimum(0f);

        yAxis.enableGridDashedLine(1f, 1f, 0f);
        yAxis.setDrawLimitLinesBehindData(true);


        mChart.getAxisRight().setEnabled(false);

        mChart.getLegend().setEnabled(false);

        yAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);


        // Shows the who_info string in a dialog whose only button just dismisses it.
        imageViewWeightInfo.setOnClickListener((View v) -> {

            new AlertDialog.Builder(getContext())
                    .setMessage(getResources().getString(R.string.who_info))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })

                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        });

        // Runs last, because the load reads the selector's checked button and fills the chart
        // configured above.
        loadDataFor(memId);
    }

    /**
     * Chooses the chart mode for the member. It runs on the first view, after an add-data result
     * and on onReloadData.
     */
    private void loadDataFor(int memId) {
        Member mMember = mRealm.where(Member.class)
                .equalTo("memId",memId)
                .findFirst();

        // Reference mode hides the selector and the spinner, since that path never shows progress.
        if (Utils.is5YearsChild(mMember.getDob())){
            segmentedGroup.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            displayGraphWithReference();
        }
        else {
            // If no segment is checked, requestLoad matches no case and the chart stays as it is.
            requestLoad(segmentedGroup.getCheckedRadioButtonId());
            cardViewWeightInfo.setVisibility(View.GONE);
            textViewWeightPercentile.setVisibility(View.GONE);
        }
    }

    // Builds a reference curve from an XML resource holding one value per month
    private LineDataSet getReferenceSet(int weight, String color, long startDate) {
        // The int argument is an XML resource id, not a weight. Only text nodes are read, each
        // taken as the next monthly value.
        XmlResourceParser parser =  mResources.getXml(weight);
        ArrayList < Entry > values = new ArrayList < > ();
        // The x value counts days from startDate in steps of 30. With startDate 18000 the entries
        // land at 18000, 18030, 18060 and so on, on the same day scale as the readings in
        // displayGraphWithReference.
        long counter = startDate;
        long diff = 30; // days
        try {
            int eventType = parser.getEventType();
            values.clear();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType){
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        // Each text node must parse as a float; a NumberFormatException is not
                        // caught here.
                        Float height = Float.parseFloat(parser.getText());
                        Entry entry = new Entry(counter, height.floatValue());
                        values.add(entry);
                        counter += diff;
                        break;
                }
                eventType = parser.next();
            }
            // On a parse or read error the trace is printed and the curve keeps the values read so
            // far.
            parser.close();
        }
        catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        LineDataSet set = new LineDataSet (values,"Standard Weight");
        set.setDrawCircles(false);
        // Any colour name not listed leaves the data set's default colour.
        switch (color) {
            case "RED":
                set.setColor(mResources.getColor(R.color.pink));
                break;
            case "GREEN":
                set.setColor(mResources.getColor(R.color.patient));
                break;
            case "BLUE":
                set.setColor(mResources.getColor(R.color.profile));
                break;
            case "YELLOW":
                set.setColor(mResources.getColor(R.color.wait_room));
                break;
            case "ORANGE":
                set.setColor(mResources.getColor(R.color.blood_glucose));
                break;
        }

        return set;
    }

    @Override
    public void onDestroyView() {
        // After this the bound fields are null. The posted chart updates check for that, so a load
        // that finishes after the view is gone does nothing.
        ButterKnife.bind(this, getView()).unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with Realm.getDefaultInstance in onCreate.
        mRealm.close();
        super.onDestroy();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Lets onCreate restore the member after the fragment is recreated.
        outState.putInt("mem_id", memId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.setting_btn:
                Intent intent = new Intent(getActivity(), HealthTrendDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("mem_id", memId);
                // The same SKU string filters the htCode of the weight readings in both queries
                // below.
                bundle.putString("product_sku", ProductSKU.WMD_HT_WT_1614.toString());
                bundle.putString("from", "graph");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.add_rec_btn:
                Bundle b = new Bundle();
                b.putInt("mem_id", memId);

                Intent i = new Intent(getActivity(), HealthDataActivity.class);
                i.putExtras(b);
                // The add-data request code must match the one checked in onActivityResult.
                startActivityForResult(i, Utils.RESULT_CODE_DATA);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of RESULT_CANCELED means nothing changed and no reload is needed.
        if (resultCode == Activity.RESULT_CANCELED)
            return;

        // Only the add-data request reloads. The chart is not reloaded when the settings activity
        // returns.
        switch (requestCode) {
            case Utils.RESULT_CODE_DATA:
                loadDataFor(memId);
                break;
        }
    }

    @Override
    protected void onReloadData() {

        super.onReloadData();
        // Rebuilds whichever chart mode applies, exactly as on first display.
        loadDataFor(memId);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        requestLoad(checkedId);
    }

    /**
     * Maps a segment id to a window. An id that matches no case loads nothing.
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

    /**
     * Plots readings inside a window that ends now. Every x value is a timestamp divided by a
     * bucket width: minutes for DAY, hours for WEEK and MONTH, days for YEAR.
     */
    private void loadData(Selector selector) {


        // Shown until the posted update hides it.
        progressBar.setVisibility(View.VISIBLE);

        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // execute runs on a Realm background thread, so chart work must be posted to the
                // main looper.
                Handler handler = new Handler(Looper.getMainLooper());

                long minutes = 1 * 60 * 1000;
                long hours = 1 * 60 * 60 * 1000;
                long days = 1 * 24 * 60 * 60 * 1000;

                // Bucket width in milliseconds. DAY, for example, uses 60,000, so a reading at
                // 120,000 ms gets x = 2.
                long mDiff = minutes;
                long startTimeStamp = 0;

                String lastDate;
                long lastDateStamp = System.currentTimeMillis();

                switch (selector) {
                    case DAY:
                        // The window start is now minus TimeFormater.backTimeStamp of the chosen
                        // number of days.
                        startTimeStamp = lastDateStamp - TimeFormater.backTimeStamp(1);
                        mDiff = minutes;
                        break;
                    case WEEK:
                        startTimeStamp = lastDateStamp - TimeFormater.backTimeStamp(7);
                        mDiff = hours;
                        break;
                    case MONTH:
                        startTimeStamp = lastDateStamp - TimeFormater.backTimeStamp(30);
                        mDiff = hours;
                        break;
                    case YEAR:
                        startTimeStamp = lastDateStamp - TimeFormater.backTimeStamp(365);
                        mDiff = days;
                        break;
                }

                lastDate = TimeFormater.convertTimeStampToLocalDate(lastDateStamp);
                Log.i(TAG, "Last Date : " + lastDate + " of " + selector.toString());


                // The axis bounds use the same division as the entries. For WEEK, a now of
                // 36,000,000 ms gives a maximum of 10.
                long iCutMax = lastDateStamp/mDiff;
                long iCutMin = startTimeStamp/mDiff;

                // Filters by member, then by the weight SKU, then by capture time inside the
                // window. Ascending order is needed because a line chart expects its entries
                // sorted by x.
                RealmResults <HealthTrendData> results = realm.where(HealthTrendData.class)
                        .equalTo("memId", memId)
                        .findAll()
                        .where()
                        .equalTo("htCode", ProductSKU.WMD_HT_WT_1614.toString())
                        .findAll()
                        .where()
                        .between("captureDate", startTimeStamp, lastDateStamp)
                        .findAll()
                        .sort("captureDate", Sort.ASCENDING);

                ArrayList <Entry> values = new ArrayList < > ();

                for (int i =0; i < results.size(); i++) {
                    HealthTrendData data = results.get(i);
                    // Integer division truncates, so readings within the same bucket share one x
                    // value.
                    long xValue = data.getCaptureDate() / mDiff;

                    values.add(new Entry(xValue,
                            Float.valueOf(data.getValue1()).floatValue() ));
                }

                // Runs on the main thread. The view may have been unbound while the query ran.
                handler.post(() -> {
                    if (mChart == null || progressBar == null)
                        return;

                    progressBar.setVisibility(View.GONE);

                    XAxis xAxis = mChart.getXAxis();
                    // Fixes the visible x range to the window in bucket units instead of letting
                    // the chart fit it to the data.
                    xAxis.resetAxisMaximum();
                    xAxis.resetAxisMinimum();
                    xAxis.setAxisMaximum(iCutMax);
                    xAxis.setAxisMinimum(iCutMin);

                    // Each formatter turns bucket numbers back into labels for its scale: HAxis
                    // for minutes, DAxis for hours, MAxis for days.
                    switch (selector) {
                        case DAY:
                            xAxis.setValueFormatter(new HAxisXValueFormatter());
                            break;
                        case WEEK:
                            xAxis.setValueFormatter(new DAxisXValueFormatter());
                            break;
                        case MONTH:
                            xAxis.setValueFormatter(new DAxisXValueFormatter());
                            break;
                        case YEAR:
                            xAxis.setValueFormatter(new MAxisXValueFormatter());
                            break;
                    }

                    // The LineData and its first data set are reused between loads, and setValues
                    // replaces the old entries.
                    LineData data = mChart.getData();

                    if (data == null) {
                        data = new LineData();
                        mChart.setData(data);
                    }

                    LineDataSet dataset = (LineDataSet) data.getDataSetByIndex(0);
                    if (dataset == null) {

                        dataset = new LineDataSet(null, "Weight");

                        dataset.setColor(getResources().getColor(R.color.colorPrimary));
                        dataset.setLineWidth(2f);
                        dataset.setCircleRadius(4.5f);
                        dataset.setDrawCircleHole(true);
                        dataset.setValueTextSize(9f);
                        dataset.setFillAlpha(65);
                        dataset.setFillColor(Color.BLACK);
                        dataset.setDrawValues(false);

                        data.addDataSet(dataset);
                    }

                    // clear drops the chart's data, so the next load creates a fresh LineData and
                    // data set.
                    if (values.isEmpty())
                        mChart.clear();
                    else {
                        dataset.setValues(values);
                        data.notifyDataChanged();
                    }


                    // let the chart know it's data has changed
                    mChart.notifyDataSetChanged();

                    // Scrolls so the seventh entry from the end is at the left edge. With 10
                    // entries that is index 3. With 4 entries, max(0, -3) picks index 0. With no
                    // entries it goes to the window start.
                    mChart.moveViewTo(values.isEmpty() ? iCutMin : values.get(Math.max(0, values.size() - 7)).getX(),200f, YAxis.AxisDependency.LEFT);

                });
            }
        });

    }

    /**
     * Draws percentile reference curves with the member's readings over five years starting at the
     * date of birth, all on a day scale: milliseconds divided by 86,400,000.
     */
    private void displayGraphWithReference () {
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                Handler handler = new Handler(Looper.getMainLooper());

                Member member = realm.where(Member.class)
                        .equalTo("memId",memId)
                        .findFirst();

                String dob = member.getDob();

                // With an empty date of birth the window starts now. If parsing fails,
                // milliForDate returns 0 and the window starts at the epoch.
                long startTime = System.currentTimeMillis();
                if (!TextUtils.isEmpty(dob))
                    startTime = milliForDate(dob);

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(startTime);
                // Adds five calendar years, which handles leap days unlike a fixed day count.
                cal.add(Calendar.YEAR, 5);
                long endTime = cal.getTimeInMillis();

                RealmResults<HealthTrendData> results = realm.where(HealthTrendData.class)
                        .equalTo("memId", memId)
                        .findAll()
                        .where()
                        .equalTo("htCode", ProductSKU.WMD_HT_WT_1614.toString())
                        .findAll()
                        .where()
                        .between("captureDate", startTime, endTime)
                        .findAll()
                        .sort("captureDate", Sort.ASCENDING);

                ArrayList <Entry> values = new ArrayList < > ();

                for (int i =0; i < results.size(); i++) {
                    HealthTrendData data = results.get(i);

                    long date = data.getCaptureDate();
                    long oneDay = 24 * 60 * 60 * 1000;
                    // A reading at 172,800,000 ms maps to day 2. The reference curves use the same
                    // day numbers.
                    long xValue = date / oneDay;
                    values.add(new Entry(xValue,
                            Float.valueOf(data.getValue1()).floatValue() ));
                }

                long endDay = endTime / (24 * 60 * 60 * 1000);
                long startDay = startTime / (24 * 60 * 60 * 1000);

                ArrayList< ILineDataSet > dataSets = new ArrayList < > ();

                // The five curves go in as data sets 0 to 4, in the order 03, 15, 50, 85, 97.
                if (member.isFemale()) {
                    dataSets.add(getReferenceSet(R.xml.standard_weight_girls_03, "RED", startDay));
                    dataSets.add(getReferenceSet(R.xml.standard_weight_girls_15, "GREEN", startDay));
                    dataSets.add(getReferenceSet(R.xml.standard_weight_girls_50, "BLUE", startDay));
                    dataSets.add(getReferenceSet(R.xml.standard_weight_girls_85, "YELLOW", startDay));
                    dataSets.add(getReferenceSet(R.xml.standard_weight_girls_97, "ORANGE", startDay));
                } else {
                    dataSets.add(getReferenceSet(R.xml.standard_weight_boys_03, "RED", startDay));
                    dataSets.add(getReferenceSet(R.xml.standard_weight_boys_15, "GREEN", startDay));
                    dataSets.add(getReferenceSet(R.xml.standard_weight_boys_50, "BLUE", startDay));
                    dataSets.add(getReferenceSet(R.xml.standard_weight_boys_85, "YELLOW", startDay));
                    dataSets.add(getReferenceSet(R.xml.standard_weight_boys_97, "ORANGE", startDay));
                }


                handler.post(() -> {
                    if (mChart == null)
                        return;


                    XAxis xAxis = mChart.getXAxis();
                    xAxis.resetAxisMaximum();
                    xAxis.resetAxisMinimum();
                    xAxis.setAxisMaximum(endDay);
                    xAxis.setAxisMinimum(startDay);
                    xAxis.setValueFormatter(new RMAxisXValueFormatter());

                    YAxis yAxis = mChart.getAxisLeft();
                    // Replaces the 0–200 range set in onViewCreated for this chart.
                    yAxis.setAxisMaximum(30f);
                    yAxis.setAxisMinimum(0f);

                    // Fresh data on every load, so a reload doesn't stack the curves again.
                    LineData data = new LineData();
                    mChart.setData(data);

                    for (ILineDataSet iLineDataSet : dataSets) {
                        data.addDataSet(iLineDataSet);

                    }

                    // Index 5 is the member's own readings. The LineData is new and holds only the
                    // five reference sets, so this set is built here on every load.
                    LineDataSet dataset = (LineDataSet) data.getDataSetByIndex(5);
                    if (dataset == null) {

                        dataset = new LineDataSet(null, "Weight");

                        dataset.setColor(getResources().getColor(R.color.colorPrimary));
                        dataset.setLineWidth(2f);
                        dataset.setCircleRadius(4.5f);
                        dataset.setDrawCircleHole(true);
                        dataset.setValueTextSize(9f);
                        dataset.setFillAlpha(65);
                        dataset.setFillColor(Color.BLACK);
                        dataset.setDrawValues(false);

                        data.addDataSet(dataset);
                    }


                    dataset.setValues(values);
                    data.notifyDataChanged();

                    // The "Months" label appears because the x labels come from
                    // RMAxisXValueFormatter, even though the values are day numbers.
                    Description description =  new Description();
                    description.setText("Months");

                    mChart.setDescription(description);

                    // let the chart know it's data has changed
                    mChart.notifyDataSetChanged();

                    // The same scroll rule as the selector chart, falling back to the start of the
                    // five-year window when there are no readings.
                    mChart.moveViewTo(values.isEmpty() ? startDay : values.get(Math.max(0, values.size() - 7)).getX(),200f, YAxis.AxisDependency.LEFT);

                });
            }
        });
    }

    /**
     * Parses a month-day-year string in the default time zone into epoch milliseconds. It returns
     * 0 when parsing fails.
     */
    private long milliForDate(String dateString) {

        SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy");

        long time = 0;
        try {
            Date date = format.parse(dateString);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
