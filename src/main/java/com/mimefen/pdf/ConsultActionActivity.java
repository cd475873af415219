/*
 * Shows a read-only summary of one consultation, read from the local Realm database: patient
 * profile chips, the latest vitals, prescription text and lab tests. It also opens the
 * consultation's prescription PDF in an outside viewer. The five ids come from the launching
 * Intent or, after recreation, from the saved state. onPostCreate then starts four independent
 * Realm background jobs, and each one builds its content off the main thread and posts it back
 * through a main-looper Handler. Each posted callback checks its bound view for null, because
 * onDestroy unbinds the views, so a job that finishes after destroy does nothing.
 */
package com.mimefen.pdf;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mimefen.base.BaseActivity;
import com.mimefen.cloud.AppConstants;
import com.mimefen.custom.FlowLayout;
import com.mimefen.custom.STextView;
import com.mimefen.custom.SpanBuilder;
import com.mimefen.healthrecord.ProductSKU;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultNote;
import com.mimefen.model.LabTest;
import com.mimefen.model.Member;
import com.mimefen.model.Prescription;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.ParseUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ConsultActionActivity extends BaseActivity {

    private final String TAG = "ConsultActionActivity";

    /**
     * Ids read under the keys mem_id, user_id, hco_id, hcp_id and const_id, which
     * onSaveInstanceState writes back under the same keys. Only memId and constId drive the
     * database queries. hcpId and userId feed only the PDF address, and hcoId is only placed in
     * the print Bundle.
     */
    private int memId, userId, hcoId, hcpId, constId;

    @BindView(R.id.profileFl)
    FlowLayout profileFl;
    @BindView(R.id.vitalFl)
    FlowLayout vitalFl;
    @BindView(R.id.rxTv)
    TextView rxTv;
    @BindView(R.id.labTv)
    TextView labTv;

    /**
     * Main-thread Realm used to start the async jobs and for the synchronous Consult lookup in
     * executeReport. It is opened in onCreate and closed in onDestroy.
     */
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_action);

        // Binding has to happen here, because the loaders run in onPostCreate and touch profileFl,
        // vitalFl and labTv directly before they post anything.
        ButterKnife.bind(this);
        mRealm = Realm.getDefaultInstance();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(false);

        super.setBannerView(findViewById(R.id.connectionInclude));

        // A fresh launch reads the ids from the Intent extras, and a missing key yields 0 from
        // getInt. On recreation the saved Bundle is used instead.
        if(savedInstanceState==null) {

            Bundle extras = getIntent().getExtras();

            memId = extras.getInt("mem_id");
            userId = extras.getInt("user_id");
            hcoId = extras.getInt("hco_id");
            hcpId = extras.getInt("hcp_id");
            constId = extras.getInt("const_id");
        } else {

            memId = savedInstanceState.getInt("mem_id");
            userId = savedInstanceState.getInt("user_id");
            hcoId = savedInstanceState.getInt("hco_id");
            hcpId = savedInstanceState.getInt("hcp_id");
            constId = savedInstanceState.getInt("const_id");
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The four jobs are independent and may finish in any order, each one filling only its own
        // view.
        loadMemberDetails(memId);
        loadRxDetails(constId);
        loadLabTest(constId);
        loadVitals(constId);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_consult_action, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Up closes the activity and runs any shared-element return transition.
                supportFinishAfterTransition();
                return true;
            case R.id.action_print:
                Bundle bundle = new Bundle();
                bundle.putInt("const_id", constId);
                bundle.putInt("hcp_id", hcpId);
                bundle.putInt("mem_id", memId);
                bundle.putInt("hco_id", hcoId);
                bundle.putInt("user_id", userId);
                bundle.putString("from","ipv");
                // Nothing opens when no Consult row for constId exists locally.
                executeReport(bundle);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // ButterKnife.bind creates a new binding to the same views, and unbind then sets all four
        // view fields to null. The posted UI callbacks rely on those nulls to skip their work
        // after destroy.
        Unbinder unbinder = ButterKnife.bind(this);
        unbinder.unbind();

        Log.i(TAG, "onDestroy");
        // The async jobs use the Realm instance handed to each transaction lambda, not this one.
        mRealm.close();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("mem_id", memId);
        outState.putInt("user_id", userId);
        outState.putInt("const_id", constId);
        outState.putInt("hcp_id", hcpId);
        outState.putInt("hco_id", hcoId);
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds one styled text for rxTv from three parts. First come the bold-labelled symptoms and
     * diagnosis from the first matching ConsultNote, then a bulleted medicine list, then the
     * general instructions. Sections with empty text are left out, and if everything is empty rxTv
     * keeps its initial visibility.
     */
    private void loadRxDetails(int constId) {
        mRealm.executeTransactionAsync(realm -> {
            // READ model from database into UI
            final Handler mainHandler = new Handler(Looper.getMainLooper());

            ConsultNote consultNote = realm.where(ConsultNote.class)
                    .equalTo("constId", constId)
                    .findFirst();


            // Rows with status "deleted" are excluded. Rows with status "discontinue" are kept but
            // drawn struck through below.
            RealmResults<Prescription> prescriptionList = realm.where(Prescription.class)
                    .equalTo("constId", constId)
                    .notEqualTo("status", "deleted")
                    .findAll();

            SpanBuilder spanBuilder = new SpanBuilder();
            if (consultNote != null) {
                String symptoms = consultNote.getSymptoms();
                if (!TextUtils.isEmpty(symptoms)) {
                    spanBuilder.append("Symptoms: ", new StyleSpan(Typeface.BOLD))
                            .append(symptoms).append("\n\n");
                }
                String diagnosis = consultNote.getDiagnosis();
                if (!TextUtils.isEmpty(diagnosis)) {
                    spanBuilder.append("Diagnosis: ", new StyleSpan(Typeface.BOLD))
                            .append(diagnosis).append("\n\n");
                }
            }

            if (prescriptionList.size() > 0) {
                spanBuilder.append("Medicines: ", new StyleSpan(Typeface.BOLD)).append("\n");
                for (Prescription prescription : prescriptionList) {
                    // Example: a row with status DISCONTINUE matches case-insensitively and gets
                    // both a bullet and a strikethrough, while any other status gets only the
                    // bullet.
                    if ("discontinue".equalsIgnoreCase(prescription.getStatus()))
                        spanBuilder.append(prescription.getMedicineWithDosages(), new BulletSpan(),new StrikethroughSpan());
                    else
                        spanBuilder.append(prescription.getMedicineWithDosages(), new BulletSpan());
                    // The newline ends each medicine's paragraph, so every BulletSpan marks a
                    // separate line.
                    spanBuilder.append("\n");
                }
            }
            if (consultNote != null) {
                String notes = consultNote.getNote();
                if (!TextUtils.isEmpty(notes)) {
                    spanBuilder.append("\n").append("General Instructions: ", new StyleSpan(Typeface.BOLD))
                            .append(notes).append("\n");
                }
            }
            // Now update the UI based on result of db operation
            SpannableStringBuilder ssb = spanBuilder.build();
            // The text is finished before posting, so no Realm object crosses to the main thread.
            mainHandler.post(() -> {
                // rxTv is null once onDestroy has unbound the views, so a late result is dropped.
                if (rxTv == null) return;
                if (!TextUtils.isEmpty(ssb)) {
                    rxTv.setVisibility(View.VISIBLE);
                    rxTv.setText(ssb);
                }
            });
        });
    }

    /**
     * Adds one chip for each non-empty profile value, in this order: full name, gender, age from
     * the date of birth, blood group, allergies and medical history. Existing chips are removed
     * first, so a reload does not duplicate them. No chips are added when no Member row matches
     * memId.
     */
    private void loadMemberDetails(int memId) {
        profileFl.removeAllViews();
        mRealm.executeTransactionAsync(realm -> {
            // READ model from database into UI
            Member member = realm.where(Member.class).equalTo("memId", memId)
                    .findFirst();
            if (member == null) return;
            final List<String> label = new ArrayList<>();
            // First and last name are joined with a space and trimmed. A lone first name therefore
            // has no trailing space, and two empty names give an empty string that is skipped.
            String name = (ParseUtils.parseString(member.getFirstName()) + " "
                    + ParseUtils.parseString(member.getLastName())).trim();
            if (!TextUtils.isEmpty(name)) {
                label.add(name);
            }
            String gender = member.getGender();
            // Each value goes through ParseUtils.parseString for the emptiness check, but the
            // label keeps the raw value.
            if (!TextUtils.isEmpty(ParseUtils.parseString(gender))) {
                label.add(gender);
            }
            // The age text comes from DateFormater.getAge on the date of birth and is added only
            // when non-empty.
            String age = DateFormater.getAge(member.getDob());
            if (!TextUtils.isEmpty(ParseUtils.parseString(age))) {
                label.add(age);
            }
            String bloodGroup = member.getBloodGroup();
            if (!TextUtils.isEmpty(ParseUtils.parseString(bloodGroup))) {
                label.add(bloodGroup);
            }
            String allergies = member.getAllergies();
            if (!TextUtils.isEmpty(ParseUtils.parseString(allergies))) {
                label.add(allergies);
            }
            String medicalHistory = member.getMedicalHistory();

            if (!TextUtils.isEmpty(ParseUtils.parseString(medicalHistory))) {
                label.add(medicalHistory);
            }

            // Now update the UI based on result of db operation
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // The label list is complete before posting and is not touched again off the main
            // thread.
            mainHandler.post(() -> {
                if (profileFl == null) return;
                for (int i = 0; i < label.size(); i++) {
                    String text = label.get(i);
                    STextView txt = new STextView(ConsultActionActivity.this);
                    txt.setText(text);
                    // Set inside the loop, so profileFl becomes visible only when at least one
                    // chip is added.
                    profileFl.setVisibility(View.VISIBLE);
                    FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    // The same 5-unit margin goes on all four sides of each chip.
                    int leftMargin = 5;
                    int topMargin = 5;
                    int rightMargin = 5;
                    int bottomMargin = 5;

                    lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                    profileFl.addView(txt, lp);

                }
            });
        });

    }

    /**
     * Lists the consultation's lab test names as bullets, oldest modifiedDate first. labTv is
     * cleared before the query and stays empty when no tests are found.
     */
    private void loadLabTest(int constId) {
        labTv.setText("");
        mRealm.executeTransactionAsync(realm -> {
            // READ model from database into UI
            RealmResults<LabTest> labTests = realm.where(LabTest.class).equalTo
                       ("constId",constId).findAll().sort("modifiedDate", Sort.ASCENDING);
            if (labTests == null) return;
            SpanBuilder spanBuilder = new SpanBuilder();
            for (LabTest labTest : labTests) {
                spanBuilder.append(labTest.getTestName(), new BulletSpan());
                spanBuilder.append("\n");
            }
            // Now update the UI based on result of db operation
            Handler mainHandler = new Handler(Looper.getMainLooper());
            SpannableStringBuilder ssb = spanBuilder.build();
            mainHandler.post(() -> {
                if (labTv == null) return;
                if (!TextUtils.isEmpty(ssb)) {
                    labTv.setVisibility(View.VISIBLE);
                    labTv.setText(ssb);
                }
            });
        });
    }

    /**
     * Adds one single-line chip for each of seven vital types that has a reading for this
     * consultation: blood pressure, blood glucose, weight, height, head size, heart rate and
     * temperature. Each type is its own query on htCode and constId and uses only the newest
     * reading. A type with no reading is skipped, and the remaining chips keep this fixed order.
     */
    protected void loadVitals(int constId) {

        vitalFl.removeAllViews();

        mRealm.executeTransactionAsync(realm -> {
           // READ model from database into UI

            HealthTrendData bp = null;
            // The descending sort on captureDate makes first() the newest reading. Example: values
            // 120 and 80 give " Blood Pressure: 120/80 mmHg", leading space included.
            RealmResults<HealthTrendData> bpList = realm.where(HealthTrendData.class).equalTo("htCode", ProductSKU.WMD_HT_BP_1612.toString()).equalTo
                    ("constId",constId).findAll().sort("captureDate", Sort.DESCENDING);
            List<String> label = new ArrayList<>();
            if (!bpList.isEmpty())
                bp = bpList.first();
            if (bp != null) {
                String value = " Blood Pressure: " + bp.getValue1() + "/" + bp.getValue2() + " mmHg";
                label.add(value);

            }
            //end of BP

            HealthTrendData bs = null;
            RealmResults<HealthTrendData> bsList = realm.where(HealthTrendData.class).equalTo("htCode", ProductSKU.WMD_HT_BG_1613.toString())
                    .equalTo("constId",constId).findAll().sort("captureDate", Sort.DESCENDING);

            if (!bsList.isEmpty())
                bs = bsList.first();
            if (bs != null) {
                // The single-value vitals use only value1; value2 is read for blood pressure
                // alone.
                String value = " Blood Glucose: " + bs.getValue1() + " mg/dL";

                label.add(value);
            }
            //end of BG

            HealthTrendData weight = null;
            RealmResults<HealthTrendData> weightList = realm.where(HealthTrendData.class).equalTo("htCode", ProductSKU.WMD_HT_WT_1614.toString()).
                    equalTo("constId",constId)
                    .findAll().sort("captureDate", Sort.DESCENDING);
            if (!weightList.isEmpty())
                weight = weightList.first();
            if (weight != null) {
                String value = " Weight: " + weight.getValue1() + " Kg";

                label.add(value);
            }
            //end of WT

            HealthTrendData height = null;
            RealmResults<HealthTrendData> HeightList = realm.where(HealthTrendData.class).equalTo("htCode", ProductSKU.WMD_HT_HT_1615.toString()).
                    equalTo("constId",constId).findAll().sort("captureDate", Sort.DESCENDING);
            if (!HeightList.isEmpty())
                height = HeightList.first();
            if (height != null) {
                String value = " Height: " + height.getValue1() + " Cm";
                label.add(value);
            }
            //end of ht

            HealthTrendData head = null;
            RealmResults<HealthTrendData> hcList = realm.where(HealthTrendData.class).equalTo("htCode", ProductSKU.WMD_HT_HC_1616.toString()).
                    equalTo("constId",constId).findAll().sort("captureDate", Sort.DESCENDING);
            if (!hcList.isEmpty())
                head = hcList.first();
            if (head != null) {
                String value = " Head Size: " + head.getValue1() + " Cm";

                label.add(value);
            }
            //end of hc

            HealthTrendData hr = null;
            RealmResults<HealthTrendData> hrList = realm.where(HealthTrendData.class).equalTo("htCode", ProductSKU.WMD_HT_HR_1617.toString()).
                    equalTo("constId",constId).findAll().sort("captureDate", Sort.DESCENDING);
            if (!hrList.isEmpty())
                hr = hrList.first();
            if (hr != null) {
                String value = " Heart Rate: " + hr.getValue1() + " bpm";
                label.add(value);
            }
            //end of hr

            HealthTrendData temp = null;
            RealmResults<HealthTrendData> teList = realm.where(HealthTrendData.class).equalTo("htCode", ProductSKU.WMD_HT_TE_1618.toString()).
                    equalTo("constId",constId).findAll().sort("captureDate", Sort.DESCENDING);
            if (!teList.isEmpty())
                temp = teList.first();
            if (temp != null) {
                // getString only reads a string resource, so calling it on the background thread
                // touches no views.
                String value = " Temperature: " + temp.getValue1() + " " + getString(R.string.fahrenheit);
                label.add(value);
            }
            //end of temp


            // Now update the UI based on result of db operation
            Handler mainHandler = new Handler(Looper.getMainLooper());

            // vitalFl is null after onDestroy unbinds, so a late result adds nothing.
            mainHandler.post(() -> {
                if (vitalFl == null) return;
                for (int i = 0; i < label.size(); i++) {
                    String text = label.get(i);
                    STextView txt = new STextView(ConsultActionActivity.this);
                    // Each reading stays on one line, so a chip never wraps inside the flow
                    // layout.
                    txt.setMaxLines(1);
                    txt.setLines(1);
                    txt.setText(text);
                    // Visibility is switched on from GONE or INVISIBLE only when the loop runs,
                    // that is, when there is at least one reading.
                    if (vitalFl.getVisibility() == View.GONE || vitalFl.getVisibility() == View.INVISIBLE) {
                        vitalFl.setVisibility(View.VISIBLE);
                    }

                    FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                    int leftMargin = 5;
                    int topMargin = 5;
                    int rightMargin = 5;
                    int bottomMargin = 5;

                    lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                    vitalFl.addView(txt, lp);

                }
            });

        });

    }

    /**
     * Builds the prescription PDF address and hands it to a PDF-capable app through a chooser. The
     * Consult is read synchronously on the main thread from mRealm.
     */
    private void executeReport(Bundle bundle) {

        Consult consult = mRealm.where(Consult.class)
                .equalTo("constId", constId)
                .findFirst();
        if (consult == null) return;

        String url;
        // A COMPLETED consultation, compared case-insensitively, uses the stored blob key when
        // there is one. Without a key, the address asks for prescriptionPDF with constId, hcpId,
        // userId and memId. Any other status asks for it with constId plus the consult's
        // doctor-notes value as the otp parameter.
        if (Consult.Status.COMPLETED.toString().equalsIgnoreCase(consult.getStatus())) {
            if (TextUtils.isEmpty(consult.getRxPdfBlobKey()))
                url = String.format(AppConstants.BASE_URL + "prescriptionPDF?const_id=%1$s&hcp_id=%2$s&user_id=%3$s" +
                                "&mem_id=%4$s", String.valueOf(constId), String.valueOf(hcpId),
                        String.valueOf(userId), String.valueOf(memId));
            else
                url = String.format(AppConstants.BASE_URL + "servefiles?blob_key=%s", consult.getRxPdfBlobKey());

        } else {
            url = String.format(AppConstants.BASE_URL + "prescriptionPDF?const_id=%1$s&otp=%2$s",
                    String.valueOf(constId), consult.getDoctorNotes());
        }

        // the query holds the otp and blob key, so only the address is logged
        Log.i(TAG, "Serving Url: " + Uri.parse(url).buildUpon().clearQuery().build());
        // The application/pdf type limits the choice to PDF-capable apps, and createChooser shows
        // the picker every time instead of using a default app.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse(url), "application/pdf");
        startActivity(Intent.createChooser(i, "Choose"));
    }
}
