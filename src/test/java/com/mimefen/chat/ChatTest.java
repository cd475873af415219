package com.mimefen.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.monitor.DataMonitor;
import com.mimefen.SettingActivity;
import com.mimefen.consultation.ConsultFixture;
import com.mimefen.consultation.ConsultationActivity;
import com.mimefen.consultation.MChatAdapter;
import com.mimefen.consultation.WHOngoingConsultActivity;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultChat;
import com.mimefen.model.ConsultNote;
import com.mimefen.model.LabTest;
import com.mimefen.model.Prescription;
import com.mimefen.patient.MainActivity;
import com.mimefen.patient.R;
import com.welvelix.connection.RemoteService;
import com.welvelix.provider.ReadReceipt;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.junit.Before;
import org.junit.Test;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;

/**
 * Chat, against the XMPP server: the service's connection and the screens' banner,
 * sending from a consult, a doctor's messages and consult events, delivery and read states, and log out. The test's
 * own connection plays the seeded doctor.
 */
public class ChatTest extends ConsultFixture {

    /**
     * The namespace of the "extra" element that both the app's messages and doctorSends carry.
     */
    private static final String EXTRA = "http://www.wayumd.com/protocol/chatstates";

    /**
     * Set per test before any message is built; null until then, so doctorSends fails if called
     * earlier.
     */
    private Patient patient;
    private int constId;

    /**
     * A process has one application, but each test gets a new one in the same sandbox: the chat work tasks that
     * DataMonitor pools keep the application of the test that made them, so each test starts with an empty pool.
     */
    @Before
    public void emptyTheChatTaskPool() throws ReflectiveOperationException {
        // The pool is reached by its private field name, so renaming that field in DataMonitor
        // makes every test here fail with NoSuchFieldException.
        Field pool = DataMonitor.class.getDeclaredField("mMonitorTaskWorkQueue");
        pool.setAccessible(true);
        ((Queue<?>) pool.get(DataMonitor.getInstance())).clear();
    }

