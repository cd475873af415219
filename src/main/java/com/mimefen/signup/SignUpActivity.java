/*
 * Collects a patient's name, email, mobile number and password, checks them one field at a time,
 * and after a confirmation dialog hands them to SignUpTask for registration. Country data starts
 * from the phone's region, looked up on a worker thread in three parallel string arrays, and can
 * be replaced by the choice returned from CountryActivity. The dial code, short name and full name
 * fields are shared between those two paths and the validator. The Register button runs the
 * network check, then validateNExecute, then showSignUpDialog. The task's result then picks the
 * next screen, the dashboard or MobileNoActivity, each started in a cleared task.
 */
package com.mimefen.signup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.mimefen.base.BaseActivity;
import com.mimefen.base.ResultCallback;
import com.mimefen.country.CountryActivity;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.network.Network;
import com.mimefen.patient.R;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.KeyboardManger;
import com.mimefen.utils.PhoneUtils;
import com.mimefen.utils.Preference;
import com.mimefen.utils.Utils;
import com.mimefen.utils.Validator;

/**
 * Handles clicks itself for both the register button and the country code field, switching on the
 * view id.
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener {

    final String TAG = "SignUpActivity";
    @BindView(R.id.full_name_et)
    TextInputEditText fullNameEt;
    @BindView(R.id.email_et)
    TextInputEditText emailEt;
    @BindView(R.id.mobile_no)
    TextInputEditText mobileEt;
    @BindView(R.id.password_et)
    TextInputEditText passwordEt;
    @BindView(R.id.fullNameTIL)
    TextInputLayout fullNameTIL;
    @BindView(R.id.emailTIL)
    TextInputLayout emailTIL;
    @BindView(R.id.mobileTIL)
    TextInputLayout mobileTIL;
    @BindView(R.id.passTIL)
    TextInputLayout passTIL;
    @BindView(R.id.registerBtn)
    MaterialButton registerBtn;
    @BindView(R.id.policy_checked)
    CheckBox policyCheckBox;
    @BindView(R.id.linkTv)
    TextView linkTv;
    @BindView(R.id.codeEt)
    TextInputEditText codeTIE;
    /**
     * Dial code put in front of the typed number before parsing and shown in codeTIE; set by the
     * country lookup thread or by the CountryActivity result.
     */
    private String countryCode;
    /**
     * Region code passed, upper-cased, to the phone number parser.
     */
    private String countryShortName;
    /**
     * Country name sent to the server as the model's country.
     */
    private String countryFullName;
    private final int REQUEST_CODE_ASK_PHONE_PERMISSIONS = 125;
    /**
     * Request code for CountryActivity; onActivityResult only reads extras for this code.
     */
    final int CODE_RESULT_INTENT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_w_signup);
        // Binding must come before the listener calls below, which use the injected fields.
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        codeTIE.setOnClickListener(this);
        // Makes links inside linkTv's text respond to taps instead of showing as plain text.
        linkTv.setMovementMethod(LinkMovementMethod.getInstance());
        registerBtn.setOnClickListener(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The phone's region seeds the country fields; the lookup runs in the background and fills
        // codeTIE when it is done.
        countryShortName = PhoneUtils.getCountryRegionFromPhone(this);
        loadCountryFullName(countryShortName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }

        // Up navigation finishes this screen, running any shared-element return transition first.
        supportFinishAfterTransition();
        return true;
    }

    @Override
    protected void onDestroy() {
        Unbinder unbinder = ButterKnife.bind(this);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.registerBtn:
                Utils.hideKeyBoard(this, this.getCurrentFocus());
                // No request is attempted offline; the user sees the no-internet dialog and the
                // form keeps its values.
                if (!Network.isNetworkAvailable(this)) {
                    Network.noInternetDialog(this);
                    return;
                }
                validateNExecute();
                break;
            case R.id.codeEt:
                KeyboardManger.hideKeyBoard(this, this.getCurrentFocus());
                //Open country code selection activity
                Intent it = new Intent(this, CountryActivity.class);
                Bundle data = new Bundle();
                // Sent under the same key that onActivityResult reads back from the picker.
                data.putString("country_code", countryCode);
                it.putExtras(data);
                // The picked country comes back through onActivityResult under CODE_RESULT_INTENT.
                startActivityForResult(it, CODE_RESULT_INTENT);
                break;
        }
    }

    /**
     * Asks for confirmation before registering; only the positive button starts SignUpTask. Its
     * callback runs on the main thread from onPostExecute, so it can start activities directly.
     */
    public void showSignUpDialog(final SignUpModel model) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Sign Up?")
                .setMessage(getResources().getString(R.string.signup_cnf_msg))
                .setPositiveButton("Sign Up", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // Passing this activity as context lets the task's progress dialog attach to
                    // it.
                    new SignUpTask(this, model)
                            .withCompleteHandler(new ResultCallback() {
                                @Override
                                public void onCompletion(final int result) {
                                    // Codes that ErrorCode treats as errors go to onError and the
                                    // form stays open.
                                    if (ErrorCode.hasError(result)) {
                                        SignUpActivity.this.onError(result);
                                    } else {
                                        boolean mobVerified = Preference.isMobVerified(SignUpActivity.this);
                                        // The dashboard is reached only when both a stored mobile
                                        // number and the verified flag are present; otherwise the
                                        // user is sent to MobileNoActivity.
                                        if (!TextUtils.isEmpty(Preference.userMobile(SignUpActivity.this))
                                                && mobVerified) {
                                            SignUpActivity.this.tryConnect();
                                            Intent it = new Intent(SignUpActivity.this, DashboardActivity.class);
                                            // The three flags are distinct bits, so adding them
                                            // equals OR-ing them; clearing the task means Back
                                            // cannot return to the sign-up form.
                                            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NEW_TASK
                                                    + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(it);
                                            finish();
                                        } else {
                                            Intent it = new Intent(SignUpActivity.this, MobileNoActivity.class);
                                            it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NEW_TASK
                                                    + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(it);
                                            finish();
                                        }

                                    }
                                }
                            }).execute();
                }).setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss()).show();
    }

    /**
     * Validates fields in screen order and stops at the first failure, marking only that field's
     * layout and focusing its input. On success it builds the SignUpModel and, if the policy box
     * is ticked, shows the confirmation dialog.
     */
    private void validateNExecute() {
        //Reset errors
        fullNameTIL.setErrorEnabled(false);
        // Every earlier error is cleared first, so a field fixed since the last attempt loses its
        // message.
        fullNameTIL.setError(null);
        emailTIL.setErrorEnabled(false);
        emailTIL.setError(null);
        mobileTIL.setErrorEnabled(false);
        mobileTIL.setError(null);
        passTIL.setErrorEnabled(false);
        passTIL.setError(null);
        //Check validation
        String fullName = fullNameEt.getText().toString();
        if (!Validator.isValidName(fullName)) {
            //Invalid full name
            fullNameTIL.setErrorEnabled(true);
            // field_validation is a format string; the field label fills its placeholder.
            fullNameTIL.setError(String.format(getString(R.string.field_validation), "Name"));
            fullNameEt.requestFocus();
            return;
        }
        String email = emailEt.getText().toString();
        if (!Validator.isValidEmail(email)) {
            //Invalid email
            emailTIL.setErrorEnabled(true);
            emailTIL.setError(String.format(getString(R.string.field_validation), "email"));
            emailEt.requestFocus();
            return;
        }
        String mobile = mobileEt.getText().toString();
        // Putting the dial code in front lets the parser read the number in international form:
        // with a code of +44 and digits 7911123456, the E.164 result is +447911123456.
        String formattedMobile = countryCode + mobile;
        if (mobile.isEmpty()) {
            //Mobile number not provided
            mobileTIL.setErrorEnabled(true);
            mobileTIL.setError(String.format(getString(R.string.field_validation), "mobile"));
            mobileEt.requestFocus();
            return;
        } else {
            try {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                // The region, upper-cased to match libphonenumber's region codes, is used when the
                // string has no leading plus.
                Phonenumber.PhoneNumber formattedNumber = phoneUtil.parse(formattedMobile, countryShortName.toUpperCase());
                if (!phoneUtil.isValidNumber(formattedNumber)) {
                    mobileTIL.setErrorEnabled(true);
                    mobileTIL.setError(String.format(getString(R.string.field_validation), "mobile"));
                    mobileEt.requestFocus();
                    return;
                } else {
                    // The model gets the E.164 form, not the raw typed digits.
                    mobile = phoneUtil.format(formattedNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
                }
            } catch (NumberParseException e) {
                // Unparseable input, such as letters or too few digits, is shown with the same
                // message as an invalid number.
                System.err.println("NumberParseException was thrown: " + e.toString());
                mobileTIL.setErrorEnabled(true);
                mobileTIL.setError(String.format(getString(R.string.field_validation), "mobile"));
                mobileEt.requestFocus();
                return;
            }
        }

        String password = passwordEt.getText().toString();
        // Only emptiness is checked; any non-empty password passes.
        if (password.isEmpty()) {
            //Password not provided
            passTIL.setErrorEnabled(true);
            passTIL.setError(String.format(getString(R.string.field_validation), "password"));
            passwordEt.requestFocus();
            return;
        }

        SignUpModel signUpObj = new SignUpModel();
        signUpObj.fullName = fullName;
        signUpObj.email = email;
        signUpObj.mobileNo = mobile;
        signUpObj.password = password;
        signUpObj.country = countryFullName;
        // State and date of birth are sent empty; the form has no inputs for them.
        signUpObj.state = "";
        signUpObj.dob = "";

        // The policy check comes after field validation, so field errors are shown before the
        // terms dialog.
        if (!policyCheckBox.isChecked()) {
            DialogUtils.showValidationDialog(this, getString(R.string.accept_tm));
            return;
        }

        showSignUpDialog(signUpObj);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current country fields unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CODE_RESULT_INTENT:
                Bundle bundle = data.getExtras();
                // Each getString falls back to the current value when its key is missing, so a
                // partial result overwrites only what it carries.
                countryCode = bundle.getString("country_code", countryCode);
                countryShortName = bundle.getString("country_short", countryShortName);
                countryFullName = bundle.getString("country_name", countryFullName);
                codeTIE.setText(countryCode);
                break;
            default:
                return;
        }
    }

    /**
     * Matches the given value against the dial codes and fills all three country fields from the
     * same index; with no match, index stays 0 and the first entry of each array is used.
     */
    private void loadCountryShortName(final String countryCodeOrShortName) {
        new Thread(() -> {
            final String[] codeArr = getResources().getStringArray(R.array.country_code);
            int index = 0;
            for (int i = 0; i < codeArr.length; i++) {
                if (codeArr[i].equalsIgnoreCase(countryCodeOrShortName)) {
                    index = i;
                    break;
                }
            }
            countryShortName = getResources().getStringArray(R.array.country_short)[index];
            countryCode = getResources().getStringArray(R.array.country_code)[index];
            countryFullName = getResources().getStringArray(R.array.country)[index];
            // setText must run on the main thread, so it is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> codeTIE.setText(countryCode));
        }).start();
    }

    /**
     * Same lookup as loadCountryShortName but matched case-insensitively against the short region
     * names, so gb matches GB. The three arrays are read at one shared index, so they must list
     * countries in the same order.
     */
    private void loadCountryFullName(final String countryCodeOrShortName) {
        new Thread(() -> {
            final String[] codeArr = getResources().getStringArray(R.array.country_short);
            int index = 0;
            for (int i = 0; i < codeArr.length; i++) {
                if (codeArr[i].equalsIgnoreCase(countryCodeOrShortName)) {
                    index = i;
                    break;
                }
            }
            countryShortName = getResources().getStringArray(R.array.country_short)[index];
            countryCode = getResources().getStringArray(R.array.country_code)[index];
            countryFullName = getResources().getStringArray(R.array.country)[index];
            new Handler(Looper.getMainLooper()).post(() -> codeTIE.setText(countryCode));
        }).start();
    }
}
