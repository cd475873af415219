package com.mimefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.appspot.wayumd.loginWC.LoginWC;
import com.mimefen.cloud.AppConstants;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.login.LogInActivity;
import com.mimefen.patient.MainActivity;
import com.mimefen.patient.R;
import com.mimefen.splash.SplashActivity;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackendServer;

/**
 * Base of the job tests: the backend stand-in runs for the whole run, each test starts the program as its host
 * does (PatientApp, then SplashActivity) and follows the screens it opens.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected static final String PASSWORD = "Secret123";
    private static final AtomicInteger numbers = new AtomicInteger();
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("backend.url", server.baseUrl());
        }
    }

    /** Runs the main looper (and the clock) until the condition holds, while the app's tasks run on their threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Waits for the next screen that the app starts, checks its class and creates it as the system would. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor("the start of " + type.getSimpleName(),
                () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                        .getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Leaves the screen with the back button: it finishes, then the system pauses, stops and destroys it. */
    protected static void leave(Activity activity) {
        activity.onBackPressed();
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(activity);
        system.callActivityOnStop(activity);
        system.callActivityOnDestroy(activity);
    }

    /**
     * The screen comes back to the front after another one covered it: the system pauses, stops, restarts, starts
     * and resumes it. What that posts stays queued.
     */
    protected static void comeBack(Activity activity) {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(activity);
        system.callActivityOnStop(activity);
        system.callActivityOnRestart(activity);
        system.callActivityOnStart(activity);
        system.callActivityOnResume(activity);
    }

    /**
     * A finger pulls the list down well past the refresh distance and lets go. The spinner then moves into
     * place; Robolectric draws no frames, so its animation is ended as the frame that finishes it would.
     */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        long down = SystemClock.uptimeMillis();
        int x = layout.getWidth() / 2;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 1200; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 1250, MotionEvent.ACTION_UP, x, 1200, 0));
        View spinner = layout.getChildAt(layout.getChildAt(0) instanceof RecyclerView ? 1 : 0);
        waitFor("the spinner in place", () -> spinner.getAnimation() == null || spinner.getAnimation().hasEnded());
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(spinner);
    }

    /** Waits until the app's AsyncTasks started so far have run their background work; their results stay queued. */
    protected static void awaitStartedTasks() throws Exception {
        FutureTask<Void> done = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (!view.performClick()) {
            fail("nothing handles a click on " + activity.getResources().getResourceEntryName(id));
        }
    }

    /** The dialog now showing, once one shows. */
    protected static AlertDialog dialog() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** A new mobile number in the US plan, as the screens default to the US (the machine's locale). */
    protected static String newMobile() {
        return String.format("+1201555%04d", numbers.incrementAndGet());
    }

    /** Signs up a patient and verifies its mobile on the backend, through the app's own client. */
    protected static String newPatient() throws Exception {
        String mobile = newMobile();
        LoginWC api = AppConstants.getApiServiceHandle();
        String session = new JSONObject(api.patsignup().setFirstName("Asha").setLastName("Rao").setMobile(mobile)
                .setEmail(mobile.substring(1) + "@mail.example").setPassword(PASSWORD).setUserAgreement(true)
                .setDeviceType("android").executeUnparsed().parseAsString()).getString("session_key");
        api.patSMSCodeSend().setEmail(mobile).setSessionKey(session).setSendTo(mobile).executeUnparsed();
        api.patSMSVerification().setEmail(mobile).setSessionKey(session).setMobile(mobile)
                .setPhCode(server.lastSmsCode(mobile)).executeUnparsed();
        return mobile;
    }

    /** From the program's start, logs in with the mobile and password on the log-in screen. */
    protected static LogInActivity logInScreen(String mobile, String password) {
        launch();
        click(next(MainActivity.class), R.id.sign_in_btn);
        LogInActivity login = next(LogInActivity.class);
        waitFor("the dial code", () -> ((TextView) login.findViewById(R.id.codeEt)).length() > 0);
        type(login, R.id.mobile_et, mobile.substring(2));
        type(login, R.id.login_pass_et, password);
        click(login, R.id.loginBtn);
        return login;
    }

    /** A new verified patient, logged in from the program's start. */
    protected static DashboardActivity loggedIn() throws Exception {
        logInScreen(newPatient(), PASSWORD);
        return next(DashboardActivity.class);
    }
}
