/*
 * Exercises the family screens under Robolectric and checks each result both on the screen and on
 * the server, and in two cases in the local Realm store too. Server state is read back through the
 * app's own API client: serverMember logs in again and picks the member by id. adult seeds a 1985
 * birth date before log-in, and photo writes a gallery image. Screens are reached in order from
 * the dashboard: family opens the list, and hub taps its first row. The RecyclerView helpers lay
 * the list out first, because rows exist only after layout.
 */
package com.mimefen.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.appspot.wayumd.loginWC.LoginWC;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.AppTest;
import com.mimefen.cloud.AppConstants;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.dashboard.FamilyListActivity;
import com.mimefen.model.Member;
import com.mimefen.patient.R;
import com.mimefen.profile.AddMemberActivity;
import com.mimefen.profile.AdditionalInfoActivity;
import com.mimefen.profile.EditMemberActivity;
import com.mimefen.profile.PatShortProfileActivity;
import com.mimefen.utils.Preference;
import com.mimefen.zoom.ImageZoomActivity;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The family list, adding and editing a member, the member hub, health info, photo zoom. */
public class FamilyTest extends AppTest {

    @Test
    public void theFamilyListAddsAMemberOnceNameAndBirthDateAreGiven() throws Exception {
        DashboardActivity dashboard = loggedIn();
        FamilyListActivity family = family(dashboard);
        click(family, R.id.fabBtn);
        AddMemberActivity add = next(AddMemberActivity.class);
        // An empty form is refused first on the name; each later save fixes one field and meets
        // the next error.
        click(add, R.id.saveBtn);
        assertNotNull(((TextInputLayout) add.findViewById(R.id.fullNameTIL)).getError());
        type(add, R.id.fullNameTIE, "Kid Lee");
        click(add, R.id.saveBtn);
        assertNotNull(((TextInputLayout) add.findViewById(R.id.dobTIL)).getError());
        // A birth date in the future, 2099, is refused, so the date error stays set.
        type(add, R.id.dob_tv, "01 Jan 2099");
        click(add, R.id.saveBtn);
        assertNotNull(((TextInputLayout) add.findViewById(R.id.dobTIL)).getError());
        type(add, R.id.dob_tv, "01 Jan 2020");
        ((AutoCompleteTextView) add.findViewById(R.id.gender_auto_tv)).setText("Male", false);
        click(add, R.id.saveBtn);
        // The screen finishes only once the save has gone through, so finishing marks success.
        waitFor("the saved member", add::isFinishing);
        try (Realm realm = Realm.getDefaultInstance()) {
            Member kid = realm.where(Member.class).equalTo("firstName", "Kid").findFirst();
            assertEquals("Lee", kid.getLastName());
            // The server keeps the date as MM-dd-yyyy: "01 Jan 2020" typed is stored as
            // "01-01-2020".
            assertEquals("01-01-2020", serverMember(dashboard, kid.getMemId()).getString("dob"));
        }
        // A fresh family list shows two rows, the patient and the new member.
        assertEquals(2, rows(family(dashboard)).getAdapter().getItemCount());
    }

