/*
 * Shows a member's heart-rate records as a line chart over a day, week, month or year range. The
 * segmented control, a returned add-record screen and onReloadData all go through requestLoad to
 * loadData. loadData queries Realm in a background transaction and turns each record's capture
 * time into an x value counted in minutes, hours or days since the epoch. It then posts the
 * entries to the main thread, where the chart is rescaled and refilled. memId and the Realm opened
 * in onCreate are shared by every load, and the views exist only after onCreateView binds them.
 */
package com.mimefen.healthrecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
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
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.patient.R;
import com.mimefen.utils.TimeFormater;
import com.mimefen.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class HeartRateFragment extends BaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnChartValueSelectedListener {
    final String TAG = "HeartRate";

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

    /**
     * Opened in onCreate and closed in onDestroy; every loadData call starts its async transaction
     * from this instance.
     */
    private Realm mRealm;
    /**
     * The member whose records are charted. After recreation it comes from saved state, otherwise
     * from the fragment arguments.
     */
    private int memId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null){
            memId = savedInstanceState.getInt("mem_id");
        }
        else {
            // First creation needs arguments carrying mem_id; if none were set, getArguments() is
            // null and this throws.
            memId = getArguments().getInt("mem_id");
        }
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_heart_rate, null, false);
        // Fills the @BindView fields from the inflated view; they are null until here, which is
        // why listeners and chart setup wait for onViewCreated.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        segmentedGroup.setOnCheckedChangeListener(this);
        settingsBtn.setOnClickListener(this);
        addNewBtn.setOnClickListener(this);

        mChart.setOnChartValueSelectedListener(this);

        mChart.getDescription().setEnabled(false);
        mChart.setNoDataText("You need to provide data for the chart.");

        // enable touch gestures
        mChart.setTouchEnabled(true);

        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);

        mChart.setPinchZoom(true);

        MMarker mv = new MMarker(getContext(), R.layout.custom_marker_view);
        mChart.setMarker(mv);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true);
        xAxis.setTextSize(9f);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setDrawAxisLine(true);

        YAxis leftAxis = mChart.getAxisLeft();

        // The y range stays fixed at 0 to 150 on every load instead of rescaling to the data.
        leftAxis.setAxisMaximum(150f);
        leftAxis.setAxisMinimum(0f);

        leftAxis.enableGridDashedLine(1f, 1f, 0f);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = mChart.getLegend();
        l.setEnabled(false);

        leftAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);
        // Loads whichever range button the layout has checked; with none checked the id is -1 and
        // requestLoad does nothing.
        requestLoad(segmentedGroup.getCheckedRadioButtonId()); // Default
    }
    @Override
    public void onDestroy() {
        // Pairs with Realm.getDefaultInstance in onCreate.
        mRealm.close();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("mem_id", memId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.setting_btn:
                // Opens the detail screen for this member, fixed to the heart-rate SKU and marked
                // as coming from the graph.
                Intent i = new Intent(getContext(), HealthTrendDetailActivity.class);
                Bundle params = new Bundle();
                params.putInt("mem_id", memId);
                params.putString("product_sku", ProductSKU.WMD_HT_HR_1617.toString());
                params.putString("from", "graph");
                i.putExtras(params);
                startActivity(i);
                break;
            case R.id.add_rec_btn:
                Bundle b = new Bundle();
                b.putInt("mem_id", memId);
                Intent intent = new Intent(getActivity(), HealthDataActivity.class);
                intent.putExtras(b);
                // The request code is what onActivityResult matches to decide whether to reload
                // the chart.
                startActivityForResult(intent, Utils.RESULT_CODE_DATA);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result never reloads. Any other add-data result reloads the current
        // range so a new record shows up.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == Utils.RESULT_CODE_DATA) {
            requestLoad(segmentedGroup.getCheckedRadioButtonId());
        }
    }
    @Override
    protected void onReloadData() {
        super.onReloadData();
        // Hosts call this after new data arrives, for example after a server pull; it redraws
        // whichever range is selected.
        requestLoad(segmentedGroup.getCheckedRadioButtonId());
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        requestLoad(checkedId);
    }

    /**
     * Maps a range button id to a Selector; an id matching none of the four cases, such as -1, is
     * ignored and the chart keeps its old data.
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
        progressBar.setVisibility(View.VISIBLE);
        // The lambda runs on a Realm background thread with its own instance, so the query must
        // use the realm parameter and views are touched only through uiHandler.
        mRealm.executeTransactionAsync(realm -> {
            Handler uiHandler = new Handler(Looper.getMainLooper());
            final List<Entry> values = new ArrayList<>();
            long endTime = System.currentTimeMillis();
            long startTime = 0L;
            long startUnit = 0; //min, hour etc
            long endUnit = endTime; //min, hour etc
            // dateUnit is the width of one x step in milliseconds; each of the four cases below
            // overwrites both it and startTime.
            long dateUnit = 60 * 1000;
            switch (selector) {
                case DAY:
                    startTime = endTime - TimeFormater.backTimeStamp(1); //1 day backward
                    dateUnit = 60 * 1000; //Minute
                    break;
                case WEEK:
                    startTime = endTime - TimeFormater.backTimeStamp(7); //7 days backward
                    dateUnit = 60 * 60 * 1000; //hour
                    break;
                case MONTH:
                    startTime = endTime - TimeFormater.backTimeStamp(30); //30 days backward
                    dateUnit = 60 * 60 * 1000; //hour
                    break;
                case YEAR:
                    startTime = endTime - TimeFormater.backTimeStamp(365); //365 days backward
                    dateUnit = 24 * 60 * 60 * 1000; //Day
                    break;
            }
            Log.i(TAG, "Last Date : " + TimeFormater.convertTimeStampToLocalDate(endTime) + " of " + selector.toString());

            // Integer division turns both ends into whole units. For WEEK, a dateUnit of 3,600,000
            // ms maps an end time of 7,250,000 ms to 2, dropping the partial hour.
            endUnit = endUnit / dateUnit;  // End Date
            startUnit = startTime / dateUnit; //Start Date

            // Query
            RealmResults<HealthTrendData> results = realm.where(HealthTrendData.class)
                    .equalTo("memId", memId).findAll()
                    .where().equalTo("htCode", ProductSKU.WMD_HT_HR_1617.toString()).findAll()
                    .where().between("captureDate", startTime, endTime).findAll()
                    .sort("captureDate", Sort.ASCENDING);

            // results is narrowed to this member, the heart-rate SKU and a capture date between
            // startTime and endTime, then sorted ascending, so entries are added left to right.
            for (int i = 0; i < results.size(); i++) {
                HealthTrendData rec = results.get(i);
                // Uses the same division as the axis bounds, so each point falls between
                // finalStartUnit and finalEndUnit; two records in the same unit share one x.
                long xVal = rec.getCaptureDate() / dateUnit;
                values.add(new Entry(xVal, Float.valueOf(rec.getValue1())));
            }
            // The posted lambda can capture only effectively final values, and startUnit and
            // endUnit were reassigned above.
            final long finalStartUnit = startUnit;
            final long finalEndUnit = endUnit;
            uiHandler.post(() -> {
                // The fragment may have been detached while the query ran; views and getResources
                // would then fail, so the update is dropped.
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                XAxis xAxis = mChart.getXAxis();
                xAxis.resetAxisMaximum();
                xAxis.resetAxisMinimum();
                // Bounds come from the query window, not from the data, so a sparse or empty range
                // still spans the whole period.
                xAxis.setAxisMaximum(finalEndUnit);
                xAxis.setAxisMinimum(finalStartUnit);

                // Labels must match the unit chosen above: DAY counts minutes, WEEK and MONTH both
                // count hours and share a formatter, and YEAR counts days.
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
                LineData data = mChart.getData();
                // set data
                if (data == null) {
                    data = new LineData();
                    mChart.setData(data);
                }
                // The chart holds a single data set at index 0, styled once and reused across
                // loads; only its values change.
                LineDataSet set = (LineDataSet) data.getDataSetByIndex(0);
                if (set == null) {
                    set = new LineDataSet(null, "Heart Rate");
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

                if (values.isEmpty()) {
                    // clear() drops the chart's data, so the next non-empty load takes the data ==
                    // null branch and rebuilds the styled set.
                    mChart.clear();
                } else {
                    set.setValues(values);
                    data.notifyDataChanged();
                }
                mChart.notifyDataSetChanged();
                // Scrolls to the seventh-latest point so the newest readings are in view. With 3
                // entries, max(0, -4) picks the first entry, and with none the view starts at the
                // range start.
                mChart.moveViewTo(values.isEmpty() ? finalStartUnit : values.get(Math.max(0, values.size() - 7)).getX(), 200f, YAxis.AxisDependency.LEFT);
            });
        });
    }

    /**
     * Selecting a point needs no extra handling here; the interface requires the method.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
