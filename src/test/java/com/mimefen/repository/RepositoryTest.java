/*
 * Drives the patient's document repository end to end: each test logs in, walks from the dashboard
 * through the family list and the patient's own profile into RepositoryActivity, and then checks
 * both the screens and what the server holds. Uploads made through AddFileActivity are checked by
 * reading the member's documents back through the app's API client and fetching the stored bytes
 * from the servefiles address. Search tests skip the upload screen: they post one file straight to
 * an upload address and register many document records that all point at its blob key. The mem_id
 * extra of the repository screen ties the screens to the server calls, so every helper takes it.
 */
package com.mimefen.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.appspot.wayumd.loginWC.model.PatDocRepListContainer;
import com.appspot.wayumd.loginWC.model.PatDocRepModel;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.AppTest;
import com.mimefen.cloud.AppConstants;
import com.mimefen.cloud.CloudStorage;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.dashboard.FamilyListActivity;
import com.mimefen.patient.R;
import com.mimefen.profile.PatShortProfileActivity;
import com.mimefen.utils.FileUtils;
import com.mimefen.utils.Preference;
import com.mimefen.zoom.ImageZoomActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Browsing and searching a member's documents, viewing one, uploading one. */
public class RepositoryTest extends AppTest {

    /**
     * Image bytes decoded from base64 when the class loads; they are both the file picked in the
     * upload screen and the blob served back in the viewing test.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);
    /**
     * ISO-8859-1 maps each character of this short PDF text to exactly one byte, so the array can
     * later be compared byte for byte with what the server serves.
     */
    private static final byte[] PDF = "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\n%%EOF\n"
            .getBytes(StandardCharsets.ISO_8859_1);

    @Test
    public void aPhotoIsUploadedWithItsTypeDateAndTitle() throws Exception {
        // The member id comes from the intent that opened the repository, so the server queries
        // below look at the same member the screens show.
        RepositoryActivity repository = documents(loggedIn());
        int memId = repository.getIntent().getIntExtra("mem_id", 0);
        AddFileActivity add = addFile(repository);
        pick(add, file("rash.png", PNG));
        type(add, R.id.titleTIE, "Skin rash");
        type(add, R.id.docTypeATV, "Scan");
        type(add, R.id.descTIE, "Left arm");
        pickDate(add, 2024, Calendar.JANUARY, 15);
        // Saving runs the upload in the background, and the screen finishes only when it succeeds,
        // so waiting for isFinishing is the sign that the record exists on the server.
        shadowOf(add).clickMenuItem(R.id.action_save);
        waitFor("the upload", add::isFinishing);

        JSONArray stored = serverDocuments(add, memId);
        assertEquals(1, stored.length());
        JSONObject doc = stored.getJSONObject(0);
        assertEquals("Skin rash", doc.getString("title"));
        assertEquals("Scan", doc.getString("document_type"));
        assertEquals("Left arm", doc.getString("description"));
        assertEquals("png", doc.getString("file_type"));
        // The stored date is epoch milliseconds at local midnight of the picked day: 15 January
        // 2024 is formatted as it appears in the field, then parsed back, so the time of day that
        // dateText's Calendar keeps is dropped just as in the app.
        assertEquals(new SimpleDateFormat("dd MMM yyyy").parse(dateText(2024, Calendar.JANUARY, 15)).getTime(),
                Long.parseLong(doc.getString("document_date")));
        byte[] served = served(doc.getString("blob_key"));
        // The stored blob starts with the JPEG start-of-image bytes 0xFF 0xD8, so the app stores
        // the picked image as a JPEG even though file_type still reads png.
        assertTrue("a JPEG", (served[0] & 0xff) == 0xff && (served[1] & 0xff) == 0xd8);
    }

