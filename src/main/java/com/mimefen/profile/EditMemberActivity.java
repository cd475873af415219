/*
 * onCreate builds the form from layoutRes, gets the member from loadMember, fills the fields, and
 * restores the photo, camera uri and country from saved state. onClick routes four controls: the
 * photo button to PickerDialog, the dial-code field to CountryActivity, the date field to a date
 * picker, and Save to a network check and validateNSave. validateNSave writes the checked fields
 * into the member and calls saveMember, whose callback reports an error or broadcasts and
 * finishes. The photo flow runs through onMediaSelected, the permission result and
 * onActivityResult, which share imageUri and cameraUri. Subclasses override layoutRes, loadMember
 * and saveMember.
 */
package com.mimefen.profile;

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
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.country.CountryActivity;
import com.mimefen.model.Member;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.DateFormater;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.KeyboardManger;
import com.mimefen.utils.PhoneUtils;
import com.mimefen.utils.PickerDialog;
import com.mimefen.utils.Preference;
import com.mimefen.utils.Validator;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Member form for the member "mem_id": fills the fields from Realm, lets the user change them and
 * the photo (camera or gallery), validates and saves through EditMemberTask, then tells the
 * family lists ("action.update.family") and closes. AddMemberActivity reuses the form for a new
 * member.
 */
public class EditMemberActivity extends BaseActivity implements View.OnClickListener, PickerDialog.OnMediaSelected {

    /**
     * ButterKnife.bind in onCreate fills these fields, so they are null before then. The layout
     * from layoutRes must contain every bound id or binding fails.
     */
    @BindView(R.id.profile_imageview)
    AppCompatImageView mImageView;
    @BindView(R.id.fabBtn)
    FloatingActionButton fabBtn;
    @BindView(R.id.fullNameTIL)
    TextInputLayout fullNameTIL;
    @BindView(R.id.emailTIL)
    TextInputLayout emailTIL;
    @BindView(R.id.mobileTIL)
    TextInputLayout mobileTIL;
    @BindView(R.id.addressTIL)
    TextInputLayout addressTIL;
    @BindView(R.id.cityTIL)
    TextInputLayout cityTIL;
    @BindView(R.id.zipTIL)
    TextInputLayout zipTIL;
    @BindView(R.id.professionTIL)
    TextInputLayout professionTIL;
    @BindView(R.id.stateTIL)
    TextInputLayout stateTIL;
    @BindView(R.id.preferredTIL)
    TextInputLayout preferredTIL;
    @BindView(R.id.allergyTIL)
    TextInputLayout allergiesTIL;
    @BindView(R.id.medicalHistoryTIL)
    TextInputLayout medicalHistoryTIL;
    @BindView(R.id.dobTIL)
    TextInputLayout dobTIL;
    @BindView(R.id.genderTIL)
    TextInputLayout genderTIL;
    @BindView(R.id.bloodTIL)
    TextInputLayout bloodTIL;
    @BindView(R.id.codeTIL)
    TextInputLayout codeTIL;
    @BindView(R.id.codeEt)
    TextInputEditText codeEt;
    @BindView(R.id.member_et)
    TextInputEditText memberIdEt;
    @BindView(R.id.fullNameTIE)
    TextInputEditText fullNameTIE;
    @BindView(R.id.email_et)
    TextInputEditText emailEt;
    @BindView(R.id.mobile_et)
    TextInputEditText mobileEt;
    @BindView(R.id.address_et)
    TextInputEditText addressEt;
    @BindView(R.id.zip_et)
    TextInputEditText zipEt;
    @BindView(R.id.profession_et)
    TextInputEditText professionEt;
    @BindView(R.id.pre_lang_et)
    TextInputEditText preferredLanEt;
    /**
     * Shows the date of birth as dd MMM yyyy, set by fillForm or the date picker; validateNSave
     * passes this text on unchanged.
     */
    @BindView(R.id.dob_tv)
    TextInputEditText dobTv;
    @BindView(R.id.allergy_et)
    TextInputEditText allergiesEt;
    @BindView(R.id.medication_history_et)
    TextInputEditText medicalHistoryEt;
    @BindView(R.id.gender_auto_tv)
    AppCompatAutoCompleteTextView genderAutoComTV;
    @BindView(R.id.blood_auto_complete)
    AppCompatAutoCompleteTextView bloodACT;
    @BindView(R.id.citiesATV)
    AppCompatAutoCompleteTextView citiesATV;
    @BindView(R.id.stateATV)
    AppCompatAutoCompleteTextView stateATV;
    @BindView(R.id.saveBtn)
    MaterialButton saveBtn;

