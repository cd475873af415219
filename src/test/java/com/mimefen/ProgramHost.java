package com.mimefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mimefen.splash.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host of the README's start command (build/start.sh), not a test: it starts the program as Android does,
 * PatientApp and then the launcher SplashActivity, and opens each screen the program starts, for host.seconds
 * (60 by default). Surefire leaves it out of the test run.
 */
@RunWith(AppTestRunner.class)
public class ProgramHost {

    @Test
    public void run() throws Exception {
        long end = System.currentTimeMillis() + Long.getLong("host.seconds", 60) * 1000;
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("host: showing " + screen.getClass().getName());
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, started).setup().get();
                System.out.println("host: showing " + screen.getClass().getName());
            }
            Thread.sleep(50);
        }
    }
}
