/*
 * Drives the member health screens end to end: it opens a metric's chart from the member's page,
 * enters readings through the entry form, and checks them in the charts, on the server and in the
 * local Realm store. The server is read back through the app's own API client. Readings can also
 * be put straight on the server with addReadings, so the chart tests start from known capture
 * times. The chart helpers wait for a LineChart's data before reading it, since the data may not
 * be there when a screen opens. The reminder test runs the trend's settings screen through three
 * saves and checks server, Realm and screen after each one.
 */
package com.mimefen.healthrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.appspot.wayumd.loginWC.LoginWC;
import com.appspot.wayumd.loginWC.model.HealthTrendDataListContainer;
import com.appspot.wayumd.loginWC.model.HealthTrendsDataModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.cloud.AppConstants;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.healthrecord.model.HealthTrendPref;
import com.mimefen.patient.R;
import com.mimefen.profile.PatShortProfileActivity;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParser;

/** A member's health readings and their charts, a trend's reminder. */
public class HealthRecordTest extends FamilyFixture {
    /** Each chart's tile on the member's health page and the screen it opens. */
    private static final Object[][] CHARTS = {{R.id.weightRelative, WeightActivity.class},
            {R.id.heightRelative, HeightActivity.class}, {R.id.headSizeRelative, HeadSizeActivity.class},
            {R.id.bloodPressureRelative, BloodPressureActivity.class},
            {R.id.bloodGlucoseRelative, BloodGlucoseActivity.class},
            {R.id.heartRateRelative, HeartRateActivity.class}};
    /**
     * One day in milliseconds, 24 × 3,600,000 = 86,400,000; used both to move capture times back
     * and to turn a capture time into a day count.
     */
    private static final long DAY = 24 * 3600_000L;
    /**
     * Six trend codes, one per chart tile; the tests tie WMD_HT_WT_1614 to the weight chart's
     * reminder and WMD_HT_BP_1612 to the blood pressure pair.
     */
    private static final String[] CODES = {"WMD_HT_WT_1614", "WMD_HT_HT_1615", "WMD_HT_HC_1616", "WMD_HT_BP_1612",
            "WMD_HT_BG_1613", "WMD_HT_HR_1617"};

