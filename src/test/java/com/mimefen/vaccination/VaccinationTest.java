/*
 * Checks a two-year-old child's vaccination plan end to end: the dashboard hub, the plan screen
 * VacPlanActivity, the marking screen MarkCompleteActivity, the local Realm copy and the plan the
 * server holds. The fixture logs in a family of an adult and a child, opens the child's plan, and
 * the helpers find event headers by their position among the plan's child views. Marking an event
 * runs in order: tick vaccines, pick a date, confirm, then hand the marking screen's result back
 * to the plan by hand, after which the tests read the server's rows and the Realm records for the
 * same member.
 */
package com.mimefen.vaccination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.cloud.AppConstants;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.healthrecord.FamilyFixture;
import com.mimefen.patient.R;
import com.mimefen.profile.PatShortProfileActivity;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A child's vaccination plan, marking an event done or skipped, a custom vaccine. */
public class VaccinationTest extends FamilyFixture {

    @Test
    public void aChildHasAVaccinationPlanAndAnAdultNone() throws Exception {
        DashboardActivity dashboard = family();
        // The adult's hub hides the vaccination tile, so only the child has a plan to open.
        assertEquals(View.GONE, hub(dashboard, "Asha").findViewById(R.id.vaccineLinear).getVisibility());
        VacPlanActivity plan = plan(dashboard);
        String ravi = String.valueOf(memId("Ravi"));
        try (Realm realm = Realm.getDefaultInstance()) {
            // The child's plan is stored locally as 9 events holding 26 vaccines in all.
            assertEquals(9, realm.where(EventModel.class).equalTo("memId", ravi).count());
            assertEquals(26, realm.where(VacModel.class).equalTo("memId", ravi).count());
        }
        HeaderCustomView first = header(plan, 0);
        assertEquals("1", ((TextView) first.findViewById(R.id.event_no)).getText().toString());
        assertEquals(3, ((ViewGroup) first.findViewById(R.id.vacc_list_linear)).getChildCount());
        // Header 2 is the third event, two ahead of the next due one, so its check button only
        // shows a message and opens no marking screen.
        header(plan, 2).findViewById(R.id.checkBtn).performClick();
        assertEquals(plan.getString(R.string.header_view_dialog_message), message(dialog()));
        assertNull(shadowOf(plan).getNextStartedActivity());
    }

