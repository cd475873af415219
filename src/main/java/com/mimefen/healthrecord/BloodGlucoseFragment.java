/*
 * Draws one member's blood-glucose history as a line chart, for a time window picked with a
 * segmented Day/Week/Month/Year control. Every segment change, every non-cancelled return from the
 * add-record screen and every onReloadData call from the host goes through requestLoad to
 * loadData. loadData queries Realm in a background transaction and posts the built chart entries
 * back to the main thread. The Realm instance opened in onCreate is shared by these loads and
 * closed in onDestroy. Chart styling is set once in onViewCreated; each load only replaces the
 * x-axis range, its label formatter and the values of one reused data set.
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

public class BloodGlucoseFragment extends BaseFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, OnChartValueSelectedListener {
    final String TAG = "BloodGlucose";
    /**
     * Opened in onCreate and closed in onDestroy; loadData starts its async transactions through
     * it, so it must stay open while loads can still be requested.
     */
    private Realm mRealm;
    /**
     * Member whose readings are shown; it is restored from saved state or arguments and passed on
     * to both screens this fragment opens.
     */
    private int memId;

    /**
     * Filled by ButterKnife in onCreateView and set to null on unbind, which is why the posted
     * chart update checks mChart before touching views.
     */
    @BindView(R.id.segmented3)   SegmentedGroup segmentedGroup;
    @BindView(R.id.setting_btn)  AppCompatImageButton settingsBtn;
    @BindView(R.id.add_rec_btn)  MaterialButton       addNewBtn;
    @BindView(R.id.progressBar)  ProgressBar          progressBar;
    @BindView(R.id.chart)        LineChart            mChart;

    public BloodGlucoseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment takes mem_id from its saved state; a new one needs arguments
        // holding mem_id, otherwise getArguments() is null and this throws.
        if (savedInstanceState != null) {
            memId = savedInstanceState.getInt("mem_id");
        } else {
            memId = getArguments().getInt("mem_id");
        }
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blood_glucose, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        segmentedGroup.setOnCheckedChangeListener(this);
        settingsBtn.setOnClickListener(this);
        addNewBtn.setOnClickListener(this);

        // настройки основые setting graph bar
        mChart.setOnChartValueSelectedListener(this);
        mChart.getDescription().setEnabled(false);
        mChart.setNoDataText("You need to provide data for the chart.");

        // включить взаимодействие с графиком (по умолчанию включено)
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);          // возможность перетаскивать содержимое пальцем
        mChart.setScaleEnabled(true);         // возможность масштабировать два пальца
        mChart.setDrawGridBackground(false);  // включить / отключить фон сетки диаграммы
        mChart.setHighlightPerDragEnabled(true);
        // если выключено, масштабирование осуществляется отдельно по x и y
        mChart.setPinchZoom(true);            // если false, x и y масштабируются по отдельности
        // приятный кастомный маркированный просмотр, установка каждый раз при нажатии на данные
        MMarker mv = new MMarker(getContext(), R.layout.custom_marker_view);
        // устанавливаем вид маркера для графика
        mChart.setMarker(mv);

        // настройка оси Х
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true);
        xAxis.setTextSize(9f);
        xAxis.setLabelRotationAngle(-45); // поворот оси для подписей
        xAxis.setDrawAxisLine(true);

        // настройка оси Y
        YAxis lYAxis = mChart.getAxisLeft();
        // The left axis is fixed to 0–300, so readings outside that range fall off the visible
        // scale; loadData also scrolls to y = 300, the top of this range.
        lYAxis.setAxisMaximum(300f);
        lYAxis.setAxisMinimum(0f);
        // горизантальные линии
        lYAxis.enableGridDashedLine(1f, 1f, 0f);
        lYAxis.setDrawLimitLinesBehindData(true);
        // правая ось У
        YAxis rYAxis = mChart.getAxisRight();
        rYAxis.setEnabled(false);
        // легенда
        Legend l = mChart.getLegend();
        l.setEnabled(false);

        lYAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);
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
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.bind(this, getView()).unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the getDefaultInstance call in onCreate; closing it earlier would break
        // loadData's use of mRealm.
        mRealm.close();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mem_id", memId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the add-record screen for a result under Utils.RESULT_CODE_DATA, the request
            // code onActivityResult checks before reloading.
            case R.id.add_rec_btn:
                Bundle bundle = new Bundle();
                bundle.putInt("mem_id", memId);
                Intent intent = new Intent(getActivity(), HealthDataActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, Utils.RESULT_CODE_DATA);
                break;

            // Opens the detail screen for the blood-glucose SKU without asking for a result, so
            // returning from it does not reload the chart.
            case R.id.setting_btn:
                intent = new Intent(getContext(), HealthTrendDetailActivity.class);
                bundle = new Bundle();
                bundle.putInt("mem_id", memId);
                bundle.putString("product_sku", ProductSKU.WMD_HT_BG_1613.toString());
                bundle.putString("from", "graph");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-cancelled add-data result triggers a reload, whatever data comes back.
        if (resultCode == Activity.RESULT_CANCELED)
            return;
        // Only the add-record request reloads, and it keeps the window currently checked in the
        // segmented control.
        switch (requestCode) {
            case Utils.RESULT_CODE_DATA:
                requestLoad(segmentedGroup.getCheckedRadioButtonId());
                break;
        }
    }

    /**
     * Called by the host activity after a server pull succeeds; it reloads whichever window is
     * currently checked.
     */
    @Override
    protected void onReloadData() {
        super.onReloadData();
        requestLoad(segmentedGroup.getCheckedRadioButtonId());
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        requestLoad(checkedId);
    }

    /**
     * Maps a segment button id to a time window. Any other id, including -1 when no button is
     * checked, matches no case and loads nothing, leaving the chart as it is.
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
     * Shows the progress bar, then inside an async Realm transaction picks the window start and
     * the x unit for the selector. It queries this member's glucose readings in that window oldest
     * first and turns each into an entry whose x is its capture time in whole units. The entries
     * go to the main thread, which resets the x range and formatter and swaps them into the chart.
     */
    private void loadData(Selector selector) {
        progressBar.setVisibility(View.VISIBLE);
        mRealm.executeTransactionAsync(backgroundRealm -> {
            long minXValue = 0;

            // Views may only be touched on the main thread, so the chart update is posted to the
            // main looper instead of running on the transaction's background thread.
            Handler handler = new Handler(Looper.getMainLooper());
            long currentTime = System.currentTimeMillis();
            // Length of one x unit in milliseconds: minutes for a day, hours for a week or month,
            // days for a year. Entries store x as a float, and dividing keeps the numbers far
            // smaller than raw milliseconds.
            long valueInOneUnit = 60000; // 1 minute

            switch (selector) {
                case DAY:
                    // The window starts at now minus what TimeFormater.backTimeStamp returns for
                    // 1, 7, 30 or 365; minXValue stays 0 if no case matches.
                    minXValue = currentTime - TimeFormater.backTimeStamp(1);
                    break;
                case WEEK:
                    valueInOneUnit = 3600000; // 1 hour
                    minXValue = currentTime - TimeFormater.backTimeStamp(7);
                    break;
                case MONTH:
                    valueInOneUnit = 3600000; // 1 hour
                    minXValue = currentTime - TimeFormater.backTimeStamp(30);
                    break;
                case YEAR:
                    valueInOneUnit = 86400000; // 1 day
                    minXValue = currentTime - TimeFormater.backTimeStamp(365);
                    break;
            }

            Log.i(TAG, "Last Date : " + TimeFormater.convertTimeStampToLocalDate(currentTime) + " of "+ selector.toString());

            // Both axis bounds use the same integer division as the entries so they line up; with
            // the day unit of 60000, a time of 180,000 ms becomes x = 3, and so does anything up
            // to 239,999 ms.
            long finalCaptureLast = currentTime / valueInOneUnit;
            long finalMinXValue = minXValue / valueInOneUnit;

            // Filters by member, then by the blood-glucose SKU code, then by captureDate from
            // minXValue to currentTime inclusive, then sorts ascending. The line chart draws in
            // this order, and the scroll target below relies on it.
            RealmResults<HealthTrendData> htdList = backgroundRealm.where(HealthTrendData.class)
                    .equalTo("memId", memId).findAll()
                    .where().equalTo("htCode", ProductSKU.WMD_HT_BG_1613.toString()).findAll()
                    .where().between("captureDate", minXValue, currentTime).findAll()
                    .sort("captureDate", Sort.ASCENDING);

            ArrayList<Entry> chartEntry = new ArrayList<>();
            // The entries are built inside the transaction because the managed results belong to
            // the background Realm and cannot be read from the main thread.
            for (int i = 0; i < htdList.size(); i++) {
                HealthTrendData htd = htdList.get(i);
                long captureTime = htd.getCaptureDate();
                // Integer division truncates, so two readings in the same unit share one x value.
                long xValue = captureTime / valueInOneUnit;
                float yValue = Float.valueOf(htd.getValue1());
                chartEntry.add(new Entry(xValue, yValue));
            }

            handler.post(() -> {
                // The view may have been destroyed and unbound while the query ran; then mChart is
                // null and the update is dropped.
                if (mChart == null) return;
                progressBar.setVisibility(View.GONE);

                XAxis xAxis = mChart.getXAxis();
                // Clears the previous window's bounds before applying the new ones in axis units.
                xAxis.resetAxisMaximum();
                xAxis.resetAxisMinimum();
                xAxis.setAxisMaximum(finalCaptureLast);
                xAxis.setAxisMinimum(finalMinXValue);

                switch (selector) {
                    case DAY:
                        xAxis.setValueFormatter(new HAxisXValueFormatter());
                        break;
                    case WEEK:
                    case MONTH:
                        xAxis.setValueFormatter(new DAxisXValueFormatter());
                        break;
                    case YEAR:
                        xAxis.setValueFormatter(new MAxisXValueFormatter());
                        break;
                }

                // The data object and its single data set at index 0 are created on the first load
                // and reused afterwards, keeping the style set here.
                LineData data = mChart.getData();
                if (data == null) {
                    data = new LineData();
                    mChart.setData(data);
                }

                LineDataSet set = (LineDataSet) data.getDataSetByIndex(0);

                if (set == null) {
                    set = new LineDataSet(null, "Blood Glucose");
                    set.setColor(getResources().getColor(R.color.colorPrimary));
                    set.setLineWidth(2f);
                    set.setCircleRadius(4.5f);
                    set.setDrawCircleHole(true); // внутренности точки то ли контура
                    set.setValueTextSize(9f); // размер текста над точкой.
                    set.setFillAlpha(65);
                    set.setFillColor(Color.BLACK);
                    set.setDrawValues(false);
                    data.addDataSet(set);
                }

                // With no readings the chart is cleared, which drops its data, so the next load
                // rebuilds the data object and the styled set through the null checks above.
                if (chartEntry.isEmpty()) {
                    mChart.clear();
                } else {
                    set.setValues(chartEntry);
                    data.notifyDataChanged();
                }
                mChart.notifyDataSetChanged();
                // Scrolls so the seventh-newest entry is at the left edge: with 10 entries it goes
                // to index max(0, 10 - 7) = 3, with 4 entries to index 0, and with none to the
                // window start.
                mChart.moveViewTo(chartEntry.isEmpty() ? finalMinXValue : chartEntry.get(Math.max(0, chartEntry.size() - 7)).getX(), 300f, YAxis.AxisDependency.LEFT);
            });
        });
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

}
