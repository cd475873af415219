/*
 * Drives the app from a logged-in Dashboard through the care team, doctor search and doctor
 * profile and feed screens, checking what each screen shows and, where it matters, what the local
 * Realm store and the backend hold. Some tests put the doctor into the care team directly on the
 * server through addOnServer, with the app's own client and the session stored in Preference, so
 * the app has to fetch that doctor rather than add it itself. Screens fill their lists and texts
 * asynchronously, so each step waits for the next activity and then for the value it checks. The
 * helpers careTeam and profile chain these waits, and row forces a layout so a RecyclerView row
 * can be read at all.
 */
package com.mimefen.careteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.AppTest;
import com.mimefen.cloud.AppConstants;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.drprofile.DocAboutActivity;
import com.mimefen.drprofile.DocPracticeActivity;
import com.mimefen.drprofile.DocProfileActivity;
import com.mimefen.healthfeed.DocFeedActivity;
import com.mimefen.healthfeed.FeedDetailActivity;
import com.mimefen.healthfeed.FeedDocAboutActivity;
import com.mimefen.model.HcpProfile;
import com.mimefen.patient.R;
import com.mimefen.search.SDocProfileActivity;
import com.mimefen.search.SearchActivity;
import com.mimefen.utils.Preference;

import io.realm.Realm;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The care team, searching and adding a doctor, a doctor's profile and feed. */
public class CareTeamTest extends AppTest {

    /**
     * Doctor id 101, used as the server's hcp_id, as a search query and as the Realm key; the
     * tests expect its name "Dr. Asha Rao", specialty "General Physician", fee 500 and clinic
     * "Lakeview Family Clinic".
     */
    private static final int ASHA_RAO = 101;

