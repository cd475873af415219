/*
 * Starts the app from its splash screen under four stored states and checks where it leads: no
 * session goes to the intro screen, a stored session resumes on the dashboard and reconnects the
 * chat, a session the server refuses is cleared before the intro, and with no network the splash
 * shows a dialog and starts nothing.
 */
package com.mimefen.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.mimefen.AppTest;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.patient.MainActivity;
import com.mimefen.patient.R;
import com.mimefen.utils.Preference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashTest extends AppTest {

    @Test
    public void withNoStoredSessionTheSplashLeadsToTheIntro() {
        launch();
        assertNotNull(next(MainActivity.class).findViewById(R.id.sign_in_btn));
    }

    @Test
    public void aStoredSessionResumesOnTheDashboardAndConnectsTheChat() throws Exception {
        // Logging in first stores a real session for the later launch to resume.
        DashboardActivity first = loggedIn();
        waitFor("the chat connection", () -> "CONNECTED".equals(chatState(first)));
        // logOff is expected to close the chat connection, and the test waits for DISCONNECTED
        // before finishing the screen, so the connection seen after relaunch is a new one.
        first.logOff();
        waitFor("the chat to close", () -> "DISCONNECTED".equals(chatState(first)));
        first.finish();
        launch();
        DashboardActivity resumed = next(DashboardActivity.class);
        waitFor("the chat connection", () -> "CONNECTED".equals(chatState(resumed)));
    }

    private static String chatState(Activity screen) {
        return ((TextView) screen.findViewById(R.id.connectionTv)).getText().toString();
    }

    @Test
    public void aSessionTheServerRefusesIsClearedAndLeadsToTheIntro() throws Exception {
        loggedIn().finish();
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the splash launched next reads the stale session value.
        app.getSharedPreferences("patient", Context.MODE_PRIVATE).edit().putString("session", "stale").commit();
        launch();
        next(MainActivity.class);
        // After the server refuses the session, the stored token is an empty string.
        assertEquals("", Preference.userToken(app));
    }

    @Test
    public void withNoNetworkTheSplashSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how this shadow reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        assertNotNull(dialog());
        // Nothing was started, so the splash stays put behind its dialog.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
