// Backend stand-in: one decoded LoginWC call (query parameters, JSON body, the signed-in user) and
// the error a handler throws to answer with an error_code.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Req {

    /**
     * error_code values: 7 makes the app show its session-expired dialog, 8 "The request was not accepted.",
     * 10 "not enough balance".
     */
    static final int FAILED = 1, BAD_LOGIN = 3, DUPLICATE = 4, BAD_CODE = 5, NOT_FOUND = 9,
            BAD_SESSION = 7, NOT_ACCEPTED = 8, LOW_BALANCE = 10, BAD_COUPON = NOT_ACCEPTED, ALREADY_DONE = 12;

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        JsonObject handle(Req req);
    }

    final String method;
    final Map<String, List<String>> query;
    final JsonObject body;
    private final Store db;

    Req(String method, Map<String, List<String>> query, JsonObject body, Store db) {
        this.method = method;
        this.query = query;
        this.body = body;
        this.db = db;
    }

    /** First value of a query parameter; a bare key gives "", a missing one null. */
    String p(String key) {
        List<String> v = query.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    String p(String key, String dflt) {
        String v = p(key);
        return v == null ? dflt : v;
    }

    List<String> list(String key) {
        List<String> v = query.get(key);
        return v == null ? Collections.emptyList() : v;
    }

    int pInt(String key) {
        return toInt(p(key));
    }

    String need(String key) {
        String v = p(key);
        if (v == null || v.isEmpty()) {
            throw new ApiError(FAILED, "missing parameter " + key);
        }
        return v;
    }

    /** The user whose session_key this is; the identifier (email, username or mobile) must be that user's. */
    Store.User user() {
        String who = p("email") != null ? p("email") : p("username") != null ? p("username") : p("mobile");
        Store.User u = db.userBySession(p("session_key"));
        if (u == null || (who != null && !u.knows(who))) {
            throw new ApiError(BAD_SESSION, "bad session");
        }
        return u;
    }

    /** The rows of a body list such as {"orderList":[…]}, each as a Row of its JSON scalars. */
    List<Row> bodyRows(String key) {
        List<Row> rows = new ArrayList<>();
        if (body == null || !body.has(key) || !body.get(key).isJsonArray()) {
            return rows;
        }
        JsonArray a = body.getAsJsonArray(key);
        for (JsonElement e : a) {
            Row r = new Row();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (f.getValue().isJsonPrimitive()) {
                    r.put(f.getKey(), f.getValue().getAsString());
                }
            }
            rows.add(r);
        }
        return rows;
    }

    static int toInt(String s) {
        if (s == null || s.trim().isEmpty()) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long toLong(String s) {
        if (s == null || s.trim().isEmpty()) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double toDouble(String s) {
        if (s == null || s.trim().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
