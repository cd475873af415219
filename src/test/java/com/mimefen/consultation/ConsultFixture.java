package com.mimefen.consultation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appspot.wayumd.loginWC.LoginWC;
import com.appspot.wayumd.loginWC.model.ConsultOrderListContainer;
import com.appspot.wayumd.loginWC.model.ConsultOrderModel;
import com.google.api.client.http.HttpResponse;
import com.mimefen.AppTest;
import com.mimefen.cloud.AppConstants;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.patient.R;
import com.welvelix.Bridge;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.FromMatchesFilter;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.MessageWithBodiesFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.json.JSONObject;
import org.junit.After;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.RuntimeEnvironment;

/**
 * What the consult job tests share: a patient made ready on the backend through the app's own client (the steps
 * of other jobs: care team, member profile, a paid consult), then logged in from the program's start.
 */
public abstract class ConsultFixture extends AppTest {

    /** A seeded doctor with an online consult fee of INR 500. */
    protected static final int DOCTOR = 101;
    protected static final int FEE = 500;

    protected static final class Patient {
        public final String mobile;
        public final String session;
        public final int userId;
        public final int memId;

        Patient(String mobile, String session, int userId, int memId) {
            this.mobile = mobile;
            this.session = session;
            this.userId = userId;
            this.memId = memId;
        }
    }

    /** DOCTOR's own chat connection, once online, and the messages the patient sent it. */
    protected XMPPTCPConnection doctor;
    protected final BlockingQueue<Message> toDoctor = new LinkedBlockingQueue<>();
    private View banner;

    /** The doctor goes offline and the patient's chat is logged off, so no connection outlives its test. */
    @After
    public void disconnect() {
        if (doctor != null) {
            doctor.disconnect();
        }
        if (banner != null && !"DISCONNECTED".equals(state(banner))) {
            Bridge.getInstance().logOut();
            waitFor("the log off", () -> "DISCONNECTED".equals(state(banner)));
        }
    }

    /** DOCTOR logs in to the XMPP server, receiving the chat messages this patient sends it. */
    protected void doctorOnline(Patient p) throws Exception {
        doctor = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setXmppDomain("localhost")
                .setHostAddress(InetAddress.getLoopbackAddress()).setPort(5222).setResource("desk" + p.userId)
                .setUsernameAndPassword("doc" + DOCTOR, String.valueOf(DOCTOR))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required).build());
        DeliveryReceiptManager.getInstanceFor(doctor).setAutoReceiptMode(DeliveryReceiptManager.AutoReceiptMode.always);
        doctor.addSyncStanzaListener(stanza -> toDoctor.add((Message) stanza), new AndFilter(MessageTypeFilter.CHAT,
                MessageWithBodiesFilter.INSTANCE, FromMatchesFilter.createBare(JidCreate.bareFrom(jid(p)))));
        doctor.connect().login();
    }

    protected static String jid(Patient p) {
        return "pat" + p.userId + "@localhost";
    }

    /** Waits until the screen's banner says the chat is connected. */
    protected DashboardActivity connected(DashboardActivity dashboard) {
        banner = dashboard.findViewById(R.id.connectionInclude);
        waitFor("the chat connection", () -> "CONNECTED".equals(state(banner)));
        return dashboard;
    }

    protected static String state(View banner) {
        return text(banner, R.id.connectionTv);
    }

    /** A verified patient with DOCTOR in the care team and the primary member's birth date and gender set. */
    protected static Patient patient() throws Exception {
        String mobile = newPatient();
        LoginWC api = AppConstants.getApiServiceHandle();
        JSONObject login = json(api.patLogin().setMobile(mobile).setPassword(PASSWORD).setDeviceType("android")
                .executeUnparsed());
        String session = login.getString("session_key");
        int memId = login.getJSONArray("members").getJSONObject(0).getInt("mem_id");
        json(api.patAddToCareTeam().setEmail(mobile).setSessionKey(session).setHcpId(String.valueOf(DOCTOR))
                .setStatus("active").executeUnparsed());
        json(api.patMemberProfile().setEmail(mobile).setSessionKey(session).setMemId(String.valueOf(memId))
                .setGender("Female").setDob("05-14-1990").executeUnparsed());
        return new Patient(mobile, session, server.userId(mobile), memId);
    }

    /** A consult with DOCTOR for the primary member, ordered and paid from account credit; its const_id. */
    protected static int paidConsult(Patient p) throws Exception {
        server.addCredit(p.userId, FEE);
        LoginWC api = AppConstants.getApiServiceHandle();
        JSONObject order = json(api.patAddTransactionOrder(order(null, 0, FEE, 0)).setUsername(p.mobile)
                .setSessionKey(p.session).setCategory("consultation").setMemId(String.valueOf(p.memId))
                .setDescription("Fever and a cough").setPrevTreatment("").setVisitType("online").executeUnparsed());
        json(api.patUpdTransactionOrder(order(order, 0, FEE, 0)).setUsername(p.mobile).setSessionKey(p.session)
                .executeUnparsed());
        return order.getInt("const_id");
    }

    /** The three order lines; with the order's answer they carry its transaction ids and settle it. */
    static ConsultOrderListContainer order(JSONObject placed, double coupon, double credit, double rest)
            throws Exception {
        List<ConsultOrderModel> lines = new ArrayList<>();
        String[] types = {"COUPON", "ACCDEBIT", "OTP"};
        double[] amounts = {coupon, credit, rest};
        for (int k = 0; k < 3; k++) {
            lines.add(new ConsultOrderModel().setType(types[k]).setAmount(String.valueOf(amounts[k]))
                    .setHcpId(String.valueOf(DOCTOR)).setCurrency("INR").setCouponCode("").setTrackingId("")
                    .setConstId(placed == null ? "0" : placed.getString("const_id"))
                    .setTrnId(placed == null ? "" : placed.getString(types[k]))
                    .setStatus(placed == null ? "initiated" : "approved"));
        }
        ConsultOrderListContainer order = new ConsultOrderListContainer();
        order.setOrderList(lines);
        return order;
    }

    private static JSONObject json(HttpResponse response) throws Exception {
        JSONObject o = new JSONObject(response.parseAsString());
        assertEquals(o.toString(), 0, o.optInt("error_code"));
        return o;
    }

    protected static DashboardActivity logIn(Patient p) {
        logInScreen(p.mobile, PASSWORD);
        return next(DashboardActivity.class);
    }

    /** The Dashboard's card of the latest open consult, once it shows. */
    protected static ConsultationActivity openLatestConsult(DashboardActivity dashboard) {
        View card = dashboard.findViewById(R.id.consultInclude);
        waitFor("the consult card", () -> card.getTag() != null);
        card.performClick();
        return next(ConsultationActivity.class);
    }

    /** The list's row at this position, once the list has it. */
    static View row(RecyclerView list, int position) {
        waitFor("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Fetches an address the app hands to a viewer; its content type. */
    static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        c.getInputStream().readAllBytes();
        return c.getContentType();
    }

    /** The address of the PDF the app last handed to a viewer. */
    static String viewedUrl() {
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        return view.getData().toString();
    }
}