    @Test
    public void anEventIsMarkedDoneThenTheNextOneHalfDoneAndTheRestSkipped() throws Exception {
        VacPlanActivity plan = plan(family());
        MarkCompleteActivity first = mark(plan, 0);
        click(first, R.id.complete_btn);
        // Confirming with nothing ticked is refused before any date check.
        assertEquals("Please tick at least one vaccine to mark complete.", message(dialog()));
        dialog().dismiss();
        tick(first, 0, 1, 2);
        // Two years ago plus three days falls just after the child's birth date and is still in
        // the past.
        LocalDate given = LocalDate.now().minusYears(2).plusDays(3);
        vaccinatedOn(first, LocalDate.now().plusDays(1));
        click(first, R.id.complete_btn);
        // A date after today is refused when confirming, not when it is picked.
        assertEquals(first.getString(R.string.invalid_date_dialog_message), message(dialog()));
        dialog().dismiss();
        vaccinatedOn(first, given);
        click(first, R.id.complete_btn);
        assertEquals("All vaccines are ticked. Mark this vaccination complete?", message(dialog()));
        // With every vaccine ticked, the positive button marks the whole event complete.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        finished(plan, first);
        assertEquals(plan.getString(R.string.taken_on),
                ((TextView) header(plan, 0).findViewById(R.id.due_takeStatus)).getText().toString());
        // the plan's last event still shows its number after the first event is marked
        assertEquals(View.VISIBLE, header(plan, 8).getVisibility());
        assertEquals("9", ((TextView) header(plan, 8).findViewById(R.id.event_no)).getText().toString());
        // All three vaccines of event 1 are completed on the server.
        assertEquals(List.of("completed", "completed", "completed"), serverStates(plan, "1"));
        // The server stores the given date as month-day-year text.
        assertEquals(given.format(DateTimeFormatter.ofPattern("MM-dd-yyyy")), serverRows(plan, "1").get(0)
                .getString("actual_vac_date"));
        try (Realm realm = Realm.getDefaultInstance()) {
            String ravi = String.valueOf(memId("Ravi"));
            assertEquals("completed", event(realm, ravi, "1").realmGet$eventStatus());
            // Completing event 1 makes event 2 the next due one in Realm.
            assertEquals("next due", event(realm, ravi, "2").realmGet$eventStatus());
        }

        MarkCompleteActivity second = mark(plan, 1);
        tick(second, 0);
        click(second, R.id.complete_btn);
        assertEquals("Not every vaccine is ticked. Mark the unticked ones later, or skip them?", message(dialog()));
        // Ticking one of six vaccines and choosing the neutral button completes the ticked one and
        // skips the other five.
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        finished(plan, second);
        assertEquals(List.of("completed", "skipped", "skipped", "skipped", "skipped", "skipped"),
                serverStates(plan, "2"));
        ViewGroup rows = header(plan, 1).findViewById(R.id.vacc_list_linear);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View dose = rows.getChildAt(i).findViewById(R.id.vaccDosage);
            // The dose circle is green for the completed vaccine and gray for each skipped one.
            assertEquals(i == 0 ? R.drawable.circular_green_tv : R.drawable.circular_gray_tv,
                    shadowOf(dose.getBackground()).getCreatedFromResId());
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            String ravi = String.valueOf(memId("Ravi"));
            assertEquals(5, realm.where(VacModel.class).equalTo("memId", ravi).equalTo("vac_event", "2")
                    .equalTo("completed", "skipped").count());
            // Skipping the rest closes event 2 as well, so event 3 becomes next due.
            assertEquals("next due", event(realm, ravi, "3").realmGet$eventStatus());
        }
        MarkCompleteActivity done = mark(plan, 0);
        // An event already marked cannot take a custom vaccine or be marked again: the add button
        // is gone and the bottom bar is invisible.
        assertEquals(View.GONE, done.findViewById(R.id.add_custom_vaccine).getVisibility());
        assertEquals(View.INVISIBLE, done.findViewById(R.id.linear_bottom).getVisibility());
    }

    @Test
    public void aCustomVaccineIsAddedToTheNextDueEvent() throws Exception {
        VacPlanActivity plan = plan(family());
        MarkCompleteActivity mark = mark(plan, 0);
        ListView list = mark.findViewById(R.id.vac_detail_listview);
        assertEquals(View.VISIBLE, mark.findViewById(R.id.add_custom_vaccine).getVisibility());
        click(mark, R.id.add_custom_vaccine);
        AlertDialog add = dialog();
        // An empty name is refused with an error on the layout, and the dialog stays open for
        // another try.
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Invalid Vaccine Name.", ((TextInputLayout) add.findViewById(R.id.vaccineTIL)).getError().toString());
        assertTrue(add.isShowing());
        ((TextView) add.findViewById(R.id.vaccineNameEt)).setText("Typhoid");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The next due event's list grows from its 3 vaccines to 4 once the server accepts the new
        // one.
        waitFor("the added vaccine", () -> list.getAdapter().getCount() == 4);
        // The new vaccine is appended after the three planned ones of event 1 on the server.
        assertEquals("Typhoid", serverRows(plan, "1").get(3).getString("vac_name_short"));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNotNull(realm.where(VacModel.class).equalTo("memId", String.valueOf(memId("Ravi")))
                    .equalTo("vac_event", "1").equalTo("vac_name_sort", "Typhoid").findFirst());
        }
    }

    /** Asha, an adult, and Ravi, two years old, logged in from the program's start. */
    private static DashboardActivity family() throws Exception {
        // The child is born two years before the current date, which gives him the plan the tests
        // expect.
        logInScreen(family(new String[] {"Ravi", yearsAgo(2), "Male"}), PASSWORD);
        return next(DashboardActivity.class);
    }

    /** Ravi's hub shows the vaccination tile, which fetches the plan and opens it. */
    private static VacPlanActivity plan(DashboardActivity dashboard) {
        PatShortProfileActivity hub = hub(dashboard, "Ravi");
        // The tile is shown only for the child, as the first test checks for the adult.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.vaccineLinear).getVisibility());
        click(hub, R.id.vaccineRelative);
        VacPlanActivity plan = next(VacPlanActivity.class);
        // The plan fills from the server in the background; 9 headers means every event is drawn.
        waitFor("the plan's events", () -> headers(plan).size() == 9);
        return plan;
    }

    /** The plan's rows, one an event. */
    private static List<HeaderCustomView> headers(VacPlanActivity plan) {
        ViewGroup rows = plan.findViewById(R.id.vacLinear);
        List<HeaderCustomView> headers = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only event headers are collected, so positions passed to header() count events and
            // skip any other child views.
            if (rows.getChildAt(i) instanceof HeaderCustomView) {
                headers.add((HeaderCustomView) rows.getChildAt(i));
            }
        }
        return headers;
    }

    private static HeaderCustomView header(VacPlanActivity plan, int position) {
        return headers(plan).get(position);
    }

    /** The event's check button opens the screen that marks its vaccines. */
    private static MarkCompleteActivity mark(VacPlanActivity plan, int position) {
        header(plan, position).findViewById(R.id.checkBtn).performClick();
        return next(MarkCompleteActivity.class);
    }

    /** Ticks the vaccines at the positions of the list. */
    private static void tick(MarkCompleteActivity mark, int... positions) {
        ListView list = mark.findViewById(R.id.vac_detail_listview);
        for (int position : positions) {
            // A ListView creates its row views only on layout, so it is measured and laid out 4000
            // pixels tall before each click, after which getChildAt finds the row; a click that
            // refreshes the list gets a fresh layout on the next turn.
            list.measure(0, 0);
            list.layout(0, 0, 480, 4000);
            list.getChildAt(position).findViewById(R.id.check_vac).performClick();
        }
    }

    /** Picks the date the vaccines were given. */
    private static void vaccinatedOn(MarkCompleteActivity mark, LocalDate date) {
        click(mark, R.id.linearDialogDateOfVaccination);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // LocalDate months run 1 to 12 and DatePicker months 0 to 11, hence the minus one.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the picker's date callback update the screen before the
        // next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the screen to finish with its result, and hands the result to the plan. */
    private static void finished(VacPlanActivity plan, MarkCompleteActivity mark) {
        // Robolectric does not deliver a finished screen's result to the screen that started it,
        // so the result is read here and passed on.
        waitFor("the marked event", mark::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(mark).getResultCode());
        // The plan started the marking screen with this intent, so Robolectric matches it to the
        // request, and the plan's result handler redraws the headers.
        shadowOf(plan).receiveResult(mark.getIntent(), Activity.RESULT_OK, shadowOf(mark).getResultIntent());
    }

    private static EventModel event(Realm realm, String memId, String event) {
        // Returns the first matching event, or null when the member has none with that number.
        return realm.where(EventModel.class).equalTo("memId", memId).equalTo("vacEvent", event).findFirst();
    }

    /** The event's vaccines in the plan the server holds, read through the app's own client. */
    private static List<JSONObject> serverRows(Activity app, String event) throws Exception {
        // The whole plan is fetched with the logged-in credentials, then narrowed to the event,
        // keeping the server's order.
        JSONArray plan = new JSONObject(AppConstants.getApiServiceHandle().patVacPlan()
                .setEmail(Preference.userMobile(app)).setSessionKey(Preference.userToken(app))
                .setMemId(String.valueOf(memId("Ravi"))).executeUnparsed().parseAsString()).getJSONArray("vacplan");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < plan.length(); i++) {
            if (plan.getJSONObject(i).getString("vac_event").equals(event)) {
                rows.add(plan.getJSONObject(i));
            }
        }
        return rows;
    }

    private static List<String> serverStates(Activity app, String event) throws Exception {
        List<String> states = new ArrayList<>();
        for (JSONObject row : serverRows(app, event)) {
            // The completed field holds the state text, such as completed or skipped.
            states.add(row.getString("completed"));
        }
        return states;
    }
}