    @Test
    public void theCareTeamShowsTheDoctorsTheServerHolds() throws Exception {
        DashboardActivity dashboard = loggedIn();
        // The doctor exists only on the server here, so the row and the Realm entry below can only
        // come from the app's own fetch.
        addOnServer(dashboard, ASHA_RAO);
        View row = row(rows(careTeam(dashboard)), 0);
        assertEquals("Dr. Asha Rao", text(row, R.id.drNameTv));
        // The try-with-resources closes the Realm instance this thread opened for the check.
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNotNull(realm.where(HcpProfile.class).equalTo("hcpId", ASHA_RAO).findFirst());
        }
    }

    @Test
    public void searchFindsADoctorByNameAndAddsItToTheCareTeam() throws Exception {
        DashboardActivity dashboard = loggedIn();
        click(dashboard, R.id.careTeamLinear);
        WHCareTeamActivity team = next(WHCareTeamActivity.class);
        // With no doctor yet the screen shows its empty view; waiting for it means the care team's
        // fetch has finished before the add button is used.
        waitFor("the empty care team", () -> team.findViewById(R.id.emptyLinear).getVisibility() == View.VISIBLE);
        click(team, R.id.fabBtn);
        SearchActivity search = next(SearchActivity.class);
        // A search with an empty field sets an error on the TextInputLayout instead of giving
        // results, which the next line checks.
        click(search, R.id.searchBtn);
        assertNotNull(((TextInputLayout) search.findViewById(R.id.searchTIL)).getError());
        type(search, R.id.searchEt, "Nobody Known");
        click(search, R.id.searchBtn);
        // A name that matches no doctor shows the empty text rather than an empty list.
        waitFor("no result", () -> search.findViewById(R.id.emptyTv).getVisibility() == View.VISIBLE);
        type(search, R.id.searchEt, "Asha Rao");
        click(search, R.id.searchBtn);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor("one doctor", () -> found.getAdapter().getItemCount() == 1);
        row(found, 0).findViewById(R.id.addDocLinear).performClick();
        // After the add, the same row swaps its add control for the in-team marker; row lays the
        // list out again so the rebound holder is read.
        waitFor("the doctor in the care team", () -> row(found, 0).findViewById(R.id.fabDocLinear).getVisibility() == View.VISIBLE);
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNotNull(realm.where(HcpProfile.class).equalTo("hcpId", ASHA_RAO).findFirst());
        }
        // Checks that the add reached the backend and not only Realm: the first entry of the
        // server's care_team array has hcp_id 101.
        assertEquals(ASHA_RAO, serverCareTeam(dashboard).getJSONObject(0).getInt("hcp_id"));
    }

    @Test
    public void searchByIdMarksADoctorAlreadyInTheCareTeam() throws Exception {
        DashboardActivity dashboard = loggedIn();
        addOnServer(dashboard, ASHA_RAO);
        click(careTeam(dashboard), R.id.searchLinear);
        SearchActivity search = next(SearchActivity.class);
        // Searches by the numeric id as text, "101", rather than by name.
        type(search, R.id.searchEt, String.valueOf(ASHA_RAO));
        click(search, R.id.searchBtn);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor("the doctor", () -> found.getAdapter().getItemCount() == 1);
        View inTeam = row(found, 0).findViewById(R.id.fabDocLinear);
        // The doctor was added on the server before the search, so the result already shows the
        // in-team marker.
        assertEquals(View.VISIBLE, inTeam.getVisibility());
        inTeam.performClick();
        // Tapping the marker gives a dialog naming the doctor with their specialty instead of
        // adding them a second time.
        assertEquals("Dr. Asha Rao (General Physician) is already in your care team.", message(dialog()));
    }

    @Test
    public void aCareTeamDoctorsProfileOpensAboutAndPractice() throws Exception {
        DocProfileActivity profile = profile();
        // Checks only that the fee's digits are present, not the whole text around them.
        assertTrue(text(profile, R.id.feeTv).contains("500"));
        click(profile, R.id.aboutRelative);
        DocAboutActivity about = next(DocAboutActivity.class);
        waitFor("the qualifications", () -> text(about, R.id.degreeTIE).equals("MBBS, MD (Internal Medicine)"));
        // The profile activity is still reachable after About opened, so the Practice screen is
        // opened from it directly.
        click(profile, R.id.practiceRelative);
        DocPracticeActivity practice = next(DocPracticeActivity.class);
        waitFor("the clinic", () -> text(practice, R.id.clinicNameTIE).equals("Lakeview Family Clinic"));
    }

    @Test
    public void aCareTeamDoctorsFeedListsTheirArticles() throws Exception {
        DocProfileActivity profile = profile();
        click(profile, R.id.feedRelative);
        DocFeedActivity feed = next(DocFeedActivity.class);
        RecyclerView articles = feed.findViewById(R.id.list);
        waitFor("the doctor's three articles", () -> articles.getAdapter().getItemCount() == 3);
        assertEquals("Exercise safely when the temperature rises.", text(row(articles, 0), R.id.descTv));
    }

    @Test
    public void aSearchedDoctorsArticleLeadsToTheAuthorsProfileFromTheServer() throws Exception {
        // A new patient has an empty care team, so the searched doctor opens the search profile
        // screen rather than the care-team profile.
        click(loggedIn(), R.id.careTeamLinear);
        click(next(WHCareTeamActivity.class), R.id.fabBtn);
        SearchActivity search = next(SearchActivity.class);
        type(search, R.id.searchEt, "Vikram");
        click(search, R.id.searchBtn);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor("the doctor", () -> found.getAdapter().getItemCount() == 1);
        row(found, 0).performClick();
        SDocProfileActivity profile = next(SDocProfileActivity.class);
        waitFor("the doctor's profile", () -> text(profile, R.id.docNameTv).contains("Vikram Mehta"));
        // The searched doctor's About screen shows their qualifications.
        click(profile, R.id.aboutRelative);
        FeedDocAboutActivity about = next(FeedDocAboutActivity.class);
        waitFor("the qualifications", () -> text(about, R.id.degreeTIE).equals("MBBS, DCH, MD (Pediatrics)"));
        click(profile, R.id.feedRelative);
        RecyclerView articles = next(DocFeedActivity.class).findViewById(R.id.list);
        waitFor("the doctor's articles", () -> articles.getAdapter().getItemCount() == 3);
        // The first article opens its detail screen, whose doctor link leads on to that author's
        // care-team style profile.
        row(articles, 0).performClick();
        FeedDetailActivity article = next(FeedDetailActivity.class);
        assertEquals("Temperature, fluids and when to call the doctor.", text(article, R.id.descTv));
        click(article, R.id.docLinear);
        DocProfileActivity author = next(DocProfileActivity.class);
        waitFor("the author's profile", () -> text(author, R.id.docNameTv).contains("Vikram Mehta"));
    }

    @Test
    public void leavingTheCareTeamAtOnceSkipsItsRefresh() throws Exception {
        // Leaving the care team before its refresh is due (400 ms) does not crash the app when that time comes.
        click(loggedIn(), R.id.careTeamLinear);
        // Leaving right away while the screen's refresh is still pending.
        leave(next(WHCareTeamActivity.class));
        // Advancing the main looper's clock by 1 s runs the 400 ms delayed refresh after the
        // screen has gone; the test passes if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** From the program's start, the profile of the patient's care-team doctor Asha Rao. */
    private static DocProfileActivity profile() throws Exception {
        DashboardActivity dashboard = loggedIn();
        // With only this doctor added, row 0 of the care team is Asha Rao.
        addOnServer(dashboard, ASHA_RAO);
        row(rows(careTeam(dashboard)), 0).performClick();
        DocProfileActivity profile = next(DocProfileActivity.class);
        waitFor("the doctor's profile", () -> text(profile, R.id.docNameTv).contains("Asha Rao"));
        return profile;
    }

    /** The care-team screen once its list holds a doctor. */
    private static WHCareTeamActivity careTeam(DashboardActivity dashboard) {
        click(dashboard, R.id.careTeamLinear);
        WHCareTeamActivity team = next(WHCareTeamActivity.class);
        // Waits for at least one row, which never comes for an empty team, so each caller puts a
        // doctor in first.
        waitFor("the care team", () -> rows(team).getAdapter().getItemCount() > 0);
        return team;
    }

    private static RecyclerView rows(WHCareTeamActivity team) {
        return team.findViewById(R.id.recycleView);
    }

    private static View row(RecyclerView list, int position) {
        // measure(0, 0) passes UNSPECIFIED specs; the 480 by 4000 layout then gives the list room
        // to create holders for its top rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so a
        // position below the 4000 px area fails here with a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A separate overload is needed because Activity and View share no findViewById supertype.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The doctor joins the patient's care team on the server only (as from another device). */
    private static void addOnServer(Activity app, int hcpId) throws Exception {
        // The stored mobile goes in the email parameter; executeUnparsed leaves the response
        // unread, so a backend error code is not checked here.
        AppConstants.getApiServiceHandle().patAddToCareTeam().setEmail(Preference.userMobile(app))
                .setSessionKey(Preference.userToken(app)).setHcpId(String.valueOf(hcpId)).setStatus("active")
                .executeUnparsed();
    }

    /**
     * The body is parsed as JSON and its care_team array returned; each entry carries an hcp_id.
     */
    private static JSONArray serverCareTeam(Activity app) throws Exception {
        return new JSONObject(AppConstants.getApiServiceHandle().patGetCareTeam().setEmail(Preference.userMobile(app))
                .setSessionKey(Preference.userToken(app)).executeUnparsed().parseAsString()).getJSONArray("care_team");
    }
}
