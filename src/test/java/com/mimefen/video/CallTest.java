package com.mimefen.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.media.SoundPool;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.mimefen.consultation.ConsultFixture;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.notification.MFirebaseMessagingService;
import com.mimefen.patient.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** An incoming video call: it rings, is answered and hung up (the doctor told of both), or times out unanswered. */
public class CallTest extends ConsultFixture {

    /**
     * JUnit makes a new test object per test, so this list starts empty each time.
     */
    private final List<Call.Status> seen = new ArrayList<>();

    /** The call is process-wide; each test starts as a fresh process would, with no call. */
    @Before
    public void noCall() {
        Call.dispose();
        // Getting the instance after dispose creates the new call that this test's screens will
        // use, and subscribing to it here catches its first status.
        Call.getInstance().subscribe((call, arg) -> seen.add(((Call) call).getStatus()));
    }

    @Test
    public void anIncomingCallRingsIsAnsweredAndHungUp() throws Exception {
        int constId = loggedInWithConsult();
        String callId = server.requestCall(constId);
        InVideoActivity screen = callPush(constId, callId);
        waitFor("the ring", () -> Call.getInstance().getStatus() == Call.Status.RINGING);
        assertEquals(callId, Call.getInstance().getCallId());
        assertFalse(Call.getInstance().getAccessToken().isEmpty());
        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        // The ringing notification is posted with id 1 and carries two actions.
        waitFor("the ringing notification", () -> shadowOf(manager).getNotification(1) != null
                && shadowOf(manager).getNotification(1).actions != null);
        assertEquals(2, shadowOf(manager).getNotification(1).actions.length);
        SoundPool sounds = sounds(screen);
        // The sound pool loads asynchronously and Robolectric never completes the load by itself,
        // so the load is reported done here; only then is the ring played.
        shadowOf(sounds).notifyResourceLoaded(R.raw.incoming, true);
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.incoming));

        click(screen, R.id.startCallBtn);
        waitFor("the call", () -> Call.getInstance().getStatus() == Call.Status.ENGAGE);
        click(screen, R.id.endCallBtn);
        // NONE is reached without being published: seen ends at END below.
        waitFor("the end of the call", () -> screen.isFinishing() && Call.getInstance().getStatus() == Call.Status.NONE);
        assertEquals(List.of(Call.Status.START, Call.Status.RINGING, Call.Status.ACCEPT, Call.Status.ENGAGE,
                Call.Status.END), seen);
        // Each poll waits up to ten seconds, and the two messages to the doctor arrive in this
        // order.
        assertEquals("Call Accepted", toDoctor.poll(10, TimeUnit.SECONDS).getBody());
        assertEquals("Call End", toDoctor.poll(10, TimeUnit.SECONDS).getBody());
    }

    @Test
    public void aCallNobodyAnswersTimesOutAfterAMinute() throws Exception {
        int constId = loggedInWithConsult();
        InVideoActivity screen = callPush(constId, server.requestCall(constId));
        waitFor("the ring", () -> Call.getInstance().getStatus() == Call.Status.RINGING);
        // After 59 seconds of ringing the screen is still up; two more seconds, 61 in all, end it,
        // so the timeout lies between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the timeout", screen::isFinishing);
        assertEquals(List.of(Call.Status.START, Call.Status.RINGING, Call.Status.IGNORE), seen);
    }

    @Test
    public void aCallForAConsultTheServerDoesNotKnowIsDroppedWithItsError() throws Exception {
        DashboardActivity dashboard = loggedIn();
        InVideoActivity screen = callPush(987654, "1");
        // The server does not know consult 987654, so the screen shows the app's message for error
        // code 9 and the call is cancelled right after it starts.
        assertEquals(dashboard.getString(R.string.error_code_9), message(dialog()));
        assertEquals(List.of(Call.Status.START, Call.Status.CANCEL), seen);
    }

    /** The push that the doctor's call request sends; it opens the incoming call screen. */
    private static InVideoActivity callPush(int constId, String callId) {
        // The service is created as the platform would create it, and the message carries only
        // data fields: the type, the consult id and the call id.
        Robolectric.setupService(MFirebaseMessagingService.class).onMessageReceived(new RemoteMessage("x",
                Map.of("type", "callrequested", "const_id", String.valueOf(constId), "call_id", callId), null));
        return next(InVideoActivity.class);
    }

    /** A patient whose consult (paid from account credit) is in progress, logged in with the doctor online. */
    private int loggedInWithConsult() throws Exception {
        // The consult is paid, accepted and started, and the doctor is online before logging in;
        // connected then waits for the chat link, so the push finds a live consult.
        Patient p = patient();
        int constId = paidConsult(p);
        server.acceptConsult(constId);
        server.startConsult(constId);
        doctorOnline(p);
        connected(logIn(p));
        return constId;
    }

    /** The sound pool the ring plays from (the platform loads its sounds asynchronously). */
    private static SoundPool sounds(Context context) throws Exception {
        // The ring's sound pool is a private field of the SoundPoolManager singleton and is read
        // by reflection.
        Field pool = SoundPoolManager.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return (SoundPool) pool.get(SoundPoolManager.getInstance(context));
    }
}
