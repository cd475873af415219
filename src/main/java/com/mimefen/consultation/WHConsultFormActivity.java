/*
 * Collects a member's consult request to a doctor and passes it, unsaved, to
 * WHReviewConsultActivity. onCreate takes the doctor and member ids from a stored draft, the
 * starting intent or saved state, and loadDetails then fills names and health flags from the
 * default Realm. Attachments pass through ConsultFileAdapter: onAddFile checks permissions, the
 * picker calls onMediaSelected, onActivityResult receives the camera or gallery result, and
 * uploadFile shows the file and uploads it on a worker thread. reviewConsult will not continue
 * while any attachment lacks a blob key.
 */
package com.mimefen.consultation;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.TRealm;
import com.mimefen.base.BaseActivity;
import com.mimefen.healthrecord.ProductSKU;
import com.mimefen.healthrecord.model.HealthTrendData;
import com.mimefen.model.Consult;
import com.mimefen.model.ConsultFile;
import com.mimefen.model.HcpProfile;
import com.mimefen.model.Member;
import com.mimefen.model.TConsult;
import com.mimefen.model.UploadFileM;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.FileUtils;
import com.mimefen.utils.PickerDialog;
import com.mimefen.utils.StringFormatter;
import com.mimefen.utils.Utils;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Consult form for member memId and doctor hcpId: complaint, since date, current medication,
 * vitals, health flags and attached files. With load_consult it is filled from the draft kept in
 * the temp Realm under Utils.DRAFT_CONSULT_ID. Review hands the form to WHReviewConsultActivity.
 */
