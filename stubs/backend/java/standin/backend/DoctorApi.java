// Backend stand-in: doctors (details, search, the user's care team), the health feed with likes,
// and the user's notifications.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DoctorApi {

    static final int FEED_PAGE = 9;
    private final Store db;

    DoctorApi(BackendServer server) {
        this.db = server.db;
    }

    void register(Map<String, Req.Handler> routes) {
        routes.put("patGetCareTeam", r -> careTeam(r.user()));
        routes.put("patAddToCareTeam", r -> {
            Store.User u = r.user();
            u.careTeam.add(db.doctor(r.pInt("hcp_id")).i("hcp_id"));
            return careTeam(u);
        });
        routes.put("patHCPDetails", r -> {
            r.user();
            JsonObject o = new JsonObject();
            o.add("hcp_details", db.careTeamEntries(db.doctor(r.pInt("hcp_id")).i("hcp_id")).get(0).json());
            return o;
        });
        routes.put("patHCPSearch", r -> {
            r.user();
            return search(r.p("wayu_id", ""), r.p("first_name", ""), r.p("last_name", ""), r.p("specialty", ""), r.p("city", ""));
        });
        routes.put("patHealthFeed", this::healthFeed);
        routes.put("patHCPContentList", r -> {
            r.user();
            int hcpId = r.pInt("hcp_id");
            JsonObject o = new JsonObject();
            o.add("articles", Row.array(db.articlesNewestFirst(a -> a.i("hcp_id") == hcpId)));
            return o;
        });
        routes.put("patHCPContentLike", this::like);
        routes.put("patFetchNotification", r -> {
            Store.User u = r.user();
            JsonObject o = new JsonObject();
            o.add("notification", Row.array(Store.where(db.notifications, n -> n.i("user_id") == u.id())));
            return o;
        });
        routes.put("notificationread", r -> {
            Store.User u = r.user();
            String ntfId = r.p("ntf_id", "");
            Store.where(db.notifications, n -> n.i("user_id") == u.id() && n.s("ntf_id").equals(ntfId))
                    .forEach(n -> n.with("user_read", true));
            return new JsonObject();
        });
        routes.put("notificationdel", r -> {
            Store.User u = r.user();
            Set<String> ids = new HashSet<>(Arrays.asList(r.p("ntf_id", "").split(",")));
            db.notifications.removeIf(n -> n.i("user_id") == u.id() && ids.contains(n.s("ntf_id")));
            return new JsonObject();
        });
    }

    private JsonObject careTeam(Store.User u) {
        JsonObject o = new JsonObject();
        o.add("care_team", Row.array(db.careTeam(u)));
        return o;
    }

    /**
     * Doctors with the given id (when one is given) whose name, specialty and city contain the given parts
     * (case-insensitive); one entry per doctor.
     */
    private JsonObject search(String wayuId, String first, String last, String specialty, String city) {
        List<Row> found = new ArrayList<>();
        for (Row d : db.doctors.values()) {
            String name = (d.s("first_name") + " " + d.s("last_name")).toLowerCase();
            if ((wayuId.isEmpty() || d.s("hcp_id").equals(wayuId)) && name.contains(first.toLowerCase()) && name.contains(last.toLowerCase())
                    && d.s("specialty").toLowerCase().contains(specialty.toLowerCase())
                    && d.s("city").toLowerCase().contains(city.toLowerCase())) {
                found.add(db.careTeamEntries(d.i("hcp_id")).get(0));
            }
        }
        JsonObject o = new JsonObject();
        o.add("hcp_list", Row.array(found));
        return o;
    }

    private JsonObject healthFeed(Req r) {
        r.user();
        int page = Math.max(1, r.pInt("page"));
        List<Row> all = db.articlesNewestFirst(a -> "published".equalsIgnoreCase(a.s("status")));
        int from = Math.min(all.size(), (page - 1) * FEED_PAGE);
        List<Row> slice = all.subList(from, Math.min(all.size(), from + FEED_PAGE));
        for (Row a : slice) {
            Row stored = db.articles.get(a.i("art_id"));
            stored.put("views", stored.i("views") + 1);
        }
        JsonObject o = new JsonObject();
        o.add("articles", Row.array(slice));
        return o;
    }

    private JsonObject like(Req r) {
        Store.User u = r.user();
        Row a = db.articles.get(r.pInt("art_id"));
        if (a == null) {
            throw new Req.ApiError(Req.NOT_FOUND, "no such article");
        }
        if (!u.liked.add(a.i("art_id"))) {
            throw new Req.ApiError(Req.ALREADY_DONE, "already liked");
        }
        a.put("likes", a.i("likes") + 1);
        return new JsonObject();
    }
}
