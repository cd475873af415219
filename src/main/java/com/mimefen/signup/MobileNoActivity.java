/*
 * Collects a mobile number and country calling code, asks the server to text a secure code to that
 * number, and then verifies the number with the code the user types. On start it fills the country
 * fields, either from a saved number or by a background lookup in parallel resource arrays, and a
 * result from the country picker can later override them. Both buttons share the same check: the
 * calling code and typed digits are joined, parsed and validated with libphonenumber, and
 * reformatted to E.164 before any network task is started. Successful verification opens the
 * dashboard and closes this screen.
 */
package com.mimefen.signup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class MobileNoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.mobileTIL)
    TextInputLayout mobileTIL;
    @BindView(R.id.sCodeTIL)
    TextInputLayout sCodeTIL;
    @BindView(R.id.mobileET)
    TextInputEditText mobileTIE;
    @BindView(R.id.secure_et)
    TextInputEditText secureCodeEt;
    @BindView(R.id.codeEt)
    TextInputEditText codeTIE;
    @BindView(R.id.sms_btn)
    MaterialButton smsBtn;
    @BindView(R.id.verify_btn)
    MaterialButton verifyBtn;

    /**
     * Calling code shown in codeTIE and prefixed to the typed digits; set from the saved number,
     * from a resource lookup or from the picker result.
     */
    private String countryCode;
    /**
     * Region passed to libphonenumber as the default region, upper-cased before use.
     */
    private String countryShortName;
    private String countryFullName;
    /** Set once the picker returns a country, so a later background lookup keeps that choice. */
    private boolean countryPicked;
    final String TAG = "MobileNoActivity";
    private final int REQUEST_CODE_ASK_PHONE_PERMISSIONS = 0x7D;
    /**
     * Request code for the country picker; onActivityResult reads the picker extras only for this
     * code.
     */
    final int CODE_RESULT_INTENT = 1000;

    /**
     * Binding must follow setContentView so the annotated views exist in the inflated layout; the
     * toolbar then becomes the action bar with an up arrow.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
    }

    /**
     * With no saved number, the region comes from PhoneUtils and its calling code is looked up.
     * With a saved number, it is split into digits and code, and the region is looked up from the
     * code. Either lookup finishes later on a background thread, so in the first branch
     * countryCode stays unset until that lookup posts its result.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String userPhone = Preference.userMobile(this);
        if (TextUtils.isEmpty(userPhone)) {
            countryShortName = PhoneUtils.getCountryRegionFromPhone(this);
            loadCountryFullName(countryShortName);
        } else {
            String mobile = PhoneUtils.parseMobileNumber(userPhone);
            mobileTIE.setText(mobile);
            String countryCode = PhoneUtils.parseCountryCode(userPhone);
            codeTIE.setText(countryCode);
            // The local variable shadows the field, hence the explicit this.
            this.countryCode = countryCode;
            Log.i(TAG, "CountryCode: " + this.countryCode);
            loadCountryShortName(this.countryCode);
        }
        smsBtn.setOnClickListener(this);
        verifyBtn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.bind(this);
        super.onDestroy();
    }

    /**
     * Dispatches on view id: codeEt opens the country picker, sms_btn validates the number and
     * requests a code, and verify_btn validates the number and the entered code before verifying.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.codeEt:
                KeyboardManger.hideKeyBoard(this, this.getCurrentFocus());
                // Passes the current code to the picker; its choice comes back through
                // onActivityResult under CODE_RESULT_INTENT.
                Intent intent = new Intent(this, CountryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("country_code", countryCode);
                intent.putExtras(bundle);
                startActivityForResult(intent, CODE_RESULT_INTENT);
                break;
            case R.id.sms_btn:
                Utils.hideKeyBoard(this, getCurrentFocus());
                // Clears any earlier error so a number that is now valid shows no stale message.
                mobileTIL.setErrorEnabled(false);
                mobileTIL.setError(null);
                String phone = mobileTIE.getText().toString();
                // Joined before the empty check, but only used once the digits are known to be
                // non-empty.
                String tempNumber = countryCode + phone;
                if (phone.isEmpty()) {
                    mobileTIL.setErrorEnabled(true);
                    mobileTIL.setError(String.format(getString(R.string.field_validation), "mobile"));
                    mobileTIE.requestFocus();
                    return;
                } else {
                    try {
                        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                        // The region is consulted only when the joined string has no leading plus,
                        // and a null region with no plus makes parse throw, which the catch
                        // reports as an invalid number. For example, code +1 and digits
                        // 202-555-0123 join to +1202-555-0123, which parses and, if valid, is
                        // formatted below to +12025550123.
                        Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(tempNumber, countryShortName == null ? null : countryShortName.toUpperCase());
                        boolean isValid = phoneNumberUtil.isValidNumber(phoneNumber);
                        if (!isValid) {
                            mobileTIL.setErrorEnabled(true);
                            mobileTIL.setError(String.format(getString(R.string.field_validation), "mobile"));
                            mobileTIE.requestFocus();
                            return;
                        } else {
                            // E.164 drops separators and leaves only a plus and digits, so
                            // preferences and the server get one form.
                            tempNumber = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
                        }
                    } catch (NumberParseException e) {
                        System.err.println("NumberParseException was thrown: " + e.toString());
                        mobileTIL.setErrorEnabled(true);
                        mobileTIL.setError(String.format(getString(R.string.field_validation), "mobile"));
                        mobileTIE.requestFocus();
                        return;
                    }
                }
                // The number is saved even if the request never runs, because the network check
                // only happens inside smsSecureCode.
                Preference.saveMobileToPreferences(this, tempNumber, false);
                smsSecureCode(tempNumber);//send sms code to the mobile
                break;
            // Same number rules as sms_btn. The secure code is checked only after the number
            // passes.
            case R.id.verify_btn:
                Utils.hideKeyBoard(this, getCurrentFocus());
                mobileTIL.setErrorEnabled(false);
                mobileTIL.setError(null);
                sCodeTIL.setErrorEnabled(false);
                sCodeTIL.setError(null);
                String mobile = mobileTIE.getText().toString();
                // Reuses tempNumber declared in the sms_btn case, since switch cases share one
                // scope; it is reassigned before use.
                tempNumber = countryCode + mobile;
                if (mobile.isEmpty()) {
                    mobileTIL.setErrorEnabled(true);
                    mobileTIL.setError(String.format(getString(R.string.field_validation), "mobile"));
                    mobileTIE.requestFocus();
                    return;
                } else {
                    try {
                        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                        Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(tempNumber, countryShortName == null ? null : countryShortName.toUpperCase());
                        boolean isValid = phoneNumberUtil.isValidNumber(phoneNumber);
                        if (!isValid) {
                            mobileTIL.setErrorEnabled(true);
                            mobileTIL.setError(String.format(getString(R.string.field_validation), "mobile"));
                            mobileTIE.requestFocus();
                            return;
                        } else {
                            tempNumber = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
                        }
                    } catch (NumberParseException e) {
                        System.err.println("NumberParseException was thrown: " + e.toString());
                        mobileTIL.setErrorEnabled(true);
                        mobileTIL.setError(String.format(getString(R.string.field_validation), "mobile"));
                        mobileTIE.requestFocus();
                        return;
                    }
                }
                // Only emptiness is checked here; whether the code is correct is left to
                // VerifyTask and the server.
                String sCode = secureCodeEt.getText().toString();
                if (sCode.isEmpty()) {
                    sCodeTIL.setErrorEnabled(true);
                    sCodeTIL.setError(String.format(getString(R.string.field_validation), "code"));
                    secureCodeEt.requestFocus();
                    return;
                }
                verifyMobile(tempNumber, sCode);//verify mobile number here
                break;
        }
    }

    /**
     * Without a network it shows a dialog and starts no task. Otherwise VerifyTask runs with the
     * E.164 number and the code. An error code goes to onError. On success tryConnect is called,
     * the dashboard opens marked as coming from verification, and finish removes this screen so
     * Back does not return to it.
     */
    private void verifyMobile(String mobile, String secureCode) {
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }
        VerifyTask verifyTask = new VerifyTask(MobileNoActivity.this, mobile, secureCode);
        verifyTask.withCompleteHandler(new ResultCallback() {
            @Override
            public void onCompletion(int error) {
                if (ErrorCode.hasError(error)) {
                    MobileNoActivity.this.onError(error);
                } else {
                    MobileNoActivity.this.tryConnect();
                    Intent intent = new Intent(MobileNoActivity.this, DashboardActivity.class);
                    intent.putExtra("from", "verification");
                    MobileNoActivity.this.startActivity(intent);
                    MobileNoActivity.this.finish();
                }
            }
        });
        verifyTask.execute();
    }

    /**
     * Same network guard as verifyMobile. On success only a dialog confirms the code was sent, and
     * the screen stays open so the code can be typed.
     */
    private void smsSecureCode(String mobile) {
        if (!Network.isNetworkAvailable(this)) {
            Network.noInternetDialog(this);
            return;
        }
        SMSSecureCodeTask smsSecureCodeTask = new SMSSecureCodeTask(MobileNoActivity.this, mobile);
        smsSecureCodeTask.withCompleteHandler(new ResultCallback() {
            @Override
            public void onCompletion(int error) {
                if (ErrorCode.hasError(error)) {
                    MobileNoActivity.this.onError(error);
                } else {
                    DialogUtils.singleBtnDialog(MobileNoActivity.this, MobileNoActivity.this.getString(R.string.alert_title_success),
                            MobileNoActivity.this.getResources().getString(R.string.secure_code_send_mobile));
                }
            }
        });
        smsSecureCodeTask.execute();
    }

    /**
     * Ignores cancelled picker results. Each extra falls back to the current value when absent,
     * and countryPicked is set so a background lookup still in flight cannot overwrite the choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CODE_RESULT_INTENT) {
            Bundle bundle = data.getExtras();
            this.countryCode = bundle.getString("country_code", this.countryCode);
            this.countryShortName = bundle.getString("country_short", this.countryShortName);
            this.countryFullName = bundle.getString("country_name", this.countryFullName);
            codeTIE.setText(this.countryCode);
            countryPicked = true;
        }
    }

    /**
     * Finds the index of code in the country_code array, then reads the region, code and name at
     * that index from the country_short, country_code and country arrays, which must stay in the
     * same order. Matching ignores case; if nothing matches, index stays 0 and the first entry of
     * each array is used.
     */
    private void loadCountryShortName(String code) {
        new Thread(() -> {
            String[] codes = getResources().getStringArray(R.array.country_code);
            int index = 0;
            for (int i = 0; i < codes.length; i++) {
                if (codes[i].equalsIgnoreCase(code)) {
                    index = i;
                    break;
                }
            }
            String foundShort = getResources().getStringArray(R.array.country_short)[index];
            String foundCode = getResources().getStringArray(R.array.country_code)[index];
            String foundName = getResources().getStringArray(R.array.country)[index];
            // Views may only be touched on the main thread, so the fields and text are set on the
            // main looper.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable runnable = () -> {
                // Runs on the main thread, as onActivityResult does, so a picker choice is never
                // replaced by this lookup.
                if (countryPicked) {
                    return;
                }
                this.countryShortName = foundShort;
                this.countryCode = foundCode;
                this.countryFullName = foundName;
                codeTIE.setText(this.countryCode);
            };
            mainHandler.post(runnable);
        }).start();
    }

    /**
     * Works like loadCountryShortName, but searches country_short for the region and fills all
     * three fields from the match. A null region matches nothing, because equalsIgnoreCase returns
     * false for null, so it also falls back to index 0.
     */
    private void loadCountryFullName(String shortName) {
        new Thread(() -> {
            String[] codes = getResources().getStringArray(R.array.country_short);
            int index = 0;
            for (int i = 0; i < codes.length; i++) {
                if (codes[i].equalsIgnoreCase(shortName)) {
                    index = i;
                    break;
                }
            }
            String foundShort = getResources().getStringArray(R.array.country_short)[index];
            String foundCode = getResources().getStringArray(R.array.country_code)[index];
            String foundName = getResources().getStringArray(R.array.country)[index];
            Handler mainHandler = new Handler(Looper.getMainLooper());
            Runnable runnable = () -> {
                if (countryPicked) {
                    return;
                }
                this.countryShortName = foundShort;
                this.countryCode = foundCode;
                this.countryFullName = foundName;
                codeTIE.setText(this.countryCode);
            };
            mainHandler.post(runnable);
        }).start();
    }
}