public class WHConsultFormActivity extends BaseActivity implements View.OnClickListener,
        ConsultFileAdapter.OnFileRequestListener, PickerDialog.OnMediaSelected {
    /**
     * The two request codes tell gallery and camera results apart in onActivityResult.
     */
    private final int REQUEST_CODE_FILES = 2001;
    private final int REQUEST_CODE_CAMERA = 3001;
    /**
     * Pairs the permission request made in onAddFile with its result.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 22;

    @BindView(R.id.docNameTIE)
    TextInputEditText docNameTIE;
    @BindView(R.id.patNameTIE)
    TextInputEditText patNameTIE;
    @BindView(R.id.sinceTIE)
    TextInputEditText sinceTIE;
    @BindView(R.id.currentMedicationTIE)
    TextInputEditText currentMedicationTIE;
    @BindView(R.id.consultTIE)
    TextInputEditText consultTIE;
    @BindView(R.id.weightTIE)
    TextInputEditText weightTIE;
    @BindView(R.id.bGlucoseTIE)
    TextInputEditText glucoseTIE;
    @BindView(R.id.temperatureTIE)
    TextInputEditText tempTIE;
    @BindView(R.id.sinceTIL)
    TextInputLayout sinceTIL;
    @BindView(R.id.currentMedicationTIL)
    TextInputLayout currentMedicationTIL;
    @BindView(R.id.consultTIL)
    TextInputLayout consultTIL;
    @BindView(R.id.weightTIL)
    TextInputLayout weightTIL;
    @BindView(R.id.bGlucoseTIL)
    TextInputLayout glucoseTIL;
    @BindView(R.id.temperatureTIL)
    TextInputLayout tempTIL;
    @BindView(R.id.reviewBtn)
    MaterialButton reviewBtn;
    @BindView(R.id.maritalLinear)
    LinearLayout maritalLinear;
    @BindView(R.id.pregnantLinear)
    LinearLayout pregnantLinear;
    @BindView(R.id.radioGroupMarital)
    RadioGroup radioGroupMarital;
    @BindView(R.id.marriedRadioBtn)
    RadioButton marriedRadioBtn;
    @BindView(R.id.singleRadioBtn)
    RadioButton singleRadioBtn;
    @BindView(R.id.pregnantCheckBox)
    AppCompatCheckBox pregnantCheckBox;
    @BindView(R.id.diabetesCheckBox)
    AppCompatCheckBox diabetesCheckBox;
    @BindView(R.id.hypertensionCheckBox)
    AppCompatCheckBox hypertensionCheckBox;
    @BindView(R.id.hypothyroidismCheckBox)
    AppCompatCheckBox hypothyroidismCheckBox;
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    private Realm mRealm;
    private ConsultFileAdapter mAdapter;
    private int hcpId;
    private int memId;
    /**
     * Where the camera writes the photo (EXTRA_OUTPUT); the camera returns no data itself.
     */
    private Uri imageURI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whconsult_form);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        super.setBannerView(findViewById(R.id.connectionInclude));
        // The default Realm stays open until onDestroy. The temp Realm used for drafts is opened
        // and closed inside loadDraft.
        mRealm = Realm.getDefaultInstance();
        mAdapter = new ConsultFileAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);
        reviewBtn.setOnClickListener(this);
        sinceTIE.setOnClickListener(this);

        // After recreation the saved state replaces the intent extras, so load_consult is ignored
        // and the draft is not loaded over the user's changes.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (savedInstanceState == null && bundle.getBoolean("load_consult")) {
            loadDraft();
        } else {
            hcpId = bundle.getInt("hcp_id");
            memId = bundle.getInt("mem_id");
            List<UploadFileM> files = bundle.getParcelableArrayList("files");
            if (files != null) mAdapter.showDraftFiles(files);
            // The activity can be destroyed while the camera runs, and onActivityResult reads
            // imageURI afterwards, so it is restored here.
            if (savedInstanceState != null) imageURI = savedInstanceState.getParcelable("image_uri");
        }
        // Runs after hcpId and memId are set on every path, because its queries use them.
        loadDetails();
    }

    /**
     * Fills the form from the draft consult, its files and vitals. The draft's own doctor and
     * member are used.
     */
    private void loadDraft() {
        // Values are copied into the views before the try block closes the temp Realm, so no Realm
        // object is used after close.
        try (Realm tempRealm = TRealm.getTempRealm()) {
            Consult draft = tempRealm.where(Consult.class).equalTo("constId", Utils.DRAFT_CONSULT_ID).findFirst();
            // With no draft, the form stays empty and both ids remain 0.
            if (draft == null) return;
            hcpId = draft.getHcpId();
            memId = draft.getMemId();
            consultTIE.setText(draft.getDescription());
            currentMedicationTIE.setText(draft.getPreviousTreatment());
            try {
                // If the stored date cannot be parsed, the since field stays empty and
                // reviewConsult asks for a date.
                sinceTIE.setText(DateFormater.dateForLocal(draft.getDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The draft is written again on every review, so the same file may be stored twice.
            List<UploadFileM> files = new ArrayList<>();
            List<String> blobKeys = new ArrayList<>();
            for (ConsultFile cf : tempRealm.where(ConsultFile.class).equalTo("constId", Utils.DRAFT_CONSULT_ID).findAll()) {
                // Rows with blob keys A, A, B give two files, A then B.
                if (blobKeys.contains(cf.getBlobKey())) continue;
                blobKeys.add(cf.getBlobKey());
                UploadFileM file = new UploadFileM();
                file.blobKey = cf.getBlobKey();
                file.servingUrl = cf.getServingUrl();
                files.add(file);
            }
            mAdapter.showDraftFiles(files);
            for (HealthTrendData htd : tempRealm.where(HealthTrendData.class).equalTo("constId", Utils.DRAFT_CONSULT_ID).findAll()) {
                // Vitals are matched by health-trend code, and value1 is the value shown. Other
                // codes are ignored.
                if (ProductSKU.WMD_HT_WT_1614.toString().equals(htd.getHtCode())) weightTIE.setText(htd.getValue1());
                if (ProductSKU.WMD_HT_BG_1613.toString().equals(htd.getHtCode())) glucoseTIE.setText(htd.getValue1());
                if (ProductSKU.WMD_HT_TE_1618.toString().equals(htd.getHtCode())) tempTIE.setText(htd.getValue1());
            }
        }
    }

    /**
     * Shows the doctor and patient, and pre-fills the health flags from the member. The marital
     * section is shown only above 17 years and the pregnancy one only for female members.
     */
    private void loadDetails() {
        HcpProfile hcpProfile = mRealm.where(HcpProfile.class).equalTo("hcpId", hcpId).findFirst();
        // Without a profile for hcpId, the doctor field stays empty.
        if (hcpProfile != null) {
            docNameTIE.setText(Utils.drProperTitle(hcpProfile.title) + " "
                    + Utils.removeDrFormName(hcpProfile.firstName + " " + hcpProfile.lastName));
        }
        Member member = mRealm.where(Member.class).equalTo("memId", memId).findFirst();
        // Without the member, the flags and both sections keep their layout defaults.
        if (member == null) return;
        patNameTIE.setText(member.getFirstName() + " " + member.getLastName());
        // Needs more than 17 full years, so a member aged 18 sees the marital section.
        maritalLinear.setVisibility(DateFormater.getDiffYears(member.getDob()) > 17 ? View.VISIBLE : View.GONE);
        pregnantLinear.setVisibility(member.isFemale() ? View.VISIBLE : View.GONE);
        // If the status is neither married nor single (case ignored), both buttons stay unchecked
        // and reviewConsult requires a choice.
        marriedRadioBtn.setChecked("married".equalsIgnoreCase(member.getMaritalStatus()));
        singleRadioBtn.setChecked("single".equalsIgnoreCase(member.getMaritalStatus()));
        pregnantCheckBox.setChecked(member.isPlanningPreg3Mths());
        diabetesCheckBox.setChecked(member.hasDiabetes());
        hypertensionCheckBox.setChecked(member.hasHypertension());
        hypothyroidismCheckBox.setChecked(member.hasHypothyroidism());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mRealm.close();
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These are the same keys onCreate reads back when savedInstanceState is not null.
        outState.putInt("hcp_id", hcpId);
        outState.putInt("mem_id", memId);
        // The adapter's list is wrapped in an ArrayList because putParcelableArrayList requires
        // one.
        outState.putParcelableArrayList("files", new ArrayList<>(mAdapter.getFiles()));
        outState.putParcelable("image_uri", imageURI);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sinceTIE:
                Calendar calendar = Calendar.getInstance();
                // The picker opens on today's date and writes the chosen day as day, short month
                // name and year.
                DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) -> {
                    calendar.set(year, month, day);
                    sinceTIE.setText(new SimpleDateFormat("dd MMM yyyy").format(calendar.getTime()));
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Future days cannot be picked here. isValidDate checks again for dates typed in
                // or loaded from a draft.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
                break;
            case R.id.reviewBtn:
                Utils.hideKeyBoard(this, v);
                reviewConsult();
                break;
            default:
        }
    }

    /**
     * Checks the form and opens the review with the consult and the health flags.
     */
    private void reviewConsult() {
        String consultQuery = consultTIE.getText().toString().trim();
        String sinceDate = sinceTIE.getText().toString().trim();
        // Both errors are set before either is tested, so every invalid field shows its message at
        // once. A null clears an earlier error.
        consultTIL.setError(TextUtils.isEmpty(consultQuery) ? String.format(getString(R.string.field_validation), "description") : null);
        sinceTIL.setError(isValidDate(sinceDate) ? null : getString(R.string.date_error));
        if (consultTIL.getError() != null || sinceTIL.getError() != null) return;

        String maritalStatus = "";
        // Marital status is required only when the section is shown; otherwise an empty string is
        // sent.
        if (maritalLinear.getVisibility() == View.VISIBLE) {
            int radioButtonID = radioGroupMarital.getCheckedRadioButtonId();
            if (radioButtonID == R.id.marriedRadioBtn) {
                maritalStatus = "Married";
            } else if (radioButtonID == R.id.singleRadioBtn) {
                maritalStatus = "Single";
            } else {
                DialogUtils.singleBtnDialog(this, String.format(getString(R.string.select_field_validation), "Marital Status."));
                return;
            }
        }
        List<UploadFileM> files = mAdapter.getFiles();
        for (UploadFileM file : files) {
            // A file without a blob key has not finished uploading.
            if (TextUtils.isEmpty(file.blobKey)) {
                Toast.makeText(this, "Please wait, a file is still uploading.", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        TConsult tConsult = new TConsult();
        tConsult.hcpId = hcpId;
        tConsult.memId = memId;
        tConsult.consultQuery = consultQuery;
        tConsult.sinceDate = sinceDate;
        tConsult.previousTreatment = currentMedicationTIE.getText().toString().trim();
        // A new list, so later changes to the adapter's list do not reach the parcelled consult.
        tConsult.files = new ArrayList<>(files);
        tConsult.blobKeys = new ArrayList<>();
        // blobKeys keeps the same order as files.
        for (UploadFileM file : files) tConsult.blobKeys.add(file.blobKey);
        // Each vital travels as "<ht code>__<value>".
        tConsult.healthData = new ArrayList<>();
        // Empty vitals are left out, so healthData holds zero to three entries, in the order
        // weight, glucose, temperature.
        addHealthData(tConsult.healthData, ProductSKU.WMD_HT_WT_1614, weightTIE);
        addHealthData(tConsult.healthData, ProductSKU.WMD_HT_BG_1613, glucoseTIE);
        addHealthData(tConsult.healthData, ProductSKU.WMD_HT_TE_1618, tempTIE);

        Bundle bundle = new Bundle();
        bundle.putParcelable("Consult", tConsult);
        bundle.putString("marital_status", maritalStatus);
        // Sent as false while the pregnancy section is hidden, even if loadDetails checked the
        // box.
        bundle.putBoolean("is_planing_child", pregnantLinear.getVisibility() == View.VISIBLE && pregnantCheckBox.isChecked());
        bundle.putBoolean("has_diabetes", diabetesCheckBox.isChecked());
        bundle.putBoolean("has_hypertension", hypertensionCheckBox.isChecked());
        bundle.putBoolean("has_hypothyroidism", hypothyroidismCheckBox.isChecked());
        Intent intent = new Intent(this, WHReviewConsultActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private boolean isValidDate(String date) {
        try {
            // A null date, an unparseable one and a future one are all invalid.
            return DateFormater.dateObjForLocal(date) != null && !new DateFormater().isFutureDate(date);
        } catch (ParseException e) {
            return false;
        }
    }

    private void addHealthData(List<String> healthData, ProductSKU sku, TextInputEditText editText) {
        String value = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(value)) healthData.add(StringFormatter.toSingleHealthData(sku.toString(), value));
    }

    @Override
    public void onAddFile() {
        List<String> permissions = new ArrayList<>();
        // Only permissions not yet granted are requested. When none is missing, the picker opens
        // at once.
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        if (permissions.isEmpty()) {
            PickerDialog.getInstance().setCallback(this).showDialog(getSupportFragmentManager());
        } else {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE_ASK_PERMISSIONS) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // One denied permission is enough to stop and show the message.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Access Permission Denied", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        PickerDialog.getInstance().setCallback(this).showDialog(getSupportFragmentManager());
    }

    @Override
    public void onMediaSelected(PickerDialog.MediaType mediaType) {
        if (mediaType == PickerDialog.MediaType.CAMERA) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "P_" + System.currentTimeMillis() + ".jpg");
            // A MediaStore row is created first to give the camera a place to write the photo. If
            // the insert fails, the camera is not started.
            imageURI = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (imageURI == null) {
                Toast.makeText(this, getString(R.string.problem_saving_photo), Toast.LENGTH_SHORT).show();
                return;
            }
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageURI), REQUEST_CODE_CAMERA);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_FILES);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick ends here without a message.
        if (resultCode != RESULT_OK) return;
        // A gallery result carries the picked URI in the intent. A camera result carries none, so
        // the URI stored before starting the camera is used.
        Uri uri = requestCode == REQUEST_CODE_FILES ? intent.getData() : requestCode == REQUEST_CODE_CAMERA ? imageURI : null;
        if (uri == null) {
            Toast.makeText(this, getString(R.string.unable_to_get_image), Toast.LENGTH_SHORT).show();
            return;
        }
        uploadFile(uri);
    }

    /**
     * Adds the file with a progress bar and uploads it on a worker thread; the listener moves the
     * result back to the UI thread.
     */
    private void uploadFile(Uri uri) {
        // With no connection, the file is never added to the list.
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }
        UploadFileM file = new UploadFileM();
        file.imageURI = uri.toString();
        file.fileName = FileUtils.getFileNameWithExt(this, uri);
        file.fileExt = FileUtils.getFileExtension(this, uri);
        // The file enters the list before the upload starts. It shows progress and, lacking a blob
        // key, blocks review until the upload ends.
        mAdapter.startUploadThis(file);
        new Thread(new WHFileUploadRunnable(this, file, String.valueOf(memId))
                .withCompleteListener(new WHFileUploadRunnable.OnFileStatusListener() {
                    @Override
                    public void onFinish(UploadFileM file) {
                        runOnUiThread(() -> mAdapter.finishUpload(file));
                    }

                    @Override
                    public void onStart(UploadFileM file) {
                    }

                    @Override
                    public void onError(UploadFileM file) {
                        runOnUiThread(() -> {
                            // A failed upload is taken out of the list so it no longer blocks
                            // review.
                            mAdapter.removeThis(file);
                            Toast.makeText(WHConsultFormActivity.this, getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                        });
                    }
                })).start();
    }

    @Override
    public void onRemoveFile(UploadFileM uploadFileM) {
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }
        // The file leaves the list only after the remove task reports success. On error it stays,
        // so removal can be tried again.
        new WHFileRemoveTask(this, uploadFileM).withCompleteHandler(new WHFileRemoveTask.OnFileStatusListener() {
            @Override
            public void onStart(UploadFileM file) {
            }

            @Override
            public void onError(UploadFileM file) {
                runOnUiThread(() -> Toast.makeText(WHConsultFormActivity.this, getString(R.string.try_again), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onFinish(UploadFileM file) {
                runOnUiThread(() -> mAdapter.removeThis(file));
            }
        }).execute();
    }
}
