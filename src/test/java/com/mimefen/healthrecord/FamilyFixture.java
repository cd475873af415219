package com.mimefen.healthrecord;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appspot.wayumd.loginWC.LoginWC;
import com.mimefen.AppTest;
import com.mimefen.cloud.AppConstants;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.dashboard.FamilyListActivity;
import com.mimefen.model.Member;
import com.mimefen.patient.R;
import com.mimefen.profile.PatShortProfileActivity;

import io.realm.Realm;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.json.JSONObject;

/**
 * What the health-record and vaccination job tests share: a family made on the backend through the app's own
 * client (adding a member and the member's health info), and the member hub reached from the family list.
 */
public abstract class FamilyFixture extends AppTest {

    /** A date of birth the given years before today, as the server keeps it. */
    protected static String yearsAgo(int years) {
        return LocalDate.now().minusYears(years).format(DateTimeFormatter.ofPattern("MM-dd-yyyy"));
    }

    /**
     * A verified patient, Asha, born in 1985, and the members given as {first name, date of birth, gender};
     * returns the mobile to log in with.
     */
    protected static String family(String[]... members) throws Exception {
        String mobile = newPatient();
        LoginWC api = AppConstants.getApiServiceHandle();
        JSONObject login = new JSONObject(api.patLogin().setMobile(mobile).setPassword(PASSWORD)
                .setDeviceType("android").executeUnparsed().parseAsString());
        String session = login.getString("session_key");
        api.patMemberProfile().setEmail(mobile).setSessionKey(session)
                .setMemId(String.valueOf(login.getJSONArray("members").getJSONObject(0).getInt("mem_id")))
                .setDob("08-15-1985").setGender("Female").executeUnparsed();
        for (String[] member : members) {
            api.patMemberProfile().setEmail(mobile).setSessionKey(session).setMemId("").setFirstName(member[0])
                    .setLastName("Rao").setDob(member[1]).setGender(member[2]).executeUnparsed();
        }
        return mobile;
    }

    /** From the family list, the hub of the member whose row shows the name. */
    protected static PatShortProfileActivity hub(DashboardActivity dashboard, String name) {
        click(dashboard, R.id.familyLinear);
        FamilyListActivity family = next(FamilyListActivity.class);
        RecyclerView list = family.findViewById(R.id.recycleView);
        waitFor("the family", () -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.name_text)).getText().toString().startsWith(name)) {
                row.performClick();
                PatShortProfileActivity hub = next(PatShortProfileActivity.class);
                waitFor("the member", () -> ((TextView) hub.findViewById(R.id.nameTv)).getText().toString()
                        .startsWith(name));
                return hub;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    protected static int memId(String firstName) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Member.class).equalTo("firstName", firstName).findFirst().getMemId();
        }
    }
}
