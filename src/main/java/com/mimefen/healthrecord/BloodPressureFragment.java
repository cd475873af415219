/*
 * Shows one member's blood pressure readings as a chart with two lines, systolic and diastolic,
 * over a day, week, month or year chosen in a segmented control. The member id comes from the
 * fragment arguments or from saved state, and one Realm instance lives from onCreate to onDestroy.
 * A range change, a reload request or a non-cancelled return from the add-record screen calls
 * requestLoad, which calls loadData. loadData queries Realm in an async transaction, scales
 * capture times down to x-axis units, and posts the entries back to the main thread to redraw the
 * chart.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * Registers itself as the click, range-change and chart-selection listener, so one instance
 * handles all three kinds of event.
 */
public class BloodPressureFragment extends BaseFragment implements View.OnClickListener,RadioGroup.OnCheckedChangeListener, OnChartValueSelectedListener  {

    final String TAG = "BloodPressure";

    @BindView(R.id.segmented3) SegmentedGroup segmentedGroup;
    @BindView(R.id.setting_btn) AppCompatImageButton settingsBtn;
    @BindView(R.id.add_rec_btn) MaterialButton addNewBtn;

    @BindView(R.id.progressBar) ProgressBar progressBar;

    @BindView(R.id.chart)
    LineChart mChart;

    /**
     * Opened in onCreate and closed in onDestroy, and loadData calls executeTransactionAsync on
     * it, so loads may only run between those two calls.
     */
    private Realm mRealm;

    /**
     * Member whose readings are queried and passed on to the add and detail screens;
     * onSaveInstanceState stores it under "mem_id" so it survives recreation.
     */
    private int memId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance takes the id from its saved state, while a fresh one needs arguments
        // holding "mem_id", since getArguments() is dereferenced without a null check.
        if (savedInstanceState != null) {
            this.memId = savedInstanceState.getInt("mem_id");
        } else {
            Bundle bundle = this.getArguments();
            this.memId = bundle.getInt("mem_id");
        }

        this.mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding fills the @BindView fields from this inflated view; they are null until then, so
        // every chart and button access must come after onCreateView.
        View rootView = inflater.inflate(R.layout.fragment_blood_pressure, null, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        segmentedGroup.setOnCheckedChangeListener(this);

        settingsBtn.setOnClickListener(this);
        addNewBtn.setOnClickListener(this);

        mChart.setOnChartValueSelectedListener(this);

        // no description text
        mChart.getDescription().setEnabled(false);

        mChart.setNoDataText("You need to provide data for the chart.");

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);

        mChart.setHighlightPerDragEnabled(true);

        mChart.setPinchZoom(true);