    @Test
    public void aLogInConnectsTheChatAndLogOutDisconnectsIt() throws Exception {
        // Once connected, the Dashboard hides its connection banner.
        DashboardActivity dashboard = connected(loggedIn());
        assertEquals(View.GONE, dashboard.findViewById(R.id.connectionInclude).getVisibility());
        click(dashboard, R.id.settingBtn);
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.logOutLinear);
        // Confirms the log-out dialog, after which the app returns to its first screen.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(MainActivity.class);
        // The Settings screen is checked after log out, so its banner must show DISCONNECTED and
        // be visible.
        View shown = settings.findViewById(R.id.connectionInclude);
        waitFor("the banner to say DISCONNECTED", () -> "DISCONNECTED".equals(state(shown)));
        assertEquals(View.VISIBLE, shown.getVisibility());
    }

    @Test
    public void aMessageSentFromTheConsultReachesTheDoctorAndIsMarkedSent() throws Exception {
        ConsultationActivity consult = openConsult(true);
        String stanzaId = send(consult, "I still have a fever");
        // poll returns null when nothing arrives within 10 s, hence the message on the assertion
        // below.
        Message got = toDoctor.poll(10, TimeUnit.SECONDS);
        assertNotNull("the doctor got nothing", got);
        assertEquals("I still have a fever", got.getBody());
        // The app tags each chat with the consult id, the action "chat" and the sender "patient"
        // in its extension element.
        StandardExtensionElement extra = got.getExtension("extra", EXTRA);
        assertEquals(String.valueOf(constId), extra.getFirstElement("constId").getText());
        assertEquals("chat", extra.getFirstElement("chatAction").getText());
        assertEquals("patient", extra.getFirstElement("sender").getText());
        // The row turns SENT only after the send is acknowledged, so this waits; the backend then
        // keeps the line as "patient/chat: " followed by the text.
        waitFor("the row to be SENT", () -> "SENT".equals(stored(stanzaId).getChatStatus()));
        waitFor("the backend's copy", () -> server.chatLines(constId).contains("patient/chat: I still have a fever"));
    }

    @Test
    public void aDoctorsMessageIsStoredAndShownOnTheOpenConsult() throws Exception {
        ConsultationActivity consult = openConsult(true);
        String stanzaId = doctorSends("chat", "Take paracetamol twice a day");
        waitFor("the stored message", () -> stored(stanzaId) != null);
        // An incoming message is stored as RECEIVED with sender "hcp", the value doctorSends puts
        // in its element.
        assertEquals("RECEIVED", stored(stanzaId).getChatStatus());
        assertEquals("hcp", stored(stanzaId).getSender());
        MChatAdapter adapter = adapter(consult);
        waitFor("the message on the screen", () -> stanzaId.equals(adapter.getLastMessage().getStanzaId()));
        assertEquals("Take paracetamol twice a day", adapter.getLastMessage().getMessage());
    }

    @Test
    public void aDoctorsMessageShowsOnTheDashboardsConsultCard() throws Exception {
        // A non-null tag marks the card as bound to a consult, so the doctor's message comes after
        // the card exists.
        View card = dashboardWithConsult(true).findViewById(R.id.consultInclude);
        waitFor("the consult card", () -> card.getTag() != null);
        doctorSends("chat", "Please send a photo of the rash");
        waitFor("the message on the card", () -> "Please send a photo of the rash".equals(text(card, R.id.descTv)));
    }

    @Test
    public void theCardOfANewConsultIsBoldAndOfNormalWeightOnceTheStartedConsultIsFetched() throws Exception {
        // This test sets the fields itself because it needs neither the doctor online nor the
        // consult started.
        patient = patient();
        constId = paidConsult(patient);
        DashboardActivity dashboard = logIn(patient);
        // A consult not yet started shows its card text in bold.
        assertEquals(Typeface.BOLD, reloadedCardText(dashboard).getTypeface().getStyle());
        // The consult is started on the server only, so the app learns of it through the ongoing
        // list's fetch.
        server.startConsult(constId);
        click(dashboard, R.id.consultLinear);
        WHOngoingConsultActivity ongoing = next(WHOngoingConsultActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the list pulls 1.5 s after it opens
        waitFor("the consult to start", () -> "in progress".equals(consult().getStatus()));
        // Coming back from the list reloads the card, which now reads "Consult started" in normal
        // weight.
        leave(ongoing);
        TextView text = reloadedCardText(dashboard);
        assertEquals("Consult started", text.getText().toString());
        assertEquals(Typeface.NORMAL, text.getTypeface().getStyle());
    }

    @Test
    public void consultEventsUpdateTheStoredConsultThroughTheBackend() throws Exception {
        // The consult is not started, so the startconsult event below is what starts it in Realm.
        openConsult(false);
        // Each server change comes before its event message, because the stored consult changes
        // only through the backend, as the test name says.
        server.startConsult(constId);
        doctorSends("startconsult", "");
        waitFor("the consult to start", () -> "in progress".equals(consult().getStatus()));
        server.addPrescription(constId, "Paracetamol 500 mg", "1 tablet", "twice a day", 3, "after food");
        doctorSends("rxconsult", "");
        server.addLabTest(constId, "Complete blood count");
        doctorSends("labtest", "");
        server.addNote(constId, "Viral fever", "fever, body ache", "viral fever");
        doctorSends("noteconsult", "");
        server.endConsult(constId);
        doctorSends("endconsult", "");
        waitFor("the consult to end", () -> "completed".equals(consult().getStatus()));
        // This Realm instance is not closed; the three counts below expect exactly one row of each
        // kind for the consult.
        Realm realm = Realm.getDefaultInstance();
        assertEquals(1, realm.where(Prescription.class).equalTo("constId", constId).count());
        assertEquals(1, realm.where(LabTest.class).equalTo("constId", constId).count());
        assertEquals(1, realm.where(ConsultNote.class).equalTo("constId", constId).count());
    }

    @Test
    public void deliveredAndReadStatesReachTheSentMessage() throws Exception {
        ConsultationActivity consult = openConsult(true);
        String stanzaId = send(consult, "Thank you, doctor");
        Message got = toDoctor.poll(10, TimeUnit.SECONDS);
        assertNotNull("the doctor got nothing", got);
        MChatAdapter adapter = adapter(consult);
        // DELIVERED comes from the receipt the doctor's connection sends back on its own, which
        // the fixture switches on.
        waitFor("DELIVERED on the screen", () -> "DELIVERED".equals(shownStatus(adapter, stanzaId)));
        // READ has no automatic receipt, so the doctor sends one addressed to the sender and
        // naming the original stanza id.
        Message read = new Message(got.getFrom(), Message.Type.chat);
        read.addExtension(new ReadReceipt(got.getStanzaId()));
        doctor.sendStanza(read);
        waitFor("READ on the screen", () -> "READ".equals(shownStatus(adapter, stanzaId)));
    }

    @Test
    public void aCrashOnAnyThreadStillReachesTheSystemOnceTheChatServiceRuns() throws Exception {
        // The system handler is saved first and put back in finally, so later tests run with it.
        Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> reported = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> reported.add(crash));
        try {
            // The chat service starts while the recording handler is the default one.
            Robolectric.setupService(RemoteService.class);
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("a fault in the app");
            });
            worker.start();
            worker.join();
            // Exactly one crash must reach the recorder, so whatever the service does with the
            // default handler still passes the crash on.
            assertEquals(1, reported.size());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(system);
        }
    }

    /** The text of the Dashboard's consult card, reloaded as the Dashboard comes back to the front. */
    private static TextView reloadedCardText(DashboardActivity dashboard) {
        comeBack(dashboard);
        // Idling runs the reload queued as the Dashboard resumes, before the card text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard.findViewById(R.id.consultInclude).findViewById(R.id.descTv);
    }

    /**
     * A new patient with a paid online consult with the seeded doctor (started by the doctor if asked), logged in
     * from the program's start with the doctor online, and the consult opened from the Dashboard's card.
     */
    private ConsultationActivity openConsult(boolean started) throws Exception {
        ConsultationActivity consult = openLatestConsult(dashboardWithConsult(started));
        waitFor("the consult on its screen", () -> adapter(consult).getConsult() != null);
        // The screen must hold the consult this test made, not another open one.
        assertEquals(constId, adapter(consult).getConsult().getConstId());
        return consult;
    }

    private DashboardActivity dashboardWithConsult(boolean started) throws Exception {
        patient = patient();
        constId = paidConsult(patient);
        if (started) {
            server.startConsult(constId);
        }
        // The doctor is online before the patient logs in, so no message sent after login is lost.
        doctorOnline(patient);
        return connected(logIn(patient));
    }

    /** Types and sends a message on the consult screen; returns its stanza id. */
    private static String send(ConsultationActivity consult, String text) {
        type(consult, R.id.msg_et, text);
        click(consult, R.id.sendBtn);
        // The message is read from the adapter right after the click, so sending adds the row at
        // once; its stanza id ties the screen row, the Realm row and the doctor's copy together.
        ConsultChat shown = adapter(consult).getLastMessage();
        assertEquals(text, shown.getMessage());
        return shown.getStanzaId();
    }

    /** The doctor sends a chat message with the app's extra element to the patient; returns its stanza id. */
    private String doctorSends(String chatAction, String text) throws Exception {
        Message m = new Message(JidCreate.entityBareFrom(jid(patient)), Message.Type.chat);
        // An event with no text sends the action as its body, e.g. doctorSends("startconsult", "")
        // sends the body "startconsult".
        m.setBody(text.isEmpty() ? chatAction : text);
        m.addExtension(StandardExtensionElement.builder("extra", EXTRA)
                .addElement("constId", String.valueOf(constId)).addElement("memId", String.valueOf(patient.memId))
                .addElement("userId", String.valueOf(patient.userId)).addElement("hcpId", String.valueOf(DOCTOR))
                .addElement("chatId", "0").addElement("chatAction", chatAction).addElement("blobKey", "")
                .addElement("sendTime", String.valueOf(System.currentTimeMillis())).addElement("sender", "hcp")
                .addElement("callId", "0").build());
        doctor.sendStanza(m);
        // The id is read from the stanza that was sent, so it matches the stored row's stanzaId.
        return m.getStanzaId();
    }

    private static MChatAdapter adapter(ConsultationActivity consult) {
        return (MChatAdapter) ((RecyclerView) consult.findViewById(R.id.chatListView)).getAdapter();
    }

    /** The delivery state the consult screen shows for the message (its status overrides by stanza id). */
    @SuppressWarnings("unchecked")
    private static String shownStatus(MChatAdapter adapter, String stanzaId) {
        // The map holds a status only once one has arrived, so get returns null until then and
        // waitFor keeps polling.
        try {
            Field overrides = MChatAdapter.class.getDeclaredField("stanzaMap");
            overrides.setAccessible(true);
            return ((Map<String, String>) overrides.get(adapter)).get(stanzaId);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an assertion instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    private static ConsultChat stored(String stanzaId) {
        // findFirst returns null when the message is not stored yet, which the waits here rely on;
        // this Realm instance is not closed.
        return Realm.getDefaultInstance().where(ConsultChat.class).equalTo("stanzaId", stanzaId).findFirst();
    }

    private Consult consult() {
        // Reads the consult the current test made through constId, so it is valid only after that
        // field is set.
        return Realm.getDefaultInstance().where(Consult.class).equalTo("constId", constId).findFirst();
    }
}