    /**
     * Permission request code, matched in onRequestPermissionsResult. The next three are request
     * codes for onActivityResult and must differ from each other, because one switch tells the
     * results apart.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 22;
    private final int REQUEST_CODE_FILES = 2001;
    private final int REQUEST_CODE_CAMERA = 3001;
    /**
     * Request code for the country picker.
     */
    final int CODE_RESULT_INTENT = 1000;

    /**
     * The detached copy being edited. validateNSave writes the form into it, and
     * onSaveInstanceState keeps only its id.
     */
    private Member member;
    /**
     * The chosen photo, uploaded on save; null keeps the member's photo.
     */
    private Uri imageUri;
    /**
     * Where the camera writes the picture it takes.
     */
    private Uri cameraUri;
    /**
     * Country of the chosen dial code. It is not shown; it comes from the member, the picker or
     * saved state, and is written back to the member on save.
     */
    private String countryName;

    protected int layoutRes() {
        return R.layout.activity_edit_member;
    }

    /**
     * A detached copy of the stored member "mem_id" (from the intent, or the saved state after
     * recreation), or an empty member when there is none.
     */
    protected Member loadMember(Bundle savedInstanceState) {
        // After recreation the saved state holds the mem_id written by onSaveInstanceState; on
        // first launch the intent extras do. A missing key or bundle gives 0, which is looked up
        // like any other id.
        Bundle b = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        int memId = b == null ? 0 : b.getInt("mem_id");
        // copyFromRealm detaches the result, so the member stays usable after this block closes
        // the Realm and can be changed without a write transaction.
        try (Realm realm = Realm.getDefaultInstance()) {
            Member stored = realm.where(Member.class).equalTo("memId", memId).findFirst();
            return stored == null ? new Member() : realm.copyFromRealm(stored);
        }
    }

