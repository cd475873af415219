// Backend stand-in: files — one-time upload URLs, the multipart uploads, stored files served back,
// the member's document repository, and the prescription and invoice PDFs built from a consult.
package standin.backend;

import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FileApi {

    static final int DOC_PAGE = 20;
    private final Store db;

    FileApi(BackendServer server) {
        this.db = server.db;
    }

    void register(Map<String, Req.Handler> routes) {
        routes.put("patUploadURL", this::uploadUrl);
        routes.put("patDocRepFiles", this::addDocuments);
        routes.put("patSearchDocs", this::searchDocs);
        routes.put("patRemoveConsultFile", this::removeFile);
    }

    private JsonObject uploadUrl(Req r) {
        Store.User u = r.user();
        String token = db.token(12);
        db.uploadSlots.put(token, new Row().with("user_id", u.id()).with("source", r.p("source", ""))
                .with("mem_id", r.p("mem_id", "")));
        JsonObject o = new JsonObject();
        o.addProperty("uploadURL", db.baseUrl + "upload/" + token);
        return o;
    }

    /** POST upload/TOKEN with multipart/form-data; the "file" part is stored under a new blob key. */
    BackendServer.Reply upload(String token, String contentType, byte[] body) {
        Row slot = db.uploadSlots.remove(token);
        JsonObject o = new JsonObject();
        if (slot == null) {
            o.addProperty("error_code", Req.NOT_FOUND);
            return BackendServer.Reply.json(404, o);
        }
        Map<String, Part> parts = parseMultipart(contentType, body);
        Part file = parts.get("file");
        if (file == null) {
            o.addProperty("error_code", Req.FAILED);
            return BackendServer.Reply.json(400, o);
        }
        String key = db.token(12);
        db.blobs.put(key, new Store.Blob(file.data, sniff(file.data, file.fileName), file.fileName, slot.i("user_id")));
        o.addProperty("error_code", 0);
        o.addProperty("blobKey", key);
        o.addProperty("servingUrl", db.servingUrl(key));
        return BackendServer.Reply.json(200, o);
    }

    BackendServer.Reply serve(String blobKey) {
        Store.Blob b = blobKey == null ? null : db.blobs.get(blobKey);
        if (b == null) {
            return BackendServer.Reply.text(404, "no such file");
        }
        return new BackendServer.Reply(200, b.contentType, b.data);
    }

    private static String sniff(byte[] d, String fileName) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "image/png";
        }
        if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (d.length > 3 && d[0] == '%' && d[1] == 'P' && d[2] == 'D' && d[3] == 'F') {
            return "application/pdf";
        }
        String byName = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
        return byName != null ? byName : "application/octet-stream";
    }

    static final class Part {
        String fileName;
        byte[] data;
    }

    static Map<String, Part> parseMultipart(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return parts;
        }
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(data, delim, start);
            if (headersEnd < 0 || next < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(data, start, headersEnd - start, StandardCharsets.UTF_8);
            String name = attribute(headers, "name"), fileName = attribute(headers, "filename");
            Part p = new Part();
            p.fileName = fileName;
            p.data = java.util.Arrays.copyOfRange(data, headersEnd + 4, next);
            if (name != null) {
                parts.put(name, p);
            }
            pos = next;
        }
        return parts;
    }

    private static String attribute(String headers, String attr) {
        for (String h : headers.split("\r\n")) {
            if (!h.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String piece : h.split(";")) {
                String t = piece.trim();
                if (t.startsWith(attr + "=")) {
                    return t.substring(attr.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int k = 0; k < what.length; k++) {
                if (data[i + k] != what[k]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- document repository

    private JsonObject addDocuments(Req r) {
        Store.User u = r.user();
        for (Row in : r.bodyRows("patDocRepList")) {
            Row m = db.member(u, Req.toInt(in.s("mem_id")));
            String key = in.s("blob_key");
            db.documents.add(new Row().with("file_id", String.valueOf(db.next("doc"))).with("user_id", String.valueOf(u.id()))
                    .with("mem_id", String.valueOf(m.i("mem_id"))).with("const_id", String.valueOf(Req.toInt(in.s("const_id"))))
                    .with("hcp_id", String.valueOf(Req.toInt(in.s("hcp_id")))).with("title", in.s("title"))
                    .with("description", in.s("description")).with("document_type", in.s("document_type"))
                    .with("file_type", in.s("file_type")).with("blob_key", key)
                    .with("serving_url", in.s("serving_url").isEmpty() ? db.servingUrl(key) : in.s("serving_url"))
                    .with("document_date", in.s("document_date").isEmpty() ? Store.nowMs() : in.s("document_date"))
                    .with("created_at", Store.now()));
        }
        return new JsonObject();
    }

    private JsonObject searchDocs(Req r) {
        Store.User u = r.user();
        int memId = db.member(u, r.pInt("mem_id")).i("mem_id");
        String term = r.p("search_term", "").toLowerCase(), type = r.p("document_type", "");
        List<Row> found = Store.where(db.documents, d -> d.i("mem_id") == memId
                && d.s("title").toLowerCase().contains(term)
                && (type.isEmpty() || type.equalsIgnoreCase("All") || type.equalsIgnoreCase(d.s("document_type"))));
        found.sort((x, y) -> Long.compare(Req.toLong(y.s("document_date")), Req.toLong(x.s("document_date"))));
        int from = Math.min(found.size(), (Math.max(1, r.pInt("page")) - 1) * DOC_PAGE);
        JsonObject o = new JsonObject();
        o.add("documents", Row.array(found.subList(from, Math.min(found.size(), from + DOC_PAGE))));
        return o;
    }

    private JsonObject removeFile(Req r) {
        Store.User u = r.user();
        String key = r.need("blob_key");
        Store.Blob b = db.blobs.get(key);
        if (b == null || b.userId != u.id()) {
            throw new Req.ApiError(Req.NOT_FOUND, "no such file");
        }
        db.blobs.remove(key);
        db.consultFiles.removeIf(f -> f.s("blob_key").equals(key) && f.i("user_id") == u.id());
        db.documents.removeIf(d -> d.s("blob_key").equals(key) && d.i("user_id") == u.id());
        return new JsonObject();
    }

    // ---- PDFs

    /** prescriptionPDF?const_id&hcp_id&user_id&mem_id (completed consult) or ?const_id&otp (otp = the consult's doctor_notes). */
    BackendServer.Reply prescription(Map<String, List<String>> q) {
        Row c = db.consults.get(Req.toInt(first(q, "const_id")));
        boolean byIds = c != null && first(q, "otp") == null && Req.toInt(first(q, "hcp_id")) == c.i("hcp_id")
                && Req.toInt(first(q, "user_id")) == c.i("user_id") && Req.toInt(first(q, "mem_id")) == c.i("mem_id");
        boolean byOtp = c != null && first(q, "otp") != null && first(q, "otp").equals(c.s("doctor_notes"));
        if (!byIds && !byOtp) {
            return BackendServer.Reply.text(404, "no such prescription");
        }
        Row d = db.doctors.get(c.i("hcp_id")), m = db.members.get(c.i("mem_id"));
        List<String> lines = new ArrayList<>();
        lines.add("Doctor: " + c.s("hcp_title") + " " + c.s("hcp_first_name") + " " + c.s("hcp_last_name")
                + " (" + c.s("hcp_specialty") + ")");
        if (d != null) {
            lines.add("Qualifications: " + d.s("qualifications") + "   Licence: " + d.s("hcp_license_number"));
            lines.add(d.s("practice_name") + ", " + d.s("addr_line1") + ", " + d.s("city"));
        }
        if (m != null) {
            lines.add("Patient: " + m.s("first_name") + " " + m.s("last_name") + "   Gender: " + m.s("gender")
                    + "   DOB: " + m.s("dob"));
        }
        lines.add("Consult: " + c.i("const_id") + "   Date: " + c.s("created_at") + "   Status: " + c.s("status"));
        lines.add("");
        for (Row n : Store.where(db.notes, x -> x.i("const_id") == c.i("const_id"))) {
            lines.add("Symptoms: " + n.s("symptoms") + "   Diagnosis: " + n.s("diagnosis"));
            lines.add("Note: " + n.s("note"));
        }
        lines.add("");
        lines.add("Rx");
        int k = 1;
        for (Row p : Store.where(db.rx, x -> x.i("const_id") == c.i("const_id") && !x.b("deleted"))) {
            lines.add(k++ + ". " + p.s("full_rx_item") + "   " + p.s("comments"));
        }
        List<Row> tests = Store.where(db.labs, x -> x.i("const_id") == c.i("const_id"));
        if (!tests.isEmpty()) {
            lines.add("");
            lines.add("Lab tests");
            for (Row t : tests) {
                lines.add("- " + t.s("test_name"));
            }
        }
        return new BackendServer.Reply(200, "application/pdf", Pdf.document("Prescription", lines));
    }

    /** hcogenerateinvoice?const_id&hco_id&inv_id: the consult's approved payments. */
    BackendServer.Reply invoice(Map<String, List<String>> q) {
        Row c = db.consults.get(Req.toInt(first(q, "const_id")));
        if (c == null || Req.toInt(c.s("inv_id")) == 0 || Req.toInt(first(q, "inv_id")) != Req.toInt(c.s("inv_id"))
                || Req.toInt(first(q, "hco_id")) != c.i("hco_id")) {
            return BackendServer.Reply.text(404, "no such invoice");
        }
        Row org = db.clinics.get(c.i("hco_id")), m = db.members.get(c.i("mem_id"));
        List<String> lines = new ArrayList<>();
        if (org != null) {
            lines.add(org.s("org_name") + ", " + org.s("addr_line1") + ", " + org.s("city") + " " + org.s("zip"));
        }
        lines.add("Invoice: " + c.s("inv_id") + "   Date: " + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        lines.add("Consult: " + c.i("const_id") + "   Doctor: " + c.s("hcp_first_name") + " " + c.s("hcp_last_name"));
        if (m != null) {
            lines.add("Patient: " + m.s("first_name") + " " + m.s("last_name"));
        }
        lines.add("");
        double total = 0;
        for (Row t : db.transactions.values()) {
            if (t.i("const_id") == c.i("const_id") && ("approved".equals(t.s("status")) || "completed".equals(t.s("status")))
                    && t.d("amount") > 0) {
                lines.add(t.s("type") + "  (transaction " + t.i("trn_id") + ")   " + t.s("currency") + " "
                        + String.format("%.2f", t.d("amount")));
                total += t.d("amount");
            }
        }
        lines.add("");
        lines.add("Total: " + c.s("currency") + " " + String.format("%.2f", total));
        return new BackendServer.Reply(200, "application/pdf", Pdf.document("Invoice", lines));
    }

    private static String first(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }
}
