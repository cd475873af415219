// Backend stand-in: the in-memory data of the backend (users, sessions, members, doctors, clinics,
// consults and everything attached to them, payments, files, feed, vaccination plans) and the
// reply pieces several endpoints share. Callers hold the Store's lock while they use it.
package standin.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;

final class Store {

    static final String[] HT_CODES = {"WMD_HT_BP_1612", "WMD_HT_BG_1613", "WMD_HT_WT_1614", "WMD_HT_HT_1615",
            "WMD_HT_HC_1616", "WMD_HT_HR_1617", "WMD_HT_TE_1618", "WMD_HT_VA_1619"};
    static final String[] HT_NAMES = {"Blood Pressure", "Blood Glucose", "Weight", "Height", "Head Circumference",
            "Heart Rate", "Temperature", "Vaccinations"};

    static final class User {
        final Row row;
        String password;
        double balance;
        String currency = "INR";
        String deviceRegid = "";
        final Set<String> aliases = new LinkedHashSet<>();
        final Set<Integer> careTeam = new LinkedHashSet<>();
        final Set<Integer> liked = new LinkedHashSet<>();
        final Set<String> usedCoupons = new LinkedHashSet<>();

        User(Row row) {
            this.row = row;
        }

        int id() {
            return row.i("user_id");
        }

        boolean knows(String identifier) {
            return aliases.contains(identifier.trim().toLowerCase());
        }
    }

    static final class Coupon {
        final String code;
        final int percent;
        final int hcpId;

        Coupon(String code, int percent, int hcpId) {
            this.code = code;
            this.percent = percent;
            this.hcpId = hcpId;
        }
    }

    static final class Blob {
        final byte[] data;
        final String contentType;
        final String fileName;
        final int userId;

        Blob(byte[] data, String contentType, String fileName, int userId) {
            this.data = data;
            this.contentType = contentType;
            this.fileName = fileName;
            this.userId = userId;
        }
    }

    final SecureRandom random = new SecureRandom();
    String baseUrl;
    private final Map<String, Integer> seq = new HashMap<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    /** Sign-up codes by user id and number, reset codes by user id, and the last code sent to each number or e-mail. */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, String> resetCodes = new HashMap<>();
    final Map<String, String> lastCodeSentTo = new HashMap<>();

    final Map<Integer, Row> members = new LinkedHashMap<>();
    final Map<Integer, Row> doctors = new LinkedHashMap<>();
    final List<Row> hours = new ArrayList<>();
    final Map<Integer, Row> clinics = new LinkedHashMap<>();
    final Map<Integer, Row> articles = new LinkedHashMap<>();
    final List<Row> vaccineMaster = new ArrayList<>();

    final Map<Integer, Row> consults = new LinkedHashMap<>();
    final List<Row> labs = new ArrayList<>();
    final List<Row> rx = new ArrayList<>();
    final List<Row> notes = new ArrayList<>();
    final List<Row> diets = new ArrayList<>();
    final List<Row> services = new ArrayList<>();
    final List<Row> consultFiles = new ArrayList<>();
    final List<Row> chats = new ArrayList<>();
    final List<Row> feedback = new ArrayList<>();
    final Map<Integer, Row> transactions = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new HashMap<>();

    final List<Row> htPrefs = new ArrayList<>();
    final List<Row> htData = new ArrayList<>();
    final List<Row> vacRows = new ArrayList<>();
    final List<Row> notifications = new ArrayList<>();
    final List<Row> documents = new ArrayList<>();
    final Map<String, Blob> blobs = new HashMap<>();
    final Map<String, Row> uploadSlots = new HashMap<>();

    int next(String type) {
        return seq.merge(type, 1, Integer::sum);
    }

    /** Keeps ids given by the seed data from being handed out again. */
    void taken(String type, int id) {
        seq.merge(type, id, Math::max);
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    }