    @Test
    public void savingRefusesMissingFieldsAFutureDateAndNoFile() throws Exception {
        RepositoryActivity repository = documents(loggedIn());
        int memId = repository.getIntent().getIntExtra("mem_id", 0);
        AddFileActivity add = addFile(repository);
        // Saving an empty form marks each of the four required layouts with the error "*" at once,
        // before any other check.
        shadowOf(add).clickMenuItem(R.id.action_save);
        for (int field : new int[] {R.id.titleTIL, R.id.docTypeTIL, R.id.descTIL, R.id.dateTIL}) {
            assertEquals("*", String.valueOf(((TextInputLayout) add.findViewById(field)).getError()));
        }

        type(add, R.id.titleTIE, "Discharge");
        type(add, R.id.docTypeATV, "Discharge summary");
        type(add, R.id.descTIE, "Ward 3");
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow is built from today's calendar, so the date is in the future on any day the
        // test runs.
        pickDate(add, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        assertEquals(add.getString(R.string.date_error), message(dialog()));
        dialog().dismiss();
        // The future date was refused and never shown in the field, so saving again still flags
        // the date layout.
        shadowOf(add).clickMenuItem(R.id.action_save);
        assertEquals("*", String.valueOf(((TextInputLayout) add.findViewById(R.id.dateTIL)).getError()));

        pickDate(add, 2023, Calendar.MARCH, 2);
        shadowOf(add).clickMenuItem(R.id.action_save);
        // With every field valid, a missing file is the last refusal, shown as a dialog rather
        // than as a field error.
        assertEquals("Please select at least one file.", message(dialog()));
        dialog().dismiss();
        // Once a past date is picked and saved again, the date field's error mark is cleared
        assertNull(((TextInputLayout) add.findViewById(R.id.dateTIL)).getError());
        // None of the refused saves reached the server.
        assertEquals(0, serverDocuments(add, memId).length());
    }

    @Test
    public void documentsAreFoundByTypeAndTitleAPageAtATime() throws Exception {
        RepositoryActivity repository = documents(loggedIn());
        int memId = repository.getIntent().getIntExtra("mem_id", 0);
        // One real upload supplies a blob key that all 23 registered records share; the search
        // only looks at their metadata.
        String key = upload(repository, memId, "report.pdf", PDF);
        List<PatDocRepModel> docs = new ArrayList<>();
        for (int i = 1; i <= 21; i++) {
            // Record i is dated i days back, so Blood test 1 is the newest and Blood test 21 the
            // oldest of the lab reports.
            docs.add(document(memId, key, "Blood test " + i, "Lab report", "pdf", i));
        }
        // Matches "blood" by title but not the Lab report type, so it shows whether the type
        // filter is applied.
        docs.add(document(memId, key, "Blood test bill", "Invoice", "pdf", 0));
        docs.add(document(memId, key, "Urine test", "Lab report", "pdf", 0));
        register(repository, docs);

        // Lowercase "urine" still finds "Urine test", and with no type typed every type is
        // searched, giving one result.
        type(repository, R.id.titleTIE, "urine");
        click(repository, R.id.searchBtn);
        RecyclerView any = next(FileListActivity.class).findViewById(R.id.recycleView);
        waitFor("the document of any type", () -> any.getAdapter().getItemCount() == 1);
        assertEquals("Urine test", text(row(any, 0), R.id.title));

        type(repository, R.id.docTypeATV, "Lab report");
        type(repository, R.id.titleTIE, "blood");
        click(repository, R.id.searchBtn);
        RecyclerView found = next(FileListActivity.class).findViewById(R.id.recycleView);
        // The 21 lab reports with "blood" in the title come back 20 to a page, so the list first
        // holds 20 rows.
        waitFor("the first page", () -> found.getAdapter().getItemCount() == 20);
        found.scrollToPosition(19);
        // Laying out and binding row 19, the last row of page one, makes the list load page two,
        // which adds the one remaining record.
        row(found, 19);
        waitFor("the second page", () -> found.getAdapter().getItemCount() == 21);
        // The row loaded last is the oldest record, so matches are listed newest first.
        assertEquals("Blood test 21", text(row(found, 20), R.id.title));
    }

    @Test
    public void anImageOpensZoomedAndAPdfOpensThroughItsServedAddress() throws Exception {
        RepositoryActivity repository = documents(loggedIn());
        int memId = repository.getIntent().getIntExtra("mem_id", 0);
        // Both files go up through the helper rather than the add screen, so the bytes served
        // later are exactly those posted.
        String image = upload(repository, memId, "rash.png", PNG), pdf = upload(repository, memId, "note.pdf", PDF);
        register(repository, List.of(document(memId, image, "Skin rash", "Scan", "png", 1),
                document(memId, pdf, "Discharge note", "Discharge summary", "pdf", 2)));
        click(repository, R.id.searchBtn);
        RecyclerView found = next(FileListActivity.class).findViewById(R.id.recycleView);
        waitFor("the documents", () -> found.getAdapter().getItemCount() == 2);

        // Row 0 is the image, dated one day back, ahead of the note dated two days back.
        row(found, 0).performClick();
        FileDetailActivity photo = next(FileDetailActivity.class);
        waitFor("the photo's details", () -> "Skin rash".equals(text(photo.getWindow().getDecorView(), R.id.titleTIE)));
        click(photo, R.id.filePreImageView);
        String url = next(ImageZoomActivity.class).getIntent().getStringExtra("url");
        // The zoom screen gets the servefiles address of the blob key rather than the record's
        // empty serving URL.
        assertEquals(AppConstants.BASE_URL + "servefiles?blob_key=" + image, url);
        assertArrayEquals(PNG, served(image));

        row(found, 1).performClick();
        FileDetailActivity note = next(FileDetailActivity.class);
        View details = note.getWindow().getDecorView();
        waitFor("the note's details", () -> "Discharge note".equals(text(details, R.id.titleTIE)));
        assertEquals("Discharge summary", text(details, R.id.docTypeTIE));
        click(note, R.id.filePreImageView);
        // A PDF is not opened in the app; the preview click starts a chooser that wraps a VIEW
        // intent on the served address with the PDF MIME type.
        Intent chooser = shadowOf(note).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals(AppConstants.BASE_URL + "servefiles?blob_key=" + pdf, view.getDataString());
        assertArrayEquals(PDF, served(pdf));
    }

    /** Dashboard → family → the patient's own entry → documents. */
    private static RepositoryActivity documents(DashboardActivity dashboard) {
        click(dashboard, R.id.familyLinear);
        RecyclerView members = next(FamilyListActivity.class).findViewById(R.id.recycleView);
        // The family list fills from the server in the background, so the first row exists only
        // once the adapter has items.
        waitFor("the members", () -> members.getAdapter().getItemCount() > 0);
        row(members, 0).performClick();
        click(next(PatShortProfileActivity.class), R.id.documentRelative);
        return next(RepositoryActivity.class);
    }

    private static AddFileActivity addFile(RepositoryActivity repository) {
        // Permissions are granted before the add screen opens, so its camera and storage checks
        // pass and no permission prompt blocks the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(repository).clickMenuItem(R.id.action_add);
        return next(AddFileActivity.class);
    }

    /** Add file → Gallery → the picker (asked for images, text or PDF up to 5 MB) returns the file. */
    private static void pick(AddFileActivity add, File file) {
        click(add, R.id.addFileBtn);
        AlertDialog source = dialog();
        ListView items = source.getListView();
        // Item 1 of the source dialog is the gallery choice; performItemClick needs the item's
        // view, built here from the adapter.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        Intent request = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // The picker is asked to cap files at 5242880 bytes, which is 5 × 1024 × 1024, the 5 MB
        // limit.
        assertEquals(5242880L, request.getLongExtra(MediaStore.EXTRA_SIZE_LIMIT, 0));
        // Robolectric starts no real picker, so the chooser's result is delivered by hand with the
        // cached file's Uri as the pick.
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static void pickDate(AddFileActivity add, int year, int month, int day) {
        click(add, R.id.dateTIE);
        // The date field opens its picker through a callback, so the test waits until the latest
        // dialog is a DatePickerDialog.
        waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The field shows the formatted date only after the dialog's callback runs, so waiting for
        // that text also proves the date was accepted.
        waitFor("the picked date", () -> dateText(year, month, day).equals(text(add.getWindow().getDecorView(), R.id.dateTIE)));
    }

    private static String dateText(int year, int month, int day) {
        // month is zero-based as in Calendar, so Calendar.JANUARY gives January; the current time
        // of day is kept but not formatted.
        Calendar date = Calendar.getInstance();
        date.set(year, month, day);
        return new SimpleDateFormat("dd MMM yyyy").format(date.getTime());
    }

    private static File file(String name, byte[] data) throws Exception {
        // The file goes in the app's cache directory, where the app can read it through a file
        // Uri; a file with the same name is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), data);
        return file;
    }

    private static View row(RecyclerView rows, int position) {
        // A RecyclerView that is not laid out has no view holders, so it is measured and laid out
        // 8000 pixels tall before looking one up; a position that still isn't laid out makes
        // findViewHolderForAdapterPosition return null.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 8000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Posts the bytes to an upload address from the app's client, as the app does; returns the blob key. */
    private static String upload(Context context, int memId, String name, byte[] data) throws Exception {
        // The upload address is asked for with the REPOSITORY source and the member id, the same
        // arguments the app uses for repository files, so the stored blob belongs to this member.
        String address = new CloudStorage(context).getUploadURLForConsultFile(Preference.userMobile(context),
                Preference.userToken(context), FileUtils.FileSource.REPOSITORY.toString(), String.valueOf(memId))
                .getString("uploadURL");
        HttpURLConnection http = (HttpURLConnection) new URL(address).openConnection();
        http.setDoOutput(true);
        // The boundary "part" in the header must match the "--part" markers written into the body
        // below.
        http.setRequestProperty("Content-Type", "multipart/form-data; boundary=part");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("--part\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n\r\n")
                    .getBytes(StandardCharsets.UTF_8));
            out.write(data);
            // The closing marker "--part--" ends the single form part named file.
            out.write("\r\n--part--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            // The upload address answers with JSON, and only its blobKey is kept.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("blobKey");
        }
    }

    private static PatDocRepModel document(int memId, String blobKey, String title, String type, String ext, int daysAgo) {
        return new PatDocRepModel().setBlobKey(blobKey).setServingUrl("").setConstId("0").setHcpId("0")
                .setDocumentDate(String.valueOf(System.currentTimeMillis() - daysAgo * 86_400_000L))
                .setDocumentType(type).setUserId("0").setMemId(String.valueOf(memId)).setTitle(title)
                .setFileType(ext).setDescription(title + " notes");
    }

    /**
     * Registers every record in one request with the logged-in user's credentials; the raw
     * response is not checked.
     */
    private static void register(Context context, List<PatDocRepModel> docs) throws Exception {
        PatDocRepListContainer list = new PatDocRepListContainer();
        list.setPatDocRepList(docs);
        AppConstants.getApiServiceHandle().patDocRepFiles(list).setEmail(Preference.userMobile(context))
                .setSessionKey(Preference.userToken(context)).executeUnparsed();
    }

    private static JSONArray serverDocuments(Context context, int memId) throws Exception {
        // Page 1 with an empty search term and document type returns the member's documents
        // without any filter, enough for tests that store at most one.
        return new JSONObject(AppConstants.getApiServiceHandle().patSearchDocs().setEmail(Preference.userMobile(context))
                .setSessionKey(Preference.userToken(context)).setMemId(String.valueOf(memId)).setPage(1)
                .setSearchTerm("").setDocumentType("").executeUnparsed().parseAsString()).getJSONArray("documents");
    }

    private static byte[] served(String blobKey) throws Exception {
        // Reads the whole served body, so the tests can compare bytes or check the first ones.
        try (InputStream in = new URL(AppConstants.BASE_URL + "servefiles?blob_key=" + blobKey).openStream()) {
            return in.readAllBytes();
        }
    }
}