    protected void saveMember(Member member, Uri imageUri, ResultCallback resultCallback) {
        // EditMemberTask gets the photo inside a Bundle under image_uri, unlike AddMemberTask,
        // which takes the uri itself.
        Bundle bundle = new Bundle();
        bundle.putParcelable("image_uri", imageUri);
        new EditMemberTask(this, member, bundle).withCompleteHandler(resultCallback).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(layoutRes());
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setBannerView(findViewById(R.id.connectionInclude));

        genderAutoComTV.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,
                getResources().getStringArray(R.array.gender)));
        bloodACT.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,
                getResources().getStringArray(R.array.blood_group)));

        member = loadMember(savedInstanceState);
        fillForm(member);
        // fillForm sets countryName from the member, so restoring saved state has to come after
        // it; otherwise the country chosen before recreation would be lost.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("image_uri");
            cameraUri = savedInstanceState.getParcelable("camera_uri");
            countryName = savedInstanceState.getString("country_name");
        }
        // A photo picked before recreation is shown again. Glide replaces the member's photo that
        // fillForm started loading into the same view.
        if (imageUri != null)
            Glide.with(this).load(imageUri).into(mImageView);

        fabBtn.setOnClickListener(this);
        codeEt.setOnClickListener(this);
        dobTv.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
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
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the member's id is saved, so loadMember rereads the stored record after recreation.
        // The uris and the country live outside the member and are saved alongside it. cameraUri
        // has to survive because the activity may be recreated while the camera app is open.
        outState.putInt("mem_id", member.getMemId());
        outState.putParcelable("image_uri", imageUri);
        outState.putParcelable("camera_uri", cameraUri);
        outState.putString("country_name", countryName);
        super.onSaveInstanceState(outState);
    }

    /**
     * The stored date of birth ("MM-dd-yyyy") is shown as "dd MMM yyyy", the form the tasks
     * convert back; the mobile number is split into its dial code and national number. Without a
     * number of its own the member gets the account's dial code.
     */
    private void fillForm(Member member) {
        // An id that is not above 0 shows as an empty field.
        memberIdEt.setText(member.getMemId() > 0 ? String.valueOf(member.getMemId()) : "");
        // Null parts become empty, and trim removes the spare space: first name Ana with no last
        // name shows as Ana.
        fullNameTIE.setText(((member.getFirstName() == null ? "" : member.getFirstName()) + " "
                + (member.getLastName() == null ? "" : member.getLastName())).trim());
        emailEt.setText(member.getEmail());
        String mobile = TextUtils.isEmpty(member.getMobilePh()) ? Preference.userMobile(this) : member.getMobilePh();
        codeEt.setText(PhoneUtils.parseCountryCode(mobile));
        // The national number comes only from the member's own mobile, so a member without one
        // gets an empty field next to the fallback dial code.
        mobileEt.setText(PhoneUtils.parseMobileNumber(member.getMobilePh() == null ? "" : member.getMobilePh()));
        addressEt.setText(member.getAddress());
        citiesATV.setText(member.getCity());
        stateATV.setText(member.getState());
        zipEt.setText(member.getZip());
        professionEt.setText(member.getProfession());
        preferredLanEt.setText(member.getOtherPreferredLanguage());
        allergiesEt.setText(member.getAllergies());
        medicalHistoryEt.setText(member.getMedicalHistory());
        // Passing false sets the text without filtering, so the dropdown does not open while the
        // form is filled.
        genderAutoComTV.setText(member.getGender(), false);
        bloodACT.setText(member.getBloodGroup(), false);
        countryName = member.getCountry();
        // A date that does not parse is only logged, and the field keeps its previous text.
        try {
            dobTv.setText(DateFormater.dateForLocal(member.getDob()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Glide.with(this).load(member.getServingUrl())
                .apply(new RequestOptions().placeholder(R.drawable.ic_patient_placeholder_green))
                .into(mImageView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabBtn:
                PickerDialog.getInstance().setCallback(this).showDialog(getSupportFragmentManager());
                break;
            case R.id.codeEt:
                KeyboardManger.hideKeyBoard(this, getCurrentFocus());
                Intent it = new Intent(this, CountryActivity.class);
                it.putExtra("country_code", codeEt.getText().toString());
                it.putExtra("country_name", countryName);
                startActivityForResult(it, CODE_RESULT_INTENT);
                break;
            case R.id.dob_tv:
                // The picker opens on today's date, not on the date already entered. Calendar and
                // DatePickerDialog both count months from 0, so 5 March 1990 arrives as month 2
                // and is shown as 05 Mar 1990, with the month name in the device locale.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, year, month, day) -> {
                    calendar.set(year, month, day);
                    dobTv.setText(new SimpleDateFormat("dd MMM yyyy").format(calendar.getTime()));
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Future days cannot be picked; validateNSave still checks the text with
                // isFutureDOB.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.saveBtn:
                KeyboardManger.hideKeyBoard(this, getCurrentFocus());
                // The network check comes before validation, so an offline user sees the dialog
                // even when the form is invalid.
                if (!Network.isNetworkAvailable(this)) {
                    Network.noInternetDialog(this);
                    return;
                }
                validateNSave();
                break;
        }
    }

    /**
     * Name, date of birth and gender are required; email and mobile are checked only when given.
     * Checking stops at the first failure, which shows its error and gets the focus.
     */
    private void validateNSave() {
        // Errors from an earlier try are removed. Turning error display off also drops the space
        // it took under each field.
        for (TextInputLayout til : new TextInputLayout[]{fullNameTIL, emailTIL, mobileTIL, dobTIL, genderTIL}) {
            til.setErrorEnabled(false);
            til.setError(null);
        }

        String fullName = fullNameTIE.getText().toString().trim();
        if (!Validator.isValidName(fullName)) {
            showError(fullNameTIL, fullNameTIE, String.format(getString(R.string.field_validation), "Name"));
            return;
        }
        String email = emailEt.getText().toString().trim();
        if (!email.isEmpty() && !Validator.isValidEmail(email)) {
            showError(emailTIL, emailEt, String.format(getString(R.string.field_validation), "email"));
            return;
        }
        String mobile = mobileEt.getText().toString().trim();
        if (!mobile.isEmpty()) {
            try {
                // The dial code is shown without its '+'; with it, no default region is needed.
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                // With dial code 44 and the number 7700 900123, the string +447700 900123 is
                // parsed.
                Phonenumber.PhoneNumber number = phoneUtil.parse("+" + codeEt.getText().toString() + mobile, null);
                if (!phoneUtil.isValidNumber(number)) {
                    showError(mobileTIL, mobileEt, String.format(getString(R.string.field_validation), "mobile"));
                    return;
                }
                // The number is normalised to E.164, so the example becomes +447700900123;
                // fillForm later splits such a number back into code and national part.
                mobile = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
            } catch (NumberParseException e) {
                showError(mobileTIL, mobileEt, String.format(getString(R.string.field_validation), "mobile"));
                return;
            }
        }
        String dob = dobTv.getText().toString().trim();
        if (dob.isEmpty() || Validator.isFutureDOB(dob)) {
            showError(dobTIL, dobTv, String.format(getString(R.string.select_field_validation), "date of birth"));
            return;
        }
        String gender = genderAutoComTV.getText().toString().trim();
        if (gender.isEmpty()) {
            showError(genderTIL, genderAutoComTV, String.format(getString(R.string.select_field_validation), "gender"));
            return;
        }

        // The name is cut at the first run of whitespace: Ana Maria Lopez gives first name Ana and
        // last name Maria Lopez. A single word leaves the last name empty.
        String[] names = fullName.split("\\s+", 2);
        member.setFirstName(names[0]);
        member.setLastName(names.length > 1 ? names[1] : "");
        member.setEmail(email);
        member.setMobilePh(mobile);
        member.setAddress(addressEt.getText().toString().trim());
        member.setCity(citiesATV.getText().toString().trim());
        member.setState(stateATV.getText().toString().trim());
        // countryName may still be null when neither the member nor the picker supplied one.
        member.setCountry(countryName);
        member.setZip(zipEt.getText().toString().trim());
        member.setProfession(professionEt.getText().toString().trim());
        member.setOtherPreferredLanguage(preferredLanEt.getText().toString().trim());
        member.setAllergies(allergiesEt.getText().toString().trim());
        member.setMedicalHistory(medicalHistoryEt.getText().toString().trim());
        member.setBloodGroup(bloodACT.getText().toString().trim());
        member.setGender(gender);
        member.setDob(dob);

        saveMember(member, imageUri, new ResultCallback() {
            @Override
            public void onCompletion(int errorCode) {
                // On an error code, BaseActivity.onError reports it and the form stays open with
                // its input.
                if (ErrorCode.hasError(errorCode)) {
                    onError(errorCode);
                    return;
                }
                // The broadcast goes out before finish so that the family lists can refresh; the
                // activity then closes.
                LocalBroadcastManager.getInstance(EditMemberActivity.this).sendBroadcast(new Intent("action.update.family"));
                finish();
            }
        });
    }

    /**
     * Error display is switched back on here because validateNSave switches it off for every field
     * first.
     */
    private void showError(TextInputLayout til, View field, String message) {
        til.setErrorEnabled(true);
        til.setError(message);
        field.requestFocus();
    }

    @Override
    public void onMediaSelected(@NonNull PickerDialog.MediaType mediaType) {
        // A gallery pick returns the chosen image's uri in the result intent, handled under
        // REQUEST_CODE_FILES.
        if (mediaType == PickerDialog.MediaType.GALLERY) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_FILES);
            return;
        }
        // The camera is declared in the manifest, so it may be started only once granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult, which calls this method again for
            // the camera when the permission is granted. A refusal ends the flow with no message.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_ASK_PERMISSIONS);
            return;
        }
        try {
            // The camera writes the picture to this uri instead of returning it.
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to create the entry or launch the camera shows the problem_saving_photo
            // message instead.
            Toast.makeText(this, getString(R.string.problem_saving_photo), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            onMediaSelected(PickerDialog.MediaType.CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the previous value.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case CODE_RESULT_INTENT:
                // The picker's choice replaces both the dial code and the country name.
                codeEt.setText(data.getStringExtra("country_code"));
                countryName = data.getStringExtra("country_name");
                break;
            case REQUEST_CODE_FILES:
                // A result with no intent or no data uri gets the unable_to_get_image message
                // through showPhoto.
                showPhoto(data == null ? null : data.getData());
                break;
            case REQUEST_CODE_CAMERA:
                // The camera result carries no uri here. The one created before launch is used,
                // which may have been restored from saved state.
                showPhoto(cameraUri);
                break;
        }
    }

    /**
     * Only a non-null uri replaces imageUri, so a failed pick keeps any earlier choice.
     */
    private void showPhoto(Uri uri) {
        if (uri == null) {
            Toast.makeText(this, getString(R.string.unable_to_get_image), Toast.LENGTH_SHORT).show();
            return;
        }
        imageUri = uri;
        Glide.with(this).load(uri).into(mImageView);
    }
}
