/*
 * Runs account flows through the real screens, starting from launch() or a logged-in dashboard,
 * and checks the outcome on screen, in the stored Preference values, or with the codes the test
 * server sent by SMS. Dialogs are answered through their positive buttons, and the country list is
 * laid out by hand before a row is clicked.
 */
package com.mimefen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.mimefen.AppTest;
import com.mimefen.SettingActivity;
import com.mimefen.country.CountryActivity;
import com.mimefen.dashboard.DashboardActivity;
import com.mimefen.patient.MainActivity;
import com.mimefen.patient.R;
import com.mimefen.signup.MobileNoActivity;
import com.mimefen.signup.SignUpActivity;
import com.mimefen.utils.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The intro, log in, password reset, sign up, mobile verification, country code and log out. */
public class AccountTest extends AppTest {

    @Test
    public void theIntroShowsItsPagesAndLeadsToSignUp() {
        launch();
        MainActivity intro = next(MainActivity.class);
        // The intro pager holds four pages.
        assertEquals(4, ((ViewPager) intro.findViewById(R.id.pager)).getAdapter().getCount());
        click(intro, R.id.sign_up_btn);
        next(SignUpActivity.class);
        // after a rotation the intro's second page shows its own title, not the first page's
        MainActivity turned = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        ((ViewPager) turned.findViewById(R.id.pager)).setCurrentItem(1);
        // The fragment with the visible hint is the page the pager shows, here page 1 of the
        // recreated screen.
        Fragment page = turned.getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::getUserVisibleHint).findFirst().get();
        assertEquals(turned.getString(R.string.swipe_2_title),
                ((TextView) page.getView().findViewById(R.id.titleTv)).getText().toString());
    }

    @Test
    public void aVerifiedPatientLogsInToTheDashboard() throws Exception {
        String mobile = newPatient();
        logInScreen(mobile, PASSWORD);
        next(DashboardActivity.class);
        // A successful log-in stores the mobile number in Preference.
        assertEquals(mobile, Preference.userMobile(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aWrongPasswordShowsTheServersError() throws Exception {
        Activity login = logInScreen(newPatient(), "wrong");
        assertEquals(login.getString(R.string.error_code_3), message(dialog()));
        // A failed log-in leaves the session token empty.
        assertEquals("", Preference.userToken(login));
    }

    @Test
    public void aResetPasswordWithTheSmsCodeLogsIn() throws Exception {
        String mobile = newPatient();
        LogInActivity login = logInScreen(mobile, "forgotten");
        // The failed log-in's error dialog is closed before the reset link is tapped.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(login, R.id.forgetPasswordTv);
        // Both the SMS code and the reset dialog must exist before the dialog is filled in.
        waitFor("the reset code", () -> server.lastSmsCode(mobile) != null && reset() != null);
        AlertDialog reset = reset();
        ((TextView) reset.findViewById(R.id.secureCodeTIE)).setText(server.lastSmsCode(mobile));
        ((TextView) reset.findViewById(R.id.newPassTIE)).setText("NewSecret9");
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the reset", () -> !reset.isShowing());
        type(login, R.id.login_pass_et, "NewSecret9");
        click(login, R.id.loginBtn);
        next(DashboardActivity.class);
    }

    /**
     * Returns the shown dialog only if it is the reset dialog, recognised by its code field; any
     * other dialog gives null, so the wait above goes on.
     */
    private static AlertDialog reset() {
        AlertDialog shown = dialog();
        return shown.findViewById(R.id.secureCodeTIE) != null ? shown : null;
    }

    @Test
    public void signUpThenVerifyTheMobileWithTheSmsCode() {
        launch();
        click(next(MainActivity.class), R.id.sign_up_btn);
        SignUpActivity signUp = next(SignUpActivity.class);
        // Waits for the dial code field to be filled before typing the form.
        waitFor("the dial code", () -> ((TextView) signUp.findViewById(R.id.codeEt)).length() > 0);
        String mobile = newMobile();
        type(signUp, R.id.full_name_et, "Meera Iyer");
        // Part of the mobile number goes into the e-mail address, so the address changes with each
        // new number.
        type(signUp, R.id.email_et, "meera" + mobile.substring(8) + "@mail.example");
        type(signUp, R.id.mobile_no, mobile.substring(2));
        type(signUp, R.id.password_et, PASSWORD);
        ((android.widget.CheckBox) signUp.findViewById(R.id.policy_checked)).setChecked(true);
        click(signUp, R.id.registerBtn);
        // Register asks for confirmation before anything is sent.
        assertEquals("Do you want to create your account with these details?", message(dialog()));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MobileNoActivity verify = next(MobileNoActivity.class);
        // A number too long to read is refused with a field error and is not stored.
        type(verify, R.id.mobileET, "201555000100012345678");
        click(verify, R.id.sms_btn);
        assertEquals("", Preference.getMobileNumber(verify));
        assertNotNull(((TextInputLayout) verify.findViewById(R.id.mobileTIL)).getError());
        type(verify, R.id.mobileET, mobile.substring(2));
        click(verify, R.id.sms_btn);
        waitFor("the SMS code", () -> server.lastSmsCode(mobile) != null);
        dialog().dismiss();
        // The wrong code is whichever of 000000 and 111111 differs from the one sent, so it can
        // never be the right code by chance.
        type(verify, R.id.secure_et, "000000".equals(server.lastSmsCode(mobile)) ? "111111" : "000000");
        click(verify, R.id.verify_btn);
        assertEquals(verify.getString(R.string.error_code_5), message(dialog()));
        dialog().dismiss();
        // The code the server sent passes and leads to the dashboard with the mobile marked
        // verified.
        type(verify, R.id.secure_et, server.lastSmsCode(mobile));
        click(verify, R.id.verify_btn);
        next(DashboardActivity.class);
        assertTrue(Preference.isMobVerified(verify));
    }

    @Test
    public void aPickedCountryCodeFillsTheCodeField() throws Exception {
        launch();
        click(next(MainActivity.class), R.id.sign_up_btn);
        SignUpActivity signUp = next(SignUpActivity.class);
        click(signUp, R.id.codeEt);
        CountryActivity picker = next(CountryActivity.class);
        String[] codes = picker.getResources().getStringArray(R.array.country_code);
        androidx.recyclerview.widget.RecyclerView list = picker.findViewById(R.id.recyclerView);
        // A RecyclerView creates row holders only after measure and layout; the 4000-pixel height
        // makes room for the first rows, so position 2 has a view to click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Picking a row finishes the picker with its code in the country_code extra.
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(codes[2], result.getStringExtra("country_code"));
        // The picker's result is fed back to the sign-up screen, whose code field must then
        // contain that code.
        shadowOf(signUp).receiveResult(new Intent(signUp, CountryActivity.class), Activity.RESULT_OK, result);
        assertTrue(((TextView) signUp.findViewById(R.id.codeEt)).getText().toString().contains(codes[2]));
    }

    @Test
    public void logOutReturnsToTheIntroWithTheSessionCleared() throws Exception {
        click(loggedIn(), R.id.settingBtn);
        SettingActivity settings = next(SettingActivity.class);
        click(settings, R.id.logOutLinear);
        // Log out asks first; the positive button clears the session and returns to the intro.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(MainActivity.class);
        assertEquals("", Preference.userToken(settings));
    }
}