    @Test
    public void theMemberHubEditsMedicalInfoAndPhotoThenZoomsThePhoto() throws Exception {
        DashboardActivity dashboard = loggedIn();
        PatShortProfileActivity hub = hub(dashboard);
        click(hub, R.id.profileImageView);
        // Before any photo exists, tapping the picture starts no screen; the zoom test below needs
        // a saved photo.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(hub, R.id.medInfoRelative);
        EditMemberActivity edit = next(EditMemberActivity.class);
        assertEquals("Asha Rao", text(edit, R.id.fullNameTIE));
        type(edit, R.id.dob_tv, "15 Aug 1985");
        ((AutoCompleteTextView) edit.findViewById(R.id.gender_auto_tv)).setText("Female", false);
        type(edit, R.id.allergy_et, "Penicillin");
        click(edit, R.id.fabBtn);
        // The photo button opens a list dialog; position 1 is the choice that sends an ACTION_PICK
        // intent, checked next.
        waitFor("the picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image comes back as a result carrying the file Uri of a generated PNG.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        click(edit, R.id.saveBtn);
        waitFor("the saved member", edit::isFinishing);
        JSONObject stored = serverMember(dashboard, memberId());
        assertEquals("Penicillin", stored.getString("allergies"));
        // A serving URL with a blob key shows the photo was uploaded along with the member.
        assertTrue(stored.getString("serving_url").contains("servefiles?blob_key="));

        // Covering and uncovering the hub makes it reload, so the new allergy has to show up
        // without reopening it.
        returnTo(hub);
        waitFor("the new allergy", () -> "Penicillin".equals(text(hub, R.id.allergyTv)));
        click(hub, R.id.profileImageView);
        ImageZoomActivity zoom = next(ImageZoomActivity.class);
        // The zoom screen gets the photo through its "url" extra, the same serving URL the server
        // stored.
        assertEquals(stored.getString("serving_url"), zoom.getIntent().getStringExtra("url"));
        assertNotNull(zoom.findViewById(R.id.imageView));
    }

    @Test
    public void editingAMemberRefusesABadEmailOrMobileAndKeepsTheMobileInFullForm() throws Exception {
        DashboardActivity dashboard = loggedIn();
        click(hub(dashboard), R.id.medInfoRelative);
        EditMemberActivity edit = next(EditMemberActivity.class);
        type(edit, R.id.dob_tv, "15 Aug 1985");
        ((AutoCompleteTextView) edit.findViewById(R.id.gender_auto_tv)).setText("Female", false);
        // A text without "@" is refused as an email.
        type(edit, R.id.email_et, "asha.mail.example");
        click(edit, R.id.saveBtn);
        assertNotNull(((TextInputLayout) edit.findViewById(R.id.emailTIL)).getError());
        type(edit, R.id.email_et, "asha@mail.example");
        // "555" is too short for a mobile, so the mobile field shows an error.
        type(edit, R.id.mobile_et, "555");
        click(edit, R.id.saveBtn);
        assertNotNull(((TextInputLayout) edit.findViewById(R.id.mobileTIL)).getError());
        type(edit, R.id.mobile_et, "(201) 555-0199");
        click(edit, R.id.saveBtn);
        waitFor("the saved member", edit::isFinishing);
        JSONObject stored = serverMember(dashboard, memberId());
        assertEquals("asha@mail.example", stored.getString("email"));
        // The typed "(201) 555-0199" loses its punctuation and gains the +1 prefix, giving
        // "+12015550199".
        assertEquals("+12015550199", stored.getString("mobile_ph"));
    }

    @Test
    public void additionalInfoAsksAnAdultForTheMaritalStatusThenSaves() throws Exception {
        String mobile = newPatient();
        // The birth date and gender are set on the server before log-in, so the member the app
        // loads is already an adult woman.
        adult(mobile);
        logInScreen(mobile, PASSWORD);
        DashboardActivity dashboard = next(DashboardActivity.class);
        click(hub(dashboard), R.id.addInfoRelative);
        AdditionalInfoActivity info = next(AdditionalInfoActivity.class);
        waitFor("the marital status", () -> info.findViewById(R.id.maritalLinear).getVisibility() == View.VISIBLE);
        // Both rows show for an adult woman: the marital status and the pregnancy question.
        assertEquals(View.VISIBLE, info.findViewById(R.id.pregnantLinear).getVisibility());
        click(info, R.id.saveBtn);
        // Saving without a marital status is refused with a dialog that names the missing field.
        assertTrue(message(dialog()).contains("Marital Status"));
        dialog().dismiss();
        info.findViewById(R.id.marriedRadioBtn).performClick();
        info.findViewById(R.id.diabetesCheckBox).performClick();
        click(info, R.id.saveBtn);
        waitFor("the saved info", info::isFinishing);
        JSONObject stored = serverMember(dashboard, memberId());
        assertEquals("Married", stored.getString("marital_status"));
        // The save reaches both the server and the local Realm copy of the member.
        assertTrue(stored.getBoolean("diabetes"));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertTrue(realm.where(Member.class).equalTo("memId", memberId()).findFirst().hasDiabetes());
        }
    }

