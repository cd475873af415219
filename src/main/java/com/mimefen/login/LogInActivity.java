/*
 * Drives log-in and password reset from one form. Each button first checks the network, then
 * validMobile turns the dial code plus the typed digits into one E.164 number, and only then is a
 * background task started whose ResultCallback either hands the error code to onError or moves on.
 * countryCode and countryShortName are shared state: loadCountryFullName fills them from the
 * phone's region after creation, the country picker overwrites them through onActivityResult, and
 * validMobile reads both. A successful log-in ends in a new task, while a successful reset stays
 * on this screen with the password field cleared.
 */
package com.mimefen.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.mimefen.signup.MobileNoActivity;
import com.mimefen.utils.DialogUtils;
import com.mimefen.utils.ErrorCode;
import com.mimefen.utils.KeyboardManger;
import com.mimefen.utils.PhoneUtils;
import com.mimefen.utils.Preference;
import com.mimefen.utils.Utils;

/**
 * Log-in screen. It validates the mobile number (E.164) and password, runs LogInTask, and then
 * opens either the dashboard or the mobile-number screen. "Forgot password" sends a secure code to
 * the number and resets the password with it.
 */
public class LogInActivity extends BaseActivity implements View.OnClickListener {

    final String TAG = "LogInActivity";
    @BindView(R.id.codeEt)
    TextInputEditText codeTIE;
    @BindView(R.id.mobile_et)
    TextInputEditText mobileTIE;
    @BindView(R.id.mobileTIL)
    TextInputLayout mobileTIL;
    @BindView(R.id.login_pass_et)
    TextInputEditText passwordEt;
    @BindView(R.id.passwordTIL)
    TextInputLayout passTIL;
    @BindView(R.id.loginBtn)
    MaterialButton loginBtn;
    @BindView(R.id.forgetPasswordTv)
    TextView forgetTextView;
    /**
     * Dial code shown in codeTIE and put in front of the typed digits; null until the background
     * lookup or the picker sets it.
     */
    private String countryCode;
    /**
     * Region passed to the number parser as its default region; replaced by the array entry or by
     * the picker's choice.
     */
    private String countryShortName;
    /**
     * Request code for the country picker. onActivityResult reads country extras only for this
     * code.
     */
    final int CODE_RESULT_INTENT = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        codeTIE.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        forgetTextView.setOnClickListener(this);
    }

    /**
     * Default country comes from the phone's region, as on the sign-up screen.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // codeTIE must already be bound here, since the lookup ends by writing to it.
        countryShortName = PhoneUtils.getCountryRegionFromPhone(this);
        loadCountryFullName(countryShortName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        supportFinishAfterTransition();
        return true;
    }

    @Override
    protected void onDestroy() {
        ButterKnife.bind(this).unbind();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Log-in and forgot password share the same gate: keyboard hidden, network checked, mobile
        // validated. Any failed step returns with its error already shown.
        switch (v.getId()) {
            case R.id.loginBtn: {
                Utils.hideKeyBoard(this, this.getCurrentFocus());
                if (!Network.isNetworkAvailable(this)) {
                    Network.noInternetDialog(this);
                    return;
                }
                String mobile = validMobile();
                if (mobile == null) {
                    return;
                }
                // Clears a password error left from an earlier attempt before checking again.
                passTIL.setErrorEnabled(false);
                passTIL.setError(null);
                String password = passwordEt.getText().toString();
                // Only emptiness is checked; any non-empty password goes to the server.
                if (password.isEmpty()) {
                    passTIL.setErrorEnabled(true);
                    passTIL.setError(String.format(getString(R.string.field_validation), "password"));
                    passwordEt.requestFocus();
                    return;
                }
                logIn(mobile, password);
                break;
            }
            case R.id.forgetPasswordTv: {
                Utils.hideKeyBoard(this, this.getCurrentFocus());
                if (!Network.isNetworkAvailable(this)) {
                    Network.noInternetDialog(this);
                    return;
                }
                String mobile = validMobile();
                if (mobile == null) {
                    return;
                }
                sendSecureCode(mobile);
                break;
            }
            case R.id.codeEt: {
                KeyboardManger.hideKeyBoard(this, this.getCurrentFocus());
                // Passes the current dial code to the picker; its answer comes back in
                // onActivityResult under CODE_RESULT_INTENT.
                Intent it = new Intent(this, CountryActivity.class);
                Bundle data = new Bundle();
                data.putString("country_code", countryCode);
                it.putExtras(data);
                startActivityForResult(it, CODE_RESULT_INTENT);
                break;
            }
        }
    }

    /**
     * Joins the dial code and the local digits and returns the number in E.164, or null after
     * showing the field error.
     */
    private String validMobile() {
        mobileTIL.setErrorEnabled(false);
        mobileTIL.setError(null);
        String mobile = mobileTIE.getText().toString();
        if (!mobile.isEmpty()) {
            try {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                // libphonenumber reads a string that starts with '+' as international and uses the
                // region only when it does not. A parse failure is only logged and falls through
                // to the field error below, as do empty and invalid numbers.
                Phonenumber.PhoneNumber number = phoneUtil.parse(countryCode + mobile, countryShortName.toUpperCase());
                if (phoneUtil.isValidNumber(number)) {
                    // E.164 is '+' followed by the country code and national digits, with no
                    // spaces or punctuation.
                    return phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
                }
            } catch (NumberParseException e) {
                System.err.println("NumberParseException was thrown: " + e.toString());
            }
        }
        mobileTIL.setErrorEnabled(true);
        mobileTIL.setError(String.format(getString(R.string.field_validation), "mobile"));
        mobileTIE.requestFocus();
        return null;
    }

    /**
     * On success, a stored mobile number plus the verified flag sends the user to the dashboard
     * after tryConnect, otherwise to MobileNoActivity; the task is cleared in both cases.
     */
    private void logIn(String mobile, String password) {
        Bundle userInfo = new Bundle();
        userInfo.putString("userMobile", mobile);
        userInfo.putString("passWord", password);
        // The number and password reach LogInTask in this Bundle under the keys userMobile and
        // passWord; the callback runs when the task finishes.
        new LogInTask(this, userInfo)
                .withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(final int result) {
                        if (ErrorCode.hasError(result)) {
                            LogInActivity.this.onError(result);
                            return;
                        }
                        Intent it;
                        // Both stored values are read when the task completes, so the branch
                        // follows whatever the preferences hold at that moment.
                        if (!TextUtils.isEmpty(Preference.userMobile(LogInActivity.this))
                                && Preference.isMobVerified(LogInActivity.this)) {
                            LogInActivity.this.tryConnect();
                            it = new Intent(LogInActivity.this, DashboardActivity.class);
                        } else {
                            it = new Intent(LogInActivity.this, MobileNoActivity.class);
                        }
                        // NEW_TASK with CLEAR_TASK removes the existing task, so Back from the
                        // next screen does not return to log-in.
                        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NEW_TASK
                                + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(it);
                        finish();
                    }
                }).execute();
    }

    /**
     * Asks the server to text a secure code to the number, then asks for the code and a new
     * password.
     */
    private void sendSecureCode(final String mobile) {
        // The same E.164 number is carried on to the dialog and from there to ResetPassTask.
        new SendSecureCode(this, mobile)
                .withCompleteHandler(new ResultCallback() {
                    @Override
                    public void onCompletion(final int result) {
                        if (ErrorCode.hasError(result)) {
                            LogInActivity.this.onError(result);
                        } else {
                            showResetPassDialog(mobile);
                        }
                    }
                }).execute();
    }

    /**
     * The dialog stays open until both fields are filled. After the reset the user logs in with
     * the new password.
     */
    private void showResetPassDialog(final String mobile) {
        View view = getLayoutInflater().inflate(R.layout.dialog_forgot_password, null);
        TextInputLayout secureCodeTIL = view.findViewById(R.id.secureCodeTIL);
        TextInputEditText secureCodeTIE = view.findViewById(R.id.secureCodeTIE);
        TextInputLayout newPassTIL = view.findViewById(R.id.newPassTIL);
        TextInputEditText newPassTIE = view.findViewById(R.id.newPassTIE);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Reset Password")
                .setMessage(getString(R.string.secure_code_send_mobile))
                .setView(view)
                .setPositiveButton("Reset", null)
                .setNegativeButton("Cancel", (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
        // The listener is replaced after show() because getButton returns null before then, and
        // the builder's own listener would dismiss the dialog on every click; this one dismisses
        // only once both fields are filled.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            secureCodeTIL.setError(null);
            newPassTIL.setError(null);
            String code = secureCodeTIE.getText().toString();
            String newPass = newPassTIE.getText().toString();
            // Checks run in order, so only the first empty field gets an error and focus.
            if (code.isEmpty()) {
                secureCodeTIL.setError(String.format(getString(R.string.field_validation), "code"));
                secureCodeTIE.requestFocus();
                return;
            }
            if (newPass.isEmpty()) {
                newPassTIL.setError(String.format(getString(R.string.field_validation), "password"));
                newPassTIE.requestFocus();
                return;
            }
            // A failed reset leaves no dialog open; tapping forgot password again sends a fresh
            // code and opens a new dialog.
            dialog.dismiss();
            new ResetPassTask(this, code, newPass, mobile)
                    .withCompleteHandler(new ResultCallback() {
                        @Override
                        public void onCompletion(final int result) {
                            if (ErrorCode.hasError(result)) {
                                LogInActivity.this.onError(result);
                            } else {
                                passwordEt.setText("");
                                DialogUtils.singleBtnDialog(LogInActivity.this, getString(R.string.alert_title_success),
                                        "Your password has been reset. Please log in with the new password.");
                            }
                        }
                    }).execute();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the previous country.
        if (resultCode != RESULT_OK || requestCode != CODE_RESULT_INTENT) {
            return;
        }
        // Extras are read only for an OK result from the picker; a key missing from them keeps the
        // current value as the default.
        Bundle bundle = data.getExtras();
        countryCode = bundle.getString("country_code", countryCode);
        countryShortName = bundle.getString("country_short", countryShortName);
        // Only the dial code is shown; the region stays internal for parsing.
        codeTIE.setText(countryCode);
    }

    /**
     * Looks up the region in the parallel country arrays (first entry when nothing matches) and
     * fills codeTIE on the main looper.
     */
    private void loadCountryFullName(final String shortName) {
        // Resources are read off the main thread and the fields are written from this thread; the
        // view update is posted to the main looper because views may only be touched there.
        new Thread(() -> {
            final String[] codeArr = getResources().getStringArray(R.array.country_short);
            int index = 0;
            // country_short and country_code must be parallel arrays of the same order and length,
            // since one index picks from both. A null or unknown shortName matches nothing and
            // leaves index 0.
            for (int i = 0; i < codeArr.length; i++) {
                if (codeArr[i].equalsIgnoreCase(shortName)) {
                    index = i;
                    break;
                }
            }
            // Stores the array's own spelling of the region, whatever case shortName had.
            countryShortName = getResources().getStringArray(R.array.country_short)[index];
            countryCode = getResources().getStringArray(R.array.country_code)[index];
            new Handler(Looper.getMainLooper()).post(() -> codeTIE.setText(countryCode));
        }).start();
    }
}