    static String utc(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static String nowMs() {
        return String.valueOf(System.currentTimeMillis());
    }

    String servingUrl(String blobKey) {
        return baseUrl + "servefiles?blob_key=" + blobKey;
    }

    static <T> List<T> where(List<T> rows, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T r : rows) {
            if (p.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    // ---- users and sessions

    User userBySession(String sessionKey) {
        Integer id = sessionKey == null ? null : sessions.get(sessionKey);
        return id == null ? null : users.get(id);
    }

    User userByIdentifier(String identifier) {
        if (identifier == null || identifier.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (u.knows(identifier)) {
                return u;
            }
        }
        return null;
    }

    String newSession(User u) {
        String key = token(16);
        sessions.put(key, u.id());
        return key;
    }

    // ---- members and health-trend preferences

    Row newMember(int userId, boolean primary) {
        int memId = next("mem");
        Row m = new Row().with("mem_id", memId).with("user_id", userId)
                .with("primary_user", primary ? 1 : 0).with("type", primary ? "self" : "family")
                .with("disable_notifications", 0)
                .with("hypertension", false).with("hypothyroidism", false).with("diabetes", false)
                .with("planning_preg_three_mths", false)
                .with("created_at", now()).with("updated_at", now());
        m.texts("gender", "dob", "blood_group", "mobile_ph", "first_name", "last_name", "email", "state", "country",
                "addr_line1", "city", "zip", "profession", "qualifications", "barcode", "uhid", "allergies", "med_info",
                "current_medications", "medical_conditions", "image_path", "blob_key", "serving_url", "marital_status",
                "other_preferred_language", "created_by_email", "updated_by_email");
        m.put("uhid", "UH" + (100000 + memId));
        members.put(memId, m);
        for (int k = 0; k < HT_CODES.length; k++) {
            htPrefs.add(new Row().with("htp_id", String.valueOf(next("htp"))).with("ht_id", htId(HT_CODES[k]))
                    .with("user_id", String.valueOf(userId)).with("mem_id", String.valueOf(memId))
                    .with("ht_code", HT_CODES[k]).with("ht_name", HT_NAMES[k]).with("ht_description", HT_NAMES[k])
                    .with("following", false).with("created_at", now()).with("updated_at", now())
                    .texts("reminder_frequency", "reminder_day_date_1", "reminder_time_1", "reminder_time_2",
                            "reminder_day_date_2", "created_by_email", "updated_by_email"));
        }
        return m;
    }

    static String htId(String code) {
        return code.substring(code.lastIndexOf('_') + 1);
    }

    Row member(User u, int memId) {
        Row m = members.get(memId);
        if (m == null || m.i("user_id") != u.id()) {
            throw new Req.ApiError(Req.NOT_FOUND, "no such member");
        }
        return m;
    }

    List<Row> membersOf(int userId) {
        return where(new ArrayList<>(members.values()), m -> m.i("user_id") == userId);
    }

    Row htPref(int memId, String code) {
        for (Row p : htPrefs) {
            if (p.i("mem_id") == memId && p.s("ht_code").equals(code)) {
                return p;
            }
        }
        return null;
    }

    // ---- doctors, clinics, articles

    Row doctor(int hcpId) {
        Row d = doctors.get(hcpId);
        if (d == null) {
            throw new Req.ApiError(Req.NOT_FOUND, "no such doctor");
        }
        return d;
    }

    /** One care-team entry per business hour of the doctor: profile, fee and that hour in one object. */
    List<Row> careTeamEntries(int hcpId) {
        Row d = doctor(hcpId);
        List<Row> out = new ArrayList<>();
        for (Row h : hours) {
            if (h.i("hcp_id") == hcpId) {
                Row e = d.copy();
                e.putAll(h);
                e.put("ct_id", h.i("bh_id"));
                out.add(e);
            }
        }
        if (out.isEmpty()) {
            out.add(d.copy().with("ct_id", 900000 + hcpId));
        }
        return out;
    }

    List<Row> careTeam(User u) {
        List<Row> out = new ArrayList<>();
        for (int hcpId : u.careTeam) {
            out.addAll(careTeamEntries(hcpId));
        }
        return out;
    }

    List<Row> clinicsOf(User u) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Row h : hours) {
            if (u.careTeam.contains(h.i("hcp_id"))) {
                ids.add(h.i("hco_id"));
            }
        }
        List<Row> out = new ArrayList<>();
        for (int id : ids) {
            if (clinics.containsKey(id)) {
                out.add(clinics.get(id));
            }
        }
        return out;
    }

    Row articleOut(Row a) {
        Row d = doctors.get(a.i("hcp_id"));
        Row o = a.copy();
        if (d != null) {
            o.with("hcp_title", d.s("title")).with("first_name", d.s("first_name")).with("last_name", d.s("last_name"))
                    .with("serving_url", d.s("serving_url")).with("specialty", d.s("specialty"));
        }
        return o;
    }

    /** Articles newest first. */
    List<Row> articlesNewestFirst(Predicate<Row> filter) {
        List<Row> out = where(new ArrayList<>(articles.values()), filter);
        out.sort((x, y) -> {
            int c = y.s("publish_date").compareTo(x.s("publish_date"));
            return c != 0 ? c : Integer.compare(y.i("art_id"), x.i("art_id"));
        });
        List<Row> res = new ArrayList<>();
        for (Row a : out) {
            res.add(articleOut(a));
        }
        return res;
    }

    // ---- consults

    Row consult(User u, int constId) {
        Row c = consults.get(constId);
        if (c == null || c.i("user_id") != u.id() || c.b("_pending")) {
            throw new Req.ApiError(Req.NOT_FOUND, "no such consult");
        }
        return c;
    }

    Row consult(int constId) {
        Row c = consults.get(constId);
        if (c == null) {
            throw new IllegalArgumentException("no consult " + constId);
        }
        return c;
    }

    static List<Row> of(List<Row> rows, Set<Integer> constIds) {
        return where(rows, r -> constIds.contains(r.i("const_id")));
    }

    /** consultation_visit and what is attached to the given consults, as the consult lists send them. */
    void putConsults(JsonObject o, List<Row> visits) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Row c : visits) {
            ids.add(c.i("const_id"));
        }
        o.add("consultation_visit", Row.array(visits));
        o.add("consult_rx", Row.array(of(rx, ids)));
        o.add("consult_notes", Row.array(of(notes, ids)));
        o.add("consult_labs", Row.array(of(labs, ids)));
        o.add("consult_diet", Row.array(of(diets, ids)));
        o.add("consult_files", Row.array(of(consultFiles, ids)));
        o.add("consult_chat", Row.array(of(chats, ids)));
        o.add("consult_services", Row.array(of(services, ids)));
        o.add("consult_ht", Row.array(where(htData, r -> r.i("const_id") != 0 && ids.contains(r.i("const_id")))));
    }

    List<Row> consultsOf(User u, Predicate<Row> filter) {
        return where(new ArrayList<>(consults.values()),
                c -> c.i("user_id") == u.id() && !c.b("_pending") && filter.test(c));
    }

    Row addChat(Row consult, String sender, String action, String message, String blobKey) {
        Row chat = new Row().with("chat_id", next("chat")).with("const_id", consult.i("const_id"))
                .with("hcp_id", consult.i("hcp_id")).with("mem_id", consult.i("mem_id"))
                .with("user_id", consult.i("user_id")).with("sender", sender).with("chat_action", action)
                .with("message", message).with("sent_time", nowMs()).with("created_at", now())
                .with("blob_key", blobKey == null ? "" : blobKey)
                .with("serving_url", blobKey == null || blobKey.isEmpty() ? "" : servingUrl(blobKey))
                .with("message_read", "false").with("message_sent", "true").with("read_time", "").with("call_id", "");
        chat.put("stanza_id", "srv-" + chat.i("chat_id"));
        chats.add(chat);
        return chat;
    }

    // ---- notifications

    Row notify(int userId, int memId, int hcpId, int artId, String type, String title, String message) {
        Row n = new Row().with("ntf_id", next("ntf")).with("user_id", userId).with("mem_id", memId)
                .with("hcp_id", hcpId).with("art_id", artId).with("hco_id", 0).with("type", type)
                .with("title", title).with("message", message).with("created_at", now()).with("user_read", false);
        notifications.add(n);
        return n;
    }

    // ---- the full data set sent at login and after mobile verification

    JsonObject snapshot(User u) {
        JsonObject o = new JsonObject();
        o.add("user", u.row.json());
        List<Row> mems = membersOf(u.id());
        Set<Integer> memIds = new LinkedHashSet<>();
        for (Row m : mems) {
            memIds.add(m.i("mem_id"));
        }
        o.add("members", Row.array(mems));
        o.add("care_team", Row.array(careTeam(u)));
        JsonObject account = new JsonObject();
        account.addProperty("account_balance", u.balance);
        account.addProperty("currency", u.currency);
        o.add("account", account);
        putConsults(o, consultsOf(u, c -> true));
        o.add("ht_prefs", Row.array(where(htPrefs, p -> memIds.contains(p.i("mem_id")))));
        o.add("ht_data", Row.array(where(htData, r -> r.i("const_id") == 0 && memIds.contains(r.i("mem_id")))));
        List<Row> feed = articlesNewestFirst(a -> true);
        if (!feed.isEmpty()) {
            o.add("health_feed_item", feed.get(0).json());
        }
        o.add("notifications", Row.array(where(notifications, n -> n.i("user_id") == u.id())));
        o.add("affiliate_orgs", Row.array(clinicsOf(u)));
        return o;
    }
}