        // The marker is drawn over a highlighted entry using the custom_marker_view layout.
        final MMarker customMMarker = new MMarker (getContext(), R.layout.custom_marker_view);
        mChart.setMarker (customMMarker);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true);
        xAxis.setTextSize(9f);
        // Tilting the labels lets the time or date strings set by the range formatters in loadData
        // fit under the axis.
        xAxis.setLabelRotationAngle(-45);
        xAxis.setDrawAxisLine(true);


        YAxis leftAxis = mChart.getAxisLeft();
        // The left axis is fixed from 0 to 200 for every range, whatever the loaded values are.
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(1f, 1f, 0f);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = mChart.getLegend();
        legend.setEnabled(false);


        leftAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);

        // The first load uses whichever range button the layout has checked; if none is checked,
        // requestLoad matches no case and the chart keeps its no-data text.
        this.requestLoad(segmentedGroup.getCheckedRadioButtonId());

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binds again to the current view only to get an Unbinder, whose unbind sets the bound
        // fields to null; this is why the posted chart update in loadData checks mChart for null.
        ButterKnife.bind(this, getView()).unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the instance taken with getDefaultInstance in onCreate.
        mRealm.close();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mem_id", memId);
    }

    @Override
    public void onClick(View v) {
        int tagId = v.getId();
        switch (tagId) {
            case R.id.add_rec_btn:
                Bundle bundle = new Bundle();
                bundle.putInt("mem_id", memId);

                Intent intent = new Intent(getActivity(), HealthDataActivity.class);
                intent.putExtras(bundle);
                // This request code is matched in onActivityResult to reload the chart after a
                // record is added.
                startActivityForResult(intent, Utils.RESULT_CODE_DATA);

                break;
            case R.id.setting_btn:
                Intent gotoDetail = new Intent(getContext(), HealthTrendDetailActivity.class);
                Bundle passParam = new Bundle();
                passParam.putInt("mem_id", memId);
                // The detail screen gets the blood pressure product SKU, the same code loadData
                // filters on, plus a "from" value naming the graph as the caller.
                passParam.putString("product_sku", ProductSKU.WMD_HT_BP_1612.toString());
                passParam.putString("from", "graph");
                gotoDetail.putExtras(passParam);
                startActivity(gotoDetail);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // A cancelled add-record screen leaves the data unchanged, so nothing reloads; any other
        // result for the RESULT_CODE_DATA request reloads the currently checked range.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        switch (requestCode) {
            case Utils.RESULT_CODE_DATA:
                requestLoad(segmentedGroup.getCheckedRadioButtonId());
                break;
        }
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        requestLoad(segmentedGroup.getCheckedRadioButtonId());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        requestLoad(checkedId);
    }

    /**
     * Maps a segmented-button id to a range; any other id, such as the -1 that RadioGroup reports
     * when nothing is checked, loads nothing.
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
     * Shows the progress bar, then builds the entries inside an async Realm transaction. Its
     * execute runs on a background thread with its own Realm, so all chart and view changes are
     * posted to the main looper. The range ends now and starts at now minus
     * TimeFormater.backTimeStamp of 1, 7, 30 or 365.
     */
    private void loadData(final Selector selector) {
        progressBar.setVisibility(View.VISIBLE);

        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                long startDateLong = 0;
                // division converts milliseconds into x-axis units: minutes for DAY, hours for
                // WEEK and MONTH, days for YEAR. For example, with hourly division a capture at
                // 7,200,000 ms gives x = 7,200,000 / 3,600,000 = 2.
                long division = 1000 * 60;
                long endDateLong = System.currentTimeMillis();

                switch (selector) {
                    case DAY:
                        startDateLong = endDateLong - TimeFormater.backTimeStamp(1);
                        division = 1000 * 60;
                        break;
                    case WEEK:
                        startDateLong = endDateLong - TimeFormater.backTimeStamp(7);
                        division = 1000 * 60 * 60;
                        break;
                    case MONTH:
                        startDateLong = endDateLong - TimeFormater.backTimeStamp(30);
                        division = 1000 * 60 * 60;
                        break;
                    case YEAR:
                        startDateLong = endDateLong - TimeFormater.backTimeStamp(365);
                        division = 1000 * 60 * 60 * 24;
                        break;
                }

                Log.i(TAG, "Last Date : "+ TimeFormater.convertTimeStampToLocalDate(endDateLong) +" of " + selector.toString());

                // The bounds use the same division as the entries, so every queried reading's x
                // lies between startX and endX.
                long endX = endDateLong/division;
                long startX = startDateLong/division;


                // Narrows to this member, then to the blood pressure SKU code, then to capture
                // times in the range, with Realm's between including both ends. Sorting by
                // ascending capture time keeps the x values increasing, which the line chart
                // expects.
                RealmResults<HealthTrendData> htData = bgRealm
                        .where(HealthTrendData.class)
                        .equalTo("memId", memId)
                        .findAll()
                        .where()
                        .equalTo("htCode", ProductSKU.WMD_HT_BP_1612.toString())
                        .findAll()
                        .where()
                        .between("captureDate", startDateLong, endDateLong)
                        .findAll()
                        .sort("captureDate",Sort.ASCENDING);

                final ArrayList<Entry> systolicEntries = new ArrayList<>();
                final ArrayList<Entry> diastolicEntries = new ArrayList<>();
                for (int i = 0; i < htData.size(); i++) {
                    HealthTrendData data = htData.get(i);

                    long xDate = data.getCaptureDate()/division;

                    // Each reading gives one systolic point from value1 and one diastolic point
                    // from value2 at the same x, so both lists always have the same length.
                    systolicEntries.add(new Entry(xDate,  Float.valueOf(data.getValue1())));
                    diastolicEntries.add(new Entry(xDate, Float.valueOf(data.getValue2())));
                }

                final long finalEndX = endX;
                final long finalStartX = startX;

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been destroyed while the query ran; unbind nulls
                        // mChart, and returning here also skips hiding the progress bar.
                        if (mChart == null) return;
                        progressBar.setVisibility(View.GONE);

                        XAxis bottomAxis = mChart.getXAxis();
                        // Bounds from the previous range are reset before the new range's bounds
                        // are applied.
                        bottomAxis.resetAxisMaximum();
                        bottomAxis.resetAxisMinimum();


                        bottomAxis.setAxisMaximum(finalEndX);
                        bottomAxis.setAxisMinimum(finalStartX);

                        // The formatter is chosen per range; WEEK and MONTH share one formatter
                        // because both use hourly units.
                        switch (selector) {
                            case DAY:
                                bottomAxis.setValueFormatter(new HAxisXValueFormatter());
                                break;
                            case WEEK:
                            case MONTH:
                                bottomAxis.setValueFormatter(new DAxisXValueFormatter());
                                break;
                            case YEAR:
                                bottomAxis.setValueFormatter(new MAxisXValueFormatter());
                                break;
                        }

                        // The LineData and its two data sets are made on the first load and reused
                        // after that, with index 0 holding systolic points and index 1 diastolic
                        // points.
                        LineData data = mChart.getData();

                        if (data == null) {
                            data = new LineData();
                            mChart.setData(data);
                        }

                        // create a dataset and give it a type
                        LineDataSet systolicSet = (LineDataSet) data.getDataSetByIndex(0);
                        if (systolicSet == null) {
                            systolicSet = new LineDataSet(null, "Blood Pressure: Systolic");
                            systolicSet.setColor(getResources().getColor(R.color.colorPrimary));
                            systolicSet.setCircleColor(getResources().getColor(R.color.colorPrimaryDark));
                            systolicSet.setLineWidth(2f);
                            systolicSet.setCircleRadius(4.5f);
                            systolicSet.setDrawCircleHole(true);
                            systolicSet.setValueTextSize(9f);
                            systolicSet.setFillAlpha(65);
                            systolicSet.setFillColor(Color.BLACK);
                            systolicSet.setDrawValues(false);
                            data.addDataSet(systolicSet);
                        }

                        // set data
                        if (systolicEntries.isEmpty()) {
                            // With no readings the chart is cleared, so lines from the previous
                            // range do not stay on screen.
                            mChart.clear();
                        } else {
                            systolicSet.setValues(systolicEntries);
                            // notifyDataChanged recalculates the data's minimum and maximum after
                            // its values are replaced.
                            data.notifyDataChanged();
                        }

                        // create a dataset and give it a type
                        LineDataSet diastolicSet = (LineDataSet) data.getDataSetByIndex(1);
                        if (diastolicSet == null) {
                            diastolicSet = new LineDataSet(null, "Blood Pressure: Diastolic");
                            diastolicSet.setColor(getResources().getColor(R.color.blood_glucose));
                            diastolicSet.setCircleColor(getResources().getColor(R.color.colorPrimaryDark));
                            diastolicSet.setLineWidth(2f);
                            diastolicSet.setCircleRadius(4.5f);
                            diastolicSet.setDrawCircleHole(true);
                            diastolicSet.setValueTextSize(9f);
                            diastolicSet.setFillAlpha(65);
                            diastolicSet.setFillColor(Color.BLACK);
                            diastolicSet.setDrawValues(false);
                            data.addDataSet(diastolicSet);
                        }


                        // set data
                        if (diastolicEntries.isEmpty()) {
                            mChart.clear();
                        } else {
                            diastolicSet.setValues(diastolicEntries);
                            data.notifyDataChanged();
                        }



                        // let the chart know it's data has changed
                        mChart.notifyDataSetChanged();

                        // Scrolls so the view starts at the seventh-from-last systolic point, or
                        // at the range start when there are none. With 10 points it starts at
                        // index 3; with 4 points Math.max clamps the index to 0.
                        mChart.moveViewTo(systolicEntries.isEmpty() ? finalStartX : systolicEntries.get(Math.max(0, systolicEntries.size() - 7)).getX(), 200f,  YAxis.AxisDependency.LEFT);
                    }
                });


            }
        });
    }

    /**
     * Required by OnChartValueSelectedListener; selecting or clearing a point triggers nothing
     * here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

}
