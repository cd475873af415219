package com.mimefen.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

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
    public void aStoredSessionResumesOnTheDashboard() throws Exception {
        loggedIn().finish();
        launch();
        next(DashboardActivity.class);
    }

    @Test
    public void aSessionTheServerRefusesIsClearedAndLeadsToTheIntro() throws Exception {
        loggedIn().finish();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("patient", Context.MODE_PRIVATE).edit().putString("session", "stale").commit();
        launch();
        next(MainActivity.class);
        assertEquals("", Preference.userToken(app));
    }

    @Test
    public void withNoNetworkTheSplashSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        assertNotNull(dialog());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
