// Backend stand-in: loads the seed data (doctors with fees and business hours, clinics, the vaccine
// schedule, feed articles) from seed/*.json — from the directory in the system property
// "backend.seed.dir", else the classpath folder "seed/", else stubs/backend/seed/ under the working
// directory. Each file is {"_comment": "...", "rows": [...]}.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Seed {

    private Seed() {
    }

    static void load(Store db) {
        for (Row c : rows(read("clinics.json"))) {
            db.clinics.put(c.i("hco_id"), c);
            db.taken("hco", c.i("hco_id"));
        }
        for (JsonElement e : read("doctors.json")) {
            JsonObject o = e.getAsJsonObject();
            Row d = row(o).with("corporate", false).with("crp_consults_month", 0).with("crp_consult_fee", 0)
                    .with("crp_hco_id", 0).with("crp_name", "NA");
            d.putAll(row(o.getAsJsonObject("fee")));
            int hcpId = d.i("hcp_id");
            d.putIfAbsent("hcpp_id", String.valueOf(hcpId));
            d.putIfAbsent("hcpf_id", String.valueOf(hcpId));
            d.texts("title", "first_name", "last_name", "email", "mobile", "specialty", "qualifications", "affiliate_hcos",
                    "practicing_since", "languages", "awards", "practice_name", "country", "state", "city", "addr_line1",
                    "zip", "phone", "image_path", "blob_key", "serving_url", "signature_serving_url", "signature_blob_key",
                    "hcp_license_number", "issue_authority", "expertise", "created_at", "updated_at", "created_by_email",
                    "updated_by_email", "ooo_start_date", "ooo_end_date", "currency", "description");
            db.doctors.put(hcpId, d);
            db.taken("hcp", hcpId);
            for (Row h : rows(o.getAsJsonArray("hours"))) {
                h.put("hcp_id", hcpId);
                h.putIfAbsent("bh_id", String.valueOf(db.next("bh")));
                db.taken("bh", h.i("bh_id"));
                h.texts("days_of_week", "start_hours", "end_hours", "description");
                db.hours.add(h);
            }
        }
        db.vaccineMaster.addAll(rows(read("vaccines.json")));
        for (Row a : rows(read("articles.json"))) {
            a.putIfAbsent("type", "article");
            a.putIfAbsent("status", "published");
            a.texts("art_blob_key", "art_serving_url", "publish_date", "content", "title");
            a.putIfAbsent("views", 0);
            a.putIfAbsent("likes", 0);
            db.articles.put(a.i("art_id"), a);
            db.taken("art", a.i("art_id"));
        }
    }

    private static List<Row> rows(JsonArray a) {
        List<Row> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(row(e.getAsJsonObject()));
            }
        }
        return out;
    }

    /** The object's scalar members: whole numbers as Integer, other numbers as Double. */
    private static Row row(JsonObject o) {
        Row r = new Row();
        if (o == null) {
            return r;
        }
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            if (!f.getValue().isJsonPrimitive()) {
                continue;
            }
            JsonPrimitive p = f.getValue().getAsJsonPrimitive();
            if (p.isBoolean()) {
                r.put(f.getKey(), p.getAsBoolean());
            } else if (p.isNumber()) {
                double v = p.getAsDouble();
                r.put(f.getKey(), v == Math.rint(v) ? (Object) (int) v : (Object) v);
            } else {
                r.put(f.getKey(), p.getAsString());
            }
        }
        return r;
    }

    private static JsonArray read(String name) {
        try (Reader in = open(name)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("rows");
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + name + ": " + e, e);
        }
    }

    private static Reader open(String name) throws IOException {
        String dir = System.getProperty("backend.seed.dir");
        if (dir != null) {
            return Files.newBufferedReader(Paths.get(dir, name), StandardCharsets.UTF_8);
        }
        InputStream res = Seed.class.getClassLoader().getResourceAsStream("seed/" + name);
        if (res != null) {
            return new InputStreamReader(res, StandardCharsets.UTF_8);
        }
        Path file = Paths.get("stubs", "backend", "seed", name);
        if (!Files.exists(file)) {
            throw new IOException("not found (set -Dbackend.seed.dir)");
        }
        return Files.newBufferedReader(file, StandardCharsets.UTF_8);
    }
}
