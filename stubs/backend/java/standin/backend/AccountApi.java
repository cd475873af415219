// Backend stand-in: accounts and members — sign-up, SMS verification, login, session check,
// password reset, member profiles and health info, Contact-us messages.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Logger;

final class AccountApi {

    private static final Logger LOG = Logger.getLogger(AccountApi.class.getName());
    private final BackendServer server;
    private final Store db;

    AccountApi(BackendServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register(Map<String, Req.Handler> routes) {
        routes.put("patSignUp", this::signUp);
        routes.put("patSMSCodeSend", this::smsCodeSend);
        routes.put("patSMSVerification", this::smsVerification);
        routes.put("patLogin", this::login);
        routes.put("authenticate", r -> {
            r.user();
            return new JsonObject();
        });
        routes.put("patPwdResetCode", this::pwdResetCode);
        routes.put("patPwdReset", this::pwdReset);
        routes.put("patMemberProfile", this::memberProfile);
        routes.put("patMemberHealthInfo", this::memberHealthInfo);
        routes.put("patSupportContact", r -> {
            server.supportMessages.computeIfAbsent(r.user().id(), id -> new ArrayList<>()).add(r.need("message"));
            return new JsonObject();
        });
    }

    private JsonObject signUp(Req r) {
        String mobile = r.need("mobile").trim(), email = r.need("email").trim(), password = r.need("password");
        if (db.userByIdentifier(mobile) != null || db.userByIdentifier(email) != null) {
            throw new Req.ApiError(Req.DUPLICATE, "mobile or e-mail already registered");
        }
        int userId = db.next("user");
        String first = r.p("first_name", "").trim(), last = r.p("last_name", "").trim();
        Row row = new Row().with("user_id", userId).with("name", (first + " " + last).trim()).with("email", email)
                .with("mobile", mobile).with("source", r.p("device_type", "android")).with("status", "active")
                .with("verification_code_ph", "").with("created_at", Store.now()).with("updated_at", Store.now())
                .with("created_by_email", email).with("updated_by_email", email);
        Store.User u = new Store.User(row);
        u.password = password;
        u.deviceRegid = r.p("device_regid", "");
        u.aliases.add(mobile.toLowerCase());
        u.aliases.add(email.toLowerCase());
        db.users.put(userId, u);
        Row m = db.newMember(userId, true).with("first_name", first).with("last_name", last).with("email", email)
                .with("mobile_ph", mobile).with("country", r.p("country", "")).with("state", r.p("state", ""))
                .with("dob", r.p("dob", ""));
        server.createChatAccount(server.patientChatUser(userId), String.valueOf(userId));
        JsonObject o = new JsonObject();
        o.add("user", row.json());
        o.addProperty("session_key", db.newSession(u));
        JsonArray member = new JsonArray();
        member.add(m.json());
        o.add("member", member);
        return o;
    }

    private JsonObject smsCodeSend(Req r) {
        Store.User u = r.user();
        String sendTo = r.need("sendTo").trim();
        String code = db.digits(6);
        db.smsCodes.put(u.id() + "|" + sendTo, code);
        db.lastCodeSentTo.put(sendTo.toLowerCase(), code);
        // The code only goes to the log here and no SMS is sent; tests read it back through the
        // lastCodeSentTo map that the line above fills, by the trimmed, lower-cased sendTo value.
        LOG.info("SMS to " + sendTo + ": verification code " + code);
        return new JsonObject();
    }

    private JsonObject smsVerification(Req r) {
        Store.User u = r.user();
        String mobile = r.need("mobile").trim();
        String code = db.smsCodes.get(u.id() + "|" + mobile);
        if (code == null || !code.equals(r.p("ph_code", "").trim())) {
            throw new Req.ApiError(Req.BAD_CODE, "wrong verification code");
        }
        db.smsCodes.remove(u.id() + "|" + mobile);
        Store.User other = db.userByIdentifier(mobile);
        if (other != null && other != u) {
            throw new Req.ApiError(Req.DUPLICATE, "mobile belongs to another account");
        }
        u.row.with("mobile", mobile).with("verification_code_ph", "verified").with("updated_at", Store.now());
        u.aliases.add(mobile.toLowerCase());
        for (Row m : db.membersOf(u.id())) {
            if (m.i("primary_user") == 1) {
                m.put("mobile_ph", mobile);
            }
        }
        return db.snapshot(u);
    }

    private JsonObject login(Req r) {
        Store.User u = db.userByIdentifier(r.p("mobile", "").trim());
        if (u == null || !u.password.equals(r.p("password"))) {
            throw new Req.ApiError(Req.BAD_LOGIN, "wrong mobile or password");
        }
        u.deviceRegid = r.p("device_regid", "");
        JsonObject o = db.snapshot(u);
        o.addProperty("session_key", db.newSession(u));
        return o;
    }

    private JsonObject pwdResetCode(Req r) {
        String who = r.need("email").trim();
        Store.User u = db.userByIdentifier(who);
        if (u == null) {
            throw new Req.ApiError(Req.NOT_FOUND, "no such user");
        }
        String code = db.digits(6);
        db.resetCodes.put(u.id(), code);
        db.lastCodeSentTo.put(who.toLowerCase(), code);
        db.lastCodeSentTo.put(u.row.s("mobile").toLowerCase(), code);
        // As with the sign-up code, the reset code is only logged and no SMS is sent; it is stored
        // under both the e-mail given and the account's mobile number, so tests can read it by
        // either.
        LOG.info("SMS to " + u.row.s("mobile") + ": password reset code " + code);
        return new JsonObject();
    }

    private JsonObject pwdReset(Req r) {
        Store.User u = db.userByIdentifier(r.need("email").trim());
        String code = u == null ? null : db.resetCodes.get(u.id());
        if (code == null || !code.equals(r.p("verification_code", "").trim())) {
            throw new Req.ApiError(Req.BAD_CODE, "wrong reset code");
        }
        u.password = r.need("password");
        db.resetCodes.remove(u.id());
        db.sessions.values().removeIf(id -> id == u.id());
        return new JsonObject();
    }

    private static final String[][] PROFILE_FIELDS = {
            {"first_name", "first_name"}, {"last_name", "last_name"}, {"mem_email", "email"}, {"mobile_ph", "mobile_ph"},
            {"address", "addr_line1"}, {"country", "country"}, {"state", "state"}, {"city", "city"}, {"zip", "zip"},
            {"gender", "gender"}, {"bloodGroup", "blood_group"}, {"dob", "dob"}, {"blob_key", "blob_key"},
            {"serving_url", "serving_url"}, {"profession", "profession"}, {"qualification", "qualifications"},
            {"other_preferred_language", "other_preferred_language"}, {"allergies", "allergies"},
            {"medInfo", "med_info"}, {"medical_conditions", "medical_conditions"},
            {"current_medications", "current_medications"}, {"uhid", "uhid"}, {"barcode", "barcode"},
            {"image_path", "image_path"}, {"relation", "type"}};

    private JsonObject memberProfile(Req r) {
        Store.User u = r.user();
        String memId = r.p("mem_id", "");
        boolean create = memId.isEmpty() || Req.toInt(memId) == 0;
        Row m = create ? db.newMember(u.id(), false) : db.member(u, Req.toInt(memId));
        for (String[] f : PROFILE_FIELDS) {
            if (r.p(f[0]) != null) {
                m.put(f[1], r.p(f[0]));
            }
        }
        if (r.p("disable_notifications") != null) {
            m.put("disable_notifications", Req.toInt(r.p("disable_notifications")) == 0 ? 0 : 1);
        }
        m.put("updated_at", Store.now());
        JsonObject o = new JsonObject();
        JsonArray member = new JsonArray();
        member.add(m.json());
        o.add("member", member);
        if (create) {
            o.add("ht_prefs", Row.array(Store.where(db.htPrefs, p -> p.i("mem_id") == m.i("mem_id"))));
        }
        return o;
    }

    private JsonObject memberHealthInfo(Req r) {
        Store.User u = r.user();
        Row m = db.member(u, r.pInt("mem_id"));
        for (String flag : new String[] {"diabetes", "hypertension", "hypothyroidism", "planning_preg_three_mths"}) {
            if (r.p(flag) != null) {
                m.put(flag, Boolean.parseBoolean(r.p(flag)));
            }
        }
        if (r.p("marital_status") != null) {
            m.put("marital_status", r.p("marital_status"));
        }
        m.put("updated_at", Store.now());
        JsonObject o = new JsonObject();
        JsonArray member = new JsonArray();
        member.add(m.json());
        o.add("member", member);
        return o;
    }
}
