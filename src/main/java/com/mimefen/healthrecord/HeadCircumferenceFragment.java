/*
 * Shows a member's head circumference measurements on a line chart, in one of two modes chosen in
 * loadDataFor. For a member whose date of birth passes Utils.is5YearsChild,
 * displayGraphWithReference plots measurements from birth to the fifth birthday over five
 * reference curves read from XML resources. Otherwise the segmented control picks a day, week,
 * month or year window, and loadData plots the measurements captured in it. Both modes query Realm
 * in an async transaction started on mRealm and post the finished entries to the main thread,
 * where the chart changes only if the views are still bound. A record added through
 * HealthDataActivity comes back through onActivityResult and reloads the chart.
 */
package com.mimefen.healthrecord;

import android.annotation.SuppressLint;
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
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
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
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Acts as its own listener for the segmented range control, both buttons and chart selection; the
 * views come from a ButterKnife binding made in onCreateView.
 */
public class HeadCircumferenceFragment extends BaseFragment
        implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        OnChartValueSelectedListener {

    /**
     * Log tag for the range message that loadData writes.
     */
    final String TAG = "HeadCircumference";

    @BindView(R.id.add_rec_btn)
    MaterialButton addNewBtn;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.setting_btn)
    AppCompatImageButton settingsBtn;
    @BindView(R.id.segmented3)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.cardViewHeadDescription)
    CardView cardViewHeadDescription;

    @BindView(R.id.textViewHeadPercentile)
    TextView textViewHeadPercentile;
    @BindView(R.id.imageViewHeadInfo)
    ImageView imageViewHeadInfo;

    /**
     * Default Realm opened in onCreate and closed in onDestroy; both chart loaders start their
     * async transactions on it, so loads can only start between those two calls.
     */
    private Realm mRealm;
    /**
     * Assigned in displayGraphWithReference before its background transaction starts, because
     * getReferenceSet reads the XML curves and colors through it; it stays null until that mode
     * runs.
     */
    private Resources mResources;
    /**
     * Member whose records are shown; it is read under the key mem_id and passed on to both
     * activities this fragment opens.
     */
    private int memId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent so nothing is attached here; the fragment manager adds the
        // returned view. Binding must come before the listener calls, since they use the bound
        // fields.
        View view = inflater.inflate(R.layout.fragment_head_circumferences, null, false);
        ButterKnife.bind(this, view);
        segmentedGroup.setOnCheckedChangeListener(this);
        settingsBtn.setOnClickListener(this);
        addNewBtn.setOnClickListener(this);
        mChart.setOnChartValueSelectedListener(this);
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // no description text
        mChart.getDescription().setEnabled(false);

        // text shown while the chart has no data
        mChart.setNoDataText("You need to provide data for the chart.");

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);

        mChart.setDrawGridBackground(false);

        mChart.setHighlightPerDragEnabled(true);

        // enable pinch zoom to avoid scaling x and y axis separately
        mChart.setPinchZoom(true);

        // Marker drawn at a highlighted value; highlighting per drag is enabled above.
        MMarker marker = new MMarker(getContext(), R.layout.custom_marker_view);
        mChart.setMarker(marker);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true);
        xAxis.setTextSize(9f);
        xAxis.setLabelRotationAngle(-45f);
        xAxis.setDrawAxisLine(true);

        YAxis leftAxis = mChart.getAxisLeft();
        // Default left axis range of 0 to 200 for the ranged views; the reference mode narrows it
        // to 0 to 60.
        leftAxis.setAxisMaximum(200f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(1f, 1f, 0f);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = mChart.getAxisRight();
        // With the right axis and legend off, only the left axis labels the values.
        rightAxis.setEnabled(false);

        mChart.getLegend().setEnabled(false);

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);
        xAxis.setDrawLimitLinesBehindData(true);

        // The info icon shows the WHO info string in a dialog whose single button closes it.
        imageViewHeadInfo.setOnClickListener(v -> {
            new AlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.who_info))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        });

        // Loading runs last, once the views are bound and the axes set, since both loaders write
        // to them.
        loadDataFor(memId);
    }

    /**
     * Chooses the mode from the member's date of birth. In the reference mode the range control
     * and spinner are hidden because the window is fixed to the first five years; in the ranged
     * mode the checked segment decides the window and the percentile card and text are hidden.
     */
    private void loadDataFor(int memberId) {
        Member member = mRealm.where(Member.class).equalTo("memId", memberId).findFirst();
        String dob = member.getDob();

        boolean is5Y = Utils.is5YearsChild(dob);

        if (is5Y) {
            segmentedGroup.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            displayGraphWithReference();
        } else {
            // If no segment is checked the id is -1, requestLoad matches no case, and nothing
            // loads until one is picked.
            int id = segmentedGroup.getCheckedRadioButtonId();
            requestLoad(id);

            cardViewHeadDescription.setVisibility(View.GONE);
            textViewHeadPercentile.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one reference curve from an XML resource: every text node is read as a float and
     * becomes a point, the first at lastXValue and each next one 30 x units later. With the day
     * buckets of displayGraphWithReference that is 30 days, so a start on day 18000 gives points
     * at 18000, 18030, 18060 and so on. The color name is mapped to a code and then to a color
     * resource; a name outside the five listed leaves the set's default color.
     */
    private LineDataSet getReferenceSet(int headCircuLimitCode, String color, long lastXValue) {
        ArrayList<Entry> values = new ArrayList<>();

        try {
            long x = lastXValue;
            XmlResourceParser parser = mResources.getXml(headCircuLimitCode);
            int eventType = parser.getEventType();
            values.clear();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.TEXT:
                        Float f = Float.parseFloat(parser.getText());
                        values.add(new Entry(x, f));
                        x+=30 ;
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

        LineDataSet set = new LineDataSet(values, "Standard Head Circumference");
        set.setDrawCircles(false);

        int code = -1;
        switch (color) {
            case "GREEN" :
                code = 1;
                break;
            case "RED" :
                code = 0;
                break;
            case "YELLOW" :
                code = 3;
                break;
            case "BLUE" :
                code = 2;
                break;
            case "ORANGE" :
                code = 4;
                break;
        }

        switch (code) {
            case 1:
                set.setColor(mResources.getColor(R.color.patient));
                break;
            case 0:
                set.setColor(mResources.getColor(R.color.pink));
                break;
            case 3:
                set.setColor(mResources.getColor(R.color.wait_room));
                break;
            case 2:
                set.setColor(mResources.getColor(R.color.profile));
                break;
            case 4:
                set.setColor(mResources.getColor(R.color.blood_glucose));
                break;
        }

        return set;
    }


    @Override
    public void onDestroyView() {
        // ButterKnife.bind makes a binding on the current view, and unbinding it sets the bound
        // fields to null; posted chart updates check mChart for null afterwards and stop.
        Unbinder unbinder = ButterKnife.bind(this, getView());
        unbinder.unbind();
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened in onCreate; no load can be started after this.
        mRealm.close();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        // The settings button opens the detail screen for this member, limited to the head
        // circumference SKU and marked as coming from the graph; the add button opens the entry
        // screen for a result so onActivityResult can reload.
        switch (view.getId()) {
            case R.id.setting_btn : {
                Intent intent = new Intent(getContext(), HealthTrendDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("mem_id", memId);
                bundle.putString("product_sku", ProductSKU.WMD_HT_HC_1616.toString());
                bundle.putString("from", "graph");
                intent.putExtras(bundle);
                startActivity(intent);
            } break;
            case R.id.add_rec_btn: {
                Bundle bundle = new Bundle();
                bundle.putInt("mem_id", memId);
                Intent intent = new Intent(getActivity(), HealthDataActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, Utils.RESULT_CODE_DATA);
            } break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled entry screen skips the reload.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // Only the entry screen's request code triggers a reload; results for other requests are
        // ignored.
        if (requestCode == Utils.RESULT_CODE_DATA) {
            loadDataFor(memId);
        }
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        loadDataFor(memId);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each segment change loads its window at once; loadData replaces or clears the previous
        // chart data.
        requestLoad(checkedId);
    }

    /**
     * Maps the four segment buttons to their Selector; any other id starts no load.
     */
    private void requestLoad (int checkedId) {
        switch (checkedId) {
            case R.id.buttonDay: {
                loadData(Selector.DAY);
            } break;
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

    private void loadData(final Selector selector) {
        // The spinner stays visible until the posted update hides it.
        progressBar.setVisibility(View.VISIBLE);
        // The lambda runs on a Realm background thread with its own instance r, so it reads only
        // through r and leaves the views to the posted update.
        mRealm.executeTransactionAsync(r -> {

            // Main-looper handler that hands the results back to the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());

            long now = System.currentTimeMillis();
            // The bucket size divides every timestamp, turning milliseconds into chart x units of
            // that size; the default matches the DAY case.
            long bucketMillis = 60 * 1000;
            long firstDate = 0;
            switch (selector) {
                case DAY: {
                    bucketMillis = 60 * 1000; // 1 minute
                    firstDate = now - TimeFormater.backTimeStamp(1); // 1 day before
                } break;
                case WEEK: {
                    bucketMillis = 60 * 60 * 1000; // 1 hour
                    firstDate = now - TimeFormater.backTimeStamp(7); // 1 week before
                } break;
                case MONTH: {
                    bucketMillis = 60 * 60 * 1000; // 1 hour
                    firstDate = now - TimeFormater.backTimeStamp(30); // 1 month
                } break;
                case YEAR: {
                    bucketMillis = 60 * 60 * 24 * 1000; // 1 day
                    firstDate = now - TimeFormater.backTimeStamp(365); // 1 year
                } break;
            }

            Log.i(TAG, "Last Date : " + TimeFormater.convertTimeStampToLocalDate(now) + " of " + selector.toString());

            // Example: in WEEK the bucket is 3,600,000 ms, so now = 7,200,000 ms gives x = 2, and
            // a capture at 3,700,000 ms gives entryX = 1; by integer division, captures in the
            // same hour share one x value.
            long x = now / bucketMillis;
            long firstX = firstDate / bucketMillis;

            // Filters to this member and the head circumference SKU, keeps captures from firstDate
            // through now, and sorts them oldest first; the chart's entry order and the scroll
            // target below rely on that order.
            RealmResults<HealthTrendData> htList = r.where(HealthTrendData.class).equalTo("memId", memId).findAll()
                    .where().equalTo("htCode", ProductSKU.WMD_HT_HC_1616.toString()).findAll()
                    .where().between("captureDate", firstDate, now).findAll()
                    .sort("captureDate", Sort.ASCENDING);

            ArrayList<Entry> values = new ArrayList<>();

            for (int i = 0; i < htList.size(); i++) {
                HealthTrendData data = htList.get(i);
                long entryX = data.getCaptureDate() / bucketMillis;
                values.add(new Entry(entryX, Float.valueOf(data.getValue1()).floatValue()));
            }

            // Runs on the main thread; a null mChart means the views were unbound meanwhile, so
            // nothing is drawn.
            handler.post(() -> {
                if (mChart == null) return;
                progressBar.setVisibility(View.GONE);

                XAxis xAxis = mChart.getXAxis();

                // Resetting first drops any fixed range from the previous window or the reference
                // mode; the new window then runs from firstX to x.
                xAxis.resetAxisMaximum();
                xAxis.resetAxisMinimum();

                xAxis.setAxisMaximum(x);
                xAxis.setAxisMinimum(firstX);

                // Formatters turn bucket x values back into labels: DAY uses one formatter, WEEK
                // and MONTH share one, and YEAR uses a third.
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

                // reuse the chart data or create it
                LineData lineData = mChart.getData();
                if (lineData == null) {
                    lineData = new LineData();
                    mChart.setData(lineData);
                }

                // Measured values live in data set 0; it is created once with its style and reused
                // on later loads.
                LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(0);
                if (lineDataSet == null) {
                    lineDataSet = new LineDataSet(null, "Weight");
                    lineDataSet.setColor(getResources().getColor(R.color.colorPrimary));
                    lineDataSet.setLineWidth(2f);
                    lineDataSet.setCircleRadius(4.5f);
                    lineDataSet.setDrawCircleHole(true);
                    lineDataSet.setValueTextSize(9f);
                    lineDataSet.setFillAlpha(65);
                    lineDataSet.setFillColor(Color.BLACK);
                    lineDataSet.setDrawValues(false);
                    lineData.addDataSet(lineDataSet);
                }

                // clear the chart when there are no values in the range
                if (values.isEmpty()) {
                    // clear() drops the chart's data entirely, so the next load starts from a new
                    // LineData.
                    mChart.clear();
                } else {
                    lineDataSet.setValues(values);
                    lineData.notifyDataChanged();
                }

                mChart.notifyDataSetChanged();
                // Scrolls so the view starts at the seventh-last entry, at the first when there
                // are fewer than seven, or at the window start when empty: with 10 entries it
                // starts at index 3, with 3 entries at index 0.
                mChart.moveViewTo(values.isEmpty() ? firstX : values.get(Math.max(0, values.size() - 7)).getX(), 200f, YAxis.AxisDependency.LEFT);
            });
        });
    }

    /**
     * Plots measurements from birth to the fifth birthday in day units, over five percentile
     * curves picked by gender. The start is the parsed dob; an empty dob falls back to now, and an
     * unparsable one gives 0 from milliForDate.
     */
    private void displayGraphWithReference() {

        mResources = getResources();
        mRealm.executeTransactionAsync(r -> {
            Handler handler = new Handler(Looper.getMainLooper());
            Member member = r.where(Member.class).equalTo("memId", memId).findFirst();

            String dob = member.getDob();
            long lastDate = System.currentTimeMillis();

            if (!TextUtils.isEmpty(dob)) {
                lastDate = milliForDate(dob);
            }

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(lastDate);
            // The window ends five calendar years after the start date.
            cal.add(Calendar.YEAR, 5);

            // Example: a start at 1,728,000,000,000 ms is day 20000, and five years later is about
            // 1826 days on; those two days bound the x axis.
            long bucketMillis = 86400 * 1000; // 1 day

            long lastDateX = cal.getTimeInMillis() / bucketMillis;
            long firstDateX = lastDate / bucketMillis;

            // Same member and SKU filter as loadData, limited to captures between the start date
            // and the five-year mark.
            RealmResults<HealthTrendData> htList = r.where(HealthTrendData.class).equalTo("memId", memId).findAll()
                    .where().equalTo("htCode", ProductSKU.WMD_HT_HC_1616.toString()).findAll()
                    .where().between("captureDate", lastDate, cal.getTimeInMillis()).findAll()
                    .sort("captureDate", Sort.ASCENDING);

            ArrayList<Entry> values = new ArrayList<>();

            for (int i = 0; i < htList.size(); i++) {
                HealthTrendData data = htList.get(i);
                long entryX = data.getCaptureDate() / bucketMillis;
                values.add(new Entry(entryX, Float.valueOf(data.getValue1()).floatValue()));
            }

            ArrayList<LineDataSet> refList = new ArrayList<>();

            // Any gender other than Female, ignoring case, gets the boys' curves; the five sets
            // are added in a fixed order, so they hold indices 0 to 4.
            if (member.getGender().equalsIgnoreCase("Female")) {
                refList.add(getReferenceSet(R.xml.standard_head_circu_girls_03, "RED", firstDateX)); //0.03
                refList.add(getReferenceSet(R.xml.standard_head_circu_girls_15, "GREEN", firstDateX)); //0.15
                refList.add(getReferenceSet(R.xml.standard_head_circu_girls_50, "BLUE", firstDateX)); //0.50
                refList.add(getReferenceSet(R.xml.standard_head_circu_girls_85, "YELLOW", firstDateX)); //0.85
                refList.add(getReferenceSet(R.xml.standard_head_circu_girls_97, "ORANGE", firstDateX)); //0.97
            } else {
                refList.add(getReferenceSet(R.xml.standard_head_circu_boys_03, "RED", firstDateX)); //0.03
                refList.add(getReferenceSet(R.xml.standard_head_circu_boys_15, "GREEN", firstDateX)); //0.15
                refList.add(getReferenceSet(R.xml.standard_head_circu_boys_50, "BLUE", firstDateX)); //0.50
                refList.add(getReferenceSet(R.xml.standard_head_circu_boys_85, "YELLOW", firstDateX)); //0.85
                refList.add(getReferenceSet(R.xml.standard_head_circu_boys_97, "ORANGE", firstDateX)); //0.97
            }

            handler.post(() -> {
                if (mChart == null) return;
                XAxis xAxis = mChart.getXAxis();

                xAxis.resetAxisMaximum();
                xAxis.resetAxisMinimum();

                // The x axis is fixed from the start day to the five-year day with the month
                // formatter, and the y axis is narrowed to 0 to 60.
                xAxis.setAxisMaximum(lastDateX);
                xAxis.setAxisMinimum(firstDateX);
                xAxis.setValueFormatter(new RMAxisXValueFormatter());

                YAxis leftYAxis = mChart.getAxisLeft();
                leftYAxis.setAxisMaximum(60f);
                leftYAxis.setAxisMinimum(0f);

                // Fresh data on every load, so a reload doesn't stack the curves again.
                LineData lineData = new LineData();
                mChart.setData(lineData);

                for (int k=0; k<refList.size(); k++) {
                    lineData.addDataSet(refList.get(k));
                }

                // With exactly five reference sets just added, index 5 is empty, so this branch
                // creates the measured set and appends it as the sixth, drawn after the curves.
                LineDataSet lineDataSet = (LineDataSet) lineData.getDataSetByIndex(5);
                if (lineDataSet == null) {
                    lineDataSet = new LineDataSet(null, "Head Circumference");
                    lineDataSet.setColor(getResources().getColor(R.color.colorPrimary));
                    lineDataSet.setLineWidth(2f);
                    lineDataSet.setCircleRadius(4.5f);
                    lineDataSet.setDrawCircleHole(true);
                    lineDataSet.setValueTextSize(9f);
                    lineDataSet.setFillAlpha(65);
                    lineDataSet.setFillColor(Color.BLACK);
                    lineDataSet.setDrawValues(false);
                    lineData.addDataSet(lineDataSet);
                }

                // The measured points replace the set's values, then the data's bounds are
                // recomputed before the chart refreshes.
                lineDataSet.setValues(values);

                lineData.notifyDataChanged();

                Description description = new Description();
                description.setText("Months");

                mChart.setDescription(description);

                mChart.notifyDataSetChanged();
                // Same scroll rule as loadData: the seventh-last entry, the first entry, or the
                // start day when there are no values.
                mChart.moveViewTo(values.isEmpty() ? firstDateX : values.get(Math.max(0, values.size() - 7)).getX(), 200f, YAxis.AxisDependency.LEFT);
            });
        });
    }


    /**
     * Parses a month-day-year date such as 03-15-2020 in the default time zone; on a parse failure
     * the error is logged and 0 is returned, which displayGraphWithReference then uses as its
     * start date.
     */
    private long milliForDate(String date) {
        long milli = 0;
        try {
            Date mDate = new SimpleDateFormat("MM-dd-yyyy").parse(date);
            milli = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return milli;
    }

    /**
     * No action on selection; the listener interface requires the method.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }
}