    /**
     * One save sends every metric at once: the two blood pressure fields make a single reading, so
     * seven typed fields give six server rows and six Realm rows.
     */
    @Test
    public void theFormSavesAValueOfEachMetricAndEachChartShowsIt() throws Exception {
        PatShortProfileActivity hub = hub(loggedIn(), "Asha");
        WeightActivity weight = open(hub, R.id.weightRelative, WeightActivity.class);
        HealthDataActivity form = form(weight);
        type(form, R.id.weightTIE, "61.5");
        type(form, R.id.heightTIE, "164");
        type(form, R.id.hsTIE, "55");
        type(form, R.id.bpSTIE, "121");
        type(form, R.id.bpDTIE, "79");
        type(form, R.id.bgTIE, "98");
        type(form, R.id.hrTIE, "72");
        click(form, R.id.saveBtn);
        // Save first asks for confirmation, and only its positive button sends the readings.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the saved readings", form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The finished form's result is handed to the weight chart by hand; the chart must then
        // hold exactly one reading, 61.5.
        shadowOf(weight).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
        assertEquals(61.5f, only(weight), 0f);

        List<String> onServer = new ArrayList<>();
        JSONArray rows = serverReadings(hub, memId("Asha"));
        for (int i = 0; i < rows.length(); i++) {
            // Each row becomes code=value_1, for example WMD_HT_BP_1612=121, which shows that the
            // blood pressure row keeps the systolic value in value_1.
            onServer.add(rows.getJSONObject(i).getString("ht_code") + "=" + rows.getJSONObject(i).getString("value_1"));
        }
        assertEquals(6, onServer.size());
        assertTrue(onServer.contains("WMD_HT_BP_1612=121"));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(6, realm.where(HealthTrendData.class).equalTo("memId", memId("Asha")).count());
        }
        assertEquals(164f, only(open(hub, R.id.heightRelative, HeightActivity.class)), 0f);
        assertEquals(55f, only(open(hub, R.id.headSizeRelative, HeadSizeActivity.class)), 0f);
        assertEquals(98f, only(open(hub, R.id.bloodGlucoseRelative, BloodGlucoseActivity.class)), 0f);
        assertEquals(72f, only(open(hub, R.id.heartRateRelative, HeartRateActivity.class)), 0f);
        BloodPressureActivity pressure = open(hub, R.id.bloodPressureRelative, BloodPressureActivity.class);
        assertEquals(121f, only(pressure), 0f);
        // The diastolic 79 sits in the blood pressure chart's second data set, index 1.
        assertEquals(79f, set(pressure, 1).getEntryForIndex(0).getY(), 0f);
    }

    /**
     * Checks three refusals in turn; none may send anything, which the empty server list at the
     * end confirms.
     */
    @Test
    public void theFormRefusesNoValuesAHalfBloodPressureAndAFutureTime() throws Exception {
        PatShortProfileActivity hub = hub(loggedIn(), "Asha");
        HeartRateActivity rate = open(hub, R.id.heartRateRelative, HeartRateActivity.class);
        while (LocalTime.now().isAfter(LocalTime.of(23, 58))) {
            Thread.sleep(1000); // the form's day must have a minute still to come
        }
        HealthDataActivity form = form(rate);
        // With every field empty, both the glucose and the heart rate layouts get the * error.
        click(form, R.id.saveBtn);
        assertEquals("*", error(form, R.id.bgTIL));
        assertEquals("*", error(form, R.id.hrTIL));
        // A systolic value without a diastolic one marks the diastolic layout and opens no
        // confirmation dialog.
        type(form, R.id.bpSTIE, "120");
        click(form, R.id.saveBtn);
        assertEquals("*", error(form, R.id.bpDTIL));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        type(form, R.id.bpSTIE, "");
        type(form, R.id.hrTIE, "70");
        // a time picked in the hour after midnight shows as 12 AM
        click(form, R.id.timeTIE);
        TimePickerDialog midnight = (TimePickerDialog) ShadowDialog.getLatestDialog();
        midnight.updateTime(0, 30);
        midnight.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("12:30 AM", text(form, R.id.timeTIE));
        click(form, R.id.timeTIE);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The wait above leaves now at or before 23:58, so 23:59 on the form's day is still ahead
        // and saving must show the future-time message in place of the confirmation.
        picker.updateTime(23, 59);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form, R.id.saveBtn);
        assertEquals(form.getString(R.string.future_validation), message(dialog()));
        assertFalse(form.isFinishing());
        assertEquals(0, serverReadings(hub, memId("Asha")).length());
    }

    /**
     * Each tile is opened, switched to a week and left at once; idling the main looper then runs
     * whatever the period change posted after the screen is gone, and the test passes if nothing
     * throws.
     */
    @Test
    public void leavingAChartRightAfterChoosingAPeriodDoesNotCrash() throws Exception {
        // A member without readings: each new period builds the chart's data set again.
        PatShortProfileActivity hub = hub(loggedIn(), "Asha");
        for (Object[] chart : CHARTS) {
            @SuppressWarnings("unchecked")
            Activity metric = open(hub, (Integer) chart[0], (Class<? extends Activity>) chart[1]);
            metric.findViewById(R.id.buttonWeek).performClick();
            leave(metric);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void eachChartShowsTheReadingsOfTheChosenPeriod() throws Exception {
        DashboardActivity dashboard = loggedIn();
        long now = System.currentTimeMillis();
        // One reading per metric at each of five times: 2 hours, 3 days, 20 days, 200 days and 400
        // days ago.
        addReadings(dashboard, memId("Asha"), now - 2 * 3600_000L, now - 3 * DAY, now - 20 * DAY, now - 200 * DAY,
                now - 400 * DAY);
        PatShortProfileActivity hub = hub(dashboard, "Asha");
        for (Object[] chart : CHARTS) {
            @SuppressWarnings("unchecked")
            Activity metric = open(hub, (Integer) chart[0], (Class<? extends Activity>) chart[1]);
            // Before any period is picked, each chart holds 3 of the 5 readings.
            assertEquals(3, set(metric, 0).getEntryCount());
            int[] periods = {R.id.buttonDay, R.id.buttonWeek, R.id.buttonMonth, R.id.buttonYear};
            // Day, week, month and year must show 1, 2, 3 and 4 readings: 2 hours ago fits a day,
            // 3 days a week, 20 days a month and 200 days a year, while 400 days ago falls outside
            // every period.
            for (int i = 0; i < periods.length; i++) {
                metric.findViewById(periods[i]).performClick();
                int count = i + 1;
                // The label built from the screen's class and the button's resource name tells
                // which pair is waited for.
                waitFor(metric.getClass().getSimpleName() + " over " + metric.getResources().getResourceEntryName(periods[i]),
                        () -> chart(metric).getData() != null
                                && chart(metric).getData().getDataSetByIndex(0).getEntryCount() == count);
            }
        }
    }

    /**
     * A two-year-old boy and a three-year-old girl get growth charts in which sets 0 to 4 are
     * reference curves of 61 points each and set 5 holds the child's own readings.
     */
    @Test
    public void aYoungChildsGrowthChartsShowTheCurvesOfTheirSex() throws Exception {
        String ravi = yearsAgo(2);
        String mobile = family(new String[] {"Ravi", ravi, "Male"}, new String[] {"Mira", yearsAgo(3), "Female"});
        logInScreen(mobile, PASSWORD);
        DashboardActivity dashboard = next(DashboardActivity.class);
        // The birth date, parsed in the MM-dd-yyyy form, plus 365 days of milliseconds; one
        // reading of each metric is added at that time.
        long firstBirthday = new SimpleDateFormat("MM-dd-yyyy").parse(ravi).getTime() + 365 * DAY;
        addReadings(dashboard, memId("Ravi"), firstBirthday);
        PatShortProfileActivity hub = hub(dashboard, "Ravi");
        // Each row pairs a growth tile and its screen with the boys' table that the chart's set 2
        // must match value for value.
        for (Object[] chart : new Object[][] {{R.id.weightRelative, WeightActivity.class, R.xml.standard_weight_boys_50},
                {R.id.heightRelative, HeightActivity.class, R.xml.standard_height_boys_50},
                {R.id.headSizeRelative, HeadSizeActivity.class, R.xml.standard_head_circu_boys_50}}) {
            @SuppressWarnings("unchecked")
            Activity metric = open(hub, (Integer) chart[0], (Class<? extends Activity>) chart[1]);
            assertEquals(1, set(metric, 5).getEntryCount());
            assertEquals(View.GONE, metric.findViewById(R.id.segmented3).getVisibility());
            assertEquals(6, chart(metric).getData().getDataSetCount());
            for (int i = 0; i < 5; i++) {
                assertEquals(61, set(metric, i).getEntryCount());
            }
            assertEquals(table(metric, (Integer) chart[2]), curve(set(metric, 2)));
            // The reading's x is a day count since the epoch: capture milliseconds divided by DAY.
            assertEquals(firstBirthday / DAY, (long) set(metric, 5).getEntryForIndex(0).getX());
        }
        Activity weight = open(hub(dashboard, "Mira"), R.id.weightRelative, WeightActivity.class);
        // Mira is a girl, so the same set index must follow the girls' weight table.
        assertEquals(table(weight, R.xml.standard_weight_girls_50), curve(set(weight, 2)));
    }

    /**
     * Saves a weekly reminder, reopens it, changes only its weekday, then turns it off, checking
     * the server after each save.
     */
    @Test
    public void aWeeklyReminderIsKeptOnTheServerShownAgainAndTurnedOff() throws Exception {
        PatShortProfileActivity hub = hub(loggedIn(), "Asha");
        WeightActivity weight = open(hub, R.id.weightRelative, WeightActivity.class);
        click(weight, R.id.setting_btn);
        HealthTrendDetailActivity settings = next(HealthTrendDetailActivity.class);
        // The reminder fields stay hidden until the switch turns the subscription on.
        assertEquals(View.GONE, settings.findViewById(R.id.subscribe_linear).getVisibility());
        settings.findViewById(R.id.subscribe_switch).performClick();
        ((Spinner) settings.findViewById(R.id.frequency_sp)).setSelection(2);
        ((Spinner) settings.findViewById(R.id.day_of_week_sp)).setSelection(3);
        // Spinner positions 2 and 3 are read back below as Once a Week and Wednesday; the picked
        // 18:45 goes to the server as 18:45 and is shown as 06:45 PM.
        click(settings, R.id.timer_week_et);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(18, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The week's row shows once the weekly frequency has taken effect.
        waitFor("the week's row", () -> settings.findViewById(R.id.week_linear).getVisibility() == View.VISIBLE);
        click(settings, R.id.saveBtn);
        waitFor("the saved reminder", settings::isFinishing);

        // Read from a fresh log-in's ht_prefs, so this checks what the server kept and not what
        // the screen still holds.
        JSONObject kept = serverPreference(hub, "WMD_HT_WT_1614");
        assertEquals(Arrays.asList("Once a Week", "Wednesday", "18:45", true), Arrays.asList(
                kept.getString("reminder_frequency"), kept.getString("reminder_day_date_1"),
                kept.getString("reminder_time_1"), kept.getBoolean("following")));
        try (Realm realm = Realm.getDefaultInstance()) {
            HealthTrendPref stored = realm.where(HealthTrendPref.class).equalTo("htCode", "WMD_HT_WT_1614")
                    .equalTo("memId", memId("Asha")).findFirst();
            assertTrue(stored.isSubscribed());
            assertEquals("Wednesday", stored.getReminderDayDate1());
        }

        click(weight, R.id.setting_btn);
        HealthTrendDetailActivity again = next(HealthTrendDetailActivity.class);
        // Reopening fills the stored reminder in after the screen opens, so the test waits until
        // the time field shows it in 12-hour form.
        waitFor("the stored reminder", () -> "06:45 PM".equals(text(again, R.id.timer_week_et)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.subscribe_linear).getVisibility());
        assertEquals("Once a Week", ((Spinner) again.findViewById(R.id.frequency_sp)).getSelectedItem());
        assertEquals("Wednesday", ((Spinner) again.findViewById(R.id.day_of_week_sp)).getSelectedItem());

        // changing only the weekday of the stored reminder keeps the user's time on the server
        ((Spinner) again.findViewById(R.id.day_of_week_sp)).setSelection(5);
        click(again, R.id.saveBtn);
        waitFor("the new weekday", again::isFinishing);
        kept = serverPreference(hub, "WMD_HT_WT_1614");
        assertEquals(Arrays.asList("Friday", "18:45"),
                Arrays.asList(kept.getString("reminder_day_date_1"), kept.getString("reminder_time_1")));

        click(weight, R.id.setting_btn);
        HealthTrendDetailActivity later = next(HealthTrendDetailActivity.class);
        waitFor("the stored reminder", () -> "06:45 PM".equals(text(later, R.id.timer_week_et)));
        // Clicking the switch again turns the subscription off; saving must clear following on the
        // server and isSubscribed in Realm.
        later.findViewById(R.id.subscribe_switch).performClick();
        click(later, R.id.saveBtn);
        waitFor("the reminder turned off", later::isFinishing);
        assertFalse(serverPreference(hub, "WMD_HT_WT_1614").getBoolean("following"));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertFalse(realm.where(HealthTrendPref.class).equalTo("htCode", "WMD_HT_WT_1614")
                    .equalTo("memId", memId("Asha")).findFirst().isSubscribed());
        }
        click(weight, R.id.setting_btn);
        HealthTrendDetailActivity off = next(HealthTrendDetailActivity.class);
        // A newly opened settings screen must start with the switch off.
        assertFalse(((CompoundButton) off.findViewById(R.id.subscribe_switch)).isChecked());
    }

    /**
     * Taps a tile on the member page and returns the screen of the given class that it opened.
     */
    private static <T extends Activity> T open(PatShortProfileActivity hub, int tile, Class<T> type) {
        click(hub, tile);
        return next(type);
    }

    /** The add button of the metric's chart opens the entry form for the same member. */
    private static HealthDataActivity form(Activity metric) {
        click(metric, R.id.add_rec_btn);
        HealthDataActivity form = next(HealthDataActivity.class);
        // Returns only once the name field is filled, so callers get a form that shows its member.
        waitFor("the member on the form", () -> text(form, R.id.fullNameTv).length() > 0);
        return form;
    }

    private static LineChart chart(Activity metric) {
        return metric.findViewById(R.id.chart);
    }

    /** The chart's data set at the index, once it holds a reading. */
    private static ILineDataSet set(Activity metric, int index) {
        waitFor("the chart's data", () -> chart(metric).getData() != null
                && chart(metric).getData().getDataSetByIndex(index) != null
                && chart(metric).getData().getDataSetByIndex(index).getEntryCount() > 0);
        return chart(metric).getData().getDataSetByIndex(index);
    }

    /** The value of the chart's one reading. */
    private static float only(Activity metric) {
        ILineDataSet set = set(metric, 0);
        // Exactly one entry is required, so a reading saved twice or a leftover reading fails
        // here.
        assertEquals(1, set.getEntryCount());
        return set.getEntryForIndex(0).getY();
    }

    /**
     * The y values of a set in entry order, for comparing with table.
     */
    private static List<Float> curve(ILineDataSet set) {
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            values.add(set.getEntryForIndex(i).getY());
        }
        return values;
    }

    /** The values of a growth table in the app's resources. */
    private static List<Float> table(Activity app, int xml) throws Exception {
        List<Float> values = new ArrayList<>();
        XmlResourceParser parser = app.getResources().getXml(xml);
        // Walks every parse event; each text node is one value in document order, while tags and
        // attributes are skipped, so a table of 61 values gives a list of 61.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.TEXT) {
                values.add(Float.parseFloat(parser.getText()));
            }
        }
        return values;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int layout) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layout)).getError();
        // null means no error is shown; otherwise the error's text is returned, * in these tests.
        return error == null ? null : error.toString();
    }

    /** Readings of every metric taken at the given times, added on the server by the app's own client. */
    private static void addReadings(Activity app, int memId, long... times) throws Exception {
        // Builds times × CODES readings, so five times give 30 readings, all sent in one request.
        List<HealthTrendsDataModel> readings = new ArrayList<>();
        for (long time : times) {
            for (String code : CODES) {
                HealthTrendsDataModel reading = new HealthTrendsDataModel();
                reading.setHtCode(code);
                // The capture time goes as epoch milliseconds in text form.
                reading.setCaptureDate(String.valueOf(time));
                reading.setValue1("50");
                // Only the blood pressure code gets a second value, 80; every other code sends an
                // empty one.
                reading.setValue2(code.equals("WMD_HT_BP_1612") ? "80" : "");
                reading.setNotes("");
                readings.add(reading);
            }
        }
        HealthTrendDataListContainer container = new HealthTrendDataListContainer();
        container.setHtList(readings);
        // Sent with the logged-in patient's mobile and session token; the reply is not parsed.
        AppConstants.getApiServiceHandle().patHTAddAllData(container).setEmail(Preference.userMobile(app))
                .setSessionKey(Preference.userToken(app)).setMemId(String.valueOf(memId)).executeUnparsed();
    }

    /** The member's readings as the server holds them, through the app's own client. */
    private static JSONArray serverReadings(Activity app, int memId) throws Exception {
        return new JSONObject(AppConstants.getApiServiceHandle().patGetHTData().setEmail(Preference.userMobile(app))
                .setSessionKey(Preference.userToken(app)).setMemId(String.valueOf(memId)).setLastUpdated("")
                .executeUnparsed().parseAsString()).getJSONArray("ht_data");
    }

    /** The patient's own preference for the trend, as a new log-in through the app's own client returns it. */
    private static JSONObject serverPreference(Activity app, String code) throws Exception {
        LoginWC api = AppConstants.getApiServiceHandle();
        // Logs in again with PASSWORD and takes the ht_prefs array from the reply.
        JSONArray prefs = new JSONObject(api.patLogin().setMobile(Preference.userMobile(app)).setPassword(PASSWORD)
                .setDeviceType("android").executeUnparsed().parseAsString()).getJSONArray("ht_prefs");
        for (int i = 0; i < prefs.length(); i++) {
            JSONObject pref = prefs.getJSONObject(i);
            // A preference matches only when both the trend code and Asha's member id agree.
            if (pref.getString("ht_code").equals(code) && pref.getInt("mem_id") == memId("Asha")) {
                return pref;
            }
        }
        // With no match the test fails here and no null is returned.
        throw new AssertionError("no preference " + code);
    }
}
