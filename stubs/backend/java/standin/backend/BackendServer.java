// Backend stand-in: an HTTP server on this machine that answers the app's LoginWC calls
// (POST <root>loginWC/v1/<name>, parameters in the query string, gzip-compressed bodies; the root
// may be "/_ah/api/" or "/"), the multipart uploads, served files, prescription and invoice PDFs and
// the FAQ/Terms/Privacy pages. It keeps all data in memory. Tests drive the doctor's side and
// read what no real endpoint gives back (SMS codes) through the public methods below.
package standin.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;

public final class BackendServer {

    private static final Logger LOG = Logger.getLogger(BackendServer.class.getName());
    private static final String API_PATH = "/loginWC/v1/";

    final Store db = new Store();
    final HealthApi health;
    final ConsultApi consults;
    final FileApi files;
    /** Contact-us messages (patSupportContact) by user id, oldest first. */
    final Map<Integer, List<String>> supportMessages = new HashMap<>();
    private final Map<String, Req.Handler> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private ChatAccounts chatAccounts = ChatAccounts.prosody();
    private String patientChatUser = "pat%d";
    private String doctorChatUser = "doc%d";

    /** An HTTP answer: status, content type and body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonObject o) {
            return new Reply(status, "application/json; charset=UTF-8", o.toString().getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private BackendServer() {
        new AccountApi(this).register(routes);
        new DoctorApi(this).register(routes);
        health = new HealthApi(this);
        health.register(routes);
        consults = new ConsultApi(this);
        consults.register(routes);
        files = new FileApi(this);
        files.register(routes);
        Seed.load(db);
    }

    /**
     * Starts the server on 127.0.0.1 at this port (0 picks a free one). Addresses it hands out
     * (upload and file URLs) start with the system property "backend.url" if set, else with
     * http://127.0.0.1:PORT/. Seeded doctors get their chat accounts now.
     */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.pool = Executors.newFixedThreadPool(8);
        s.http.setExecutor(s.pool);
        s.http.start();
        String base = System.getProperty("backend.url", "http://127.0.0.1:" + s.port() + "/");
        s.db.baseUrl = base.endsWith("/") ? base : base + "/";
        // User ids start in a range of this port's own, so servers running at once on this machine, which share
        // one XMPP server, give their patients different chat accounts (pat<userId>).
        s.db.taken("user", s.port() * 10_000);
        s.createDoctorChatAccounts();
        LOG.info("backend stand-in listening on " + s.baseUrl());
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return db.baseUrl;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(ex);
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, "backend stand-in failed on " + ex.getRequestURI(), e);
            JsonObject o = new JsonObject();
            o.addProperty("error_code", Req.FAILED);
            reply = Reply.json(500, o);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, List<String>> query = parseQuery(ex.getRequestURI().getRawQuery());
        byte[] body = readBody(ex);
        if (path.startsWith("/_ah/api/")) {
            path = path.substring("/_ah/api".length());
        }
        synchronized (db) {
            if (path.startsWith(API_PATH)) {
                return api(ex, path.substring(API_PATH.length()), query, body);
            }
            if (path.startsWith("/upload/") && ex.getRequestMethod().equals("POST")) {
                return files.upload(path.substring("/upload/".length()),
                        ex.getRequestHeaders().getFirst("Content-Type"), body);
            }
            switch (path) {
                case "/servefiles":
                    return files.serve(query.containsKey("blob_key") ? query.get("blob_key").get(0) : null);
                case "/prescriptionPDF":
                    return files.prescription(query);
                case "/hcogenerateinvoice":
                    return files.invoice(query);
                case "/support/faq.html":
                    return page("Frequently asked questions", "Sign up with your mobile number, verify it with the"
                            + " code sent by SMS, add your family members, and consult a doctor from your care team.");
                case "/support/terms.html":
                    return page("Terms of use", "Consultations are between you and the doctor you choose."
                            + " Payments are refunded to your account credit when a consult is cancelled.");
                case "/support/privacy-policy.html":
                    return page("Privacy policy", "Your health records are shared only with the doctors you consult.");
                default:
                    return Reply.text(404, "not found");
            }
        }
    }

    private Reply api(HttpExchange ex, String name, Map<String, List<String>> query, byte[] body) {
        Req.Handler h = routes.get(name);
        if (h == null) {
            return Reply.text(404, "no method " + name);
        }
        if (!ex.getRequestMethod().equals("POST")) {
            return Reply.text(405, "POST only");
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject json = null;
        if (body.length > 0 && type != null && type.contains("json")) {
            json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject out;
        try {
            out = h.handle(new Req(ex.getRequestMethod(), query, json, db));
        } catch (Req.ApiError e) {
            LOG.info(name + ": error_code " + e.code + " (" + e.getMessage() + ")");
            out = new JsonObject();
            out.addProperty("error_code", e.code);
        }
        return Reply.json(200, out);
    }

    private static Reply page(String title, String text) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
        return new Reply(200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Bare keys ("voip_regid") count as ""; repeated keys keep every value. */
    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String enc = ex.getRequestHeaders().getFirst("Content-Encoding");
        if (raw.length > 0 && enc != null && enc.toLowerCase().contains("gzip")) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
                return in.readAllBytes();
            }
        }
        return raw;
    }

    // ---- chat accounts

    String patientChatUser(int userId) {
        return String.format(patientChatUser, userId);
    }

    void createChatAccount(String user, String password) {
        try {
            chatAccounts.create(user, password);
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, "chat account " + user, e);
        }
    }

    private void createDoctorChatAccounts() {
        for (Row d : db.doctors.values()) {
            createChatAccount(String.format(doctorChatUser, d.i("hcp_id")), d.s("chat_password").isEmpty()
                    ? String.valueOf(d.i("hcp_id")) : d.s("chat_password"));
        }
    }

    // ---- test-facing API

    /**
     * Replaces the chat-account hook and creates, through the new hook, the accounts of the seeded
     * doctors and of every user so far. Patient accounts: (patientPattern % userId, "userId");
     * doctor accounts: (doctorPattern % hcpId, seed "chat_password" or "hcpId").
     */
    public void setChatAccounts(ChatAccounts accounts) {
        synchronized (db) {
            chatAccounts = accounts;
            createDoctorChatAccounts();
            for (int userId : db.users.keySet()) {
                createChatAccount(patientChatUser(userId), String.valueOf(userId));
            }
        }
    }

    /** The String.format patterns (one %d) that give the chat login names of patients and doctors. */
    public void setChatUserPatterns(String patientPattern, String doctorPattern) {
        synchronized (db) {
            patientChatUser = patientPattern;
            doctorChatUser = doctorPattern;
        }
    }

    /** The last SMS code (sign-up verification or password reset) sent to this number or e-mail, or null. */
    public String lastSmsCode(String mobileOrEmail) {
        synchronized (db) {
            return db.lastCodeSentTo.get(mobileOrEmail.trim().toLowerCase());
        }
    }

    /** The Contact-us messages the user sent, oldest first. */
    public List<String> supportMessages(int userId) {
        synchronized (db) {
            return new ArrayList<>(supportMessages.getOrDefault(userId, List.of()));
        }
    }

    /** The user id of the account with this mobile number or e-mail, or 0. */
    public int userId(String mobileOrEmail) {
        synchronized (db) {
            Store.User u = db.userByIdentifier(mobileOrEmail);
            return u == null ? 0 : u.id();
        }
    }

    /** Adds a coupon, valid once per user, for any doctor. */
    public void addCoupon(String code, int discountPercent) {
        addCoupon(code, discountPercent, 0);
    }

    /** Adds a coupon, valid once per user, for the doctor hcpId (0 = any doctor). */
    public void addCoupon(String code, int discountPercent, int hcpId) {
        synchronized (db) {
            String c = code.trim().toUpperCase();
            db.coupons.put(c, new Store.Coupon(c, discountPercent, hcpId));
        }
    }

    /** Adds account credit to the user (a new account has none). */
    public void addCredit(int userId, double amount) {
        synchronized (db) {
            user(userId).balance += amount;
        }
    }

    public double balance(int userId) {
        synchronized (db) {
            return user(userId).balance;
        }
    }

    /** The user's consult ids, oldest first (consults whose payment is not settled yet are left out). */
    public List<Integer> consultIds(int userId) {
        synchronized (db) {
            List<Integer> ids = new ArrayList<>();
            for (Row c : db.consultsOf(user(userId), x -> true)) {
                ids.add(c.i("const_id"));
            }
            return ids;
        }
    }

    public String consultStatus(int constId) {
        synchronized (db) {
            return db.consult(constId).s("status");
        }
    }

    /** The consult's chat lines as "sender/chat_action: message", oldest first. */
    public List<String> chatLines(int constId) {
        synchronized (db) {
            List<String> out = new ArrayList<>();
            for (Row c : Store.where(db.chats, x -> x.i("const_id") == constId)) {
                out.add(c.s("sender") + "/" + c.s("chat_action") + ": " + c.s("message"));
            }
            return out;
        }
    }

    /** The doctor accepts the consult (appointment confirmed, status "scheduled"). */
    public void acceptConsult(int constId) {
        synchronized (db) {
            consults.accept(constId);
        }
    }

    /** The doctor starts the consult (status "in progress"). */
    public void startConsult(int constId) {
        startConsult(constId, 0);
    }

    /** The doctor started the consult that many days ago (status "in progress"). */
    public void startConsult(int constId, int daysAgo) {
        synchronized (db) {
            consults.start(constId, System.currentTimeMillis() - daysAgo * 86_400_000L);
        }
    }

    /** The doctor ends the consult (status "completed"; an invoice number is assigned). */
    public void endConsult(int constId) {
        synchronized (db) {
            consults.end(constId);
        }
    }

    /** The doctor is out of office from fromMs to toMs (epoch ms, as the app reads them); 0 and 0 clear it. */
    public void setOutOfOffice(int hcpId, long fromMs, long toMs) {
        synchronized (db) {
            db.doctor(hcpId).with("ooo_start_date", fromMs == 0 ? "" : String.valueOf(fromMs))
                    .with("ooo_end_date", toMs == 0 ? "" : String.valueOf(toMs));
        }
    }

    /** The doctor's online consult fee; null leaves it unset (consult_fee is then not sent). */
    public void setConsultFee(int hcpId, Integer fee) {
        synchronized (db) {
            db.doctor(hcpId).put("consult_fee", fee);
        }
    }

    /** Whether the doctor offers online consults. */
    public void setOnlineConsults(int hcpId, boolean offered) {
        synchronized (db) {
            db.doctor(hcpId).put("online_consults", offered);
        }
    }

    /** The doctor ends the consult before its invoice is made (inv_id stays "0"). */
    public void endConsultUninvoiced(int constId) {
        synchronized (db) {
            consults.end(constId);
            db.consult(constId).put("inv_id", "0");
        }
    }

    /** The doctor writes a prescription line; returns its presc_id. */
    public int addPrescription(int constId, String item, String dosage, String frequency, int days, String comments) {
        synchronized (db) {
            return consults.prescribe(constId, item, dosage, frequency, days, comments);
        }
    }

    /** The doctor writes a consult note; returns its note_id. */
    public int addNote(int constId, String note, String symptoms, String diagnosis) {
        synchronized (db) {
            return consults.note(constId, note, symptoms, diagnosis);
        }
    }

    /** The doctor orders a lab test; returns its clt_id. */
    public int addLabTest(int constId, String testName) {
        synchronized (db) {
            return consults.labTest(constId, testName);
        }
    }

    /** The doctor requests a call; returns the call id. */
    public String requestCall(int constId) {
        synchronized (db) {
            return consults.requestCall(constId);
        }
    }

    /** The doctor writes a chat message in the consult; returns its chat_id. */
    public int doctorMessage(int constId, String text) {
        synchronized (db) {
            return consults.message(constId, text);
        }
    }

    /** Adds a notification for the user; returns its ntf_id. */
    public int notifyUser(int userId, String title, String message) {
        synchronized (db) {
            return db.notify(user(userId).id(), 0, 0, 0, "general", title, message).i("ntf_id");
        }
    }

    private Store.User user(int userId) {
        Store.User u = db.users.get(userId);
        if (u == null) {
            throw new IllegalArgumentException("no user " + userId);
        }
        return u;
    }
}
