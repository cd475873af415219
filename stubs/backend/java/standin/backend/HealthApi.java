// Backend stand-in: health trends (preferences and readings) and vaccination plans built from the
// seeded vaccine schedule and the member's date of birth.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HealthApi {

    private static final long DAY = 24L * 3600 * 1000;
    private final Store db;

    HealthApi(BackendServer server) {
        this.db = server.db;
    }

    void register(Map<String, Req.Handler> routes) {
        routes.put("patHTPreferences", this::preferences);
        routes.put("patHTAddAllData", this::addAllData);
        routes.put("patGetHTData", this::getData);
        routes.put("patVacPlan", this::vacPlan);
        routes.put("patVacEventComplete", this::vacEventComplete);
        routes.put("patAddVac", this::addVac);
    }

    // ---- health trends

    private JsonObject preferences(Req r) {
        Store.User u = r.user();
        Row m = db.member(u, r.pInt("mem_id"));
        String code = r.need("ht_code");
        Row p = db.htPref(m.i("mem_id"), code);
        if (p == null) {
            p = new Row().with("htp_id", String.valueOf(db.next("htp"))).with("ht_id", Store.htId(code))
                    .with("user_id", String.valueOf(u.id())).with("mem_id", String.valueOf(m.i("mem_id")))
                    .with("ht_code", code).with("created_at", Store.now())
                    .texts("ht_name", "ht_description", "created_by_email", "updated_by_email");
            db.htPrefs.add(p);
        }
        for (String k : new String[] {"ht_name", "reminder_frequency", "reminder_day_date_1", "reminder_day_date_2",
                "reminder_time_1", "reminder_time_2"}) {
            if (r.p(k) != null) {
                p.put(k, r.p(k));
            }
        }
        if (r.p("following") != null) {
            p.put("following", Boolean.parseBoolean(r.p("following")));
        }
        p.put("updated_at", Store.now());
        return new JsonObject();
    }

    private JsonObject addAllData(Req r) {
        Store.User u = r.user();
        Row m = db.member(u, r.pInt("mem_id"));
        for (Row in : r.bodyRows("htList")) {
            addReading(u.id(), m.i("mem_id"), 0, in.s("ht_code"), in.s("value_1"), in.s("value_2"),
                    in.s("capture_date").isEmpty() ? Store.nowMs() : in.s("capture_date"), in.s("notes"));
        }
        return new JsonObject();
    }

    Row addReading(int userId, int memId, int constId, String code, String v1, String v2, String captureDate,
                   String notes) {
        if (code.isEmpty()) {
            throw new Req.ApiError(Req.FAILED, "ht_code missing");
        }
        Row p = db.htPref(memId, code);
        Row d = new Row().with("htd_id", db.next("htd")).with("htp_id", p == null ? 0 : p.i("htp_id"))
                .with("ht_id", Req.toInt(Store.htId(code))).with("ht_code", code).with("user_id", userId)
                .with("mem_id", memId).with("const_id", constId).with("value_1", v1).with("value_2", v2)
                .with("capture_date", captureDate).with("notes", notes).with("created_at", Store.now())
                .with("updated_at", Store.now()).texts("created_by_email", "updated_by_email");
        db.htData.add(d);
        return d;
    }

    private JsonObject getData(Req r) {
        Store.User u = r.user();
        int memId = db.member(u, r.pInt("mem_id")).i("mem_id");
        long since = Req.toLong(r.p("last_updated"));
        JsonObject o = new JsonObject();
        o.add("ht_data", Row.array(Store.where(db.htData, d -> d.i("mem_id") == memId && d.i("const_id") == 0
                && Req.toLong(d.s("capture_date")) > since)));
        return o;
    }

    // ---- vaccination

    private static SimpleDateFormat fmt() {
        return new SimpleDateFormat("MM-dd-yyyy");
    }

    private static Date parse(String date) {
        try {
            return fmt().parse(date);
        } catch (ParseException | NullPointerException e) {
            throw new Req.ApiError(Req.FAILED, "bad date " + date);
        }
    }

    private static String plusDays(String date, long days) {
        return date.isEmpty() ? "" : fmt().format(new Date(parse(date).getTime() + days * DAY));
    }

    private List<Row> planOf(int memId) {
        List<Row> rows = Store.where(db.vacRows, v -> v.i("mem_id") == memId);
        rows.sort((a, b) -> a.i("vac_event") != b.i("vac_event") ? Integer.compare(a.i("vac_event"), b.i("vac_event"))
                : Integer.compare(a.i("vp_id"), b.i("vp_id")));
        return rows;
    }

    private static boolean open(Row v) {
        return !"completed".equals(v.s("completed")) && !"skipped".equals(v.s("completed"));
    }

    /** Builds the member's plan from the schedule on first use, or again while nothing in it is done yet. */
    private List<Row> ensurePlan(Row m) {
        int memId = m.i("mem_id");
        List<Row> plan = planOf(memId);
        boolean untouched = Store.where(plan, v -> !"due".equals(v.s("completed")) && !"next due".equals(v.s("completed"))).isEmpty();
        if (!plan.isEmpty() && (plan.get(0).s("dob").equals(m.s("dob")) || !untouched)) {
            return plan;
        }
        db.vacRows.removeIf(v -> v.i("mem_id") == memId);
        if (m.s("dob").isEmpty()) {
            return new ArrayList<>();
        }
        Date dob = parse(m.s("dob"));
        String gender = m.s("gender").toLowerCase();
        for (Row s : db.vaccineMaster) {
            String only = s.s("gender").toLowerCase();
            if (!only.isEmpty() && !only.equals("all") && !gender.isEmpty() && !gender.startsWith(only.substring(0, 1))) {
                continue;
            }
            String due = fmt().format(new Date(dob.getTime() + s.i("min_weeks_from_dob") * 7L * DAY));
            String max = fmt().format(new Date(dob.getTime() + s.i("max_weeks_from_dob") * 7L * DAY));
            db.vacRows.add(new Row().with("vp_id", String.valueOf(db.next("vp"))).with("mem_id", String.valueOf(memId))
                    .with("user_id", String.valueOf(m.i("user_id"))).with("parent_id", String.valueOf(m.i("user_id")))
                    .with("dob", m.s("dob")).with("vac_event", s.s("vac_event"))
                    .with("vac_name_short", s.s("vac_name_short")).with("vac_name_long", s.s("vac_name_long"))
                    .with("mandatory", s.s("mandatory")).with("description", s.s("description"))
                    .with("dosage", s.s("dosage")).with("recommended_age", s.s("recommended_age"))
                    .with("min_weeks_from_dob", s.s("min_weeks_from_dob")).with("max_weeks_from_dob", s.s("max_weeks_from_dob"))
                    .with("min_weeks_from_prev", s.s("min_weeks_from_prev")).with("image_path", s.s("image_path"))
                    .with("original_due_date", due).with("current_due_date", due).with("reminder_due_date", plusDays(due, -7))
                    .with("max_allowed_delay_date", max).with("actual_vac_date", "").with("delay", "0")
                    .with("completed", "due").with("event_status", "due").with("event_comments", "")
                    .with("created_at", Store.now()).with("updated_at", Store.now()));
        }
        markNextDue(memId);
        return planOf(memId);
    }

    /** The first event with something still open becomes "next due"; returns its number, or 0. */
    private int markNextDue(int memId) {
        int next = 0;
        for (Row v : planOf(memId)) {
            if (open(v) && (next == 0 || v.i("vac_event") == next)) {
                next = v.i("vac_event");
                v.put("completed", "next due");
                v.put("event_status", "next due");
            }
        }
        return next;
    }

    private JsonObject vacPlan(Req r) {
        Store.User u = r.user();
        Row m = db.member(u, r.pInt("mem_id"));
        JsonObject o = new JsonObject();
        o.add("vacplan", Row.array(ensurePlan(m)));
        return o;
    }

    private JsonObject vacEventComplete(Req r) {
        Store.User u = r.user();
        Row m = db.member(u, r.pInt("mem_id"));
        int event = r.pInt("vac_event");
        List<Row> eventRows = Store.where(ensurePlan(m), v -> v.i("vac_event") == event);
        if (eventRows.isEmpty()) {
            throw new Req.ApiError(Req.NOT_FOUND, "no such vaccination event");
        }
        String actual = r.p("actual_vac_date", "");
        Set<String> ids = new HashSet<>(Arrays.asList(r.p("vp_ids", "").split(",")));
        String comments = r.p("event_comments", eventRows.get(0).s("event_comments"));
        for (Row v : eventRows) {
            if (ids.contains(v.s("vp_id"))) {
                v.with("completed", "completed").with("actual_vac_date", actual);
            } else if ("yes".equalsIgnoreCase(r.p("skip", "")) && open(v)) {
                v.put("completed", "skipped");
            }
            v.with("event_comments", comments).with("updated_at", Store.now());
        }
        JsonObject o = new JsonObject();
        o.addProperty("event_comments", comments);
        if (!Store.where(eventRows, HealthApi::open).isEmpty()) {
            o.addProperty("action", "none");
            o.addProperty("delay", "0");
            o.addProperty("vac_event", event);
            return o;
        }
        long delay = actual.isEmpty() ? 0
                : (parse(actual).getTime() - parse(eventRows.get(0).s("current_due_date")).getTime()) / DAY;
        for (Row v : planOf(m.i("mem_id"))) {
            if (v.i("vac_event") == event) {
                v.put("event_status", "completed");
            } else if (v.i("vac_event") > event && open(v)) {
                v.with("current_due_date", plusDays(v.s("current_due_date"), delay))
                        .with("reminder_due_date", plusDays(v.s("reminder_due_date"), delay))
                        .with("delay", String.valueOf(delay));
            }
        }
        o.addProperty("action", "recalibrate");
        o.addProperty("delay", String.valueOf(delay));
        o.addProperty("vac_event", markNextDue(m.i("mem_id")));
        return o;
    }

    private JsonObject addVac(Req r) {
        Store.User u = r.user();
        Row m = db.member(u, r.pInt("mem_id"));
        int event = r.pInt("vac_event");
        List<Row> eventRows = Store.where(ensurePlan(m), v -> v.i("vac_event") == event);
        if (eventRows.isEmpty()) {
            throw new Req.ApiError(Req.NOT_FOUND, "no such vaccination event");
        }
        Row v = eventRows.get(0).copy().with("vp_id", String.valueOf(db.next("vp")))
                .with("vac_name_short", r.need("vac_name")).with("vac_name_long", r.p("vac_name"))
                .with("description", r.p("description", "")).with("mandatory", "No").with("actual_vac_date", "")
                .with("completed", open(eventRows.get(0)) ? eventRows.get(0).s("completed") : "due")
                .with("created_at", Store.now()).with("updated_at", Store.now());
        db.vacRows.add(v);
        JsonObject o = new JsonObject();
        JsonArray plan = new JsonArray();
        plan.add(v.json());
        o.add("vacplan", plan);
        return o;
    }
}