    /**
     * Each call taps the dashboard again and opens a new list, so the count checked in the first
     * test comes from a fresh load.
     */
    private static FamilyListActivity family(DashboardActivity dashboard) {
        click(dashboard, R.id.familyLinear);
        FamilyListActivity family = next(FamilyListActivity.class);
        // Rows arrive from a load after the screen opens; an empty adapter means not loaded yet.
        waitFor("the family", () -> rows(family).getAdapter().getItemCount() > 0);
        return family;
    }

    @Test
    public void leavingTheMemberHubAsItComesBackDoesNotCrash() throws Exception {
        // The member reloads as the hub comes back from another screen; the user leaves before it shows.
        PatShortProfileActivity hub = hub(loggedIn());
        comeBack(hub);
        leave(hub);
        // Pending main-thread work runs here; a reload callback that touches the left hub would
        // throw and fail the test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The patient's own hub, from the first row of the family list. */
    private static PatShortProfileActivity hub(DashboardActivity dashboard) {
        row(rows(family(dashboard)), 0).performClick();
        PatShortProfileActivity hub = next(PatShortProfileActivity.class);
        // Waits until the hub has loaded the patient, whose first name is Asha.
        waitFor("the member", () -> text(hub, R.id.nameTv).startsWith("Asha"));
        return hub;
    }

    private static RecyclerView rows(FamilyListActivity family) {
        return family.findViewById(R.id.recycleView);
    }

    private static View row(RecyclerView list, int position) {
        // Under Robolectric the list has no size until measured; a 480 by 4000 layout is tall
        // enough that the wanted row is bound, so its view holder is not null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The system's return to a screen that another covered: it stops, then restarts and resumes. */
    private static void returnTo(Activity screen) {
        // The calls go in the order the system uses, from pause through stop, restart and start to
        // resume; the restart and resume are what make the hub reload.
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(screen);
        system.callActivityOnStop(screen);
        system.callActivityOnRestart(screen);
        system.callActivityOnStart(screen);
        system.callActivityOnResume(screen);
    }

    private static int memberId() {
        // The Realm instance is closed by try-with-resources; findFirst gives the first member
        // named Asha.
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Member.class).equalTo("firstName", "Asha").findFirst().getMemId();
        }
    }

    /** A picture in the gallery, as a file. */
    private static Uri photo() throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40 by 40 empty image is enough for an upload; PNG is lossless, so the quality
            // argument of 100 is ignored.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The member as the server holds it, read through the app's own client with a new log-in. */
    private static JSONObject serverMember(Activity app, int memId) throws Exception {
        // A new log-in returns every member of the account; the member whose mem_id matches is
        // returned, and none matching fails the test.
        JSONArray members = new JSONObject(AppConstants.getApiServiceHandle().patLogin()
                .setMobile(Preference.userMobile(app)).setPassword(PASSWORD).setDeviceType("android")
                .executeUnparsed().parseAsString()).getJSONArray("members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).getInt("mem_id") == memId) {
                return members.getJSONObject(i);
            }
        }
        throw new AssertionError("no member " + memId + " on the server");
    }

    /** Gives the patient's own member a birth date of 1985 and the female gender on the server. */
    private static void adult(String mobile) throws Exception {
        LoginWC api = AppConstants.getApiServiceHandle();
        // The log-in gives the session key and the id of the first member, the patient, and the
        // profile call needs both.
        JSONObject login = new JSONObject(api.patLogin().setMobile(mobile).setPassword(PASSWORD).setDeviceType("android")
                .executeUnparsed().parseAsString());
        api.patMemberProfile().setEmail(mobile).setSessionKey(login.getString("session_key"))
                .setMemId(String.valueOf(login.getJSONArray("members").getJSONObject(0).getInt("mem_id")))
                .setDob("08-15-1985").setGender("Female").executeUnparsed();
    }
}
