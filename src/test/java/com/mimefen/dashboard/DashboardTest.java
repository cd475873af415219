/*
 * Drives the dashboard and its settings screens under Robolectric through the helpers of AppTest,
 * with the test server seeding data and then checking what the app sent. One test checks that a
 * notification the server holds appears on the dashboard card. Another goes from settings into the
 * About, Contact and three web pages, and checks the contact message and the page URLs against the
 * server. A third leaves the dashboard while its cards are still reloading.
 */
package com.mimefen.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.mimefen.AppTest;
import com.mimefen.SettingActivity;
import com.mimefen.cloud.AppConstants;
import com.mimefen.overflow.AboutUsActivity;
import com.mimefen.overflow.ContactUsActivity;
import com.mimefen.overflow.FAQsActivity;
import com.mimefen.overflow.PPActivity;
import com.mimefen.overflow.TSActivity;
import com.mimefen.patient.R;
import com.mimefen.utils.Preference;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.Test;

/** The dashboard's cards and the settings pages. */
public class DashboardTest extends AppTest {

    @Test
    public void theDashboardShowsTheLatestNotificationFromTheServer() throws Exception {
        String mobile = newPatient();
        // The notification is posted before log-in, so the dashboard's first load already finds
        // it.
        server.notifyUser(server.userId(mobile), "Lab report", "Your report is ready");
        logInScreen(mobile, PASSWORD);
        DashboardActivity dashboard = next(DashboardActivity.class);
        View card = dashboard.findViewById(R.id.notificationInclude);
        // The card fills in from a load that finishes later, so the test polls for it instead of
        // asserting at once.
        waitFor("the notification card", () -> card.getVisibility() == View.VISIBLE);
        assertEquals("Your report is ready", ((TextView) card.findViewById(R.id.descTv)).getText().toString());
    }

    @Test
    public void settingsShowsTheUserAndOpensItsFivePages() throws Exception {
        DashboardActivity dashboard = loggedIn();
        // A new patient has no notification: its card doesn't show.
        assertEquals(View.GONE, dashboard.findViewById(R.id.notificationInclude).getVisibility());
        click(dashboard, R.id.settingBtn);
        SettingActivity settings = next(SettingActivity.class);
        TextView mobile = settings.findViewById(R.id.mobileTV);
        // The details arrive after the screen opens; an empty field means they have not loaded
        // yet.
        waitFor("the user's details", () -> mobile.length() > 0);
        assertEquals(Preference.userMobile(settings), mobile.getText().toString());
        click(settings, R.id.aboutRelative);
        TextView version = next(AboutUsActivity.class).findViewById(R.id.versionTv);
        assertEquals(settings.getString(R.string.app_name) + " 1.0", version.getText().toString());
        click(settings, R.id.csRelative);
        ContactUsActivity contact = next(ContactUsActivity.class);
        type(contact, R.id.subjectTIE, "Refund");
        type(contact, R.id.messageTIE, "Please refund my last consult.");
        click(contact, R.id.sendBtn);
        // The success dialog must be dismissed before the next click on settings, or it would stay
        // on top.
        assertEquals(contact.getString(R.string.contact_success_msg), message(dialog()));
        dialog().dismiss();
        // The server keeps subject and body as one text joined by a blank line: "Refund" and the
        // body give "Refund\n\nPlease refund my last consult.".
        assertEquals(List.of("Refund\n\nPlease refund my last consult."),
                server.supportMessages(server.userId(Preference.userMobile(contact))));
        // Each row holds the settings row to tap, the screen it must open, and the path under
        // BASE_URL that screen's WebView must load.
        for (Object[] page : new Object[][] {{R.id.faqRelative, FAQsActivity.class, "support/faq.html"},
                {R.id.tsRelative, TSActivity.class, "support/terms.html"},
                {R.id.ppRelative, PPActivity.class, "support/privacy-policy.html"}}) {
            click(settings, (Integer) page[0]);
            @SuppressWarnings("unchecked")
            Activity shown = next((Class<? extends Activity>) page[1]);
            // The shadow records the URL the WebView was told to load, without the WebView
            // fetching anything.
            String url = shadowOf((WebView) shown.findViewById(R.id.webView)).getLastLoadedUrl();
            assertEquals(AppConstants.BASE_URL + page[2], url);
            // The URL is then fetched for real; read() returns -1 only on an empty body, so a
            // result of at least 0 proves the server serves the page.
            try (InputStream served = new URL(url).openStream()) {
                assertEquals(true, served.read() >= 0);
            }
        }
    }

    @Test
    public void leavingTheDashboardAsItComesBackDoesNotCrash() throws Exception {
        // Its cards reload as it comes back; the user leaves before they show.
        DashboardActivity dashboard = loggedIn();
        comeBack(dashboard);
        leave(dashboard);
        // Running the main looper's pending work makes any reload callback that still touches the
        // left dashboard throw here, failing the test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
