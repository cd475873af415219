// Backend stand-in: consults — ordering and paying for them (coupons, account credit, transactions),
// the open and past lists, details, prescriptions, notes, lab tests, chats, cancel, follow-up,
// feedback and call tokens — and what the doctor's side does to a consult.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ConsultApi {

    static final String COUPON = "COUPON", ACCDEBIT = "ACCDEBIT", OTP = "OTP";
    private final BackendServer server;
    private final Store db;

    ConsultApi(BackendServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register(Map<String, Req.Handler> routes) {
        routes.put("patAllOpenConsults", r -> list(r.user(), false));
        routes.put("patAllCompletedConsults", r -> list(r.user(), true));
        routes.put("patConsultDetails", this::details);
        routes.put("patGetConsultLabs", r -> {
            Row c = db.consult(r.user(), r.pInt("const_id"));
            JsonObject o = new JsonObject();
            o.add("consult_labs", Row.array(Store.where(db.labs, x -> x.i("const_id") == c.i("const_id"))));
            return o;
        });
        routes.put("patGetConsultNotes", r -> {
            Row c = db.consult(r.user(), r.pInt("const_id"));
            JsonObject o = new JsonObject();
            o.add("consult_notes", Row.array(Store.where(db.notes, x -> x.i("const_id") == c.i("const_id"))));
            return o;
        });
        routes.put("patGetConsultRx", r -> {
            Row c = db.consult(r.user(), r.pInt("const_id"));
            JsonObject o = new JsonObject();
            o.add("consult_rx", Row.array(Store.where(db.rx, x -> x.i("const_id") == c.i("const_id"))));
            o.add("consult_notes", Row.array(Store.where(db.notes, x -> x.i("const_id") == c.i("const_id"))));
            return o;
        });
        routes.put("patCancelConsult", this::cancel);
        routes.put("patFollowUpClinicVisit", this::followUp);
        routes.put("patConsultFeedback", this::feedback);
        routes.put("patCallAccessToken", this::callToken);
        routes.put("patConsultChatsNotification", this::chatsNotification);
        routes.put("patValidateCoupon", this::validateCoupon);
        routes.put("patAddTransactionOrder", this::addOrder);
        routes.put("patUpdTransactionOrder", this::settleOrder);
    }

    // ---- lists and details

    private JsonObject list(Store.User u, boolean completed) {
        JsonObject o = new JsonObject();
        List<Row> visits = db.consultsOf(u, c -> completed == "completed".equals(c.s("status"))
                && !"cancelled".equals(c.s("status")));
        db.putConsults(o, visits);
        List<Integer> memIds = new ArrayList<>();
        for (Row c : visits) {
            memIds.add(c.i("mem_id"));
        }
        if (!completed) {
            o.add("ht_data", Row.array(Store.where(db.htData, d -> d.i("const_id") == 0 && memIds.contains(d.i("mem_id")))));
        }
        return o;
    }

    private JsonObject details(Req r) {
        Row c = db.consult(r.user(), r.pInt("const_id"));
        JsonObject o = new JsonObject();
        db.putConsults(o, List.of(c));
        o.add("ht_data", Row.array(Store.where(db.htData, d -> d.i("const_id") == 0 && d.i("mem_id") == c.i("mem_id"))));
        o.add("vaccinations", Row.array(Store.where(db.vacRows, v -> v.i("mem_id") == c.i("mem_id"))));
        return o;
    }

    // ---- patient actions on a consult

    private JsonObject cancel(Req r) {
        Store.User u = r.user();
        Row c = db.consult(u, r.pInt("const_id"));
        String status = c.s("status");
        if (status.equals("completed") || status.equals("cancelled") || status.equals("in progress")) {
            throw new Req.ApiError(Req.ALREADY_DONE, "consult cannot be cancelled now");
        }
        c.with("status", "cancelled").with("appt_status", "cancelled").with("updated_at", Store.now());
        for (Row t : db.transactions.values()) {
            if (t.i("const_id") == c.i("const_id") && "approved".equals(t.s("status"))
                    && (ACCDEBIT.equals(t.s("type")) || OTP.equals(t.s("type")))) {
                u.balance += t.d("amount");
                t.put("status", "refunded");
            }
        }
        db.addChat(c, "patient", "cancelconsult", "Consult cancelled", "");
        JsonObject o = new JsonObject();
        o.addProperty("account_balance", u.balance);
        o.addProperty("currency", u.currency);
        return o;
    }

    private JsonObject followUp(Req r) {
        Row c = db.consult(r.user(), r.pInt("const_id"));
        c.with("status", r.p("status", "in progress")).with("follow_up_date", Store.nowMs())
                .with("updated_at", Store.now());
        db.addChat(c, "patient", "followup", "Follow-up requested", "");
        JsonObject o = new JsonObject();
        o.add("consultation_visit", Row.array(List.of(c)));
        return o;
    }

    private JsonObject feedback(Req r) {
        Store.User u = r.user();
        Row c = db.consult(u, r.pInt("const_id"));
        db.feedback.add(new Row().with("const_id", c.i("const_id")).with("hcp_id", c.i("hcp_id")).with("user_id", u.id())
                .with("metric_1_rating", r.p("metric_1_rating", "")).with("metric_2_rating", r.p("metric_2_rating", ""))
                .with("comments", r.p("comments", "")).with("created_at", Store.now()));
        return new JsonObject();
    }

    private JsonObject callToken(Req r) {
        Row c = db.consult(r.user(), r.pInt("const_id"));
        if (c.s("_call_id").isEmpty()) {
            c.put("_call_id", String.valueOf(db.next("call")));
        }
        c.put("_call_token", db.token(16));
        JsonObject o = new JsonObject();
        o.addProperty("call_token", c.s("_call_token"));
        o.addProperty("call_id", c.s("_call_id"));
        return o;
    }

    private JsonObject chatsNotification(Req r) {
        Store.User u = r.user();
        Row c = db.consult(u, r.pInt("const_id"));
        for (Row in : r.bodyRows("chatList")) {
            String stanza = in.s("chat_id");
            if (!stanza.isEmpty() && !Store.where(db.chats, x -> stanza.equals(x.s("stanza_id"))).isEmpty()) {
                continue;
            }
            Row chat = db.addChat(c, "patient", in.s("chat_action").isEmpty() ? "chat" : in.s("chat_action"),
                    in.s("message"), in.s("blob_key"));
            if (!stanza.isEmpty()) {
                chat.put("stanza_id", stanza);
            }
            if (!in.s("sent_time").isEmpty()) {
                chat.put("sent_time", in.s("sent_time"));
            }
            if (!in.s("serving_url").isEmpty()) {
                chat.put("serving_url", in.s("serving_url"));
            }
        }
        return new JsonObject();
    }

    // ---- payments

    private Store.Coupon coupon(Store.User u, String code, int hcpId) {
        Store.Coupon k = db.coupons.get(code == null ? "" : code.trim().toUpperCase());
        if (k == null || (k.hcpId != 0 && k.hcpId != hcpId) || u.usedCoupons.contains(k.code)) {
            throw new Req.ApiError(Req.BAD_COUPON, "coupon not valid");
        }
        return k;
    }

    private JsonObject validateCoupon(Req r) {
        Store.User u = r.user();
        Store.Coupon k = coupon(u, r.p("coupon_code"), r.pInt("hcp_id"));
        JsonObject o = new JsonObject();
        o.addProperty("discount_percent", String.valueOf(k.percent));
        return o;
    }

    private static Row line(List<Row> lines, String type) {
        for (Row l : lines) {
            if (type.equalsIgnoreCase(l.s("type"))) {
                return l;
            }
        }
        return new Row().with("type", type).with("amount", "0");
    }

    private JsonObject addOrder(Req r) {
        Store.User u = r.user();
        List<Row> lines = r.bodyRows("orderList");
        if (lines.isEmpty()) {
            throw new Req.ApiError(Req.FAILED, "empty order");
        }
        Row coupon = line(lines, COUPON), credit = line(lines, ACCDEBIT), otp = line(lines, OTP);
        int constId = Req.toInt(otp.s("const_id"));
        // An order for an existing consult is a follow-up: it costs that consult's doctor's follow-up fee.
        Row d = db.doctor(constId == 0 ? Req.toInt(lines.get(0).s("hcp_id")) : db.consult(u, constId).i("hcp_id"));
        int hcpId = d.i("hcp_id");
        double total = coupon.d("amount") + credit.d("amount") + otp.d("amount");
        if (total < d.d(constId == 0 ? "consult_fee" : "followup_fee") - 0.01) {
            throw new Req.ApiError(Req.NOT_ACCEPTED, "the order does not cover the fee");
        }
        if (coupon.d("amount") > 0) {
            Store.Coupon k = coupon(u, coupon.s("coupon_code"), hcpId);
            if (coupon.d("amount") > total * k.percent / 100.0 + 1) {
                throw new Req.ApiError(Req.BAD_COUPON, "discount larger than the coupon allows");
            }
        }
        if (credit.d("amount") > u.balance + 1e-9) {
            throw new Req.ApiError(Req.LOW_BALANCE, "not enough account credit");
        }
        String currency = otp.s("currency").isEmpty() ? u.currency : otp.s("currency");
        Row c;
        if (constId == 0) {
            c = newConsult(u, db.member(u, r.pInt("mem_id")), hcpId, r, total, currency);
        } else {
            c = db.consult(u, constId);
        }
        String orderId = "order_" + db.token(7);
        JsonObject o = new JsonObject();
        for (Row l : new Row[] {coupon, credit, otp}) {
            int trnId = db.next("trn");
            db.transactions.put(trnId, new Row().with("trn_id", trnId).with("const_id", c.i("const_id"))
                    .with("hcp_id", hcpId).with("user_id", u.id()).with("type", l.s("type"))
                    .with("amount", l.d("amount")).with("currency", currency).with("coupon_code", l.s("coupon_code"))
                    .with("status", "initiated").with("rzp_order_id", orderId).with("tracking_id", "")
                    .with("created_at", Store.now()));
            o.addProperty(l.s("type"), String.valueOf(trnId));
        }
        o.addProperty("rzp_order_id", orderId);
        o.addProperty("const_id", String.valueOf(c.i("const_id")));
        return o;
    }

    private Row newConsult(Store.User u, Row member, int hcpId, Req r, double fee, String currency) {
        Row d = db.doctor(hcpId);
        int constId = db.next("const");
        int hcoId = 0;
        for (Row h : db.hours) {
            if (h.i("hcp_id") == hcpId) {
                hcoId = h.i("hco_id");
                break;
            }
        }
        Row c = new Row().with("const_id", constId).with("parent_const_id", 0).with("mem_id", member.i("mem_id"))
                .with("hcp_id", hcpId).with("hco_id", hcoId).with("user_id", u.id()).with("trn_id", 0).with("dpt_id", 0)
                .with("room_id", 0).with("status", "new").with("category", r.p("category", "consultation"))
                .with("visit_type", r.p("visit_type", "online")).with("prev_treatment", r.p("prev_treatment", ""))
                .with("onset_date", r.p("onset_date", "")).with("description", r.p("description", ""))
                .with("doctor_notes", db.digits(6)).with("inv_id", "0").with("appt_status", "requested")
                .with("scheduled_time", "0").with("expected_duration", "0").with("serv_id", "0")
                .with("reporting_time", "0").with("currency", currency).with("consult_fee", String.valueOf(fee))
                .with("remote_session", true).with("quick_consult", false)
                .with("hcp_title", d.s("title")).with("hcp_first_name", d.s("first_name"))
                .with("hcp_last_name", d.s("last_name")).with("hcp_specialty", d.s("specialty"))
                .with("created_at", Store.now()).with("updated_at", Store.now())
                .with("created_by_email", u.row.s("email")).with("updated_by_email", u.row.s("email"))
                .with("_pending", true)
                .texts("symptoms", "rxt_id", "follow_up_date", "rx_pdf_blob_key", "inv_pdf_blob_key",
                        "consultation_notes", "appt_confirm_time", "check_in_time", "start_time", "discharge_time",
                        "end_time");
        db.consults.put(constId, c);
        for (String vital : r.list("vitals")) {
            String[] v = vital.split("__");
            if (v.length >= 2) {
                server.health.addReading(u.id(), member.i("mem_id"), constId, v[0], v[1], v.length > 2 ? v[2] : "",
                        Store.nowMs(), "");
            }
        }
        for (String file : r.list("files")) {
            int at = file.indexOf("**");
            String ext = at < 0 ? "" : file.substring(0, at), key = at < 0 ? file : file.substring(at + 2);
            db.consultFiles.add(new Row().with("file_id", db.next("file")).with("const_id", constId)
                    .with("mem_id", member.i("mem_id")).with("user_id", u.id()).with("hcp_id", hcpId)
                    .with("description", ext).with("blob_key", key).with("serving_url", db.servingUrl(key)));
        }
        return c;
    }

    private JsonObject settleOrder(Req r) {
        Store.User u = r.user();
        List<Row> lines = r.bodyRows("orderList");
        List<Row> trns = new ArrayList<>();
        for (Row l : lines) {
            Row t = db.transactions.get(Req.toInt(l.s("trn_id")));
            if (t == null || t.i("user_id") != u.id()) {
                throw new Req.ApiError(Req.NOT_FOUND, "no such transaction");
            }
            trns.add(t);
        }
        if (trns.isEmpty()) {
            throw new Req.ApiError(Req.FAILED, "empty order");
        }
        Row c = db.consults.get(trns.get(0).i("const_id"));
        boolean declined = false;
        double debit = 0;
        for (int k = 0; k < lines.size(); k++) {
            Row l = lines.get(k), t = trns.get(k);
            String status = l.s("status").toLowerCase();
            declined |= !(status.isEmpty() || status.equals("approved") || status.equals("new")
                    || status.equals("success"));
            if (OTP.equals(t.s("type")) && t.d("amount") > 0 && l.s("tracking_id").isEmpty()) {
                declined = true;
            }
            if (ACCDEBIT.equals(t.s("type")) && "initiated".equals(t.s("status"))) {
                debit += t.d("amount");
            }
        }
        if (declined) {
            for (Row t : trns) {
                t.put("status", "failed");
            }
            throw new Req.ApiError(Req.FAILED, "payment not completed");
        }
        if (debit > u.balance + 1e-9) {
            throw new Req.ApiError(Req.LOW_BALANCE, "not enough account credit");
        }
        u.balance -= debit;
        for (int k = 0; k < lines.size(); k++) {
            Row l = lines.get(k), t = trns.get(k);
            if (!"initiated".equals(t.s("status"))) {
                continue;
            }
            if (COUPON.equals(t.s("type")) && t.d("amount") > 0) {
                u.usedCoupons.add(t.s("coupon_code").trim().toUpperCase());
            }
            t.with("status", "approved").with("amount_paid", t.d("amount")).with("tracking_id", l.s("tracking_id"))
                    .with("updated_at", Store.now());
            if (OTP.equals(t.s("type"))) {
                c.put("trn_id", t.i("trn_id"));
            }
        }
        boolean fresh = c.b("_pending");
        c.remove("_pending");
        c.with("status", "new").with("appt_status", "requested").with("updated_at", Store.now());
        u.careTeam.add(c.i("hcp_id"));
        db.addChat(c, "patient", fresh ? "newconsult" : "followup", c.s("description"), "");
        JsonObject o = new JsonObject();
        o.addProperty("account_balance", u.balance);
        o.addProperty("currency", u.currency);
        db.putConsults(o, List.of(c));
        o.add("ht_data", Row.array(Store.where(db.htData, d -> d.i("const_id") == 0 && d.i("mem_id") == c.i("mem_id"))));
        return o;
    }

    // ---- the doctor's side (called by tests through BackendServer)

    private Row doctorSide(int constId, String action, String message) {
        Row c = db.consult(constId);
        db.addChat(c, "hcp", action, message, "");
        db.notify(c.i("user_id"), c.i("mem_id"), c.i("hcp_id"), 0, "consult",
                "Dr. " + c.s("hcp_first_name") + " " + c.s("hcp_last_name"), message);
        c.put("updated_at", Store.now());
        return c;
    }

    void accept(int constId) {
        doctorSide(constId, "confirmedappt", "Consult accepted").with("appt_status", "confirmed")
                .with("status", "scheduled").with("appt_confirm_time", Store.nowMs());
    }

    /** The app reads start_time as a UTC date ("yyyy-MM-dd HH:mm:ss.SSS"), as it writes it itself. */
    void start(int constId, long startMs) {
        doctorSide(constId, "startconsult", "Consult started").with("status", "in progress")
                .with("start_time", Store.utc(startMs));
    }

    void end(int constId) {
        Row c = doctorSide(constId, "endconsult", "Consult completed");
        c.with("status", "completed").with("end_time", Store.nowMs()).with("discharge_time", Store.nowMs());
        if (Req.toInt(c.s("inv_id")) == 0) {
            c.put("inv_id", String.valueOf(db.next("inv")));
        }
        // What was paid for a finished consult is no longer refunded by a later cancel.
        for (Row t : db.transactions.values()) {
            if (t.i("const_id") == constId && "approved".equals(t.s("status"))) {
                t.put("status", "completed");
            }
        }
    }

    int prescribe(int constId, String item, String dosage, String frequency, int days, String comments) {
        Row c = doctorSide(constId, "rxconsult", "Prescription: " + item);
        if (c.s("rxt_id").isEmpty()) {
            c.put("rxt_id", String.valueOf(db.next("rxt")));
        }
        int id = db.next("presc");
        db.rx.add(new Row().with("presc_id", id).with("hcp_id", c.i("hcp_id")).with("user_id", c.i("user_id"))
                .with("const_id", constId).with("mem_id", c.i("mem_id")).with("rxt_id", c.s("rxt_id"))
                .with("rx_line_item", item).with("comments", comments)
                .with("full_rx_item", item + "   " + dosage + "   " + frequency + "   " + days + " days")
                .with("duration_in_days", String.valueOf(days)).with("dosage", dosage).with("frequency", frequency)
                .with("modified_date", Store.nowMs()).with("created_at", Store.now())
                .with("deleted", false).with("discontinue", false)
                .texts("composition", "units", "freq_units", "diet", "timing"));
        return id;
    }

    int note(int constId, String note, String symptoms, String diagnosis) {
        Row c = doctorSide(constId, "noteconsult", note);
        int id = db.next("note");
        db.notes.add(new Row().with("note_id", id).with("const_id", String.valueOf(constId))
                .with("mem_id", String.valueOf(c.i("mem_id"))).with("user_id", String.valueOf(c.i("user_id")))
                .with("hcp_id", String.valueOf(c.i("hcp_id"))).with("presc_id", "0").with("note", note)
                .with("symptoms", symptoms).with("diagnosis", diagnosis).with("created_at", Store.nowMs()));
        c.put("symptoms", symptoms);
        return id;
    }

    int labTest(int constId, String testName) {
        Row c = doctorSide(constId, "labtest", "Lab test: " + testName);
        int id = db.next("lab");
        db.labs.add(new Row().with("clt_id", id).with("test_name", testName).with("hcp_id", c.i("hcp_id"))
                .with("user_id", c.i("user_id")).with("mem_id", c.i("mem_id")).with("const_id", constId)
                .with("modified_date", Store.nowMs()));
        return id;
    }

    String requestCall(int constId) {
        Row c = db.consult(constId);
        c.put("_call_id", String.valueOf(db.next("call")));
        doctorSide(constId, "callrequested", "Call requested");
        db.chats.get(db.chats.size() - 1).put("call_id", c.s("_call_id"));
        return c.s("_call_id");
    }

    int message(int constId, String text) {
        Row c = db.consult(constId);
        return db.addChat(c, "hcp", "chat", text, "").i("chat_id");
    }
}
