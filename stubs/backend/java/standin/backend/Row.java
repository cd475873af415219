// Backend stand-in: one stored record, keyed by the wire names the app reads. Keys that start with
// "_" are the stand-in's own bookkeeping and are never sent.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

final class Row extends LinkedHashMap<String, Object> {

    Row with(String key, Object value) {
        put(key, value);
        return this;
    }

    /** Sets every key to "" that is not set yet, so a reply never carries null for a text field. */
    Row texts(String... keys) {
        for (String k : keys) {
            putIfAbsent(k, "");
        }
        return this;
    }

    String s(String key) {
        Object v = get(key);
        return v == null ? "" : String.valueOf(v);
    }

    int i(String key) {
        Object v = get(key);
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        return Req.toInt(v == null ? null : String.valueOf(v));
    }

    double d(String key) {
        Object v = get(key);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        return Req.toDouble(v == null ? null : String.valueOf(v));
    }

    boolean b(String key) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : "true".equalsIgnoreCase(String.valueOf(v));
    }

    Row copy() {
        Row r = new Row();
        r.putAll(this);
        return r;
    }

    JsonObject json() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, Object> e : entrySet()) {
            Object v = e.getValue();
            if (e.getKey().startsWith("_") || v == null) {
                continue;
            }
            if (v instanceof Number) {
                o.addProperty(e.getKey(), (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(e.getKey(), (Boolean) v);
            } else {
                o.addProperty(e.getKey(), String.valueOf(v));
            }
        }
        return o;
    }

    static JsonArray array(Collection<Row> rows) {
        JsonArray a = new JsonArray();
        for (Row r : rows) {
            a.add(r.json());
        }
        return a;
    }
}
